/*
 * Models a two-level interest list. The "return" object holds a status and an array of Interests1
 * categories, and each category holds its own array of Interests entries. At both levels the array
 * field is bound to the JSON key "interests" through SerializedName. Each Interests entry also
 * carries a boolean isSelected flag with its own setter, which is false until set.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JInterestCategory {
    @SerializedName("return")
    private Return return1;

    public Return getReturn() {
        return return1;
    }

    public void setReturn(Return return1) {
        this.return1 = return1;
    }

    public class Return {
        private String status;

        /**
         * The field is named interests1 but maps to the key "interests". Its accessors are
         * getInterests and setInterests, the same names used in Interests1 for the inner entries.
         */
        @SerializedName("interests")
        private Interests1[] interests1;


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Interests1[] getInterests() {
            return interests1;
        }

        public void setInterests(Interests1[] interests1) {
            this.interests1 = interests1;
        }
    }

    public class Interests1
    {
        private String vCategoryName;

        private String vCategoryImage;

        private String iCategoryId;

        /**
         * Same JSON key as the outer array, but here it holds the entries of a single category.
         * Walk getReturn().getInterests() first, then call getInterests() on each category.
         */
        @SerializedName("interests")
        private Interests[] interests;

        public Interests[] getInterests() {
            return interests;
        }

        public void setInterests(Interests[] interests) {
            this.interests = interests;
        }

        public String getVCategoryName() {
            return vCategoryName;
        }

        public void setVCategoryName(String vCategoryName) {
            this.vCategoryName = vCategoryName;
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


    }

    /**
     * Each entry has its own id, type and name, plus its own category id, name and image fields,
     * so it can be read without going back to its Interests1 parent.
     */
    public class Interests
    {
        private String iInterestId;

        private String eType;

        private String vCategoryName;

        private String vCategoryImage;

        private String iCategoryId;

        private String vName;

        /**
         * Not annotated, so Gson fills it only from a JSON key named "isSelected"; otherwise it
         * stays false until setSelected is called.
         */
        private boolean isSelected;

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

        public String getVCategoryName() {
            return vCategoryName;
        }

        public void setVCategoryName(String vCategoryName) {
            this.vCategoryName = vCategoryName;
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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
