/*
 * Builds a month grid for a calendar GridView and shows a detail popup for a chosen day. The
 * constructor fills a list of mDetails cells through printMonth: blank padding for the previous
 * month, one cell per day loaded from DataAdapter, then padding for the next month. getView binds
 * each cell, styles it through utility and marks days covered by a note. A tap calls show_popup,
 * which reads the day's DataBeans, computes sunrise and sunset from stored coordinates, and finds
 * notes in Firebase when a user is signed in, or in the local DataHelper_Note otherwise. refresh
 * rewrites that popup for another date. Much state is static and shared: the context, the helpers,
 * the last loaded DataBeans and the popup's views. So an adapter must be constructed before
 * show_popup runs, and show_popup must run before refresh.
 */
package com.veldalia.englishcalender.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.activity.Note;
import com.veldalia.englishcalender.activity.Search_City;
import com.veldalia.englishcalender.classes.DataBeans;
import com.veldalia.englishcalender.classes.Note_Firebase_Model;
import com.veldalia.englishcalender.classes.mDetails;
import com.veldalia.englishcalender.classes.utility;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * BaseAdapter whose item at each position is the mDetails cell at that index of list; item ids are
 * the positions themselves.
 */
public class GridCell_Adapter extends BaseAdapter {

    /**
     * Static, so every instance and the static show_popup and refresh use the context of the most
     * recently constructed adapter for inflating layouts, resources, assets, preferences and
     * starting Note.
     */
    private static Context _context;
    /**
     * Captured once at construction; printMonth compares each day against its day, month and year
     * to flag today.
     */
    Calendar calendar;


