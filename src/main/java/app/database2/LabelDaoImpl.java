/*
 * Reads and writes rows of LabelTable for the ControlResource type through one Room database.
 * getLabels runs a bound SELECT, turns each cursor row into a ControlResource, and then frees the
 * cursor and the query on both the normal and the failing path. insertLabels sends a whole list
 * through LabelInsertAdapter inside a single transaction. Both methods call
 * assertNotSuspendingTransaction before they touch the database, as Room requires for blocking
 * calls.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.account.ControlResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LabelDaoImpl implements UtilityDatabase {

    public final RoomDatabase database;

    public final LabelInsertAdapter insertAdapter;

    public LabelDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new LabelInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final List<ControlResource> getLabels(String languageCode, int utilityId) {
        // Matches rows for the given language whose utilityId is either the requested one or 0.
        // The rows come back sorted by ascending utilityId, so for utilityId 5 the rows with 0
        // come before the rows with 5. The second argument is the number of bind slots the query
        // needs.
        RoomSQLiteQuery roomStringCursorMapper = RoomSQLiteQuery.acquire("SELECT * FROM LabelTable where languageCode= ? AND (utilityId = ? OR utilityId = 0) ORDER BY utilityID ASC", 2);
        roomStringCursorMapper.bindString(1, languageCode);
        roomStringCursorMapper.bindLong(2, utilityId);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The false argument tells Room not to copy the cursor before it returns it, so rows are
        // read straight from the query result.
        Cursor roomStringCursorMapper2 = DBUtil.query(roomDatabase, roomStringCursorMapper, false);
        try {
            // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
            // fails at this point if LabelTable lacks a column the mapping needs.
            int controlGuIdIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "ControlGuId");
            int controlIdIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "ControlId");
            int controlTextIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "ControlText");
            int controlTitleIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "ControlTitle");
            int controlPlaceHolderIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "ControlPlaceHolder");
            int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "LanguageCode");
            int moduleGuIdIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "ModuleGuId");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "LastUpdated");
            int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "ErrorMessage");
            int utilityIdIndex = CursorUtil.getColumnIndexOrThrow(roomStringCursorMapper2, "UtilityId");
            // The list is sized to the cursor's row count, so an empty result gives an empty list
            // and never null.
            ArrayList arrayList = new ArrayList(roomStringCursorMapper2.getCount());
            while (roomStringCursorMapper2.moveToNext()) {
                ControlResource controlResource = new ControlResource();
                controlResource.setControlGuId(roomStringCursorMapper2.getString(controlGuIdIndex));
                controlResource.setControlId(roomStringCursorMapper2.getString(controlIdIndex));
                controlResource.setControlText(roomStringCursorMapper2.getString(controlTextIndex));
                controlResource.setControlTitle(roomStringCursorMapper2.getString(controlTitleIndex));
                controlResource.setControlPlaceholder(roomStringCursorMapper2.getString(controlPlaceHolderIndex));
                controlResource.setLanguageCode(roomStringCursorMapper2.getString(languageCodeIndex));
                controlResource.setModuleGuId(roomStringCursorMapper2.getString(moduleGuIdIndex));
                controlResource.setLastUpdated(roomStringCursorMapper2.getString(lastUpdatedIndex));
                controlResource.setErrorMessage(roomStringCursorMapper2.getString(errorMessageIndex));
                // UtilityId is read back as a string, which matches how LabelInsertAdapter stores
                // it.
                controlResource.setUtilityId(roomStringCursorMapper2.getString(utilityIdIndex));
                arrayList.add(controlResource);
            }
            // Closing the cursor and releasing the query returns the RoomSQLiteQuery to Room's
            // shared pool. Neither object may be used after this point.
            roomStringCursorMapper2.close();
            roomStringCursorMapper.release();
            return arrayList;
        } catch (Throwable th) {
            roomStringCursorMapper2.close();
            roomStringCursorMapper.release();
            throw th;
        }
    }

    @Override
    public final void insertLabels(ArrayList<ControlResource> arrayList) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(arrayList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so that the transaction is always closed. It commits
            // only when it was marked successful.
            roomDatabase.endTransaction();
        }
    }
}
