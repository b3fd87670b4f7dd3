/*
 * Wraps a fixed set of Room database operations behind one Callable, so each shared constant below
 * can be handed to anything that runs a Callable. The integer given at construction selects one
 * branch of call(). Three branches run a DAO's prepared delete statement inside a transaction.
 * Four branches run a SELECT and map each row into a model object. Every branch fetches the
 * database from GlobalAccess.instance when it runs, and the two filtered queries also read the
 * selected utility id from SharedUser at that moment, so results reflect current state rather than
 * the moment the object was built.
 */
package app.address;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.data.database.entities.LanguageDataDB;
import com.pelnelio.scm.application.utils.SharedUser;

import app.account.AppConfig;
import app.account.Feature;
import app.database2.BannerInfoDao;
import app.database2.UtilityDao;
import app.database2.HideShowDao;
import app.database2.HideShowDaoImpl;
import app.database2.LanguageDaoImpl;
import app.database2.LogInUserDaoImpl;
import app.database2.MetricSystemDaoImpl;
import app.database2.UtilityDataDaoImpl;
import app.maintenance.UserProfile;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Runs one fixed database read or table clear, chosen by the task id.
 */
public final class DatabaseTask implements Callable {

    /**
     * Shared instances, one per branch. Their only field is final and no branch changes it, so the
     * same instance can be submitted any number of times. Id 6 has no case label of its own and
     * reaches call() through the default branch, which loads utility configuration rows.
     */
    public static final DatabaseTask LOAD_UTILITY_DATA = new DatabaseTask(6);
    /**
     * Id 1 returns an ArrayList of Feature built from the HideShowData rows of the currently
     * selected utility.
     */
    public static final DatabaseTask LOAD_HIDE_SHOW_FEATURES = new DatabaseTask(1);
    public static final DatabaseTask LOAD_LANGUAGES = new DatabaseTask(2);
    /**
     * Id 3 returns a single UserProfile chosen from all login user rows, or null when there are
     * none.
     */
    public static final DatabaseTask LOAD_LOGIN_USERS = new DatabaseTask(3);
    public static final DatabaseTask CLEAR_LOGIN_USERS = new DatabaseTask(4);
    /**
     * Id 0 runs the banner info DAO's delete statement, whatever this constant's name suggests; go
     * by the case body when changing it.
     */
    public static final DatabaseTask CLEAR_UTILITY_DATA = new DatabaseTask(0);
    /**
     * Id 5 runs the metric system DAO's delete statement inside a transaction and returns Unit.
     */
    public static final DatabaseTask CLEAR_TABLE_DATA = new DatabaseTask(5);
    /**
     * The only state of the object; call() reads it once to pick a branch, and nothing changes it
     * after construction.
     */
    private final int taskId;

