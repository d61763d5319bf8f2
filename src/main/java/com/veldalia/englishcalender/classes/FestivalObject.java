/*
 * Represents one entry of a festival list, either a month header or a dated event row, told apart
 * by isRow. createRow fills the date, month, year, event, comment and day fields; createHeader
 * fills only header. Callers read each kind through the getters that match it.
 */
package com.veldalia.englishcalender.classes;

public class FestivalObject {
    String header;
    String date;
    String month;
    String year;
    String event;
    String comment;
    String day;
    /**
     * True for objects from createRow and false for those from createHeader; the fields a kind
     * does not fill stay null.
     */
    boolean isRow;

    public String getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getEvent() {
        return event;
    }

    public String getComment() {
        return comment;
    }
    public String getDay() {
        return day;
    }

    //creates a object of the calendar with date
    public static FestivalObject createRow(String day, String month, String year,String event, String comment, String dayNumber) {
        FestivalObject obj = new FestivalObject();
        // The day argument becomes date and dayNumber becomes day. Day and month are zero-padded
        // to two digits, e.g. "5" gives "05" while "12" stays "12"; text that is not a number
        // makes parseInt throw NumberFormatException.
        obj.date = String.format("%02d", Integer.parseInt(day));
        obj.month = String.format("%02d", Integer.parseInt(month));
        obj.year = year;
        obj.event = event;
        obj.comment = comment;
        obj.day = dayNumber;
        obj.isRow = true;
        return obj;
    }

    //creates a object of the header date
    public static FestivalObject createHeader(int month, int year) {
        FestivalObject obj = new FestivalObject();
        // Only months 1 to 12 of year 2022 get a label; any other pair leaves header null, while
        // isRow is still set to false.
        if ((month == 1)&&(year == 2022)) {
            obj.header = "January 2022";
        } else if ((month == 2)&&(year == 2022)) {
            obj.header = "February 2022";
        } else if (month == 3&&(year == 2022)) {
            obj.header = "March 2022";
        } else if (month == 4&&(year == 2022)) {
            obj.header = "April 2022";
        } else if (month == 5&&(year == 2022)) {
            obj.header = "May 2022";
        } else if (month == 6&&(year == 2022)) {
            obj.header = "June 2022";
        } else if (month == 7&&(year == 2022)) {
            obj.header = "July 2022";
        } else if (month == 8&&(year == 2022)) {
            obj.header = "August 2022";
        } else if (month == 9&&(year == 2022)) {
            obj.header = "September 2022";
        } else if (month == 10&&(year == 2022)) {
            obj.header = "October 2022";
        } else if (month == 11&&(year == 2022)) {
            obj.header = "November 2022";
        } else if (month == 12&&(year == 2022)) {
            obj.header = "December 2022";
        }
        obj.isRow = false;
        return obj;
    }

    public String getHeader() {
        return header;
    }

    public boolean isRow() {
        return isRow;
    }
}
