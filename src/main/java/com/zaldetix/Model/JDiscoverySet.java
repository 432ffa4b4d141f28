/*
 * Models a response whose "return" object carries a status string and a Descoverysetting record of
 * settings, every value held as a String. Gson binds the root key through SerializedName. The
 * other fields have no annotation, so their JSON keys must match the field names exactly, spelling
 * included. Callers reach the settings through getReturn and then getDescoverysetting.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JDiscoverySet {


    /**
     * "return" is reserved in Java, hence the different field name that the annotation ties back
     * to the key.
     */
    @SerializedName("return")
    private Return return1;

    public Return getReturn ()
    {
        return return1;
    }

    public void setReturn (Return return1)
    {
        this.return1 = return1;
    }



    public class Return
    {
        private Descoverysetting descoverysetting;

        private String status;

        public Descoverysetting getDescoverysetting ()
        {
            return descoverysetting;
        }

        public void setDescoverysetting (Descoverysetting descoverysetting)
        {
            this.descoverysetting = descoverysetting;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }


    }

    /**
     * Declared beside Return rather than inside it. It is still a non-static inner class of
     * JDiscoverySet, so code that builds one by hand needs an enclosing JDiscoverySet instance.
     */
    public class Descoverysetting
    {
        /**
         * The range ends wantagestart and wantageend are Strings, so parse them before comparing.
         * In string order "9" sorts after "18".
         */
        private String wantageend;

        /**
         * lat and log are text as well; check for null or blank before converting them with a
         * number parser.
         */
        private String lat;

        private String discovery;

        private String show;

        private String wantagestart;

        private String log;

        private String cityname;

        /**
         * countyid, countyname, cityid and cityname are separate fields, and nothing here checks
         * that an id agrees with its name.
         */
        private String countyid;

        private String cityid;

        private String countyname;


        public String getWithinrage() {
            return withinrage;
        }

        public void setWithinrage(String withinrage) {
            this.withinrage = withinrage;
        }

        /**
         * Declared after its accessors, which Java allows; it behaves like the other String fields
         * and is null until set.
         */
        private String withinrage;

        public String getCountyname() {
            return countyname;
        }

        public void setCountyname(String countyname) {
            this.countyname = countyname;
        }

        public String getWantageend ()
        {
            return wantageend;
        }

        public void setWantageend (String wantageend)
        {
            this.wantageend = wantageend;
        }

        public String getWantagestart ()
        {
            return wantagestart;
        }

        public void setWantagestart (String wantagestart)
        {
            this.wantagestart = wantagestart;
        }

        public String getCountyid ()
        {
            return countyid;
        }

        public void setCountyid (String countyid)
        {
            this.countyid = countyid;
        }

        public String getShow ()
        {
            return show;
        }

        public void setShow (String show)
        {
            this.show = show;
        }

        public String getCityname ()
        {
            return cityname;
        }

        public void setCityname (String cityname)
        {
            this.cityname = cityname;
        }

        public String getLog ()
        {
            return log;
        }

        public void setLog (String log)
        {
            this.log = log;
        }

        public String getDiscovery ()
        {
            return discovery;
        }

        public void setDiscovery (String discovery)
        {
            this.discovery = discovery;
        }

        public String getLat ()
        {
            return lat;
        }

        public void setLat (String lat)
        {
            this.lat = lat;
        }

        public String getCityid ()
        {
            return cityid;
        }

        public void setCityid (String cityid)
        {
            this.cityid = cityid;
        }


    }

}
