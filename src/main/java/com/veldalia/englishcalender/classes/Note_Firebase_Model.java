package com.veldalia.englishcalender.classes;

/**
 * A note as the Firebase database holds it under users/&lt;uid&gt;.
 */
public class Note_Firebase_Model {
    public String date, month, todate, tomonth, title, detail;
    public int year, toyear, color;

    public Note_Firebase_Model() {
    }
}
