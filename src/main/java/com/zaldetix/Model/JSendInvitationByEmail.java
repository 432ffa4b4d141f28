/*
 * Holds a Gson-shaped reply carrying a message and a total count, both read as Strings from the
 * keys msg and totalcnt.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JSendInvitationByEmail {
    @SerializedName("msg")
    private String msg;

    @SerializedName("totalcnt")
    private String totalcnt;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotalcnt() {
        return totalcnt;
    }

    public void setTotalcnt(String totalcnt) {
        this.totalcnt = totalcnt;
    }
}
