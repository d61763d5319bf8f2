package com.veldalia.englishcalender.activity;

/**
 * The place whose sunrise and sunset the day popup shows; by default the one show_popup falls back
 * to, in India.
 */
public class Search_City {
    public static double latitude = 23.242;
    public static double longitude = 69.6669;
    public static String timezone = "Asia/Kolkata";
}