    /**
     * No range check is made. Ids 0 through 5 reach their own case, and any other value, such as
     * 6, -1 or 100, falls to the default branch that loads utility configuration.
     */
    public DatabaseTask(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Runs the selected branch on the calling thread and returns its result as a plain Object, so
     * callers must know which type to cast to: Unit.INSTANCE for ids 0, 4 and 5,
     * ArrayList<Feature> for 1, ArrayList<LanguageDataDB> for 2, a UserProfile or null for 3, and
     * ArrayList<AppConfig> for every other id. Exceptions from Room or from the cursor are not
     * caught here; they propagate to the caller once the branch's finally block has released its
     * resources.
     */
    @Override
    public final Object call() {
        switch (taskId) {
            // Clear pattern shared with ids 4 and 5: acquire the DAO's prepared delete statement,
            // run it inside a transaction, and mark the transaction successful only after the
            // statement has returned.
            case 0: {
                GlobalAccess globalAccess = GlobalAccess.instance;
                // Throws NullPointerException if the application-wide holder has not been set,
                // before any database work or resource acquisition starts.
                Intrinsics.checkNotNull(globalAccess);
                BannerInfoDao bannerInfoDao = (BannerInfoDao) globalAccess.getDatabase().bannerInfoDao();
                // Room throws IllegalStateException here if a coroutine-based transaction is open
                // on this thread, so the blocking transaction below never runs inside one.
                bannerInfoDao.database.assertNotSuspendingTransaction();
                // The statement belongs to the adapter and must be handed back through release;
                // the finally block does that on every exit path, including a throwing delete.
                SupportSQLiteStatement statement = bannerInfoDao.deleteAdapter.acquire();
                // The transaction starts after the statement is acquired and before the try, so
                // endTransaction in the finally block is always paired with a transaction that
                // actually began.
                bannerInfoDao.database.beginTransaction();
                try {
                    // The count of affected rows that executeUpdateDelete returns is discarded;
                    // this branch reports only that it finished.
                    statement.executeUpdateDelete();
                    // Reached only when the delete did not throw. If it threw, endTransaction runs
                    // without this mark and the transaction rolls back, leaving the table
                    // unchanged.
                    bannerInfoDao.database.setTransactionSuccessful();
                    // The return value is fixed before the finally block runs, so the caller
                    // receives Unit only after the transaction has ended and the statement has
                    // been released.
                    return Unit.INSTANCE;
                } finally {
                    // Runs on every exit path and commits or rolls back depending on the mark
                    // above; the statement is released only after the transaction is over.
                    bannerInfoDao.database.endTransaction();
                    bannerInfoDao.deleteAdapter.release(statement);
                }
            }
            // Loads the hide/show feature rows of the currently selected utility.
            case 1: {
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);
                HideShowDao hideShowDao = globalAccess.getDatabase().hideShowDao();
                // Read on every call, so the shared LOAD_HIDE_SHOW_FEATURES instance filters by
                // the utility selected at call time, not when the constant was created.
                int utilityId = SharedUser.getSelectedUtilityId();
                HideShowDaoImpl hideShowDaoImpl = (HideShowDaoImpl) hideShowDao;
                // A null DAO passes the cast unchanged; this check turns it into an immediate
                // NullPointerException before a query is taken from the pool.
                Objects.requireNonNull(hideShowDaoImpl);
                // Taken from Room's shared query pool with room for one bound argument. The
                // release call in the finally block hands it back, and it must not be used after
                // that.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HideShowData where utilityId = ?", 1);
                // Placeholder indexes start at 1, so this binds the selected utility id to the
                // single ? in the SQL.
                query.bindLong(1, utilityId);
                hideShowDaoImpl.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(hideShowDaoImpl.database, query, false);
                try {
                    // Column positions are resolved once, before the loop, so each row costs only
                    // indexed reads. getColumnIndexOrThrow throws IllegalArgumentException for an
                    // absent column, and because that happens inside try, the cursor and query are
                    // still released.
                    int featureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FeatureId");
                    int featureNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FeatureName");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Status");
                    int utilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityId");
                    // Presized to the row count. When no row matches, the loop never runs and an
                    // empty list is returned, not null.
                    ArrayList<Feature> features = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Feature feature = new Feature();
                        feature.setFeatureId(cursor.getInt(featureIdIndex));
                        feature.setFeatureName(cursor.getString(featureNameIndex));
                        // Status is stored as an integer and read as a flag: 0 gives false, and
                        // any other value, such as 1 or 2, gives true.
                        feature.setStatus(cursor.getInt(statusIndex) != 0);
                        feature.setUtilityId(cursor.getInt(utilityIdIndex));
                        features.add(feature);
                    }
                    return features;
                } finally {
                    // The cursor is closed before the pooled query is released. Both happen
                    // whether the loop finished or a read threw.
                    cursor.close();
                    query.release();
                }
            }
            // Loads every LanguageData row. There is no WHERE clause, so rows for every stored
            // utility id are returned together.
            case 2: {
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);
                LanguageDaoImpl languageDaoImpl = (LanguageDaoImpl) globalAccess.getDatabase().languageDao();
                Objects.requireNonNull(languageDaoImpl);
                // The SQL has no placeholders, so the pooled query is acquired with zero arguments
                // and nothing is bound.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LanguageData", 0);
                languageDaoImpl.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(languageDaoImpl.database, query, false);
                try {
                    int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LanguageCode");
                    int languageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LanguageName");
                    int languageDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LanguageDescription");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsDefault");
                    int utilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityID");
                    ArrayList<LanguageDataDB> languages = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LanguageDataDB languageDataDB = new LanguageDataDB();
                        languageDataDB.setLanguageCode(cursor.getString(languageCodeIndex));
                        languageDataDB.setLanguageName(cursor.getString(languageNameIndex));
                        languageDataDB.setLanguageDescription(cursor.getString(languageDescriptionIndex));
                        // IsDefault is passed through as the raw string from the cursor, unlike
                        // the integer flags in other branches, which are turned into booleans.
                        languageDataDB.setIsDefault(cursor.getString(isDefaultIndex));
                        languageDataDB.setUtilityId(cursor.getInt(utilityIdIndex));
                        languages.add(languageDataDB);
                    }
                    return languages;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Reads every stored login user, then reduces the full list to a single profile.
            case 3: {
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);
                LogInUserDaoImpl logInUserDaoImpl = (LogInUserDaoImpl) globalAccess.getDatabase().logInUserDao();
                Objects.requireNonNull(logInUserDaoImpl);
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LogInUserTable", 0);
                logInUserDaoImpl.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(logInUserDaoImpl.database, query, false);
                // Declared outside the try so the selection step after the finally block can use
                // the list once the cursor has been closed.
                ArrayList<UserProfile> users;
                try {
                    // Every position is resolved before any row is read. One missing column aborts
                    // the whole load with an exception, and the finally block still closes the
                    // cursor and releases the query.
                    int uiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UI");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int addressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Addressid");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Address");
                    int utilityPackagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityPackages");
                    int swipScreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SwipScreen");
                    int anIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AN");
                    int tvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TV");
                    int meterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MeterType");
                    int homeInfoStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HomeInfoStatus");
                    int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LanguageCode");
                    int enableHideShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnableHideShow");
                    int customerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerType");
                    int showGallonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShowGallon");
                    int showHcfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShowHCF");
                    int paymentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PaymentMode");
                    int eiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EI");
                    int defaultAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsDefaultAccount");
                    int timeOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOffset");
                    int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CityName");
                    int utilityAccountNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityAccountNumber");
                    int timeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
                    int templateTypeIdHomeBusinessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TemplateTypeId_HomeBusiness");
                    int customerNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNo");
                    int customerTypeDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerTypeDesc");
                    int defaultPaymentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultPaymentType");
                    int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AccountID");
                    int externalPowerRateLinkFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalPowerRateLink");
                    int externalWaterRateLinkFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalWaterRateLink");
                    int externalGasRateLinkFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalGasRateLink");
                    int externalPaymentLinkFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalPaymentLink");
                    int dashboardViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DashboardView");
                    int thermostatVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ThermostatVersion");
                    int externalPowerRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalPowerRateLink");
                    int externalWaterRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalWaterRateLink");
                    int externalGasRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalGasRateLink");
                    int externalPaymentLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalPaymentLink");
                    int roleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roleId");
                    int modernStyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isModernStyle");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FirstName");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LastName");
                    int pcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PC");
                    int acIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AC");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UserName");
                    int contactTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ContactType");
                    int paymentConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PAYMENTCONFIG");
                    int moduleIdHomeBusinessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModuleId_HomeBusiness");
                    int uptoDecimalPlacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UptoDecimalPlaces");
                    int csrFirstLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsCSRFirstLogin");
                    int stateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "StateName");
                    int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CountryName");
                    // Presized to the row count. An empty table yields an empty list here, which
                    // the selection step below turns into null.
                    users = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        UserProfile userProfile = new UserProfile();
                        // Mapping follows the stored column positions, not matching names: column
                        // UI fills the user id and column AN fills the account number.
                        userProfile.setUserId(cursor.getString(uiIndex));
                        userProfile.setName(cursor.getString(nameIndex));
                        userProfile.setAddressId(cursor.getString(addressIdIndex));
                        userProfile.setAddress(cursor.getString(addressIndex));
                        userProfile.setUtilityPackages(cursor.getString(utilityPackagesIndex));
                        userProfile.setSwipScreen(cursor.getString(swipScreenIndex));
                        userProfile.setAccountNumber(cursor.getString(anIndex));
                        userProfile.setTv(cursor.getString(tvIndex));
                        userProfile.setMeterType(cursor.getString(meterTypeIndex));
                        userProfile.setHomeInfoStatus(cursor.getString(homeInfoStatusIndex));
                        userProfile.setLanguageCode(cursor.getString(languageCodeIndex));
                        userProfile.setEnableHideShow(cursor.getString(enableHideShowIndex));
                        userProfile.setCustomerType(cursor.getString(customerTypeIndex));
                        userProfile.setShowGallon(cursor.getString(showGallonIndex));
                        userProfile.setShowHcf(cursor.getString(showHcfIndex));
                        userProfile.setPaymentMode(cursor.getString(paymentModeIndex));
                        userProfile.setEi(cursor.getString(eiIndex));
                        // Assigned straight to the field rather than through a setter. 0 becomes
                        // false and any other integer becomes true, and the selection step below
                        // scans this flag.
                        userProfile.isDefaultAccount = cursor.getInt(defaultAccountIndex) != 0;
                        userProfile.setTimeOffset(cursor.getString(timeOffsetIndex));
                        userProfile.setCityName(cursor.getString(cityNameIndex));
                        userProfile.setUtilityAccountNumber(cursor.getString(utilityAccountNumberIndex));
                        userProfile.setTimeZone(cursor.getString(timeZoneIndex));
                        userProfile.setTemplateTypeIdHomeBusiness(cursor.getString(templateTypeIdHomeBusinessIndex));
                        userProfile.setCustomerNo(cursor.getString(customerNoIndex));
                        userProfile.setCustomerTypeDesc(cursor.getString(customerTypeDescIndex));
                        userProfile.setDefaultPaymentType(cursor.getString(defaultPaymentTypeIndex));
                        userProfile.setAccountId(cursor.getString(accountIdIndex));
                        userProfile.setExternalPowerRateLinkFlag(cursor.getString(externalPowerRateLinkFlagIndex));
                        userProfile.setExternalWaterRateLinkFlag(cursor.getString(externalWaterRateLinkFlagIndex));
                        userProfile.setExternalGasRateLinkFlag(cursor.getString(externalGasRateLinkFlagIndex));
                        userProfile.setExternalPaymentLinkFlag(cursor.getString(externalPaymentLinkFlagIndex));
                        userProfile.setDashboardView(cursor.getString(dashboardViewIndex));
                        userProfile.setThermostatVersion(cursor.getString(thermostatVersionIndex));
                        userProfile.setExternalPowerRateLink(cursor.getString(externalPowerRateLinkIndex));
                        userProfile.setExternalWaterRateLink(cursor.getString(externalWaterRateLinkIndex));
                        userProfile.setExternalGasRateLink(cursor.getString(externalGasRateLinkIndex));
                        userProfile.setExternalPaymentLink(cursor.getString(externalPaymentLinkIndex));
                        userProfile.setRoleId(cursor.getString(roleIdIndex));
                        // Same integer-to-flag rule as the default account flag, also written
                        // directly to the field.
                        userProfile.isModernStyle = cursor.getInt(modernStyleIndex) != 0;
                        userProfile.setFirstName(cursor.getString(firstNameIndex));
                        userProfile.setLastName(cursor.getString(lastNameIndex));
                        userProfile.setPc(cursor.getString(pcIndex));
                        userProfile.setAc(cursor.getString(acIndex));
                        userProfile.setUserName(cursor.getString(userNameIndex));
                        userProfile.setContactType(cursor.getString(contactTypeIndex));
                        // Unlike the other text columns, this one is checked. A NULL PAYMENTCONFIG
                        // makes checkNotNullParameter throw, which ends the whole load with an
                        // exception instead of a result. The finally block still closes the
                        // cursor.
                        String paymentConfig = cursor.getString(paymentConfigIndex);
                        Intrinsics.checkNotNullParameter(paymentConfig, "PAYMENTCONFIG");
                        userProfile.paymentConfig = paymentConfig;
                        userProfile.setModuleIdHomeBusiness(cursor.getString(moduleIdHomeBusinessIndex));
                        userProfile.setUptoDecimalPlaces(cursor.getString(uptoDecimalPlacesIndex));
                        userProfile.setIsCsrFirstLogin(cursor.getString(csrFirstLoginIndex));
                        userProfile.setStateName(cursor.getString(stateNameIndex));
                        userProfile.setCountryName(cursor.getString(countryNameIndex));
                        users.add(userProfile);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // Prefer the default account, otherwise fall back to the first one.
                if (!users.isEmpty()) {
                    // Size is read once; the list is local to this call and does not change during
                    // the scan.
                    int size = users.size();
                    // Worked example: with three rows whose flags are false, true and true, the
                    // loop returns index 1, the first default it meets. With flags false and
                    // false, the fallback returns index 0. With no rows at all, the method returns
                    // null.
                    for (int i = 0; i < size; i++) {
                        if (users.get(i).isDefaultAccount) {
                            return users.get(i);
                        }
                    }
                    return users.get(0);
                }
                // The only null result in the class. Callers of LOAD_LOGIN_USERS get null for an
                // empty table, not an empty list or an exception.
                return null;
            }
            // Same commit-or-roll-back pattern as id 0, here using the login user DAO's delete
            // statement.
            case 4: {
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);
                // No requireNonNull follows this cast. A null DAO surfaces as a
                // NullPointerException at the next line, when its database field is read.
                LogInUserDaoImpl logInUserDaoImpl = (LogInUserDaoImpl) globalAccess.getDatabase().logInUserDao();
                logInUserDaoImpl.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = logInUserDaoImpl.deleteAdapter.acquire();
                logInUserDaoImpl.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    logInUserDaoImpl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    logInUserDaoImpl.database.endTransaction();
                    logInUserDaoImpl.deleteAdapter.release(statement);
                }
            }
            // Same commit-or-roll-back pattern as id 0, here using the metric system DAO's delete
            // statement; CLEAR_TABLE_DATA is the constant that reaches this branch.
            case 5: {
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);
                MetricSystemDaoImpl metricSystemDaoImpl = (MetricSystemDaoImpl) globalAccess.getDatabase().metricSystemDao();
                metricSystemDaoImpl.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = metricSystemDaoImpl.deleteAdapter.acquire();
                metricSystemDaoImpl.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    metricSystemDaoImpl.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    metricSystemDaoImpl.database.endTransaction();
                    metricSystemDaoImpl.deleteAdapter.release(statement);
                }
            }
            // Reached by id 6 and by every other id without its own case. Loads the UtilityData
            // rows of the currently selected utility.
            default: {
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);
                UtilityDao dataOutputEncoder = globalAccess.getDatabase().utilityDataDao();
                // Read at call time, as in id 1, so the shared LOAD_UTILITY_DATA instance follows
                // the current selection.
                int utilityId = SharedUser.getSelectedUtilityId();
                // The database hands back this object under the UtilityDao type. The cast
                // to UtilityDataDaoImpl throws ClassCastException if the component supplies any
                // other implementation.
                UtilityDataDaoImpl utilityDataDaoImpl = (UtilityDataDaoImpl) dataOutputEncoder;
                // A null DAO passes the cast unchanged; this check turns it into an immediate
                // NullPointerException.
                Objects.requireNonNull(utilityDataDaoImpl);
                // One placeholder, bound to the selected utility id. If no row carries that id,
                // the result is an empty list.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UtilityData where UtilityId = ?", 1);
                query.bindLong(1, utilityId);
                utilityDataDaoImpl.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(utilityDataDaoImpl.database, query, false);
                try {
                    // Positions for every mapped column are resolved before the loop. Any missing
                    // column throws and skips the rest, and the finally block still closes the
                    // cursor.
                    int utilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityId");
                    int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Logo");
                    int copyRightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CopyRight");
                    int customerServiceNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerServiceNumber");
                    int customerServiceEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerServiceEmail");
                    int billingEnquiriesNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BillingEnquiriesNumber");
                    int billingEnquiriesEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BillingEnquiriesEmail");
                    int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Facebook");
                    int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Twitter");
                    int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Youtube");
                    int registrationTermCondIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RegistrationTermCond");
                    int registrationPrivacyPolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RegistrationPrivacyPol");
                    int defaultLoginPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultLoginPage");
                    int compareChartTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CompareChartType");
                    int chartOrientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ChartOrientation");
                    int isExternalPowerRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalPowerRateLink");
                    int externalPowerRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalPowerRateLink");
                    int isExternalWaterRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalWaterRateLink");
                    int externalWaterRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalWaterRateLink");
                    int isExternalGasRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalGasRateLink");
                    int externalGasRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalGasRateLink");
                    int externalCrashLogIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalCrashLog");
                    int emailOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EmailOption");
                    int modernStyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsModernStyle");
                    int monthlyBudgetMaxLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonthlyBudgetMaxLimit");
                    int netUsageInversionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NetUsageInversion");
                    int iMonthlyBudgetMaxLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IMonthlyBudgetMaxLimit");
                    int showDecimalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ShowDecimal");
                    int uptoDecimalPlacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UptoDecimalPlaces");
                    int waterAllocationUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WaterAllocationUnit");
                    int solarDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SolarDays");
                    int calendarOrBillingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CalendarOrBilling");
                    int copyRightEsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CopyRightES");
                    int utilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityName");
                    int instagramUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "InstagramURL");
                    int defaultLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultLatitude");
                    int defaultLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultLongitude");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                    int templateMasterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TemplateMasterID");
                    int amhTemplateTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMHTemplateTypeID");
                    int amhTemplateTypeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMHTemplateTypeName");
                    int ambTemplateTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMBTemplateTypeID");
                    int ambTemplateTypeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMBTemplateTypeName");
                    int captchaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Captcha");
                    int isExternalPaymentLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalPaymentLink");
                    int externalPaymentLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalPaymentLink");
                    int uploadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UploadURL");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadURL");
                    int pdfBillUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PdfBillUrl");
                    int faqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FAQ");
                    int helpUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HelpUrl");
                    int companyUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CompanyUrl");
                    int termsAndConditionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TermsAndCondition");
                    int offersSchemesUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OffersSchemesUrl");
                    int privacyPolicyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PrivacyPolicy");
                    int greenButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "GreenButtonUrl");
                    int timeOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TimeOffset");
                    int dashBoardBannerContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dashBoardBannerContent");
                    int onboardingPreloginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OnboardingPrelogin");
                    int onboardingPostLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OnboardingPostLogin");
                    int utilityActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsUtilityActive");
                    int onboardingNoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OnboardingNone");
                    int imageKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IMAGE_KEY");
                    int otpResendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OTP_RESEND_TIME");
                    int usageMonthDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UsageMonthDuration");
                    int compareLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CompareLimit");
                    int scheduleDaysOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ScheduleDaysOffset");
                    // Presized to the row count; each matching row becomes one AppConfig.
                    ArrayList<AppConfig> utilityDataList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AppConfig appConfig = new AppConfig();
                        appConfig.setUtilityId(cursor.getInt(utilityIdIndex));
                        appConfig.setLogo(cursor.getString(logoIndex));
                        appConfig.setCopyRight(cursor.getString(copyRightIndex));
                        appConfig.setCustomerServiceNumber(cursor.getString(customerServiceNumberIndex));
                        appConfig.setCustomerServiceEmail(cursor.getString(customerServiceEmailIndex));
                        appConfig.setBillingEnquiriesNumber(cursor.getString(billingEnquiriesNumberIndex));
                        appConfig.setBillingEnquiriesEmail(cursor.getString(billingEnquiriesEmailIndex));
                        appConfig.setFacebook(cursor.getString(facebookIndex));
                        appConfig.setTwitter(cursor.getString(twitterIndex));
                        appConfig.setYoutube(cursor.getString(youtubeIndex));
                        appConfig.setRegistrationTermCond(cursor.getString(registrationTermCondIndex));
                        appConfig.setRegistrationPrivacyPol(cursor.getString(registrationPrivacyPolIndex));
                        appConfig.setDefaultLoginPage(cursor.getString(defaultLoginPageIndex));
                        appConfig.setCompareChartType(cursor.getString(compareChartTypeIndex));
                        // ChartOrientation is kept as a plain int, not turned into a flag like the
                        // columns that are compared with != 0.
                        appConfig.setChartOrientation(cursor.getInt(chartOrientationIndex));
                        // Flag columns are stored as integers: 0 maps to false and any other
                        // value, such as 1, maps to true. The same rule applies to every setter
                        // below that is fed cursor.getInt(...) != 0.
                        appConfig.setIsExternalPowerRateLink(cursor.getInt(isExternalPowerRateLinkIndex) != 0);
                        appConfig.setExternalPowerRateLink(cursor.getString(externalPowerRateLinkIndex));
                        appConfig.setIsExternalWaterRateLink(cursor.getInt(isExternalWaterRateLinkIndex) != 0);
                        appConfig.setExternalWaterRateLink(cursor.getString(externalWaterRateLinkIndex));
                        appConfig.setIsExternalGasRateLink(cursor.getInt(isExternalGasRateLinkIndex) != 0);
                        appConfig.setExternalGasRateLink(cursor.getString(externalGasRateLinkIndex));
                        appConfig.setExternalCrashLog(cursor.getInt(externalCrashLogIndex) != 0);
                        // EmailOption stays an int, so callers see the stored number rather than a
                        // yes/no value.
                        appConfig.setEmailOption(cursor.getInt(emailOptionIndex));
                        appConfig.setModernStyle(cursor.getInt(modernStyleIndex) != 0);
                        appConfig.setMonthlyBudgetMaxLimit(cursor.getInt(monthlyBudgetMaxLimitIndex));
                        appConfig.setNetUsageInversion(cursor.getInt(netUsageInversionIndex) != 0);
                        appConfig.setIMonthlyBudgetMaxLimit(cursor.getInt(iMonthlyBudgetMaxLimitIndex));
                        appConfig.setShowDecimal(cursor.getInt(showDecimalIndex) != 0);
                        appConfig.setUptoDecimalPlaces(cursor.getInt(uptoDecimalPlacesIndex));
                        // WaterAllocationUnit is read as text even though the surrounding numeric
                        // settings are read as ints.
                        appConfig.setWaterAllocationUnit(cursor.getString(waterAllocationUnitIndex));
                        appConfig.setSolarDays(cursor.getInt(solarDaysIndex));
                        appConfig.setCalendarOrBilling(cursor.getInt(calendarOrBillingIndex));
                        appConfig.setCopyRightEs(cursor.getString(copyRightEsIndex));
                        appConfig.setUtilityName(cursor.getString(utilityNameIndex));
                        appConfig.setInstagramUrl(cursor.getString(instagramUrlIndex));
                        // Coordinates are read as doubles. The default pair and the current pair
                        // come from separate columns and are stored separately on the object.
                        appConfig.setDefaultLatitude(cursor.getDouble(defaultLatitudeIndex));
                        appConfig.setDefaultLongitude(cursor.getDouble(defaultLongitudeIndex));
                        appConfig.setLatitude(cursor.getDouble(latitudeIndex));
                        appConfig.setLongitude(cursor.getDouble(longitudeIndex));
                        appConfig.setTemplateMasterId(cursor.getInt(templateMasterIdIndex));
                        appConfig.setAmhTemplateTypeId(cursor.getInt(amhTemplateTypeIdIndex));
                        appConfig.setAmhTemplateTypeName(cursor.getString(amhTemplateTypeNameIndex));
                        appConfig.setAmbTemplateTypeId(cursor.getInt(ambTemplateTypeIdIndex));
                        appConfig.setAmbTemplateTypeName(cursor.getString(ambTemplateTypeNameIndex));
                        appConfig.setCaptcha(cursor.getString(captchaIndex));
                        appConfig.setIsExternalPaymentLink(cursor.getInt(isExternalPaymentLinkIndex) != 0);
                        appConfig.setExternalPaymentLink(cursor.getString(externalPaymentLinkIndex));
                        appConfig.setUploadUrl(cursor.getString(uploadUrlIndex));
                        appConfig.setDownloadUrl(cursor.getString(downloadUrlIndex));
                        appConfig.setPdfBillUrl(cursor.getString(pdfBillUrlIndex));
                        appConfig.setFaq(cursor.getString(faqIndex));
                        appConfig.setHelpUrl(cursor.getString(helpUrlIndex));
                        appConfig.setCompanyUrl(cursor.getString(companyUrlIndex));
                        appConfig.setTermsAndCondition(cursor.getString(termsAndConditionIndex));
                        appConfig.setOffersSchemesUrl(cursor.getString(offersSchemesUrlIndex));
                        appConfig.setPrivacyPolicy(cursor.getString(privacyPolicyIndex));
                        appConfig.setGreenButtonUrl(cursor.getString(greenButtonUrlIndex));
                        appConfig.setTimeOffset(cursor.getString(timeOffsetIndex));
                        appConfig.setDashBoardBannerContent(cursor.getString(dashBoardBannerContentIndex));
                        // The onboarding columns are converted independently, each 0 to false and
                        // nonzero to true, so any combination of the flags can come back set.
                        appConfig.setOnboardingPrelogin(cursor.getInt(onboardingPreloginIndex) != 0);
                        appConfig.setOnboardingPostLogin(cursor.getInt(onboardingPostLoginIndex) != 0);
                        appConfig.setUtilityActive(cursor.getInt(utilityActiveIndex) != 0);
                        appConfig.setOnboardingNone(cursor.getInt(onboardingNoneIndex) != 0);
                        appConfig.setImageKey(cursor.getString(imageKeyIndex));
                        // OTP_RESEND_TIME is kept as text, not parsed into a number here.
                        appConfig.setOtpResendTime(cursor.getString(otpResendTimeIndex));
                        appConfig.setUsageMonthDuration(cursor.getInt(usageMonthDurationIndex));
                        appConfig.setCompareLimit(cursor.getInt(compareLimitIndex));
                        // The ScheduleDaysOffset column is stored through setConfigurableDaysBill.
                        // The column and setter names differ, so a search for one will not find
                        // the other.
                        appConfig.setConfigurableDaysBill(cursor.getInt(scheduleDaysOffsetIndex));
                        utilityDataList.add(appConfig);
                    }
                    // Returned from inside try. The finally block closes the cursor and releases
                    // the pooled query before the caller receives the list.
                    return utilityDataList;
                } finally {
                    // Runs whether mapping finished or a read threw, so neither the cursor nor the
                    // pooled query is left held by a failed load.
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