    /**
     * Cells in grid order, filled once by printMonth: leading padding, the month's days, then
     * trailing padding. Its size is what getCount reports, and the click handlers index it by
     * position.
     */
    private final List<mDetails> list;
    /**
     * Indexed from 0 for January, so getMonthAsString takes a zero-based month.
     */
    private static final String[] months = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September",
            "October", "November", "December"};
    /**
     * Indexed from 0 for Sunday to 6 for Saturday.
     */
    private final String[] weekdays = new String[]{"Sun", "Mon", "Tue",
            "Wed", "Thu", "Fri", "Sat"};
    /**
     * Indexed from 0 for January; February is stored as 28 and printMonth adds the leap day
     * itself.
     */
    private final int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31,30, 31, 30, 31};

    /**
     * Length of the month being built, set by printMonth after the leap-year adjustment.
     */
    private int daysInMonth;
    /**
     * Today's day of month, read in the constructor and compared in printMonth to flag today.
     */
    private int currentDayOfMonth;
    /**
     * Holds Calendar.DAY_OF_WEEK for today, where 1 is Sunday; printMonth uses its own local
     * variable of the same name instead.
     */
    private int currentWeekDay;
    /**
     * Static local note store, created in each constructor and read by show_popup, refresh and
     * getNote when no user is signed in.
     */
    public static DataHelper_Note dbn;
    String date_month_year;
    /**
     * Database root reference, reassigned before each Firebase note query.
     */
    public static DatabaseReference mDatabase;

    private final SimpleDateFormat dateFormatter = new SimpleDateFormat(
            "dd-MMM-yyyy");
    static String dateStr;
    public static FirebaseAuth mFirebaseAuth;
    /**
     * Read at the end of the constructor. A non-null user sends every note lookup to Firebase
     * under users/<uid>; null sends it to dbn.
     */
    public static FirebaseUser mFirebaseUser;
    /**
     * Static: each constructor overwrites it, and getView uses it in the day number's tag, so it
     * reflects the latest adapter.
     */
    private static int year;
    static String tag_date;
    /**
     * Static helper used for cell styling, the Kokila font and the clicked date in
     * utility.clickdate.
     */
    public static utility util;
    /**
     * Popup built by show_popup; each call replaces it with a new Dialog.
     */
    static Dialog dialog;
    /**
     * The page view passed as tDetail; the item-click handler looks up the date, day and English
     * day text views in it.
     */
    View pageView;

    /**
     * Views on the page outside the grid, looked up on each item click; printdate writes to detail
     * and curday.
     */
    public static TextView detail, curday, curdayeng;

    /**
     * Views inside the popup, assigned by show_popup and reused by refresh, so refresh only works
     * after show_popup has built a dialog.
     */
    static TextView daystr, dayeng, datestr, rutu, event, note, n_detail, nakshatra, yog, nakshatraEnds, yogEnds, tithi, tithiEnds, varjyamD, karan, karanEnds, durmuhuratD, goodtimetD, sunset, sunrise;


    /**
     * Raw sunrise and sunset text from SunriseSunsetCalculator, 24-hour hour and minutes, later
     * parsed with pattern H:mm.
     */
    static String officialSunrise;
    static String officialSunset;

    /**
     * month is 1-based, with 1 for January, and drives printMonth; year goes into the static
     * field. Construction also resets the static context and helpers that the static popup methods
     * depend on, and sets Note.cls to "main".
     */
    public GridCell_Adapter(Context context,
                            int month, int year, View tDetail, GridView grid) {
        super();
        this._context = context;
        Note.cls = "main";
        this.pageView = tDetail;
        this.list = new ArrayList<mDetails>();
        calendar = Calendar.getInstance();
        // Both values come from today's date, not from the month being shown.
        setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
        setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
        this.grid = grid;
        this.year = year;
        this.util = new utility(context);
        // dbn and dba must exist before printMonth, which calls dba.getdata once for each day of
        // the month.
        this.dbn = new DataHelper_Note(context);
        dba = new DataAdapter(context);
        printMonth(month, year);
        findNumberOfEventsPerMonth(year, month);

        // The signed-in user is read after the grid is built; printMonth does not use it, but
        // getView, show_popup and refresh do.
        mFirebaseAuth = FirebaseAuth.getInstance();
        mFirebaseUser = mFirebaseAuth.getCurrentUser();
    }

    /**
     * No bounds check: i outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    public static String getMonthAsString(int i) {
        return months[i];
    }

    /**
     * i runs from 0 for Sunday to 6 for Saturday.
     */
    private String getWeekDayAsString(int i) {
        return weekdays[i];
    }

    /**
     * Takes a zero-based month and returns the non-leap length, so index 1 gives 28.
     */
    public int getNumberOfDaysOfMonth(int i) {
        return daysOfMonth[i];
    }

    @Override
    public mDetails getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }


    /**
     * Appends cells for month mm (1 to 12) of year yy to list, laid out with Sunday in the first
     * column. Example: March 2021 begins on a Monday, so one padding cell comes first, then 31 day
     * cells for 32 in all. Trailing padding brings this to 35, and since 35 is 36 or less, seven
     * more cells make 42.
     */
    private void printMonth(int mm, int yy) {
        // Padding cells of the previous and next month get zero-based month indices
        int lastMonth = mm == 1 ? 11 : mm - 2;
        int nextMonth = mm == 12 ? 0 : mm;

        // The year rolls back for January's leading padding and forward for December's trailing
        // padding.
        int lastYear = mm == 1 ? yy - 1 : yy;
        int nextYear = mm == 12 ? yy + 1 : yy;
        // mm - 1 turns the 1-based month into the array index, e.g. March, 3, reads index 2 and
        // gets 31.
        this.daysInMonth = getNumberOfDaysOfMonth(mm - 1);

        // GregorianCalendar months are zero-based, hence mm - 1 again; the day is fixed to the 1st
        // to find the first column.
        GregorianCalendar gcal = new GregorianCalendar(yy, mm - 1, 1);

        // Local value that hides the field: 0 for Sunday to 6 for Saturday, the first day's
        // column. A month starting on Wednesday gives DAY_OF_WEEK 4, so 3, and three leading
        // cells.
        int currentWeekDay = gcal.get(Calendar.DAY_OF_WEEK) - 1;

        // Only February gets the extra day, e.g. February 2024 has 29 cells.
        if (gcal.isLeapYear(gcal.get(Calendar.YEAR))) {
            if (mm == 2) {
                ++daysInMonth;
            }
        }
        int leadingCells = currentWeekDay;
        int cellCount = 0;
        mDetails mDetails = null;
        // Print previous month days
        int i;
        for (i = 0; i < leadingCells; i++) {
            // Padding cells carry day 0, empty texts, fest value 100 and all three flags false.
            mDetails = new mDetails(0, "",false,100,false,false, lastMonth, lastYear, "", "", "", "", "", "", "", "");

            list.add(mDetails);
            cellCount++;
        }

        // Print current month days
        for (i = 1; i <= daysInMonth; i++) {
            // Counted before the lookup, so a day whose lookup throws still adds to cellCount
            // though no cell is added to list.
            cellCount++;
            try{

                // Day, month and year go to the lookup as plain strings without zero padding, e.g.
                // "5", "3", "2021".
                databeans = dba.getdata("" + i, "" + mm, "" + yy);

                boolean Sunday, Saturday, today;
                // currentWeekDay starts at the first day's column and grows by one per added day,
                // so modulo 7 yields the column: 0 is Sunday and 6 is Saturday.
                Sunday = currentWeekDay % 7 == 0;
                Saturday = currentWeekDay % 7 == 6;
                // Today needs all three parts to match the calendar captured at construction; mm
                // is 1-based while Calendar.MONTH is zero-based, hence the + 1.
                today = (i == getCurrentDayOfMonth() && mm == calendar.get(Calendar.MONTH) + 1 && yy == calendar.get(Calendar.YEAR));
                String N_event = databeans.getN_event();
                int fest = databeans.getN_fest();

                String tithi = databeans.getTithi();
                String tithiEnds = databeans.getTithiEnds();
                String nakshatra = databeans.getNakshatra();
                String nakshatraEnds = databeans.getNakshatraEnds();
                String yog = databeans.getYog();
                String yogEnds = databeans.getYogEnds();
                String karan = databeans.getKaran();
                String karanEnds = databeans.getKaranEnds();
                // Argument order puts Saturday before fest and today before Sunday; the padding
                // cells follow the same order.
                mDetails = new mDetails(i, N_event, Saturday, fest,today, Sunday, mm,yy,tithi,tithiEnds,nakshatra,nakshatraEnds,yog,yogEnds,karan, karanEnds);

                list.add(mDetails);
                currentWeekDay++;

            }catch (Exception e){

            }

        }
        // Print next month
        mDetails = new mDetails(0, "", false,100,false,false, nextMonth, nextYear, "", "", "", "", "", "", "", "");
        // The bound list.size() % 7 is read again after each add, so the loop stops once the size
        // is a multiple of 7. Example: size 32 has remainder 4; adds bring it to 33, 34 and 35,
        // and at i = 3 the remainder is 0, so three cells were added. A size already divisible by
        // 7 adds none.
        for (i = 0; i < list.size() % 7; i++) {
            list.add(mDetails);
            cellCount++;
        }
        // cellCount counts every cell, including a current-month day whose lookup threw. When it is
        // 36 or less, 7 more cells (36 through 42) are added. A 35-cell month grows to 42 and a
        // 28-cell one to 35. A 42-cell month is left as is.
        if(cellCount <=36){
            // Runs for i from 36 through 42, which is seven cells.
            for(i=36;i<=42;i++){
                list.add(mDetails);
            }
        }
    }

    private HashMap<String, Integer> findNumberOfEventsPerMonth(int year,
                                                                int month) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();

        return map;
    }

    /**
     * Binds the cell at position: day number, detail text, styling, tags and note marker. It also
     * registers the grid's long-click and click listeners again on every call, each replacing the
     * one set before; all of them read this adapter's list by position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // New views are inflated without attaching to parent, and the holder rides on the view's
        // tag so recycled views can retrieve it.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.screen_gridcell, parent, false);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // These lookups run for new and recycled views alike.
        holder.gridcell = view.findViewById(R.id.day_event);
        holder.myday = view.findViewById(R.id.num_events_per_day);
        holder.imgnote = view.findViewById(R.id.Imgnote);

        grid.setFocusable(false);
        final mDetails days = list.get(position);
        try{
        // A day text of "00" shows an empty number. An exception in this block is swallowed, and
        // the cell keeps whatever text the recycled view had.
        if(days.getDay().equals("00")){
            holder.myday.setText("");
        }else {
            holder.myday.setText("" + days.getDay());
        }
        // The number's tag uses the adapter's static year, while the detail's tag below uses the
        // displayed number, empty for a "00" day, and the cell's own year.
        holder.myday.setTag(days.getDay() + "-" + days.getMonth() + "-" + year);
        holder.gridcell.setText(days.getDetails());

    }
    catch(Exception e){

    }
    // Styling sits outside the try, so it is applied even if the text binding failed; it takes the
    // fest value and the today, Saturday and Sunday flags.
    util.setFest(holder.gridcell, holder.myday, days.getFest(),days.isCurrent(),days.isSat(), days.isSun(), view);
        holder.gridcell
                .setTag(holder.myday.getText() + "-" + days.getMonth() + "-" + days.getYear());

        try {
            // With a signed-in user the note marker is set later from a Firebase callback; only
            // errors thrown right away reach this catch and show their message as a long toast.
            getNote(days.getDay(), days.getMonth(),""+days.getYear(), holder.imgnote);
        } catch (Exception e) {
            Toast.makeText(_context, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Long press: stores the cell's date in tag_date and utility.clickdate, updates the page
        // header through printdate, and offers an Add Note dialog.
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           int pos, long arg3) {

                mDetails mDetails = GridCell_Adapter.this.list.get(pos);
                // Built from the unpadded parts, e.g. "5-3-2021".
                date_month_year = "" + mDetails.getDay() + "-"
                        + mDetails.getMonth() + "-" + mDetails.getYear();
                tag_date = date_month_year;

                // The Add Note button reads this static value when clicked, not the local string.
                utility.clickdate = tag_date;

                String[] date_arr = date_month_year.split("-");

                try {
                    dateFormatter.parse(date_month_year);

                } catch (ParseException e) {

                }

                try {

                    // Any error, such as detail or curday not yet assigned by an item click, is
                    // ignored and the dialog still opens.
                    printdate(date_arr[0], date_arr[1], date_arr[2]);

                } catch (Exception e) {

                }

                // The dialog has only a positive button and uses the custom_titlebar layout as its
                // title with the date as its message.
                AlertDialog.Builder builder = new AlertDialog.Builder(_context);

                builder.setPositiveButton("Add Note", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, final int i) {
                        Intent intent = new Intent(_context, Note.class);
                        intent.putExtra("date",utility.clickdate);
                        _context.startActivity(intent);
                    }
                });
                AlertDialog dialog = builder.create();
                LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.custom_titlebar, null);
                dialog.setCustomTitle(layout);
                dialog.setMessage(""+utility.clickdate);
                dialog.show();
                // The button can be fetched only once show() has run, so its color is set
                // afterwards.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(_context, R.color.ColorPrimary));

                // Returning true consumes the press so the item click does not fire as well.
                return true;
            }
        });

        // Tap: looks up the page views, opens the popup for the cell's date, then updates the page
        // header.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                mDetails mDetails = GridCell_Adapter.this.list.get(position);
                String day, month, year;

                day = "" + mDetails.getDay();
                month = "" + mDetails.getMonth();
                year = "" + mDetails.getYear();

                // Only the day is padded to two digits, e.g. "5" becomes "05"; the month stays as
                // mDetails gives it. Integer.parseInt sits outside the try, so a non-numeric day
                // throws here.
                String paddedDay = String.format("%02d", Integer.parseInt(day));
                String dateStr = (paddedDay + "-" + month + "-" + year);

                String[] date_arr = dateStr.split("-");

                try {
                    dateFormatter.parse(dateStr);

                } catch (ParseException e) {

                }

                try {

                    // Looked up before printdate, which writes to detail and curday.
                    detail = pageView
                            .findViewById(R.id.detail);

                    curday = pageView
                            .findViewById(R.id.day);

                    curdayeng = pageView
                            .findViewById(R.id.txteng);
                    // show_popup runs first and loads databeans; printdate then loads it again for
                    // the same date.
                    show_popup(date_arr[0],
                            date_arr[1], date_arr[2],_context);

                    printdate(date_arr[0], date_arr[1], date_arr[2]);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;

    }

    /**
     * Needs detail and curday to be assigned already. Writes the day-month-year text and the N_day
     * value in the Kokila font.
     */
    public void printdate(String day, String month, String year) {

        detail.setText(day + "-" + month + "-"
                + year);

        // Overwrites the static databeans shared with printMonth, show_popup and refresh.
        databeans = dba.getdata(
                day, month, year);

        curday.setText(databeans.getN_day());
        // The font comes from the static utility, so a constructed adapter is required.
        curday.setTypeface(util.font_kokila);


    }

    /**
     * Builds and shows a dialog for the date with almanac text from dba, sunrise and sunset times,
     * and the note for that day. Everything runs inside one try, so any failure along the way
     * prints its trace and shows a short "Sorry! Data Not Available" toast instead of the dialog.
     * It depends on the static dba, dbn, _context and Firebase user that the constructor sets.
     */
    public static void show_popup(String day, String month, String year, Context context) {
        try {
        Log.d("rowan: ", "day:" +day+","+
                "month:" +month+","+
                "year:" +year);
        databeans = dba.getdata(
                day, month,
                year);

        System.out.println("databeans**.."
                + databeans.getN_day() + " "
                + databeans.getN_rutu());


        // A new untitled Dialog each time; its views are stored in the static fields so refresh
        // can write to them later.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_popup);

            dateStr = day + "-" + month + "-" + year;

        rutu = dialog.findViewById(R.id.daksin);
        event = dialog.findViewById(R.id.event);
        note = dialog.findViewById(R.id.Note);
        n_detail = dialog.findViewById(R.id.detail);
        daystr = dialog.findViewById(R.id.txtday);
        dayeng = dialog.findViewById(R.id.txteng);
        datestr = dialog.findViewById(R.id.txtdate);
        sunset = dialog.findViewById(R.id.sunset);
        sunrise = dialog.findViewById(R.id.sunrise);
        tithi = dialog.findViewById(R.id.tithiDesc);
        nakshatra = dialog.findViewById(R.id.nakshatraDesc);
        yog = dialog.findViewById(R.id.yogDesc);
        karan = dialog.findViewById(R.id.karanDesc);
        varjyamD = dialog.findViewById(R.id.varjyamD);
        durmuhuratD = dialog.findViewById(R.id. durmuhuratD);
        goodtimetD = dialog.findViewById(R.id.goodtimetD);
        ImageView add_button = dialog.findViewById(R.id.add_but);
        LinearLayout linearEvent = dialog.findViewById(R.id.Linear_event);

        // The font is loaded from the static _context's assets, not from the context argument.
        Typeface font = Typeface.createFromAsset(_context.getAssets(), "kokila.ttf");
        sunset.setTypeface(font);
        sunrise.setTypeface(font);


        datestr.setText(day + "-" + month + "-" + year);

            // Parses the displayed date with pattern dd-MM-yyyy and keeps the first three letters
            // of the English weekday name, e.g. Monday becomes Mon.
            String dayofweek = (org.joda.time.format.DateTimeFormat.forPattern("dd-MM-yyyy")
                    .parseLocalDate(datestr.getText().toString()).dayOfWeek().getAsText(Locale.ENGLISH)).substring(0, 3);
            dayeng.setText(dayofweek + " | ");

        daystr.setText(""+databeans.getN_day());

        rutu.setText(databeans.getN_rutu());

            // Null, empty or one-character event text shows the fallback message.
            if (databeans.getN_event()!=null && !databeans.getN_event().isEmpty() && databeans.getN_event()!= " " && databeans.getN_event().length() != 1){
                event.setText(databeans.getN_event());
            }else{
                event.setText("No Events For today");
            }

            // A null value for any of the three timing fields shows " No"; a present one gets a
            // leading space.
            if(databeans.getVarjyam()!=null){
                varjyamD.setText(" "+databeans.getVarjyam());
            }
            else{
                varjyamD.setText(" No");
            }
            if(databeans.getDurmuhurat()!=null){
                durmuhuratD.setText(" "+databeans.getDurmuhurat());
            }
            else{
                durmuhuratD.setText(" No");
            }
            if(databeans.getGoodtime()!=null){
                goodtimetD.setText(" "+databeans.getGoodtime());
            }
            else{
                goodtimetD.setText(" No");
            }

        // For year text "2020" the tithi is shown as stored; other years decode a K or S letter in
        // it. A null tithi throws on contains below and reaches the outer catch.
        if(year.equals("2020"))
        {
            tithi.setText(" "+databeans.getTithi()+"  Ends at "+databeans.getTithiEnds());
        }else{

            String krishna = "";
            String shukla = "";
            String amavasyaPurnima = "";
            String tithiK = databeans.getTithi();
            // Example: "K5" becomes "Krishna Paksha 5".
            if(tithiK.contains("K")){
                krishna =   (tithiK).replace("K","Krishna Paksha ");
            }
            String paksha = krishna;
            // With an S, the replacement works on the Krishna text if one was made, otherwise on
            // the raw value, e.g. "S10" becomes "Shukla Paksha 10".
            if(tithiK.contains("S"))
            {
                if (krishna.equals(""))
                {
                    shukla = (tithiK).replace("S","Shukla Paksha ");
                }else
                {
                    shukla = (krishna).replace("S","Shukla Paksha ");
                }
                paksha = shukla;
            }

            // Day 15 of a paksha is renamed: "K15" ends as "Amavasya" and "S15" as "Purnima".
            if(paksha.contains("Krishna Paksha 15")){
                amavasyaPurnima = paksha.replace("Krishna Paksha 15", "Amavasya");
            }
            else if(paksha.contains("Shukla Paksha 15")){
                amavasyaPurnima = paksha.replace("Shukla Paksha 15", "Purnima");
            }
            // Without a rename the Shukla text is used when present, else the Krishna text. A
            // value with neither letter leaves both empty, so only the end time is shown.
            if(amavasyaPurnima.equals(""))
            {
                if(shukla.equals("")){
                    tithi.setText(" "+krishna+"  Ends at "+databeans.getTithiEnds());
                }else{
                    tithi.setText(" "+shukla+"  Ends at "+databeans.getTithiEnds());
                }
            }else{
                tithi.setText(" "+amavasyaPurnima+"  Ends at "+databeans.getTithiEnds());

            }


        }
            nakshatra.setText(" "+databeans.getNakshatra()+"  Ends at "+databeans.getNakshatraEnds());
            yog.setText(" "+databeans.getYog()+"  Ends at "+databeans.getYogEnds());
            karan.setText(" "+databeans.getKaran()+"  Ends at "+databeans.getKaranEnds());

            // Parses the date into a Calendar for the sunrise calculator; on a parse failure the
            // calendar keeps the current time.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                calendar.setTime(dateFormat.parse(day + "-" + month + "-" + year));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Coordinates are stored as the raw long bits of a double, under keys latitude and
            // longtitude; when a key is absent the defaults shown are used. Both are copied into
            // Search_City's static fields.
            SharedPreferences prefs = _context.getSharedPreferences("MyPrefsLoc", Context.MODE_PRIVATE);
            double latitude = Double.longBitsToDouble(prefs.getLong("latitude", Double.doubleToRawLongBits(23.242)));
            double longitude = Double.longBitsToDouble(prefs.getLong("longtitude", Double.doubleToRawLongBits(69.6669)));
            Search_City.latitude = latitude;
            Search_City.longitude = longitude;
            Location location = new Location(Search_City.latitude, Search_City.longitude);
            // Uses Search_City.timezone as it stands at this moment.
            SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(location, Search_City.timezone);

            // The calculator returns 24-hour text such as "18:42", which is parsed with H:mm and
            // formatted with hh:mm aa, giving "06:42 PM".
            officialSunrise = calculator.getOfficialSunriseForDate(calendar);
            officialSunset = calculator.getOfficialSunsetForDate(calendar);
            Date sunriseTime = null, sunsetTime = null;
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("H:mm");
                sunsetTime = fmt.parse(officialSunset);
                sunriseTime = fmt.parse(officialSunrise);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat simpFormat = new SimpleDateFormat("hh:mm aa");

            // If either parse failed its Date is still null, formatting it throws, and the outer
            // catch shows the toast.
            String sunr = simpFormat.format(sunriseTime);
            String suns = simpFormat.format(sunsetTime);
            sunrise.setText("" + sunr);
            sunset.setText("" + suns);
            // Signed in: notes come from Firebase; otherwise from the local store.
            if (mFirebaseUser != null) {
                mUserId = mFirebaseUser.getUid();
                mDatabase = FirebaseDatabase.getInstance().getReference();
                    Query query = mDatabase.child("users").child(mUserId);
                    // addValueEventListener stays registered, so this runs on the first load and
                    // again on every change under users/<uid>.
                    query.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Cleared first so a later non-matching day cannot hide a matching note
                            note.setText("No notes");
                            n_detail.setText("");
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                Note_Firebase_Model note_model = snapshot.getValue(Note_Firebase_Model.class);
                                  // Each note spans from its start date to its end date, both
                                  // built as day/month/year text and parsed with dd/MM/yyyy.
                                  String fromDate = note_model.date + "/" + (note_model.month) + "/" + (note_model.year);
                                String toDate = note_model.todate + "/" + (note_model.tomonth) + "/" + (note_model.toyear);
                                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                                LocalDate fromDt = formatter.parseLocalDate(fromDate);
                                LocalDate toDt = formatter.parseLocalDate(toDate);
                                // Walks the range one day at a time, both ends included,
                                // formatting each day with two-digit day and month. A note from
                                // 30/12/2020 to 02/01/2021 yields 30-12-2020, 31-12-2020,
                                // 01-01-2021 and 02-01-2021. A match needs the argument text in
                                // exactly that form, and a later matching note overwrites an
                                // earlier one.
                                while (fromDt.isBefore(toDt) || fromDt.isEqual(toDt)) {
                                    String[] d_m_y = fromDt.toString("dd/MM/yyyy").split("/");
                                    fromDt = fromDt.plusDays(1);
                                    String db_d_m_y = (d_m_y[0]) + "-" + (d_m_y[1]) + "-" + (d_m_y[2]);
                                    if ((day + "-" + month + "-" + year).equals(db_d_m_y)) {
                                        note.setText(note_model.title);
                                        n_detail.setText(note_model.detail);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
                else
                {
                    Cursor c_note = dbn.get_note(day, month, year);
                    if (c_note.getCount() != 0) {

                        String title = c_note.getString(c_note.getColumnIndex("note_title"));
                        String detail = c_note.getString(c_note.getColumnIndex("note_detail"));
                        String date = c_note.getString(c_note.getColumnIndex("n_date"));
                        String noteMonth = c_note.getString(c_note.getColumnIndex("n_month"));
                        int noteYear = c_note.getInt(c_note.getColumnIndex("n_year"));
                        String todate = c_note.getString(c_note.getColumnIndex("to_date"));
                        String tomonth = c_note.getString(c_note.getColumnIndex("to_month"));
                        int toyear = c_note.getInt(c_note.getColumnIndex("to_year"));
                        int hour = c_note.getInt(c_note.getColumnIndex("note_hour"));
                        int min = c_note.getInt(c_note.getColumnIndex("note_min"));
                        String rem = c_note.getString(c_note.getColumnIndex("reminder"));
                        int id = dbn.getid(date, noteMonth, noteYear, todate, tomonth, toyear, hour, min, rem, title, detail);
                        Cursor cnote = dbn.getdata_note("" + id);
                        cnote.moveToPosition(0);
                        cnote.close();
                    } else {
                        // No row for this exact date: the note text is reset before the full scan
                        // below.
                        note.setText("No notes");
                        n_detail.setText("");
                    }
                    c_note.close();
                    // Scans every stored note and, as in the signed-in path, shows the last row
                    // whose inclusive date range covers the argument date.
                    Cursor c = dbn.getNote();
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        String d = c.getString(c.getColumnIndex("n_date"));
                        String mm = c.getString(c.getColumnIndex("n_month"));
                        int y = c.getInt(c.getColumnIndex("n_year"));
                        String td = c.getString(c.getColumnIndex("to_date"));
                        String tm = c.getString(c.getColumnIndex("to_month"));
                        int ty = c.getInt(c.getColumnIndex("to_year"));
                        String fromDate = (d) + "/" + (mm) + "/" + (y);
                        String toDate = td + "/" + (tm) + "/" + (ty);
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                        LocalDate fromDt = formatter.parseLocalDate(fromDate);
                        LocalDate toDt = formatter.parseLocalDate(toDate);
                        while (fromDt.isBefore(toDt) || fromDt.isEqual(toDt)) {
                            String[] d_m_y = fromDt.toString("dd/MM/yyyy").split("/");
                            fromDt = fromDt.plusDays(1);
                            String db_d_m_y = (d_m_y[0]) + "-" + (d_m_y[1]) + "-" + (d_m_y[2]);
                            if ((day + "-" + month + "-" + year).equals(db_d_m_y)) {
                                note.setText(c.getString(c.getColumnIndex("note_title")));
                                n_detail.setText(c.getString(c.getColumnIndex("note_detail")));
                            }
                        }
                        c.moveToNext();
                    }
                    c.close();

            }

        // Opens Note with the dialog's date text, day-month-year as given to show_popup, as the
        // date extra.
        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(_context, Note.class);
                    intent.putExtra("date", datestr.getText());
                    _context.startActivity(intent);

            }
        });

           // Shown last, so any earlier failure leaves no dialog, only the toast below.
           dialog.show();
    }

        catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(context, "Sorry! Data Not Available",
                Toast.LENGTH_SHORT).show();

    }

    }

    /**
     * Rewrites the open popup's views for another date, using the static views set by show_popup
     * and reloading the static databeans. Unlike show_popup it has no outer catch, so errors reach
     * the caller, and the event text is shown without the fallback message.
     */
    public static void refresh(String day, String month, String year) {

        // Both the static dateStr and the displayed date take the unpadded day-month-year form.
        dateStr = day + "-" + month + "-" + year;
        datestr.setText(day + "-" + month + "-" + year);
        databeans = dba.getdata(day, month, year);
        daystr.setText(databeans.getN_day());
        // Same three-letter English weekday as in show_popup, parsed from the displayed text.
        String dayofweek = (org.joda.time.format.DateTimeFormat.forPattern("dd-MM-yyyy")
                .parseLocalDate(datestr.getText().toString()).dayOfWeek().getAsText(Locale.ENGLISH)).substring(0, 3);
        dayeng.setText(dayofweek + " | ");
        rutu.setText(databeans.getN_rutu());
        event.setText(databeans.getN_event());


        if (mFirebaseUser != null) {
            mUserId = mFirebaseUser.getUid();
            mDatabase = FirebaseDatabase.getInstance().getReference();
            //Filtering firebase data by condition(date)
            Query query = mDatabase.child("users").child(mUserId).orderByChild("date").equalTo(day);
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapShot) {
                    // For children whose date field equals day: one with another month sets "No
                    // notes", one with the same month leaves the text alone whatever its year, and
                    // an empty result sets "No notes".
                    if (dataSnapShot.getValue() != null) {
                        for (DataSnapshot snapshot : dataSnapShot.getChildren()) {
                            Note_Firebase_Model note_model = snapshot.getValue(Note_Firebase_Model.class);
                            if (("" + note_model.month).equals(month)) {
                                if (("" + note_model.year).equals(year)) {

                                }
                            }

                            else {
                                note.setText("No notes");
                                n_detail.setText("");
                            }
                        }
                    } else {
                        note.setText("No notes");
                        n_detail.setText("");
                    }
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

            // A second persistent listener scans every note as show_popup does and writes any note
            // whose range covers the date; it does not reset the text first, and both listeners
            // write to the same two views.
            Query query1 = mDatabase.child("users").child(mUserId);
            query1.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        if(snapshot.exists()) {
                            Note_Firebase_Model note_model = snapshot.getValue(Note_Firebase_Model.class);
                                String fromDate = note_model.date + "/" + (note_model.month) + "/" + (note_model.year);
                                String toDate = note_model.todate + "/" + (note_model.tomonth) + "/" + (note_model.toyear);
                                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                                LocalDate fromDt = formatter.parseLocalDate(fromDate);
                                LocalDate toDt = formatter.parseLocalDate(toDate);
                                while (fromDt.isBefore(toDt) || fromDt.isEqual(toDt)) {
                                    String[] d_m_y = fromDt.toString("dd/MM/yyyy").split("/");
                                    fromDt = fromDt.plusDays(1);
                                    String db_d_m_y = (d_m_y[0]) + "-" + (d_m_y[1]) + "-" + (d_m_y[2]);
                                    if ((day + "-" + month + "-" + year).equals(db_d_m_y)) {
                                        note.setText(note_model.title);
                                        n_detail.setText(note_model.detail);
                                    }
                                }
                            } else {
                            note.setText("No notes");
                            n_detail.setText("");
                                }
                            }
                        }
                        @Override
                        public void onCancelled (DatabaseError databaseError){

                        }
                    });
            }
        else {
            Cursor c_note = dbn.get_note(day, month, year);
            if (c_note.getCount() != 0) {

                String title = c_note.getString(c_note.getColumnIndex("note_title"));
                String detail = c_note.getString(c_note.getColumnIndex("note_detail"));
                String date = c_note.getString(c_note.getColumnIndex("n_date"));
                String noteMonth = c_note.getString(c_note.getColumnIndex("n_month"));
                int noteYear = c_note.getInt(c_note.getColumnIndex("n_year"));
                String todate = c_note.getString(c_note.getColumnIndex("to_date"));
                String tomonth = c_note.getString(c_note.getColumnIndex("to_month"));
                int toyear = c_note.getInt(c_note.getColumnIndex("to_year"));
                int hour = c_note.getInt(c_note.getColumnIndex("note_hour"));
                int min = c_note.getInt(c_note.getColumnIndex("note_min"));
                String rem = c_note.getString(c_note.getColumnIndex("reminder"));
                int id = dbn.getid(date, noteMonth, noteYear, todate, tomonth, toyear, hour, min, rem, title, detail);
                Cursor cnote = dbn.getdata_note("" + id);
                cnote.moveToPosition(0);
                cnote.close();
            } else {
                // No row for this exact date: the note text is reset before the full scan below.
                note.setText("No notes");
                n_detail.setText("");
            }
            c_note.close();
            // Same full scan as in show_popup: the last local note whose inclusive range covers
            // the date sets the title and detail.
            Cursor c = dbn.getNote();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String d = c.getString(c.getColumnIndex("n_date"));
                String mm = c.getString(c.getColumnIndex("n_month"));
                int y = c.getInt(c.getColumnIndex("n_year"));
                String td = c.getString(c.getColumnIndex("to_date"));
                String tm = c.getString(c.getColumnIndex("to_month"));
                int ty = c.getInt(c.getColumnIndex("to_year"));
                String fromDate = (d) + "/" + (mm) + "/" + (y);
                String toDate = td + "/" + (tm) + "/" + (ty);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                LocalDate fromDt = formatter.parseLocalDate(fromDate);
                LocalDate toDt = formatter.parseLocalDate(toDate);
                while (fromDt.isBefore(toDt) || fromDt.isEqual(toDt)) {
                    String[] d_m_y = fromDt.toString("dd/MM/yyyy").split("/");
                    fromDt = fromDt.plusDays(1);
                    String db_d_m_y = (d_m_y[0]) + "-" + (d_m_y[1]) + "-" + (d_m_y[2]);
                    if ((day + "-" + month + "-" + year).equals(db_d_m_y)) {
                        note.setText(c.getString(c.getColumnIndex("note_title")));
                        n_detail.setText(c.getString(c.getColumnIndex("note_detail")));
                    }
                }
                c.moveToNext();
            }
            c.close();
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // A parse failure leaves the calendar at the current time.
            calendar.setTime(dateFormat.parse(day + "-" + month + "-" + year));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Coordinates come from Search_City's current values. If building or computing throws, the
        // stored longitude is reloaded into Search_City and the calculation is repeated.
        try {
            Location location = new Location(Search_City.latitude, Search_City.longitude);
            SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(location, Search_City.timezone);

                officialSunrise = calculator.getOfficialSunriseForDate(calendar);
                officialSunset = calculator.getOfficialSunsetForDate(calendar);

        }catch(Exception e) {
            SharedPreferences prefs = _context.getSharedPreferences("MyPrefsLoc", Context.MODE_PRIVATE);
            double latitude = Double.longBitsToDouble(prefs.getLong("latitude", Double.doubleToRawLongBits(23.242)));
            double longitude = Double.longBitsToDouble(prefs.getLong("longtitude", Double.doubleToRawLongBits(69.6669)));
            Search_City.longitude = longitude;
            Location location = new Location(Search_City.latitude, Search_City.longitude);
            SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(location, Search_City.timezone);

                officialSunrise = calculator.getOfficialSunriseForDate(calendar);
                officialSunset = calculator.getOfficialSunsetForDate(calendar);
        }
        // Same H:mm to hh:mm aa conversion as in show_popup; a failed parse leaves that Date null.
        Date sunriseTime = null, sunsetTime = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("H:mm");
            sunsetTime = fmt.parse(officialSunset);
            sunriseTime = fmt.parse(officialSunrise);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpFormat = new SimpleDateFormat("hh:mm aa");

        String sunr = simpFormat.format(sunriseTime);
        String suns = simpFormat.format(sunsetTime);
        sunrise.setText("" + sunr);
        sunset.setText("" + suns);
    }


    public int getCurrentDayOfMonth() {
        return currentDayOfMonth;
    }

    public void setCurrentDayOfMonth(int currentDayOfMonth) {
        this.currentDayOfMonth = currentDayOfMonth;
    }

    public void setCurrentWeekDay(int currentWeekDay) {
        this.currentWeekDay = currentWeekDay;
    }

    public int getCurrentWeekDay() {
        return currentWeekDay;
    }

    private String curMonth;
    public String getcurMonth() {
        return curMonth;
    }

    public void setcurMonth(String cur) {
        this.curMonth = cur;
    }

    /**
     * Holds a cell's detail text, day number and note marker; it is kept on the row view's tag.
     */
    private class ViewHolder {
        TextView gridcell;
        TextView myday;
        ImageView imgnote;

    }
    /**
     * Uid of the signed-in user, read again before each Firebase note query.
     */
    public static String mUserId;
    /**
     * Last DataBeans loaded by dba.getdata. printMonth, printdate, show_popup and refresh each
     * overwrite it, so it holds only the most recent lookup.
     */
    public static DataBeans databeans;
    /**
     * Static lookup of almanac data by day, month and year strings, created in the constructor.
     */
    public static DataAdapter dba;
    /**
     * The GridView this adapter feeds; getView sets its focusability and item listeners.
     */
    GridView grid;

    /**
     * Marks img with a colored triangle when a note's date range covers day-month-year. The note's
     * stored color is compared with nine color resources in turn, and the first equal one picks
     * the drawable; an unmatched color leaves img as it was. With a signed-in user the check runs
     * in a persistent Firebase listener, so the marker can appear after getView has returned and
     * again on each data change.
     */
    public void getNote(final String day, final String month, final String year, final ImageView img) {
        //Note Events
        if (mFirebaseUser != null) {
        mUserId = mFirebaseUser.getUid();
        mDatabase = FirebaseDatabase.getInstance().getReference();
            Query query1 = mDatabase.child("users").child(mUserId);
            query1.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        Note_Firebase_Model note_model = snapshot.getValue(Note_Firebase_Model.class);
                        int color = note_model.color;
                        // Start and end are built as day/month/year text and parsed with
                        // dd/MM/yyyy, as in show_popup.
                        String fromDate = (note_model.date) + "/" + (note_model.month) + "/" + (note_model.year);
                        String toDate = note_model.todate + "/" + (note_model.tomonth) + "/" + (note_model.toyear);
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                        LocalDate fromDt = formatter.parseLocalDate(fromDate);
                        LocalDate toDt = formatter.parseLocalDate(toDate);
                        // Inclusive walk over the note's days; a match needs the arguments in the
                        // two-digit form, e.g. "05-03-2021".
                        while (fromDt.isBefore(toDt) || fromDt.isEqual(toDt)) {
                            String[] d_m_y = fromDt.toString("dd/MM/yyyy").split("/");
                            fromDt = fromDt.plusDays(1);
                            String db_d_m_y = (d_m_y[0]) + "-" + (d_m_y[1]) + "-" + (d_m_y[2]);
                            if ((day + "-" + month + "-" + year).equals(db_d_m_y)) {
                                // setBackground exists only from Jelly Bean on, so older versions
                                // use setBackgroundDrawable with the same drawable.
                                int os = Build.VERSION.SDK_INT;
                                if (color == _context.getResources().getColor(R.color.pink)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_pink));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_pink));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.purple)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_purple));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_purple));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.l_green)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_l_green));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_l_green));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.sky_note)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_sky));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_sky));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.yellow)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_yellow));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_yellow));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.saffron)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_saff));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_saff));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.grey)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_grey));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_grey));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.green)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_green));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_green));
                                    }
                                } else if (color == _context.getResources().getColor(R.color.violet)) {
                                    if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_vio));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_vio));
                                    }
                                }
                            }
                        }

                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        else {
            // Offline, the same range check runs over every local note row, with the color read
            // from the color column.
            Cursor c = dbn.getNote();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String d = c.getString(c.getColumnIndex("n_date"));
                String mm = c.getString(c.getColumnIndex("n_month"));
                int y = c.getInt(c.getColumnIndex("n_year"));
                String td = c.getString(c.getColumnIndex("to_date"));
                String tm = c.getString(c.getColumnIndex("to_month"));
                int ty = c.getInt(c.getColumnIndex("to_year"));
                int color = c.getInt(c.getColumnIndex("color"));
                String fromDate = (d) + "/" + (mm) + "/" + (y);
                String toDate = td + "/" + (tm) + "/" + (ty);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                LocalDate fromDt = formatter.parseLocalDate(fromDate);
                LocalDate toDt = formatter.parseLocalDate(toDate);
                while (fromDt.isBefore(toDt) || fromDt.isEqual(toDt)) {

                    String[] d_m_y = fromDt.toString("dd/MM/yyyy").split("/");
                    fromDt = fromDt.plusDays(1);

                    String db_d_m_y = (d_m_y[0]) + "-" + (d_m_y[1]) + "-" + (d_m_y[2]);
                    if ((day + "-" + month + "-" + year).equals(db_d_m_y)) {
                        int os = Build.VERSION.SDK_INT;
                        if (color == _context.getResources().getColor(R.color.pink)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_pink));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_pink));
                            }
                        } else if (color == _context.getResources().getColor(R.color.purple)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_purple));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_purple));
                            }
                        } else if (color == _context.getResources().getColor(R.color.l_green)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_l_green));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_l_green));
                            }
                        } else if (color == _context.getResources().getColor(R.color.sky_note)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_sky));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_sky));
                            }
                        } else if (color == _context.getResources().getColor(R.color.yellow)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_yellow));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_yellow));
                            }
                        } else if (color == _context.getResources().getColor(R.color.saffron)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_saff));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_saff));
                            }
                        } else if (color == _context.getResources().getColor(R.color.grey)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_grey));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_grey));
                            }
                        } else if (color == _context.getResources().getColor(R.color.green)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_green));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_green));
                            }
                        } else if (color == _context.getResources().getColor(R.color.violet)) {
                            if (os < Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.note_tringle_vio));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                img.setBackground(_context.getResources().getDrawable(R.drawable.note_tringle_vio));
                            }
                        }

                    }
                }
                // Moves to the next row after the walk, so each note is checked once; the cursor
                // is closed after the last row.
                c.moveToNext();
            }
            c.close();
        }
    }

    /**
     * Ids are positions, matching the index into list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
