package com.dalrolix.yaqishi.gaode.util;

/** Settings of the old place search (gaode/placesearch). */
public class Constants {
    /** The city the tips are limited to when the caller passes no "CITY" extra. */
    public static final String DEFAULT_CITY = "北京";
}
