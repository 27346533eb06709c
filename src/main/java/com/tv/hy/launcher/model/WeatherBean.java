/*
 * Target type for Gson parsing of a weather JSON reply. The top-level object has current and
 * location members, and current nests a condition object. Each @SerializedName ties a Java field
 * to a snake_case JSON key, so a field can be renamed without changing which key fills it, but
 * editing the annotation string changes the mapping. Keys missing from the JSON leave fields at 0,
 * 0.0 or null.
 */
package com.tv.hy.launcher.model;

import com.google.gson.annotations.SerializedName;

public class WeatherBean {

    /**
     * Stays null when the reply has no current object, so callers should check it before reading
     * nested values.
     */
    @SerializedName("current")
    private CurrentDTO current;
    @SerializedName("location")
    private LocationDTO location;

    public CurrentDTO getCurrent() {
        return current;
    }

    public LocationDTO getLocation() {
        return location;
    }

    public void setCurrent(CurrentDTO current) {
        this.current = current;
    }

    public void setLocation(LocationDTO location) {
        this.location = location;
    }

    /**
     * The class is static, so Gson can build it through its implicit no-argument constructor
     * without an enclosing WeatherBean.
     */
    public static class CurrentDTO {
        @SerializedName("cloud")
        private int cloud;
        @SerializedName("condition")
        private ConditionDTO condition;
        /**
         * Parsed as a double, so a fractional value such as 21.5 keeps its decimal part.
         */
        @SerializedName("feelslike_c")
        private double feelslikeC;
        @SerializedName("humidity")
        private int humidity;
        /**
         * Kept as the raw integer from is_day; it is not converted to a boolean here.
         */
        @SerializedName("is_day")
        private int isDay;
        /**
         * Kept as raw text from last_updated. The numeric form arrives separately in
         * lastUpdatedEpoch, and the two are not checked against each other.
         */
        @SerializedName("last_updated")
        private String lastUpdated;
        @SerializedName("last_updated_epoch")
        private int lastUpdatedEpoch;
        @SerializedName("temp_c")
        private double tempC;
        @SerializedName("windchill_c")
        private double windchillC;

        public int getCloud() {
            return cloud;
        }

        public ConditionDTO getCondition() {
            return condition;
        }

        public double getFeelslikeC() {
            return feelslikeC;
        }

        public int getHumidity() {
            return humidity;
        }

        public int getIsDay() {
            return isDay;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public int getLastUpdatedEpoch() {
            return lastUpdatedEpoch;
        }

        public double getTempC() {
            return tempC;
        }

        public double getWindchillC() {
            return windchillC;
        }

        public void setCloud(int cloud) {
            this.cloud = cloud;
        }

        public void setCondition(ConditionDTO condition) {
            this.condition = condition;
        }

        public void setFeelslikeC(double feelslikeC) {
            this.feelslikeC = feelslikeC;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setIsDay(int isDay) {
            this.isDay = isDay;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setLastUpdatedEpoch(int lastUpdatedEpoch) {
            this.lastUpdatedEpoch = lastUpdatedEpoch;
        }

        public void setTempC(double tempC) {
            this.tempC = tempC;
        }

        public void setWindchillC(double windchillC) {
            this.windchillC = windchillC;
        }

        /**
         * Static and nested inside CurrentDTO; it is filled from current.condition in the JSON and
         * reached through getCondition().
         */
        public static class ConditionDTO {
            @SerializedName("code")
            private int code;
            /**
             * Holds the string exactly as given in the reply; this class neither loads it nor
             * checks it.
             */
            @SerializedName("icon")
            private String icon;
            @SerializedName("text")
            private String text;

            public int getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public String getText() {
                return text;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * Static sibling of CurrentDTO, filled from the top-level location object independently of the
     * current values.
     */
    public static class LocationDTO {
        @SerializedName("country")
        private String country;
        /**
         * Latitude and longitude keep full double precision from lat and lon.
         */
        @SerializedName("lat")
        private double lat;
        /**
         * localtime is kept as text, while localtimeEpoch holds the numeric form; nothing here
         * converts one to the other.
         */
        @SerializedName("localtime")
        private String localtime;
        @SerializedName("localtime_epoch")
        private int localtimeEpoch;
        @SerializedName("lon")
        private double lon;
        @SerializedName("name")
        private String name;
        @SerializedName("region")
        private String region;
        /**
         * Raw zone identifier string from tz_id; no TimeZone object is built from it here.
         */
        @SerializedName("tz_id")
        private String tzId;

        public String getCountry() {
            return country;
        }

        public double getLat() {
            return lat;
        }

        public String getLocaltime() {
            return localtime;
        }

        public int getLocaltimeEpoch() {
            return localtimeEpoch;
        }

        public double getLon() {
            return lon;
        }

        public String getName() {
            return name;
        }

        public String getRegion() {
            return region;
        }

        public String getTzId() {
            return tzId;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLocaltime(String localtime) {
            this.localtime = localtime;
        }

        public void setLocaltimeEpoch(int localtimeEpoch) {
            this.localtimeEpoch = localtimeEpoch;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setTzId(String tzId) {
            this.tzId = tzId;
        }
    }
}
