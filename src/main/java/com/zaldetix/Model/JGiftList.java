/*
 * Wraps an array of Gift_arr items. Each item describes one gift with its category id and name, a
 * gift id, a name and two image strings. The item type is a non-static inner class, so building
 * one outside a parser needs a JGiftList instance.
 */
package com.zaldetix.Model;

public class JGiftList {
    private Gift_arr[] gift_arr;

    public Gift_arr[] getGift_arr() {
        return this.gift_arr;
    }

    public void setGift_arr(Gift_arr[] gift_arr) {
        this.gift_arr = gift_arr;
    }

    /**
     * Every value is a String that stays null until set; ids such as iGiftId and iCategoryId must
     * be parsed before any numeric use.
     */
    public class Gift_arr {

        private String iCategoryId;
        private String vCategoryName;
        private String iGiftId;
        private String vName;
        /**
         * vImage and imageurl are both image strings, and the code here never derives one from the
         * other, so callers must pick which one to use.
         */
        private String vImage;
        private String imageurl;

        public String getIGiftId() {
            return this.iGiftId;
        }

        public void setIGiftId(String iGiftId) {
            this.iGiftId = iGiftId;
        }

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


        public String getImageurl() {
            return this.imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getVName() {
            return this.vName;
        }

        public void setVName(String vName) {
            this.vName = vName;
        }

        public String getVImage() {
            return this.vImage;
        }

        public void setVImage(String vImage) {
            this.vImage = vImage;
        }
    }
}
