/*
 * Holds five badge-related values, each a String with its own getter and setter. Nothing here
 * parses, checks or links them. A caller doing arithmetic must parse each one and handle null for
 * any value never set.
 */
package com.zaldetix.Model;

public class JBadgeCount {
    private String total_new;

    private String blocked_new;

    private String tot_profile_visitorsnew;

    private String mutual_attractions_new;

    private String tot_liked_younew;

    /**
     * Declared apart from the other fields but behaves the same: a plain String that stays null
     * until set.
     */
    public String getTot_liked_younew() {
        return tot_liked_younew;
    }

    public void setTot_liked_younew(String tot_liked_younew) {
        this.tot_liked_younew = tot_liked_younew;
    }

    public String getTotal_new ()
    {
        return total_new;
    }

    public void setTotal_new (String total_new)
    {
        this.total_new = total_new;
    }

    public String getMutual_attractions_new ()
    {
        return mutual_attractions_new;
    }

    public void setMutual_attractions_new (String mutual_attractions_new)
    {
        this.mutual_attractions_new = mutual_attractions_new;
    }

    public String getBlocked_new ()
    {
        return blocked_new;
    }

    public void setBlocked_new (String blocked_new)
    {
        this.blocked_new = blocked_new;
    }

    public String getTot_profile_visitorsnew ()
    {
        return tot_profile_visitorsnew;
    }

    public void setTot_profile_visitorsnew (String tot_profile_visitorsnew)
    {
        this.tot_profile_visitorsnew = tot_profile_visitorsnew;
    }

}
