/*
 * Holds one interest entry as five String fields: type, interest id, category id, category image
 * and name. Each setter stores its argument as given, with no validation.
 */
package com.zaldetix.Model;

public class User_interests {
    private String eType;
    private String iInterestId;
    private String vCategoryImage;
    private String iCategoryId;
    private String vName;

    /**
     * The accessor names capitalise the letter after get or set, while the field names stay
     * lower-case.
     */
    public String getIInterestId() {
        return iInterestId;
    }

    public void setIInterestId(String iInterestId) {
        this.iInterestId = iInterestId;
    }

    public String getEType() {
        return eType;
    }

    public void setEType(String eType) {
        this.eType = eType;
    }

    public String getVCategoryImage() {
        return vCategoryImage;
    }

    public void setVCategoryImage(String vCategoryImage) {
        this.vCategoryImage = vCategoryImage;
    }

    public String getICategoryId() {
        return iCategoryId;
    }

    public void setICategoryId(String iCategoryId) {
        this.iCategoryId = iCategoryId;
    }

    public String getVName() {
        return vName;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }
}
