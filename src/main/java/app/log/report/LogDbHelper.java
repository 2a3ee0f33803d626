/*
 * Creates and versions a local SQLite database with two tables, one for timestamped, typed log
 * entries and one for timestamped named events. When the stored version differs from the one
 * passed to the constructor, in either direction, both tables are dropped and recreated inside a
 * transaction, so stored rows are discarded rather than migrated.
 */
package app.log.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LogDbHelper extends SQLiteOpenHelper {

    public LogDbHelper(Context context) {
        // The database file name and schema version 2; opening a file stored with any other
        // version routes to onUpgrade or onDowngrade.
        super(context, "WeReportLog.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // time is the primary key, so a second row with the same millisecond value is rejected;
        // SQLiteDatabase.insert returns -1 for it instead of throwing.
        db.execSQL("create table t_report_log (time INTEGER PRIMARY KEY , type INTEGER, logs TEXT)");
        db.execSQL("create table t_report_event (time INTEGER PRIMARY KEY , defined_name TEXT, defined_value TEXT,defined_info TEXT)");
        Log.d("DBHelper","Create succeeded");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DBHelper", "onDowngrade,oldVersion="+oldVersion+",newVersion="+newVersion);
        // If a statement throws, the exception is printed and endTransaction runs without
        // setTransactionSuccessful, so the drops roll back and the old tables stay.
        db.beginTransaction();
        try {
            db.execSQL("drop table if exists t_report_log");
            db.execSQL("drop table if exists t_report_event");
            this.onCreate(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DBHelper", "onUpgrade,oldVersion="+oldVersion+",newVersion="+newVersion);
        db.beginTransaction();
        try{
            db.execSQL("drop table if exists t_report_log");
            db.execSQL("drop table if exists t_report_event");
            this.onCreate(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
