/*
 * Pages through 24 months, January 2021 to December 2022, inflating one calendar layout per page.
 * Each instantiateItem fills the panchang rows for today's date, maps the position to a month and
 * year with getpos, and attaches a new GridCell_Adapter for that month. It then writes a date
 * header with printdate. Context, utility, database helpers, header views, beans and the grid
 * adapter are static and reassigned by every page built, so printdate and refreshGrid act on
 * whichever page was instantiated last. The edit button opens Month_Note with the page's month and
 * year as string extras.
 */
package com.veldalia.englishcalender.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.activity.Month_Note;
import com.veldalia.englishcalender.classes.DataBeans;
import com.veldalia.englishcalender.classes.ExpandableHeightGridView;
import com.veldalia.englishcalender.classes.utility;

import java.util.Calendar;
import java.util.Locale;

public class CustomPager_Adapter extends PagerAdapter {

    private static Context mContext;
    public static utility util;
    String month;
    /**
     * Reassigned on every instantiateItem, so they point at the views of the most recently built
     * page.
     */
    public static TextView curday, detail,curdayeng;
    private Calendar _calendar;
    private ImageView Edit;
    private int todayDate, year;
    public static DataAdapter dba;
    public static DataBeans databeans,databeansPanchang;
    LayoutInflater inflater;
    ExpandableHeightGridView exGridView;
    private static GridCell_Adapter gridAdapter;
    public static DataHelper_Note dbn;

    TextView tithiD, nakshatraD, yogD, karanD, varjyamD, durmuhuratD, goodtimetD;

    public CustomPager_Adapter (Context context,GridCell_Adapter adapter) {
        util = new utility(context);
        mContext = context;
        gridAdapter=adapter;
        dba = new DataAdapter(mContext);
        dbn=new DataHelper_Note(mContext);
    }

    @Override
    public int getCount() {
        // Fixed at 24 so positions 0–23 line up with the cases handled in getpos.
        return 24;
    }

