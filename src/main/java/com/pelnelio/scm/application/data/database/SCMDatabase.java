package com.pelnelio.scm.application.data.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.LabelStore;
import dao.LanguageStore;
import dao.MaintenanceStore;
import dao.MasterUrlStore;
import dao.MetricSystemStore;
import dao.ServiceAddressStore;
import app.database2.HideShowDao;
import app.database2.LogInUserDao;
import app.database2.MaintenanceDao;
import app.database2.MasterUrlDao;
import app.database2.MetricSystemDao;
import app.database2.MobileValidationsDao;
import app.database2.OutagePolygonDao;
import app.database2.ServiceAddressDao;
import app.database2.ThemeConfigDao;
import app.database2.UtilityDao;
import app.database2.UtilityDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Room database (seventeen tables); Room builds SCMDatabase_Impl for it, which creates
 * each store on first use.
 */
public abstract class SCMDatabase extends RoomDatabase {
    public static final String DB_NAME = "sew_tp.db";

    public abstract MetricSystemStore readRightRoleDao();

    public abstract ServiceAddressDao serviceAddressDao();

    public abstract ThemeConfigDao themeConfigDao();

    public abstract UtilityDao utilityDataDao();

    public abstract LabelStore bannerInfoDao();

    public abstract MaintenanceStore evUserProfileDao();

    public abstract MasterUrlStore guestRoleDao();

    public abstract HideShowDao hideShowDao();

    public abstract UtilityDatabase labelDao();

    public abstract LanguageStore languageDao();

    public abstract ServiceAddressStore lastApiUpdateDao();

    public abstract LogInUserDao logInUserDao();

    public abstract MaintenanceDao maintenanceDao();

    public abstract MasterUrlDao masterUrlDao();

    public abstract MetricSystemDao metricSystemDao();

    public abstract MobileValidationsDao mobileValidationsDao();

    public abstract OutagePolygonDao outagePolygonDao();

    /** Empties every table of the database (Room's own bookkeeping tables stay). */
    @Override
    public void clearAllTables() {
        // This throws IllegalStateException on the main thread unless the builder allowed
        // main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // The names are read from sqlite_master, so tables added later are emptied too without
        // being listed here.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('room_master_table', 'android_metadata', 'sqlite_sequence')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        try {
            // All the deletes share one transaction, so either every table is emptied or none is.
            beginTransaction();
            for (String table : tables) {
                // Backticks in a name are doubled so that the name stays one quoted identifier.
                db.execSQL("DELETE FROM `" + table.replace("`", "``") + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // These steps run in finally, even after a rolled-back delete. The checkpoint moves
            // the write-ahead log into the main file before VACUUM compacts it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
