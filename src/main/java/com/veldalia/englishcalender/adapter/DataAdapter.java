package com.veldalia.englishcalender.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.veldalia.englishcalender.classes.DataBeans;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file shipped in assets. onCreate is empty because all tables come from
 * that file.
 */
public class DataAdapter extends SQLiteOpenHelper {

    private static String db_name = "calendar_2020";
    private static String db_table = "calendar_data";
    private static int db_version = 1;
    /**
     * This must be the app's own databases directory, where SQLiteOpenHelper opens db_name, or the
     * copied file would not be the one read.
     */
    private String db_path;

    private final Context con;

    public DataAdapter(Context context) {
        super(context, db_name, null, db_version);
        con = context;
    }

    /**
     * getReadableDatabase creates the databases directory and file so FileOutputStream can open
     * the path. close releases it before the copy. Each call overwrites the existing file with the
     * asset.
     */
    public void createDB() throws IOException {
        getReadableDatabase();
        close();
        copyDB();
    }

    private void copyDB() throws IOException {
        InputStream inputStream = con.getAssets().open(db_name);

        db_path = con.getDatabasePath(db_name).getParent() + "/";
        String dbFile = db_path + db_name;
        OutputStream outputStream = new FileOutputStream(dbFile);

        byte[] buffer = new byte[1024];

        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * onCreate creates nothing, so after a version bump these tables stay absent until createDB
     * copies the asset again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + db_table);
        db.execSQL("DROP TABLE IF EXISTS panchang");
        db.execSQL("DROP TABLE IF EXISTS deshmandirphone");
        onCreate(db);
    }

    /**
     * Arguments are pasted unquoted into SQL and must be numeric strings. "03" matches 3. If no
     * row matches, the exception from reading the empty cursor is logged and a bean with only the
     * fields set before it is returned.
     */
    public DataBeans getdata(String date, String month, String year) {

        DataBeans db = null;
        SQLiteDatabase db1 = getReadableDatabase();

        Log.d("bb", "getdata called");

        // Joins each calendar_data day to the panchang row with the same date. Column names must
        // match the schema as spelled, including "nakshtraEnds" and "googtime".
        String getDataQuery = "SELECT * FROM " + db_table + " a " +
                "JOIN panchang b " +
                "ON n_date=" + date + " AND n_month=" + month + " AND n_year=" + year + " " +
                "AND a.n_year = b.year " +
                "AND a.n_month = b.month " +
                "AND a.n_date = b.date";

        Log.d("getDataQuery" , getDataQuery);

        Cursor c1 = null;
        try {
            c1 = db1.rawQuery(getDataQuery, null);

            if (c1 != null) {
                c1.moveToFirst();
                db = new DataBeans();

                db.setN_fest(c1.getInt(c1.getColumnIndex("n_fest")));
                db.setN_id(c1.getInt(c1.getColumnIndex("n_id")));
                db.setN_date(c1.getInt(c1.getColumnIndex("n_date")));
                db.setN_day(c1.getString(c1.getColumnIndex("n_day")));
                db.setN_month(c1.getString(c1.getColumnIndex("n_month")));
                db.setN_year(c1.getInt(c1.getColumnIndex("n_year")));
                db.setN_event(c1.getString(c1.getColumnIndex("n_event")));
                db.setN_rutu(c1.getString(c1.getColumnIndex("n_rutu")));
                db.setN_desi_year(c1.getInt(c1.getColumnIndex("n_desi_year")));

                db.setYog(c1.getString(c1.getColumnIndex("yog")));
                db.setYogEnds(c1.getString(c1.getColumnIndex("yogEnds")));
                db.setKaran(c1.getString(c1.getColumnIndex("karan")));
                db.setKaranEnds(c1.getString(c1.getColumnIndex("karanEnds")));
                db.setTithi(c1.getString(c1.getColumnIndex("tithi")));
                db.setTithiEnds(c1.getString(c1.getColumnIndex("tithiEnds")));
                db.setNakshatra(c1.getString(c1.getColumnIndex("nakshatra")));
                db.setNakshatraEnds(c1.getString(c1.getColumnIndex("nakshtraEnds")));
                db.setVarjyam(c1.getString(c1.getColumnIndex("varjyam")));
                db.setDurmuhurat(c1.getString(c1.getColumnIndex("durmuhurat")));
                db.setGoodtime(c1.getString(c1.getColumnIndex("googtime")));


                c1.close();
                db1.close();
            }
        }catch (Exception e){
            Log.d("baji", e.getLocalizedMessage());
            if (c1 != null) {
                c1.close();
            }
            db1.close();
        }
        return db;
    }

    /**
     * Only table_id 0 runs a query, and any other id returns null. Returned cursors sit on the
     * first row, and the caller must close them.
     */
    public Cursor getDetails(int month, int year, int table_id) {
        Log.d("bb", "getDetails called");
        Cursor cr1 = null;
        SQLiteDatabase db1 = getReadableDatabase();
        try {
            if (table_id == 0) {
                cr1 = db1.rawQuery("SELECT n_date,n_event,n_day FROM " + db_table + " WHERE n_month=" + month + " and n_year=" + year, null);
            }

            if (cr1 != null) {
                cr1.moveToFirst();
                db1.close();
            }
        } catch (Exception e) {

        }
        return cr1;
    }

    public Cursor getTitle() {

        Cursor cr1 = null;
        SQLiteDatabase db1 = getReadableDatabase();

        try {

            // WHERE 1 matches every row.
            cr1 = db1.rawQuery("SELECT * FROM Title WHERE 1", null);
            Log.d("baji1","failed");

            if (cr1 != null) {
                Log.d("baji2","failed");
                cr1.moveToFirst();
                Log.d("baji3","failed");
                db1.close();


            }
        } catch (Exception e) {
            Log.d("baji4","failed");
        }
        return cr1;
    }

    public Cursor getNote() {

        Cursor cr1 = null;
        SQLiteDatabase db1 = getReadableDatabase();

        try {
            cr1 = db1.rawQuery("SELECT * FROM " + db_table +  " where note_title is not null" , null);

            if (cr1 != null) {
                cr1.moveToFirst();
                db1.close();
            }
        } catch (Exception e) {

        }

        return cr1;
    }

    public Cursor getFestival( int month , int year) {
        Cursor cr1 = null;
        SQLiteDatabase db1 = getReadableDatabase();
        try {

            // Rows are sorted by Date so a month's holidays come out in day order.
            cr1 = db1.rawQuery("SELECT * FROM holiday" + " WHERE Month=" + month + " AND Year=" + year + " ORDER BY Date Asc", null);

            if (cr1 != null) {
                cr1.moveToFirst();
                db1.close();
            }
        } catch (Exception e) {

        }

        return cr1;
    }

    public Cursor getFestivalPlans( int grouping ) {
        Cursor cr1 = null;
        SQLiteDatabase db1 = getReadableDatabase();
        try {

            cr1 = db1.rawQuery("SELECT * FROM holiday_plan WHERE Grouping="+grouping, null);

            if (cr1 != null) {
                cr1.moveToFirst();
                db1.close();
            }
        } catch (Exception e) {

        }

        return cr1;
    }
}
