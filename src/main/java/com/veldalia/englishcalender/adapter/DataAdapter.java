/*
 * Opens a prepackaged SQLite database named calendar_2020 through SQLiteOpenHelper. createDB
 * copies the bundled asset file over the database path, so the tables come from that file and
 * onCreate builds none. getdata joins calendar_data with panchang for one day into a DataBeans.
 * The cursor methods move to the first row, close the database handle and return the cursor, or
 * null if the query throws. Query values are inserted directly into the SQL text.
 */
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

public class DataAdapter extends SQLiteOpenHelper {

    private static String db_name = "calendar_2020";
    private static String db_table = "calendar_data";
    private static int db_version = 1;
    private String db_path;

    private final Context con;

    public DataAdapter(Context context) {
        super(context, db_name, null, db_version);
        con = context;
    }

    /**
     * getReadableDatabase makes sure the database file and its directory exist, and close releases
     * it before copyDB overwrites it. Each call replaces the whole file with the asset copy.
     */
    public void createDB() throws IOException {
        getReadableDatabase();
        close();
        copyDB();
    }

    private void copyDB() throws IOException {
        InputStream inputStream = con.getAssets().open(db_name);

        // The target directory is the parent of the platform's database path for this name, so the
        // copy lands where SQLiteOpenHelper will open it.
        db_path = con.getDatabasePath(db_name).getParent() + "/";
        String dbFile = db_path + db_name;
        OutputStream outputStream = new FileOutputStream(dbFile);

        byte[] buffer = new byte[1024];

        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read, up to 1024.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();

    }

    /**
     * Left empty because every table comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the three tables by name, then calls the empty onCreate, which rebuilds nothing.
        db.execSQL("DROP TABLE IF EXISTS " + db_table);
        db.execSQL("DROP TABLE IF EXISTS panchang");
        db.execSQL("DROP TABLE IF EXISTS deshmandirphone");
        onCreate(db);
    }

    public DataBeans getdata(String date, String month, String year) {

        DataBeans dataBeans = null;
        SQLiteDatabase database = getReadableDatabase();

        Log.d("bb", "getdata called");

        // The values go in as bare SQL literals, so they compare numerically. For example,
        // n_date=05 and n_date=5 match the same row, which lets callers pass zero-padded or
        // unpadded strings.
        String getDataQuery = "SELECT * FROM " + db_table + " a " +
                "JOIN panchang b " +
                "ON n_date=" + date + " AND n_month=" + month + " AND n_year=" + year + " " +
                "AND a.n_year = b.year " +
                "AND a.n_month = b.month " +
                "AND a.n_date = b.date";

        Log.d("getDataQuery" , getDataQuery);

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(getDataQuery, null);

            // With no matching row, moveToFirst returns false and the first getInt throws. The
            // catch then closes the cursor and database, and the DataBeans created here is
            // returned with none of its fields set.
            if (cursor != null) {
                cursor.moveToFirst();
                dataBeans = new DataBeans();

                dataBeans.setN_fest(cursor.getInt(cursor.getColumnIndex("n_fest")));
                dataBeans.setN_id(cursor.getInt(cursor.getColumnIndex("n_id")));
                dataBeans.setN_date(cursor.getInt(cursor.getColumnIndex("n_date")));
                dataBeans.setN_day(cursor.getString(cursor.getColumnIndex("n_day")));
                dataBeans.setN_month(cursor.getString(cursor.getColumnIndex("n_month")));
                dataBeans.setN_year(cursor.getInt(cursor.getColumnIndex("n_year")));
                dataBeans.setN_event(cursor.getString(cursor.getColumnIndex("n_event")));
                dataBeans.setN_rutu(cursor.getString(cursor.getColumnIndex("n_rutu")));
                dataBeans.setN_desi_year(cursor.getInt(cursor.getColumnIndex("n_desi_year")));

                dataBeans.setYog(cursor.getString(cursor.getColumnIndex("yog")));
                dataBeans.setYogEnds(cursor.getString(cursor.getColumnIndex("yogEnds")));
                dataBeans.setKaran(cursor.getString(cursor.getColumnIndex("karan")));
                dataBeans.setKaranEnds(cursor.getString(cursor.getColumnIndex("karanEnds")));
                dataBeans.setTithi(cursor.getString(cursor.getColumnIndex("tithi")));
                dataBeans.setTithiEnds(cursor.getString(cursor.getColumnIndex("tithiEnds")));
                dataBeans.setNakshatra(cursor.getString(cursor.getColumnIndex("nakshatra")));
                dataBeans.setNakshatraEnds(cursor.getString(cursor.getColumnIndex("nakshtraEnds")));
                dataBeans.setVarjyam(cursor.getString(cursor.getColumnIndex("varjyam")));
                dataBeans.setDurmuhurat(cursor.getString(cursor.getColumnIndex("durmuhurat")));
                dataBeans.setGoodtime(cursor.getString(cursor.getColumnIndex("googtime")));


                cursor.close();
                database.close();
            }
        }catch (Exception e){
            Log.d("baji", e.getLocalizedMessage());
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
        return dataBeans;
    }

    public Cursor getDetails(int month, int year, int table_id) {
        Log.d("bb", "getDetails called");
        Cursor cursor = null;
        SQLiteDatabase database = getReadableDatabase();
        try {
            // Only table_id 0 runs a query; any other id returns null.
            if (table_id == 0) {
                cursor = database.rawQuery("SELECT n_date,n_event,n_day FROM " + db_table + " WHERE n_month=" + month + " and n_year=" + year, null);
            }

            if (cursor != null) {
                cursor.moveToFirst();
                database.close();
            }
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor getTitle() {

        Cursor cursor = null;
        SQLiteDatabase database = getReadableDatabase();

        try {

            // WHERE 1 is always true, so every row of Title is returned.
            cursor = database.rawQuery("SELECT * FROM Title WHERE 1", null);
            Log.d("baji1","failed");

            if (cursor != null) {
                Log.d("baji2","failed");
                cursor.moveToFirst();
                Log.d("baji3","failed");
                database.close();


            }
        } catch (Exception e) {
            Log.d("baji4","failed");
        }
        return cursor;
    }

    public Cursor getNote() {

        Cursor cursor = null;
        SQLiteDatabase database = getReadableDatabase();

        try {
            // Selects only calendar rows that have a note_title.
            cursor = database.rawQuery("SELECT * FROM " + db_table +  " where note_title is not null" , null);

            if (cursor != null) {
                cursor.moveToFirst();
                database.close();
            }
        } catch (Exception e) {

        }

        return cursor;
    }

    public Cursor getFestival( int month , int year) {
        Cursor cursor = null;
        SQLiteDatabase database = getReadableDatabase();
        try {

            // Holiday rows for one month and year, sorted by their Date column, ascending.
            cursor = database.rawQuery("SELECT * FROM holiday" + " WHERE Month=" + month + " AND Year=" + year + " ORDER BY Date Asc", null);

            if (cursor != null) {
                cursor.moveToFirst();
                database.close();
            }
        } catch (Exception e) {

        }

        return cursor;
    }

    public Cursor getFestivalPlans( int grouping ) {
        Cursor cursor = null;
        SQLiteDatabase database = getReadableDatabase();
        try {

            // Plan rows filtered by the integer Grouping column.
            cursor = database.rawQuery("SELECT * FROM holiday_plan WHERE Grouping="+grouping, null);

            if (cursor != null) {
                cursor.moveToFirst();
                database.close();
            }
        } catch (Exception e) {

        }

        return cursor;
    }
}
