/*
 * Runs one of three blocking Room lookups, picked by the mode and driven by a single key string.
 * Mode 0 loads label rows for a language and the current utility and stores each row's control
 * text, with the utility placeholder filled in, in the shared AppConfig2.messageMap. Mode 1
 * returns the last-updated text for a master id from LastApiUpdateTable, or an empty string. Any
 * other mode returns the ThemeConfiguration row matching a config option and the selected utility,
 * or null. GlobalAccess.instance must be set before call() runs.
 */
package app.address;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;

import app.account.ControlResource;
import app.account.TextPair;
import app.account.ThemeConfig;
import app.account.UtilityAccount;
import app.config2.AppConfig2;
import app.database2.LabelDaoImpl;
import app.database2.LastApiUpdateDaoImpl;
import app.database2.ThemeConfigDao;
import app.database2.ThemeConfigDaoImpl;
import app.database2.UtilityDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The return type depends on the mode (a List, a String, or a ThemeConfig or null), so callers
 * cast according to the mode they chose.
 */
public final class ThemeConfigTask implements Callable {

    public final int mode;
    public final String key;

    @Override
    public final Object call() {
        // Both stay null unless a row is found, and the later branches return them that way when
        // nothing matches.
        TextPair textPair = null;
        Object result = null;
        switch (this.mode) {
            case 0:
                String str = this.key;
                Intrinsics.checkNotNullParameter(str, "$languageCode");
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);
                UtilityDatabase utilityDatabase = globalAccess.getDatabase().labelDao();
                SharedUser sharedUser = SharedUser.instance;
                UtilityAccount selectedAddress;
                int utilityId;
                // Logged-in users take the utility of the selected service address
                if (SharedUser.isLoggedIn() && (selectedAddress = ServiceAddressHelper.getSelectedAddress()) != null) {
                    utilityId = selectedAddress.getUtilityId();
                } else {
                    // Fallback used when nobody is logged in or no service address is selected.
                    utilityId = SharedUser.getSelectedUtilityId();
                }
                List<ControlResource> labels = ((LabelDaoImpl) utilityDatabase).getLabels(str, utilityId);
                int size = labels.size();
                for (int i = 0; i < size; i++) {
                    AppConfig2 appConfig2 = AppConfig2.instance;
                    ConcurrentHashMap<String, String> concurrentHashMap = AppConfig2.messageMap;
                    String controlId = labels.get(i).getControlId();
                    String controlText = labels.get(i).getControlText();
                    String string = GlobalAccess.Companion.getContext().getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "GlobalAccess.getGlobalAp\u2026String(R.string.app_name)");
                    // Fills messageMap from the control text, not the error text, replacing
                    // [UTILITYNAME] case-sensitively. With app name "Sample", "Welcome to
                    // [UTILITYNAME]" is stored as "Welcome to Sample". A later row with the same
                    // id overwrites the earlier one, and existing entries are kept.
                    concurrentHashMap.put(controlId, StringsKt.replace(controlText, "[UTILITYNAME]", string, false));
                    if (Intrinsics.areEqual(labels.get(i).getControlId(), "ML_DASHBOARD_Lbl_ConnectMe")) {
                        Intrinsics.checkNotNullParameter(labels.get(i).getControlText(), "msg");
                        Intrinsics.checkNotNull(GlobalAccess.instance);
                    }
                }
                // The raw rows are returned after the map has been updated.
                return labels;
            case 1:
                String str2 = this.key;
                Intrinsics.checkNotNullParameter(str2, "$moduleId");
                GlobalAccess.GlobalAccessCompanion companion2 = GlobalAccess.Companion;
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess2);
                LastApiUpdateDaoImpl lastApiUpdateDaoImpl = (LastApiUpdateDaoImpl) globalAccess2.getDatabase().lastApiUpdateDao();
                Objects.requireNonNull(lastApiUpdateDaoImpl);
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LastApiUpdateTable WHERE MasterID = ?", 1);
                // The null check above ensures the bound value is never null.
                acquire.bindString(1, str2);
                lastApiUpdateDaoImpl.database.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(lastApiUpdateDaoImpl.database, acquire, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "MasterID");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "LastUpdated");
                    // Only the first matching row is read.
                    if (query.moveToFirst()) {
                        textPair = new TextPair();
                        textPair.setFirst(query.getString(columnIndex));
                        textPair.second = query.getString(columnIndex2);
                    }
                    String second = textPair != null ? textPair.second : null;
                    // A missing row and a null LastUpdated both give an empty string.
                    return second == null ? "" : second;
                } finally {
                    query.close();
                    acquire.release();
                }
            default:
                String str3 = this.key;
                Intrinsics.checkNotNullParameter(str3, "$configOption");
                GlobalAccess.GlobalAccessCompanion companion3 = GlobalAccess.Companion;
                GlobalAccess globalAccess3 = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess3);
                ThemeConfigDao themeConfigDao = globalAccess3.getDatabase().themeConfigDao();
                SharedUser sharedUser2 = SharedUser.instance;
                // Unlike mode 0, this always uses SharedUser's selected utility id, even for a
                // logged-in user with a selected address.
                int selectedUtilityId = SharedUser.getSelectedUtilityId();
                ThemeConfigDaoImpl themeConfigDaoImpl = (ThemeConfigDaoImpl) themeConfigDao;
                Objects.requireNonNull(themeConfigDaoImpl);
                // Takes two bound arguments: the option string at index 1 and the utility id at
                // index 2.
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM ThemeConfiguration WHERE ConfigOption = ? AND utilityID = ?", 2);
                acquire2.bindString(1, str3);
                // The int id is bound as a long, which holds every int value.
                acquire2.bindLong(2, selectedUtilityId);
                themeConfigDaoImpl.database.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(themeConfigDaoImpl.database, acquire2, false);
                try {
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query2, "ConfigID");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query2, "UtilityID");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query2, "ModuleName");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query2, "ConfigOption");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query2, "ConfigValue");
                    // With several matches, only the first is used. With none, result stays null
                    // and null is returned.
                    if (query2.moveToFirst()) {
                        ThemeConfig themeConfig = new ThemeConfig();
                        themeConfig.setConfigId(query2.getInt(columnIndex3));
                        themeConfig.setUtilityId(query2.getInt(columnIndex4));
                        themeConfig.setModuleName(query2.getString(columnIndex5));
                        themeConfig.setConfigOption(query2.getString(columnIndex6));
                        themeConfig.setConfigValue(query2.getString(columnIndex7));
                        result = themeConfig;
                    }
                    return result;
                } finally {
                    // Runs on return and on exception, so the cursor is closed and the pooled
                    // query given back either way.
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Takes the key first and the mode second. Both fields are final, so one task always runs the
     * same branch.
     */
    public ThemeConfigTask(String str, int i) {
        this.mode = i;
        this.key = str;
    }
}
