/*
 * Loads whole tables from the app's Room database and returns them as lists, choosing the table by
 * an integer case index fixed at construction. Index 0 reads every EVUserProfiles row into a
 * UserProfile, turning the UserGroupIdList column from a JSON string into a list with Gson. Any
 * other index reads every MetricSystemData row into a MetricSystem, then puts each key and value
 * into AppConfig2.cache. Both paths reach the database through GlobalAccess.instance, query
 * without copying the cursor, and close the cursor and release the statement in a finally block,
 * so a failed column lookup still frees them.
 */
package app.address;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.account.MetricSystem;
import app.account.UserProfile;
import app.config2.AppConfig2;
import app.database2.EvUserProfileDao;
import app.database2.MetricSystemDaoImpl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds nothing but the case index, so one instance can be called many times and shared, as the
 * static loaders are.
 */
public final class LoadDataListCallable implements Callable {

    /**
     * Case 0 is the user profile branch, which returns a list of UserProfile.
     */
    public static final LoadDataListCallable USER_PROFILE_LOADER = new LoadDataListCallable(0);
    /**
     * Any index other than 0 lands in the metric system branch, so 1 is simply the value this
     * loader uses for it.
     */
    public static final LoadDataListCallable METRIC_SYSTEM_LOADER = new LoadDataListCallable(1);
    /** The loader the date and settings callers name: it fills AppConfig2's settings cache. */
    public static final LoadDataListCallable INSTANCE = METRIC_SYSTEM_LOADER;

    /**
     * Read once at the start of call: 0 picks profiles, and every other value, negatives included,
     * picks metric system data.
     */
    public final int caseIndex;

    public LoadDataListCallable(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Runs the query on the calling thread and returns a raw ArrayList typed as Object; an empty
     * table gives an empty list, not null.
     */
    @Override
    public Object call() {
        int caseIndex = this.caseIndex;
        int i = 0;
        if (caseIndex == 0) {
            ArrayList list;
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            EvUserProfileDao dao = (EvUserProfileDao) globalAccess.getDatabase().evUserProfileDao();
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EVUserProfiles", 0);
            // Room throws here if the thread is inside a suspending transaction, before any cursor
            // is opened.
            dao.database.assertNotSuspendingTransaction();
            RoomDatabase database = dao.database;
            // Passing false tells Room not to copy the cursor into memory, so rows are read from
            // the live cursor until it is closed below.
            Cursor _cursor = DBUtil.query(database, _statement, false);

            int _cursorIndexOfProfileType;
            int _cursorIndexOfProfileId;
            int _cursorIndexOfAccountId;
            int _cursorIndexOfUserStatus;
            int _cursorIndexOfOrganizationName;
            int _cursorIndexOfUserGroupIds;

            try {
                // Each lookup throws if the column is missing; because that happens inside try,
                // the finally still closes the cursor.
                _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileType");
                _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfileId");
                _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "AccountId");
                _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UserStatus");
                _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "OrganizationName");
                _cursorIndexOfUserGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "UserGroupIdList");
                // Presized from the row count so the list does not grow while rows are added.
                ArrayList items = new ArrayList(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    String value;
                    UserProfile _item;
                    // A new object is made for each row, and string columns are copied as they
                    // come, so a SQL NULL arrives as null.
                    _item = new UserProfile();
                    value = _cursor.getString(_cursorIndexOfProfileType);
                    _item.setProfileType(value);
                    value = _cursor.getString(_cursorIndexOfProfileId);
                    _item.setProfileId(value);
                    value = _cursor.getString(_cursorIndexOfAccountId);
                    _item.setAccountId(value);
                    value = _cursor.getString(_cursorIndexOfUserStatus);
                    _item.setUserStatus(value);
                    value = _cursor.getString(_cursorIndexOfOrganizationName);
                    _item.setOrganizationName(value);
                    // The group ids are stored as a JSON list
                    String groupIdsJson = _cursor.getString(_cursorIndexOfUserGroupIds);
                    // The anonymous TypeToken keeps the ArrayList<String> type at runtime, so Gson
                    // turns a stored value like ["a","b"] into a two-element list of strings; a
                    // null column string yields a null list.
                    Type listType = new TypeToken<ArrayList<String>>() {}.getType();
                    _item.setUserGroupIds((ArrayList) (new Gson()).fromJson(groupIdsJson, listType));
                    items.add(_item);
                }

                list = items;
            } finally {
                _cursor.close();
                _statement.release();
            }

            return list;
        } else {
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            MetricSystemDaoImpl dao = (MetricSystemDaoImpl) globalAccess.getDatabase().metricSystemDao();
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MetricSystemData", 0);
            dao.database.assertNotSuspendingTransaction();
            RoomDatabase database = dao.database;
            Cursor _cursor = DBUtil.query(database, _statement, false);

            int _cursorIndexOfMetricSystemId;
            int _cursorIndexOfKey;
            int _cursorIndexOfValue;
            ArrayList list;

            try {
                _cursorIndexOfMetricSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "metricSystemId");
                _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "Key");
                _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
                ArrayList items = new ArrayList(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    String value;
                    MetricSystem _item;
                    _item = new MetricSystem();
                    // The metricSystemId column is stored in the sortOrder field.
                    _item.sortOrder = _cursor.getInt(_cursorIndexOfMetricSystemId);
                    value = _cursor.getString(_cursorIndexOfKey);
                    _item.setKey(value);
                    value = _cursor.getString(_cursorIndexOfValue);
                    _item.setValue(value);
                    items.add(_item);
                }

                list = items;
            } finally {
                _cursor.close();
                _statement.release();
            }

            // Cache every loaded key/value pair
            int size = list.size();

            // Runs only after the cursor is closed and the whole list is built, so a query that
            // throws leaves the cache untouched. Entries go in the row order the unsorted query
            // returned.
            for (; i < size; i++) {
                AppConfig2 config = AppConfig2.INSTANCE;
                AppConfig2.cache.put(((MetricSystem) list.get(i)).getKey(), ((MetricSystem) list.get(i)).getValue());
            }

            return list;
        }
    }
}
