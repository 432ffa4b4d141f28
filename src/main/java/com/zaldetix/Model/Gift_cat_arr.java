/*
 * Holds one gift category's name and id as strings, with plain getters and setters.
 */
package com.zaldetix.Model;

public class Gift_cat_arr {

    private String vCategoryName;
    private String iCategoryId;

    public String getVCategoryName() {
        return this.vCategoryName;
    }

    public void setVCategoryName(String vCategoryName) {
        this.vCategoryName = vCategoryName;
    }

    public String getICategoryId() {
        return this.iCategoryId;
    }

    public void setICategoryId(String iCategoryId) {
        this.iCategoryId = iCategoryId;
    }

    /**
     * Printing the object or calling toString shows only the category name, and null if no name
     * was set.
     */
    @Override
    public String toString() {
        return getVCategoryName();
    }
}
