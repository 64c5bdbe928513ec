/*
 * Holds a city's name and centre as strings, and toString prints all three fields.
 */
package com.dalrolix.yaqishi.pojo.yqs_city_list;

/**
 * One city of yqscity/list: its name and centre.
 */
public class YQSCityListRP {
    private String name;
    /**
     * The coordinates are text, so placing the city on a map means parsing both as numbers.
     */
    public String latitude;
    public String longitude;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "YQSCityListRP{name='" + name + "', latitude='" + latitude + "', longitude='" + longitude + "'}";
    }
}
