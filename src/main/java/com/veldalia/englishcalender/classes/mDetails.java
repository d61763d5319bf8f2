package com.veldalia.englishcalender.classes;

/**
 * One cell of the month grid. Day and month read as two digits ("07", "03", and "00" for the day
 * of a padding cell), the form in which dates are matched as dd-MM-yyyy.
 */
public class mDetails {
    private final int day, fest, month, year;
    private final String details;
    private final boolean sat, current, sun;

    public mDetails(int day, String details, boolean sat, int fest, boolean current, boolean sun, int month, int year,
                    String tithi, String tithiEnds, String nakshatra, String nakshatraEnds, String yog, String yogEnds,
                    String karan, String karanEnds) {
        this.day = day;
        this.details = details;
        this.sat = sat;
        this.fest = fest;
        this.current = current;
        this.sun = sun;
        this.month = month;
        this.year = year;
    }

    public String getDay() {
        return String.format("%02d", day);
    }

    public String getDetails() {
        return details;
    }

    public boolean isSat() {
        return sat;
    }

    public int getFest() {
        return fest;
    }

    public boolean isCurrent() {
        return current;
    }

    public boolean isSun() {
        return sun;
    }

    public String getMonth() {
        return String.format("%02d", month);
    }

    public int getYear() {
        return year;
    }
}
