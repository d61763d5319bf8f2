package com.veldalia.englishcalender.classes;

/**
 * An item of the holiday plans: a plan's header (isRow false) or one of its days (isRow true), as
 * in FestivalObject.
 */
public class holiday extends FestivalObject {

    /**
     * The six plans of holiday_plan, by its Grouping 1 to 6.
     */
    private static final String[] plans = {
            "Uttarayan weekend, 14 - 16 January",
            "Holi weekend, 18 - 20 March",
            "Mahavir Jayanti and Good Friday, 14 - 17 April",
            "Independence Day weekend, 13 - 16 August",
            "Janmashtami weekend, 19 - 21 August",
            "Diwali vacation, 22 - 27 October"};

    public static holiday createRow(String date, String month, String year, String event) {
        holiday obj = new holiday();
        obj.date = String.format("%02d", Integer.parseInt(date));
        obj.month = String.format("%02d", Integer.parseInt(month));
        obj.year = year;
        obj.event = event;
        obj.isRow = true;
        return obj;
    }

    public static holiday createHeader(int group) {
        holiday obj = new holiday();
        obj.header = plans[group - 1];
        return obj;
    }
}