    @Override
    public boolean isViewFromObject (View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem (ViewGroup container, int position) {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.calendar, container, false);

        detail = view.findViewById(R.id.detail);
        curday = view.findViewById(R.id.day);
        Edit = view.findViewById(R.id.edit);
        tithiD = view.findViewById(R.id.tithiD);
        nakshatraD = view.findViewById(R.id.nakshatraD);
        yogD = view.findViewById(R.id.yogD);
        karanD = view.findViewById(R.id.karanD);
        varjyamD = view.findViewById(R.id.varjyamD);
        durmuhuratD = view.findViewById(R.id.durmuhuratD);
        goodtimetD = view.findViewById(R.id.goodtimetD);

        view.setTag(position);

        // Today's date is read first and used for the panchang rows before getpos overwrites month
        // and year. The panchang therefore shows today while the grid shows the page's month.
        _calendar = Calendar.getInstance(Locale.getDefault());
        todayDate = _calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, hence +1; this unpadded value is only used until getpos
        // replaces it.
        month = (_calendar.get(Calendar.MONTH) + 1) + "";
        year = _calendar.get(Calendar.YEAR);

        setTodayPanchang(todayDate+"", month, year+"");
        databeans = dba.getdata(todayDate + "", month, year + "");

        getpos(position);

                exGridView = view.findViewById(R.id.calendar_grid);
                // A fresh adapter per page also replaces the static gridAdapter, so refreshGrid
                // reaches only this newest one.
                gridAdapter = new GridCell_Adapter(mContext, Integer.parseInt(month), year, view, exGridView);
                gridAdapter.notifyDataSetChanged();
                exGridView.setAdapter(gridAdapter);

        // The header pairs today's day, padded to two digits, with the page's month and year. For
        // example, on the 5th, page 13 gives "05-02-2022".
        printdate(String.format("%02d",todayDate), month, year + "");

        Edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // month and year are instance fields shared by every page, and a later page may
                // have overwritten them. Rerunning getpos restores this page's values before they
                // go into the extras.
                getpos(position);
                Intent i = new Intent(mContext,Month_Note.class);
                i.putExtra("month",month);
                i.putExtra("year",year + "");
                mContext.startActivity(i);
            }
        });

        container.addView(view);

        return view;
    }

    /**
     * Maps position p to month (p % 12) + 1, zero-padded, and year 2021 + p / 12. For example, 13
     * gives "02" and 2022. A position outside 0–23 leaves both fields unchanged.
     */
    void getpos(int position){
        if(position==0){
            month = "01";
            year = 2021;
        }else if(position==1){
            month = "02";
            year = 2021;
        }else if(position==2){
            month = "03";
            year = 2021;
        }else if(position==3){
            month = "04";
            year = 2021;
        }else if(position==4){
            month = "05";
            year = 2021;
        }else if(position==5){
            month = "06";
            year = 2021;
        }else if(position==6){
            month = "07";
            year = 2021;
        }else if(position==7){
            month = "08";
            year = 2021;
        }else if(position==8){
            month = "09";
            year = 2021;
        }else if(position==9){
            month = "10";
            year = 2021;
        }else if(position==10){
            month = "11";
            year = 2021;
        }else if(position==11){
            month = "12";
            year = 2021;
        }else if(position==12){
            month = "01";
            year = 2022;
        }else if(position==13){
            month = "02";
            year = 2022;
        }else if(position==14){
            month = "03";
            year = 2022;
        }else if(position==15){
            month = "04";
            year = 2022;
        }else if(position==16){
            month = "05";
            year = 2022;
        }else if(position==17){
            month = "06";
            year = 2022;
        }else if(position==18){
            month = "07";
            year = 2022;
        }else if(position==19){
            month = "08";
            year = 2022;
        }else if(position==20){
            month = "09";
            year = 2022;
        }else if(position==21){
            month = "10";
            year = 2022;
        }else if(position==22){
            month = "11";
            year = 2022;
        }else if(position==23){
            month = "12";
            year = 2022;
        }
        }

    /**
     * Writes "date-month-year" to the static header and to utility.clickdate, then loads that
     * day's row to show its day text in the kokila font, bold. Any exception from the lookup or
     * the view updates is caught here.
     */
    public static void printdate(String date, String month, String year) {
        try {
            detail.setText(date + "-" + month + "-" + year);
            utility.clickdate = detail.getText() + "";
            databeans = dba.getdata( date, month, year);
            curday.setText(databeans.getN_day());
            curday.setTypeface(util.font_kokila, Typeface.BOLD);

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemPosition (Object object) {
        // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is called
        // on it.
        return POSITION_NONE;
    }

    public static void refreshGrid(){
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Expands the stored tithi code: "K" becomes "Krishna Paksha " and "S" becomes "Shukla Paksha
     * ". Day 15 of either fortnight is then renamed, so "K15" gives "Krishna Paksha 15" and then
     * "Amavasya", while "S5" gives "Shukla Paksha 5".
     */
    public void setTodayPanchang(String date, String month, String year){
        databeansPanchang = dba.getdata( date, month, year);
        String tithi = databeansPanchang.getTithi();
        String krishnaPaksha = "",shuklaPaksha = "", amavasyaPurnima = "";


        if(tithi.contains("K"))
            krishnaPaksha = tithi.replace("K" ,"Krishna Paksha ");

        // When both letters occur, the S replacement runs on the already expanded Krishna text, so
        // both expansions end up in one string.
        if(tithi.contains("S")){
            if(krishnaPaksha.equals(""))
                shuklaPaksha = tithi.replace("S", "Shukla Paksha ");
            else shuklaPaksha = krishnaPaksha.replace("S" ,"Shukla Paksha ");
        }

        // Tithi text after both paksha replacements
        String paksha = shuklaPaksha.equals("") ? krishnaPaksha : shuklaPaksha;

        // A match replaces only that substring, so any text around the day number is kept.
        if(paksha.contains("Krishna Paksha 15"))
            amavasyaPurnima = paksha.replace("Krishna Paksha 15" , "Amavasya");
        else if(paksha.contains("Shukla Paksha 15"))
            amavasyaPurnima = paksha.replace("Shukla Paksha 15" , "Purnima");

        // Display priority is the Amavasya/Purnima text, then the Shukla text, then the Krishna
        // text. A tithi with neither letter leaves all three empty, so only the spacing and "Ends
        // at" time are shown.
        if(amavasyaPurnima.equals("")){
                if(shuklaPaksha.equals(""))
                    tithiD.setText(" " + krishnaPaksha + "  Ends at " + databeansPanchang.getTithiEnds());
                else tithiD.setText(" " + shuklaPaksha + "  Ends at " + databeansPanchang.getTithiEnds());
        }
            else tithiD.setText(" " + amavasyaPurnima + "  Ends at " + databeansPanchang.getTithiEnds());

        // A null column is shown as " No"; the same rule applies to durmuhurat and good time
        // below.
        if(databeansPanchang.getVarjyam() != null)
            varjyamD.setText(" " + databeansPanchang.getVarjyam());
        else varjyamD.setText(" No");

        if(databeansPanchang.getDurmuhurat() != null)
            durmuhuratD.setText(" " + databeansPanchang.getDurmuhurat());
            else durmuhuratD.setText(" No");

          if(databeansPanchang.getGoodtime() != null)
            goodtimetD.setText(" " + databeansPanchang.getGoodtime());
            else goodtimetD.setText(" No");

        nakshatraD.setText(" " + databeansPanchang.getNakshatra() + "  Ends at " + databeansPanchang.getNakshatraEnds());
        yogD.setText(" " + databeansPanchang.getYog() + "  Ends at " + databeansPanchang.getYogEnds());
        karanD.setText(" " + databeansPanchang.getKaran() + "  Ends at " + databeansPanchang.getKaranEnds());

    }
}
