/*
 * Runs one of three blocking database lookups, picked by the mode given to the constructor, with
 * the key string as its only input. Mode 0 loads label rows for a language and the current
 * utility. It stores each row's error message, with the utility placeholder filled in, in the
 * shared AppConfig2.labelMap and then returns the rows. Mode 1 finds a stored user profile by
 * formatted account number, and every other mode reads the last-updated text for a master id from
 * MasterUrlTable. All three need GlobalAccess.instance to be set, and each closes its Room cursor
 * and releases its query before returning.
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
import app.account.ServiceInfo;
import app.account.UtilityAccount;
import app.config2.AppConfig2;
import app.database2.LabelDaoImpl;
import app.database2.LogInUserDao;
import app.database2.LogInUserDaoImpl;
import app.database2.MasterUrlDaoImpl;
import app.database2.UtilityDatabase;
import app.maintenance.UserProfile;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements Callable so the lookup can be handed to an executor. The result type depends on the
 * mode (a List, a UserProfile or null, or a String), so callers must cast to match the mode they
 * passed.
 */
public final class AccountLoadTask implements Callable {

    /**
     * Chooses the branch in call(): 0 and 1 have their own cases, and any other value, including
     * negative ones, falls through to the MasterUrlTable lookup.
     */
    public final int mode;
    /**
     * The single input for every mode: a language code in mode 0, an account number in mode 1, and
     * a master id otherwise. Each branch checks it first and throws if it is null.
     */
    public final String key;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                String str = this.key;
                Intrinsics.checkNotNullParameter(str, "$languageCode");
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                // Fails before any query when the application object has not been set, so this
                // task must not run before that happens.
                Intrinsics.checkNotNull(globalAccess);
                UtilityDatabase utilityDatabase = globalAccess.getDatabase().labelDao();
                SharedUser sharedUser = SharedUser.instance;
                UtilityAccount selectedAddress;
                int utilityId;
                // Logged-in users take the utility of the selected service address
                if (SharedUser.isLoggedIn() && (selectedAddress = ServiceAddressHelper.getSelectedAddress()) != null) {
                    utilityId = selectedAddress.getUtilityId();
                } else {
                    // Used when nobody is logged in, and also when a logged-in user has no
                    // selected service address.
                    utilityId = SharedUser.getSelectedUtilityId();
                }
                // Rows come back for this language and utility id, and the same list is returned
                // unchanged after the loop, so callers get the raw rows as well as the filled map.
                List<ControlResource> labels = ((LabelDaoImpl) utilityDatabase).getLabels(str, utilityId);
                int size = labels.size();
                for (int i = 0; i < size; i++) {
                    AppConfig2 appConfig2 = AppConfig2.instance;
                    ConcurrentHashMap<String, String> concurrentHashMap = AppConfig2.labelMap;
                    String controlId = labels.get(i).getControlId();
                    String errorMessage = labels.get(i).getErrorMessage();
                    // The app name is read from resources again on each pass, and it replaces the
                    // placeholder in every row.
                    String string = GlobalAccess.Companion.getContext().getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "GlobalAccess.getGlobalAp\u2026String(R.string.app_name)");
                    // Replaces every [UTILITYNAME] case-sensitively. With app name "Sample", "Call
                    // [UTILITYNAME] now" becomes "Call Sample now", while "[utilityname]" is left
                    // as it is. A repeated control id overwrites the earlier value, entries
                    // already in the shared map are never removed here, and a null id or message
                    // makes the put fail.
                    concurrentHashMap.put(controlId, StringsKt.replace(errorMessage, "[UTILITYNAME]", string, false));
                }
                return labels;
            case 1:
                String str2 = this.key;
                Intrinsics.checkNotNullParameter(str2, "$accountNumber");
                GlobalAccess.GlobalAccessCompanion companion2 = GlobalAccess.Companion;
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess2);
                LogInUserDao logInUserDao = globalAccess2.getDatabase().logInUserDao();
                // The lookup compares this formatted form, not the raw key, against the AN column.
                String formattedAccountNumber = AppUtils.formatAccountNumber(str2);
                LogInUserDaoImpl logInUserDaoImpl = (LogInUserDaoImpl) logInUserDao;
                Objects.requireNonNull(logInUserDaoImpl);
                // Borrows a pooled query object with room for one bound argument. It must be given
                // back with release(), which the finally block does.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LogInUserTable WHERE AN = ?", 1);
                // A null formatted number is bound as SQL NULL. Because "AN = NULL" is never true
                // in SQL, the query then finds no rows and this branch returns null.
                if (formattedAccountNumber == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, formattedAccountNumber);
                }
                // Lets Room reject this blocking read when the current thread is inside a
                // suspending transaction.
                logInUserDaoImpl.database.assertNotSuspendingTransaction();
                // The false argument tells Room not to copy the cursor into memory, so rows are
                // read straight from the database cursor.
                Cursor query = DBUtil.query(logInUserDaoImpl.database, acquire, false);
                try {
                    // Each column index is resolved once, before the loop. A missing column throws
                    // IllegalArgumentException, and the finally block still closes the cursor and
                    // releases the query.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "UI");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "Name");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "Addressid");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "Address");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "UtilityPackages");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "SwipScreen");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "AN");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "TV");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "MeterType");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "HomeInfoStatus");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "LanguageCode");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "isEnableHideShow");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "CustomerType");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "isShowGallon");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "isShowHCF");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "PaymentMode");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "EI");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "IsDefaultAccount");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "timeOffset");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "CityName");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "UtilityAccountNumber");
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "timeZone");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "TemplateTypeId_HomeBusiness");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "CustomerNo");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "CustomerTypeDesc");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "DefaultPaymentType");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query, "AccountID");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query, "IsExternalPowerRateLink");
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(query, "IsExternalWaterRateLink");
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(query, "IsExternalGasRateLink");
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(query, "IsExternalPaymentLink");
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(query, "DashboardView");
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(query, "ThermostatVersion");
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(query, "ExternalPowerRateLink");
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(query, "ExternalWaterRateLink");
                    int columnIndex36 = CursorUtil.getColumnIndexOrThrow(query, "ExternalGasRateLink");
                    int columnIndex37 = CursorUtil.getColumnIndexOrThrow(query, "ExternalPaymentLink");
                    int columnIndex38 = CursorUtil.getColumnIndexOrThrow(query, "roleId");
                    int columnIndex39 = CursorUtil.getColumnIndexOrThrow(query, "isModernStyle");
                    int columnIndex40 = CursorUtil.getColumnIndexOrThrow(query, "FirstName");
                    int columnIndex41 = CursorUtil.getColumnIndexOrThrow(query, "LastName");
                    int columnIndex42 = CursorUtil.getColumnIndexOrThrow(query, "PC");
                    int columnIndex43 = CursorUtil.getColumnIndexOrThrow(query, "AC");
                    int columnIndex44 = CursorUtil.getColumnIndexOrThrow(query, "UserName");
                    int columnIndex45 = CursorUtil.getColumnIndexOrThrow(query, "ContactType");
                    int columnIndex46 = CursorUtil.getColumnIndexOrThrow(query, "PAYMENTCONFIG");
                    int columnIndex47 = CursorUtil.getColumnIndexOrThrow(query, "ModuleId_HomeBusiness");
                    int columnIndex48 = CursorUtil.getColumnIndexOrThrow(query, "UptoDecimalPlaces");
                    int columnIndex49 = CursorUtil.getColumnIndexOrThrow(query, "IsCSRFirstLogin");
                    int columnIndex50 = CursorUtil.getColumnIndexOrThrow(query, "StateName");
                    int columnIndex51 = CursorUtil.getColumnIndexOrThrow(query, "CountryName");
                    // Sized from the row count as a capacity hint. Each matching row is mapped
                    // into this list, and the return below uses only the first.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        UserProfile userProfile = new UserProfile();
                        userProfile.setUserId(query.getString(columnIndex));
                        userProfile.setName(query.getString(columnIndex2));
                        userProfile.setAddressId(query.getString(columnIndex3));
                        userProfile.setAddress(query.getString(columnIndex4));
                        userProfile.setUtilityPackages(query.getString(columnIndex5));
                        userProfile.setSwipScreen(query.getString(columnIndex6));
                        userProfile.setAccountNumber(query.getString(columnIndex7));
                        userProfile.setTv(query.getString(columnIndex8));
                        userProfile.setMeterType(query.getString(columnIndex9));
                        userProfile.setHomeInfoStatus(query.getString(columnIndex10));
                        userProfile.setLanguageCode(query.getString(columnIndex11));
                        userProfile.setEnableHideShow(query.getString(columnIndex12));
                        userProfile.setCustomerType(query.getString(columnIndex13));
                        userProfile.setShowGallon(query.getString(columnIndex14));
                        userProfile.setShowHcf(query.getString(columnIndex15));
                        userProfile.setPaymentMode(query.getString(columnIndex16));
                        userProfile.setEi(query.getString(columnIndex17));
                        // Read as an integer flag: any non-zero value, such as 1, gives true, and
                        // 0 gives false.
                        userProfile.isDefaultAccount = query.getInt(columnIndex18) != 0;
                        userProfile.setTimeOffset(query.getString(columnIndex19));
                        userProfile.setCityName(query.getString(columnIndex20));
                        userProfile.setUtilityAccountNumber(query.getString(columnIndex21));
                        userProfile.setTimeZone(query.getString(columnIndex22));
                        userProfile.setTemplateTypeIdHomeBusiness(query.getString(columnIndex23));
                        userProfile.setCustomerNo(query.getString(columnIndex24));
                        userProfile.setCustomerTypeDesc(query.getString(columnIndex25));
                        userProfile.setDefaultPaymentType(query.getString(columnIndex26));
                        userProfile.setAccountId(query.getString(columnIndex27));
                        userProfile.setExternalPowerRateLinkFlag(query.getString(columnIndex28));
                        userProfile.setExternalWaterRateLinkFlag(query.getString(columnIndex29));
                        userProfile.setExternalGasRateLinkFlag(query.getString(columnIndex30));
                        userProfile.setExternalPaymentLinkFlag(query.getString(columnIndex31));
                        userProfile.setDashboardView(query.getString(columnIndex32));
                        userProfile.setThermostatVersion(query.getString(columnIndex33));
                        userProfile.setExternalPowerRateLink(query.getString(columnIndex34));
                        userProfile.setExternalWaterRateLink(query.getString(columnIndex35));
                        userProfile.setExternalGasRateLink(query.getString(columnIndex36));
                        userProfile.setExternalPaymentLink(query.getString(columnIndex37));
                        userProfile.setRoleId(query.getString(columnIndex38));
                        // Follows the same integer-to-boolean rule as isDefaultAccount: non-zero
                        // means true.
                        userProfile.isModernStyle = query.getInt(columnIndex39) != 0;
                        userProfile.setFirstName(query.getString(columnIndex40));
                        userProfile.setLastName(query.getString(columnIndex41));
                        userProfile.setPc(query.getString(columnIndex42));
                        userProfile.setAc(query.getString(columnIndex43));
                        userProfile.setUserName(query.getString(columnIndex44));
                        userProfile.setContactType(query.getString(columnIndex45));
                        String string = query.getString(columnIndex46);
                        // PAYMENTCONFIG is the only text column checked for null. A row holding
                        // null here throws and ends the whole lookup, while other null text
                        // columns are copied as null.
                        Intrinsics.checkNotNullParameter(string, "PAYMENTCONFIG");
                        userProfile.paymentConfig = string;
                        userProfile.setModuleIdHomeBusiness(query.getString(columnIndex47));
                        userProfile.setUptoDecimalPlaces(query.getString(columnIndex48));
                        userProfile.setIsCsrFirstLogin(query.getString(columnIndex49));
                        userProfile.setStateName(query.getString(columnIndex50));
                        userProfile.setCountryName(query.getString(columnIndex51));
                        arrayList.add(userProfile);
                    }
                    // With no match, including the case of a null formatted number, the result is
                    // null. With several matches, the first in cursor order is returned. The value
                    // is taken before the finally block closes the cursor.
                    return arrayList.size() > 0 ? (UserProfile) arrayList.get(0) : null;
                } finally {
                    // Runs on both normal return and exception. The pooled query must not be used
                    // after release.
                    query.close();
                    acquire.release();
                }
            default:
                String str3 = this.key;
                // A null module id throws here, which is why bindString below needs no null
                // branch.
                Intrinsics.checkNotNullParameter(str3, "$moduleId");
                GlobalAccess.GlobalAccessCompanion companion3 = GlobalAccess.Companion;
                GlobalAccess globalAccess3 = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess3);
                MasterUrlDaoImpl masterUrlDaoImpl = (MasterUrlDaoImpl) globalAccess3.getDatabase().masterUrlDao();
                Objects.requireNonNull(masterUrlDaoImpl);
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT * FROM MasterUrlTable WHERE MasterID = ?", 1);
                acquire2.bindString(1, str3);
                masterUrlDaoImpl.database.assertNotSuspendingTransaction();
                Cursor query2 = DBUtil.query(masterUrlDaoImpl.database, acquire2, false);
                try {
                    int columnIndex52 = CursorUtil.getColumnIndexOrThrow(query2, "MasterID");
                    int columnIndex53 = CursorUtil.getColumnIndexOrThrow(query2, "ServiceName");
                    int columnIndex54 = CursorUtil.getColumnIndexOrThrow(query2, "LastUpdated");
                    // Only the first row is read. With no row, serviceInfo stays null.
                    ServiceInfo serviceInfo = query2.moveToFirst() ? new ServiceInfo() : null;
                    if (serviceInfo != null) {
                        serviceInfo.setMasterId(query2.getString(columnIndex52));
                        serviceInfo.setServiceName(query2.getString(columnIndex53));
                        serviceInfo.setLastUpdated(query2.getString(columnIndex54));
                    }
                    String lastUpdated = serviceInfo != null ? serviceInfo.getLastUpdated() : null;
                    // A missing row and a null LastUpdated both give an empty string, so this mode
                    // never returns null.
                    return lastUpdated == null ? "" : lastUpdated;
                } finally {
                    query2.close();
                    acquire2.release();
                }
        }
    }

    /**
     * Takes the key first and the mode second. Both fields are final, so one task always runs the
     * same branch.
     */
    public AccountLoadTask(String str, int i) {
        this.mode = i;
        this.key = str;
    }
}
