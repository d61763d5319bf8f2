package com.veldalia.englishcalender.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notes, in a database of their own. A note's first and last day are kept in the parts that
 * dates are matched by as dd-MM-yyyy: day and month as two-digit text, the year as a number.
 */
public class DataHelper_Note extends SQLiteOpenHelper {

    private static final String db_name = "notes";
    private static final String db_table = "note";

    public DataHelper_Note(Context context) {
        super(context, db_name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + db_table + " (n_id INTEGER PRIMARY KEY AUTOINCREMENT, n_date TEXT, n_month TEXT,"
                + " n_year INTEGER, to_date TEXT, to_month TEXT, to_year INTEGER, note_hour INTEGER, note_min INTEGER,"
                + " reminder TEXT, note_title TEXT, note_detail TEXT, color INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a note and returns its id.
     */
    public long insert_note(String date, String month, int year, String todate, String tomonth, int toyear,
                            int hour, int min, String reminder, String title, String detail, int color) {
        ContentValues values = new ContentValues();
        values.put("n_date", date);
        values.put("n_month", month);
        values.put("n_year", year);
        values.put("to_date", todate);
        values.put("to_month", tomonth);
        values.put("to_year", toyear);
        values.put("note_hour", hour);
        values.put("note_min", min);
        values.put("reminder", reminder);
        values.put("note_title", title);
        values.put("note_detail", detail);
        values.put("color", color);
        return getWritableDatabase().insert(db_table, null, values);
    }

    public Cursor getNote() {
        return getReadableDatabase().rawQuery("SELECT * FROM " + db_table, null);
    }

    /**
     * The notes that start on that day, on the first row.
     */
    public Cursor get_note(String day, String month, String year) {
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + db_table
                + " WHERE n_date=? AND n_month=? AND n_year=?", new String[]{day, month, year});
        c.moveToFirst();
        return c;
    }

    public int getid(String date, String month, int year, String todate, String tomonth, int toyear, int hour,
                     int min, String reminder, String title, String detail) {
        Cursor c = getReadableDatabase().rawQuery("SELECT n_id FROM " + db_table + " WHERE n_date=? AND n_month=?"
                        + " AND n_year=? AND to_date=? AND to_month=? AND to_year=? AND note_hour=? AND note_min=?"
                        + " AND reminder=? AND note_title=? AND note_detail=?",
                new String[]{date, month, "" + year, todate, tomonth, "" + toyear, "" + hour, "" + min, reminder,
                        title, detail});
        c.moveToFirst();
        int id = c.getInt(0);
        c.close();
        return id;
    }

    /**
     * The note with that id, on the first row.
     */
    public Cursor getdata_note(String id) {
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + db_table + " WHERE n_id=?", new String[]{id});
        c.moveToFirst();
        return c;
    }

    /**
     * The first and last day of the note at the cursor's row, as "dd-MM-yyyy to dd-MM-yyyy".
     */
    public static String dates(Cursor c) {
        return c.getString(c.getColumnIndex("n_date")) + "-" + c.getString(c.getColumnIndex("n_month")) + "-"
                + c.getInt(c.getColumnIndex("n_year")) + " to " + c.getString(c.getColumnIndex("to_date")) + "-"
                + c.getString(c.getColumnIndex("to_month")) + "-" + c.getInt(c.getColumnIndex("to_year"));
    }
}
