/*
 * Shared string keys; every one except T_NAME equals a DataBeans field name, e.g. DESI_YEAR is
 * n_desi_year and ID is n_id.
 */
package com.veldalia.englishcalender.classes;

public class Constant {
    public static String MONTH="n_month";
    public static String DATE="n_date";
    public static String YEAR="n_year";
    public static String EVENT="n_event";
    public static String DAY="n_day";
    public static String RUTU="n_rutu";
    public static String FEST="n_fest";
    public static String T_NAME="month_name";
    public static String ID="n_id";
    public static String DESI_YEAR="n_desi_year";
}
