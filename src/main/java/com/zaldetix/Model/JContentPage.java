/*
 * Models a response whose JSON root key is "return" and holds a status string and a list of page
 * records. Gson's SerializedName annotations bind each field to its JSON key. Reading goes through
 * getReturn1, then getPage_details, then the getters of each page. Return_ContentPage and
 * JPage_details are non-static inner classes, so building one by hand needs an instance of the
 * enclosing class.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JContentPage {
    /**
     * "return" is a Java keyword, so the field takes another name and the annotation maps it back
     * to that key.
     */
    @SerializedName("return")
    private Return_ContentPage return1;

    public Return_ContentPage getReturn1() {
        return return1;
    }

    public void setReturn1(Return_ContentPage return1) {
        this.return1 = return1;
    }

    public class Return_ContentPage{
        @SerializedName("status")
        private String status;

        /**
         * Stays null when the key is absent and is an empty list for an empty JSON array, so
         * callers should check both cases.
         */
        @SerializedName("page_details")
        private List<JPage_details> page_details;

        public List<JPage_details> getPage_details() {
            return page_details;
        }

        public void setPage_details(List<JPage_details> page_details) {
            this.page_details = page_details;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public class JPage_details{
            @SerializedName("iPageId")
            private String iPageId;

            @SerializedName("vPageTitle")
            private String vPageTitle;

            @SerializedName("vPageCode")
            private String vPageCode;

            @SerializedName("vUrl")
            private String vUrl;

            @SerializedName("eSEO")
            private String eSEO;

            /**
             * A second title string beside vPageTitle; nothing here chooses between the two.
             */
            @SerializedName("vPageTitle_lang")
            private String vPageTitle_lang;

            /**
             * The page body is kept as one string exactly as received; any markup inside it is
             * left to the code that displays it.
             */
            @SerializedName("tPageContent")
            private String tPageContent;

            @SerializedName("eStatus")
            private String eStatus;

            public String getiPageId() {
                return iPageId;
            }

            public void setiPageId(String iPageId) {
                this.iPageId = iPageId;
            }

            public String getvPageTitle() {
                return vPageTitle;
            }

            public void setvPageTitle(String vPageTitle) {
                this.vPageTitle = vPageTitle;
            }

            public String getvPageCode() {
                return vPageCode;
            }

            public void setvPageCode(String vPageCode) {
                this.vPageCode = vPageCode;
            }

            public String getvUrl() {
                return vUrl;
            }

            public void setvUrl(String vUrl) {
                this.vUrl = vUrl;
            }

            public String geteSEO() {
                return eSEO;
            }

            public void seteSEO(String eSEO) {
                this.eSEO = eSEO;
            }

            public String geteStatus() {
                return eStatus;
            }

            public void seteStatus(String eStatus) {
                this.eStatus = eStatus;
            }

            public String getvPageTitle_lang() {
                return vPageTitle_lang;
            }

            public void setvPageTitle_lang(String vPageTitle_lang) {
                this.vPageTitle_lang = vPageTitle_lang;
            }

            public String gettPageContent() {
                return tPageContent;
            }

            public void settPageContent(String tPageContent) {
                this.tPageContent = tPageContent;
            }
        }
    }
}
