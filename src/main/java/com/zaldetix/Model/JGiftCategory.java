/*
 * Pairs a user id string with an array of Gift_cat_arr entries. The getter returns the stored
 * array reference itself, so callers share that array and may receive null.
 */
package com.zaldetix.Model;

public class JGiftCategory {

    private String iUserId;

    public String getIUserId() {
        return this.iUserId;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    private Gift_cat_arr[] gift_cat_arr;

    public Gift_cat_arr[] getGift_cat_arr() {
        return this.gift_cat_arr;
    }

    public void setGift_cat_arr(Gift_cat_arr[] gift_cat_arr) {
        this.gift_cat_arr = gift_cat_arr;
    }

}
