/*
 * Holds a festival's date, event text and day as public Strings; the constructor takes them as
 * date, event, day, and getUtsav returns event.
 */
package com.veldalia.englishcalender.classes;

public class MonthFestival_Model {
    public String event,date, day;
    public MonthFestival_Model() {
    }

    public MonthFestival_Model(String date, String event , String day) {
        this.event = event;
        this.date = date;
        this.day = day;
    }

    public String getUtsav() {
        return event;
    }

    public String getDate() {
        return date;
    }
    public String getDay() {
        return day;
    }
}
