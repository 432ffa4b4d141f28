/*
 * Carries a single email address string through a getter and setter.
 */
package com.zaldetix.Model;

public class InviteSetGet {
    String emailid;

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }
}
