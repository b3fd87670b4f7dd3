/*
 * Implements the SCMDatabase persistence layer on Room and SQLite. It creates, checks and drops
 * seventeen tables, and hands out one lazily built data-access object per accessor.
 * createOpenHelper wraps a RoomOpenHelper delegate around the SupportSQLiteOpenHelper built from
 * the supplied DatabaseConfiguration. Room then calls createAllTables on a new file, dropAllTables
 * on a destructive migration, onValidateSchema to compare live tables with the expected layout,
 * and onOpen once a connection is ready. createInvalidationTracker watches the same seventeen
 * table names. Each accessor caches its object in a volatile field under double-checked locking on
 * this instance, so all callers of one accessor share a single object.
 */
package com.pelnelio.scm.application.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.MetricSystemStore;
import app.database2.ReadRightRoleDao;
import app.database2.ServiceAddressDao;
import app.database2.ServiceAddressDaoImpl;
import app.database2.ThemeConfigDao;
import dao.MasterUrlStore;
import app.database2.ThemeConfigDaoImpl;
import app.database2.GuestRoleDao;
import app.database2.UtilityDao;
import app.database2.HideShowDao;
import app.database2.UtilityDataDaoImpl;
import app.database2.HideShowDaoImpl;
import app.database2.UtilityDatabase;
import app.database2.LabelDaoImpl;
import dao.LanguageStore;
import app.database2.LanguageDaoImpl;
import dao.LabelStore;
import dao.ServiceAddressStore;
import app.database2.LastApiUpdateDaoImpl;
import app.database2.LogInUserDao;
import app.database2.LogInUserDaoImpl;
import app.database2.MaintenanceDao;
import app.database2.MaintenanceDaoImpl;
import app.database2.MasterUrlDao;
import app.database2.MasterUrlDaoImpl;
import app.database2.MetricSystemDao;
import app.database2.MetricSystemDaoImpl;
import app.database2.MobileValidationsDao;
import app.database2.MobileValidationsDaoImpl;
import app.database2.OutagePolygonDao;
import app.database2.OutagePolygonDaoImpl;
import app.database2.BannerInfoDao;
import app.database2.EvUserProfileDao;
import dao.MaintenanceStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Declared final, so no subclass can replace the accessors or the open-helper logic. Each DAO it
 * builds receives this instance as its only constructor argument.
 */
public final class SCMDatabase_Impl extends SCMDatabase {
    /**
     * Cache for readRightRoleDao(), which stores a ReadRightRoleDao here and returns it typed as
     * MetricSystemStore. Being volatile lets the unlocked null check in that method see a
     * reference that another thread published inside the lock.
     */
    public volatile ReadRightRoleDao metricSystemDao;

    /**
     * Cache for serviceAddressDao(); it stays null until the first call stores a
     * ServiceAddressDaoImpl. This field and those below are paired with accessors by the body of
     * each method, not by field name, so read the method before reusing a field.
     */
    public volatile ServiceAddressDaoImpl themeDao;
    /**
     * Cache for themeConfigDao(), filled with a ThemeConfigDaoImpl on its first call.
     */
    public volatile ThemeConfigDaoImpl bannerDao;
    /**
     * Cache for utilityDataDao(), filled with a UtilityDataDaoImpl on its first call.
     */
    public volatile UtilityDataDaoImpl hideShowDao;
    /**
     * Cache for metricSystemDao(), filled with a MetricSystemDaoImpl on its first call.
     */
    public volatile MetricSystemDaoImpl mobileValidationDao;
    /**
     * Cache for maintenanceDao(), filled with a MaintenanceDaoImpl on its first call.
     */
    public volatile MaintenanceDaoImpl outagePolygonDao;
    /**
     * Cache for masterUrlDao(), filled with a MasterUrlDaoImpl on its first call.
     */
    public volatile MasterUrlDaoImpl guestRoleDao;
    /**
     * Cache for outagePolygonDao(), filled with an OutagePolygonDaoImpl on its first call.
     */
    public volatile OutagePolygonDaoImpl lastApiUpdateDao;
    /**
     * Cache for logInUserDao(), filled with a LogInUserDaoImpl on its first call.
     */
    public volatile LogInUserDaoImpl readRightRoleDao;
    /**
     * Cache for evUserProfileDao(), which stores an EvUserProfileDao here and hands it out as
     * MaintenanceStore.
     */
    public volatile EvUserProfileDao maintenanceDao;
    /**
     * Cache for bannerInfoDao(), which stores a BannerInfoDao here and hands it out as LabelStore.
     */
    public volatile BannerInfoDao labelDao;
    /**
     * Cache for hideShowDao(), filled with a HideShowDaoImpl on its first call.
     */
    public volatile HideShowDaoImpl logInUserDao;
    /**
     * Cache for labelDao(), which stores a LabelDaoImpl here and hands it out as UtilityDatabase.
     */
    public volatile LabelDaoImpl utilityDataDao;
    /**
     * Cache for languageDao(), which stores a LanguageDaoImpl here and hands it out as
     * LanguageStore.
     */
    public volatile LanguageDaoImpl languageDao;
    /**
     * Cache for lastApiUpdateDao(), which stores a LastApiUpdateDaoImpl here and hands it out as
     * ServiceAddressStore.
     */
    public volatile LastApiUpdateDaoImpl serviceAddressDao;
    /**
     * Cache for mobileValidationsDao(), filled with a MobileValidationsDaoImpl on its first call.
     */
    public volatile MobileValidationsDaoImpl evUserProfileDao;
    /**
     * Cache for guestRoleDao(), which stores a GuestRoleDao here and hands it out as
     * MasterUrlStore.
     */
    public volatile GuestRoleDao masterUrlDao;

    /**
     * Returns the single ReadRightRoleDao for this database as a MetricSystemStore. The first call
     * builds it under the lock, and later calls return the cached field without locking. All other
     * accessors in this class follow the same steps.
     */
    @Override
    public final MetricSystemStore readRightRoleDao() {
        // Fast path: nothing in this class sets the field back to null, so a non-null read can be
        // returned at once without taking the lock.
        if (metricSystemDao != null) {
            return metricSystemDao;
        } else {
            // Locks on the database instance, the same monitor every accessor here uses. First
            // calls to different accessors from different threads therefore wait on one another
            // briefly.
            synchronized (this) {
                // Second check inside the lock: if two threads both read null above, the thread
                // that enters second finds the first thread's object and does not build a second
                // one.
                if (metricSystemDao == null) {
                    metricSystemDao = new ReadRightRoleDao(this);
                }
                // Reads the field again inside the synchronized block, after any assignment just
                // made, so every caller gets the one shared instance.
                return metricSystemDao;
            }
        }
    }

    /**
     * Returns the shared ServiceAddressDaoImpl as a ServiceAddressDao. It is built on first use
     * with the same check, lock and recheck steps as readRightRoleDao(), and its cache is the
     * themeDao field.
     */
    @Override
    public final ServiceAddressDao serviceAddressDao() {
        if (themeDao != null) {
            return themeDao;
        } else {
            synchronized (this) {
                if (themeDao == null) {
                    themeDao = new ServiceAddressDaoImpl(this);
                }
                return themeDao;
            }
        }
    }

    /**
     * Returns the shared ThemeConfigDaoImpl as a ThemeConfigDao, cached in the bannerDao field and
     * built the first time any thread finds that field null under the lock.
     */
    @Override
    public final ThemeConfigDao themeConfigDao() {
        if (bannerDao != null) {
            return bannerDao;
        } else {
            synchronized (this) {
                if (bannerDao == null) {
                    bannerDao = new ThemeConfigDaoImpl(this);
                }
                return bannerDao;
            }
        }
    }

    /**
     * Returns the shared UtilityDataDaoImpl as a UtilityDao, cached in the hideShowDao field. Once
     * built, the same object comes back on every later call.
     */
    @Override
    public final UtilityDao utilityDataDao() {
        if (hideShowDao != null) {
            return hideShowDao;
        } else {
            synchronized (this) {
                if (hideShowDao == null) {
                    hideShowDao = new UtilityDataDaoImpl(this);
                }
                return hideShowDao;
            }
        }
    }

    /**
     * Start index for the callback loops in dropAllTables, onCreate and onOpen. With 0, each loop
     * visits mCallbacks from its first entry up to size() - 1. A larger value would skip the first
     * callbacks.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Builds the tracker that Room uses to tell observers when rows change. Both maps are empty
     * because this schema declares no FTS shadow tables and no database views. Only the varargs
     * table names define what is watched.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The seventeen names match the tables made in createAllTables one for one. A table left
        // out of this list could not be observed through the tracker even though it exists in the
        // file.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "LabelTable","MasterUrlTable","MaintenanceTable","UtilityData","MetricSystemData","ReadRightRole","ThemeConfiguration","BannerURLInfo","OutagePolygonTheme","HideShowData","ServiceAddress","LogInUserTable","LastApiUpdateTable","GuestRole","MobileValidations","LanguageData","EVUserProfiles");
    }

    /**
     * Builds the SupportSQLiteOpenHelper from the DatabaseConfiguration that Room passes in, here
     * under the name openCallback. The RoomOpenHelper made below becomes the SQLite callback, so
     * Room's create, upgrade, downgrade and open events all run through the delegate methods.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration openCallback) {
        // The delegate carries schema version 22. When a stored file has an older version, Room
        // looks for migrations up to 22 and, if destructive migration is allowed, falls back to
        // dropAllTables and createAllTables. The two strings after the delegate are the identity
        // hash and legacy hash that Room compares with room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(openCallback, new RoomOpenHelper.Delegate(22) {
            // Runs when Room creates the file for the first time, and again after dropAllTables in
            // a destructive migration. IF NOT EXISTS on every statement keeps a rerun from failing
            // on a table that is already present.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // execSQL on the handle runs each statement.
                SupportSQLiteDatabase sqliteDb = db;
                // Composite primary key (ControlId, LanguageCode, UtilityId): one control may have
                // one row per language per utility id, and a second insert with all three values
                // equal collides on the key. UtilityId is TEXT in this table and INTEGER in
                // UtilityData.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `LabelTable` (`ControlGuId` TEXT NOT NULL, `ControlId` TEXT NOT NULL, `ControlText` TEXT NOT NULL, `ControlTitle` TEXT NOT NULL, `ControlPlaceHolder` TEXT NOT NULL, `LanguageCode` TEXT NOT NULL, `ModuleGuId` TEXT NOT NULL, `LastUpdated` TEXT NOT NULL, `ErrorMessage` TEXT NOT NULL, `UtilityId` TEXT NOT NULL, PRIMARY KEY(`ControlId`, `LanguageCode`, `UtilityId`))");
                // Keyed by MasterID alone, so each master id holds at most one ServiceName and
                // LastUpdated pair.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `MasterUrlTable` (`MasterID` TEXT NOT NULL, `ServiceName` TEXT NOT NULL, `LastUpdated` TEXT NOT NULL, PRIMARY KEY(`MasterID`))");
                // maintenanceID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns rising ids
                // and never reuses an id after a delete. The validator below records it only as
                // key position 1 and does not see the AUTOINCREMENT.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `MaintenanceTable` (`maintenanceID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MaintenanceDuration` TEXT NOT NULL, `MaintenanceDate` TEXT NOT NULL, `MaintenanceDetail` TEXT NOT NULL, `MaintenanceStatus` TEXT NOT NULL)");
                // One row per UtilityId, with 68 columns, every one NOT NULL and without a
                // default. An insert must therefore supply each value, including the four REAL
                // coordinates and the INTEGER flags, or SQLite rejects the row.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `UtilityData` (`UtilityId` INTEGER NOT NULL, `Logo` TEXT NOT NULL, `CopyRight` TEXT NOT NULL, `CustomerServiceNumber` TEXT NOT NULL, `CustomerServiceEmail` TEXT NOT NULL, `BillingEnquiriesNumber` TEXT NOT NULL, `BillingEnquiriesEmail` TEXT NOT NULL, `Facebook` TEXT NOT NULL, `Twitter` TEXT NOT NULL, `Youtube` TEXT NOT NULL, `RegistrationTermCond` TEXT NOT NULL, `RegistrationPrivacyPol` TEXT NOT NULL, `DefaultLoginPage` TEXT NOT NULL, `CompareChartType` TEXT NOT NULL, `ChartOrientation` INTEGER NOT NULL, `IsExternalPowerRateLink` INTEGER NOT NULL, `ExternalPowerRateLink` TEXT NOT NULL, `IsExternalWaterRateLink` INTEGER NOT NULL, `ExternalWaterRateLink` TEXT NOT NULL, `IsExternalGasRateLink` INTEGER NOT NULL, `ExternalGasRateLink` TEXT NOT NULL, `IsExternalCrashLog` INTEGER NOT NULL, `EmailOption` INTEGER NOT NULL, `IsModernStyle` INTEGER NOT NULL, `MonthlyBudgetMaxLimit` INTEGER NOT NULL, `NetUsageInversion` INTEGER NOT NULL, `IMonthlyBudgetMaxLimit` INTEGER NOT NULL, `ShowDecimal` INTEGER NOT NULL, `UptoDecimalPlaces` INTEGER NOT NULL, `WaterAllocationUnit` TEXT NOT NULL, `SolarDays` INTEGER NOT NULL, `CalendarOrBilling` INTEGER NOT NULL, `CopyRightES` TEXT NOT NULL, `UtilityName` TEXT NOT NULL, `InstagramURL` TEXT NOT NULL, `DefaultLatitude` REAL NOT NULL, `DefaultLongitude` REAL NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `TemplateMasterID` INTEGER NOT NULL, `AMHTemplateTypeID` INTEGER NOT NULL, `AMHTemplateTypeName` TEXT NOT NULL, `AMBTemplateTypeID` INTEGER NOT NULL, `AMBTemplateTypeName` TEXT NOT NULL, `Captcha` TEXT NOT NULL, `IsExternalPaymentLink` INTEGER NOT NULL, `ExternalPaymentLink` TEXT NOT NULL, `UploadURL` TEXT NOT NULL, `downloadURL` TEXT NOT NULL, `PdfBillUrl` TEXT NOT NULL, `FAQ` TEXT NOT NULL, `HelpUrl` TEXT NOT NULL, `CompanyUrl` TEXT NOT NULL, `TermsAndCondition` TEXT NOT NULL, `OffersSchemesUrl` TEXT NOT NULL, `PrivacyPolicy` TEXT NOT NULL, `GreenButtonUrl` TEXT NOT NULL, `TimeOffset` TEXT NOT NULL, `dashBoardBannerContent` TEXT NOT NULL, `OnboardingPrelogin` INTEGER NOT NULL, `OnboardingPostLogin` INTEGER NOT NULL, `IsUtilityActive` INTEGER NOT NULL, `OnboardingNone` INTEGER NOT NULL, `IMAGE_KEY` TEXT NOT NULL, `OTP_RESEND_TIME` TEXT NOT NULL, `UsageMonthDuration` INTEGER NOT NULL, `CompareLimit` INTEGER NOT NULL, `ScheduleDaysOffset` INTEGER NOT NULL, PRIMARY KEY(`UtilityId`))");
                // Rows get an auto-assigned metricSystemId. Key has no unique constraint, so the
                // same Key text can appear in several rows with different Value entries.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `MetricSystemData` (`metricSystemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Key` TEXT NOT NULL, `Value` TEXT NOT NULL)");
                // Composite key (RoleID, RightName): role 3 may hold rights "A" and "B" as two
                // rows, but a second row with role 3 and "A" collides with the first.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `ReadRightRole` (`RoleID` INTEGER NOT NULL, `RightName` TEXT NOT NULL, PRIMARY KEY(`RoleID`, `RightName`))");
                // Keyed by ConfigID alone. UtilityID is not part of the key, so the same ConfigID
                // cannot be stored for two different utilities.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `ThemeConfiguration` (`ConfigID` INTEGER NOT NULL, `UtilityID` INTEGER NOT NULL, `ModuleName` TEXT NOT NULL, `ConfigOption` TEXT NOT NULL, `ConfigValue` TEXT NOT NULL, PRIMARY KEY(`ConfigID`))");
                // bannerInfoId is assigned by SQLite through AUTOINCREMENT. NavigationMode is
                // stored as INTEGER beside the two TEXT fields.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `BannerURLInfo` (`bannerInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BannerContent` TEXT NOT NULL, `LinkURL` TEXT NOT NULL, `NavigationMode` INTEGER NOT NULL)");
                // Has exactly the five columns and the ConfigID key of ThemeConfiguration, but it
                // is a separate table, created, dropped and validated on its own.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `OutagePolygonTheme` (`ConfigID` INTEGER NOT NULL, `UtilityID` INTEGER NOT NULL, `ModuleName` TEXT NOT NULL, `ConfigOption` TEXT NOT NULL, `ConfigValue` TEXT NOT NULL, PRIMARY KEY(`ConfigID`))");
                // Keyed by FeatureId. Status and UtilityId are plain INTEGER values, so one
                // FeatureId row serves only one UtilityId at a time.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `HideShowData` (`FeatureId` INTEGER NOT NULL, `FeatureName` TEXT NOT NULL, `Status` INTEGER NOT NULL, `UtilityId` INTEGER NOT NULL, PRIMARY KEY(`FeatureId`))");
                // Composite key (accountNumber, UtilityAccountNumber). Latitude and Longitude are
                // TEXT here, while UtilityData stores its coordinates as REAL, and plantCapacity
                // is the table's only REAL column.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `ServiceAddress` (`DefaultPaymentType` TEXT NOT NULL, `CustomerTypeDesc` TEXT NOT NULL, `CustomerType` TEXT NOT NULL, `ElectricVehiclePlan` TEXT NOT NULL, `ElectricVehiclePlanid` TEXT NOT NULL, `GasPlanName` TEXT NOT NULL, `GasPlanId` TEXT NOT NULL, `WaterPlanName` TEXT NOT NULL, `WaterPlanId` TEXT NOT NULL, `PowerPlan` TEXT NOT NULL, `PowerPlanId` TEXT NOT NULL, `MeterType` TEXT NOT NULL, `UtilityAccountNumber` TEXT NOT NULL, `RoleId` INTEGER NOT NULL, `accountNumber` TEXT NOT NULL, `DefaultAccountNumber` TEXT NOT NULL, `Latitude` TEXT NOT NULL, `Longitude` TEXT NOT NULL, `CustomerNumber` TEXT NOT NULL, `DefaultAddressId` TEXT NOT NULL, `AddressDetails` TEXT NOT NULL, `Address` TEXT NOT NULL, `AddressId` TEXT NOT NULL, `UserID` TEXT NOT NULL, `Country` TEXT NOT NULL, `cityname` TEXT NOT NULL, `ZipCode` TEXT NOT NULL, `IsDefaultAccount` INTEGER NOT NULL, `AccountNickName` TEXT NOT NULL, `NickName` TEXT NOT NULL, `FullName` TEXT NOT NULL, `UtilityID` INTEGER NOT NULL, `solarUserType` TEXT NOT NULL, `plantCapacity` REAL NOT NULL, PRIMARY KEY(`accountNumber`, `UtilityAccountNumber`))");
                // Composite key (UI, AN). Only 11 columns are NOT NULL: UI, Address, AN, EI,
                // IsDefaultAccount, UtilityAccountNumber, CustomerNo, isModernStyle, PC, AC and
                // UserName. All others accept null. The IsExternal…Link columns are TEXT here but
                // INTEGER in UtilityData.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `LogInUserTable` (`UI` TEXT NOT NULL, `Name` TEXT, `Addressid` TEXT, `Address` TEXT NOT NULL, `UtilityPackages` TEXT, `SwipScreen` TEXT, `AN` TEXT NOT NULL, `TV` TEXT, `MeterType` TEXT, `HomeInfoStatus` TEXT, `LanguageCode` TEXT, `isEnableHideShow` TEXT, `CustomerType` TEXT, `isShowGallon` TEXT, `isShowHCF` TEXT, `PaymentMode` TEXT, `EI` TEXT NOT NULL, `IsDefaultAccount` INTEGER NOT NULL, `timeOffset` TEXT, `CityName` TEXT, `UtilityAccountNumber` TEXT NOT NULL, `timeZone` TEXT, `TemplateTypeId_HomeBusiness` TEXT, `CustomerNo` TEXT NOT NULL, `CustomerTypeDesc` TEXT, `DefaultPaymentType` TEXT, `AccountID` TEXT, `IsExternalPowerRateLink` TEXT, `IsExternalWaterRateLink` TEXT, `IsExternalGasRateLink` TEXT, `IsExternalPaymentLink` TEXT, `DashboardView` TEXT, `ThermostatVersion` TEXT, `ExternalPowerRateLink` TEXT, `ExternalWaterRateLink` TEXT, `ExternalGasRateLink` TEXT, `ExternalPaymentLink` TEXT, `roleId` TEXT, `isModernStyle` INTEGER NOT NULL, `FirstName` TEXT, `LastName` TEXT, `PC` TEXT NOT NULL, `AC` TEXT NOT NULL, `UserName` TEXT NOT NULL, `ContactType` TEXT, `PAYMENTCONFIG` TEXT, `ModuleId_HomeBusiness` TEXT, `UptoDecimalPlaces` TEXT, `IsCSRFirstLogin` TEXT, `StateName` TEXT, `CountryName` TEXT, PRIMARY KEY(`UI`, `AN`))");
                // LastUpdated may be null, so a MasterID row can exist before any timestamp is
                // known.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `LastApiUpdateTable` (`MasterID` TEXT NOT NULL, `LastUpdated` TEXT, PRIMARY KEY(`MasterID`))");
                // Keyed by RoleID, so one role id maps to one RoleName.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `GuestRole` (`RoleID` INTEGER NOT NULL, `RoleName` TEXT NOT NULL, PRIMARY KEY(`RoleID`))");
                // Composite key (ControlName, PropertyName): each property of each control holds
                // one Value, and a second insert for the same pair collides on the key.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `MobileValidations` (`ControlName` TEXT NOT NULL, `PropertyName` TEXT NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY(`ControlName`, `PropertyName`))");
                // Composite key (LanguageCode, UtilityID), so one language code can be listed once
                // per utility. IsDefault is stored as TEXT, not INTEGER.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `LanguageData` (`LanguageCode` TEXT NOT NULL, `LanguageName` TEXT NOT NULL, `LanguageDescription` TEXT NOT NULL, `IsDefault` TEXT NOT NULL, `UtilityID` INTEGER NOT NULL, PRIMARY KEY(`LanguageCode`, `UtilityID`))");
                // Keyed by ProfileId alone. UserGroupIdList is one TEXT value per row, not a
                // separate table.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `EVUserProfiles` (`ProfileType` TEXT NOT NULL, `ProfileId` TEXT NOT NULL, `AccountId` TEXT NOT NULL, `UserStatus` TEXT NOT NULL, `OrganizationName` TEXT NOT NULL, `UserGroupIdList` TEXT NOT NULL, PRIMARY KEY(`ProfileId`))");
                // Room's own bookkeeping table. It is not listed in the tracker or in
                // dropAllTables, so it survives a destructive migration.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row. This hash literal equals
                // the first string passed to RoomOpenHelper after the delegate. If the two ever
                // differ, the identity check at open fails, so they must change together with the
                // schema.
                sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89f37863465376a0884c077e6cfe8d4a')");
            }

            // Room calls this for a destructive migration. It drops each of the seventeen tables
            // named in createAllTables and then notifies callbacks. Room runs createAllTables
            // afterwards to rebuild empty tables.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase sqliteDb = db;
                // No table declares foreign keys, and every foreign-key set in onValidateSchema is
                // empty, so the order of these drops does not matter. IF EXISTS lets a drop pass
                // in an older file that never had the table.
                sqliteDb.execSQL("DROP TABLE IF EXISTS `LabelTable`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `MasterUrlTable`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `MaintenanceTable`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `UtilityData`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `MetricSystemData`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `ReadRightRole`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `ThemeConfiguration`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `BannerURLInfo`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `OutagePolygonTheme`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `HideShowData`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `ServiceAddress`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `LogInUserTable`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `LastApiUpdateTable`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `GuestRole`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `MobileValidations`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `LanguageData`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `EVUserProfiles`");
                // The callback list can be null, so it is checked before the loop. Each entry is
                // notified of the destructive migration, and a null entry throws
                // NullPointerException.
                if (SCMDatabase_Impl.this.mCallbacks != null) {
                    // _size is read once before the loop starts, so a callback appended to
                    // mCallbacks while the loop runs is not visited in this pass.
                    for (int i = DEFAULT_INDEX, _size = SCMDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        SCMDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(sqliteDb);
                    }
                }
            }

            // Notifies each registered callback that the database was created.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Skipped when mCallbacks is null. Otherwise the callbacks run in list order,
                // after RoomOpenHelper has already run createAllTables on this same handle.
                if (SCMDatabase_Impl.this.mCallbacks != null) {
                    for (int i = DEFAULT_INDEX, _size = SCMDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        SCMDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Runs on every successful open, after Room's identity check on room_master_table has
            // passed.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stores the open handle in the base class first, so the tracker setup and the
                // callbacks that follow see this connection as the database's current one.
                SCMDatabase_Impl.this.mDatabase = db;
                // Sets up the invalidation tracker's bookkeeping on this connection. It runs
                // before user callbacks so that writes made inside those callbacks can already be
                // tracked.
                SCMDatabase_Impl.this.internalInitInvalidationTracker(db);
                // User callbacks get onOpen last, once mDatabase and the tracker are both ready.
                if (SCMDatabase_Impl.this.mCallbacks != null) {
                    for (int i = DEFAULT_INDEX, _size = SCMDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        SCMDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Compares each of the seventeen tables with the layout this code expects, in the same
            // order as createAllTables. It returns on the first mismatch, with a message holding
            // both descriptions, and checks no later table. Room refuses to open the database on a
            // false result.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each TableInfo.Column lists name, SQL type, NOT NULL flag, primary-key position
                // and default value. Position is 0 for a column outside the key and 1-based inside
                // it: ControlId, LanguageCode and UtilityId carry 1, 2 and 3, in the order of the
                // PRIMARY KEY clause.
                HashMap<String, TableInfo.Column> labelTableColumns = new HashMap<>(10);
                labelTableColumns.put("ControlGuId", new TableInfo.Column("ControlGuId", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ControlId", new TableInfo.Column("ControlId", "TEXT", true, 1, null, 1));
                labelTableColumns.put("ControlText", new TableInfo.Column("ControlText", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ControlTitle", new TableInfo.Column("ControlTitle", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ControlPlaceHolder", new TableInfo.Column("ControlPlaceHolder", "TEXT", true, 0, null, 1));
                labelTableColumns.put("LanguageCode", new TableInfo.Column("LanguageCode", "TEXT", true, 2, null, 1));
                labelTableColumns.put("ModuleGuId", new TableInfo.Column("ModuleGuId", "TEXT", true, 0, null, 1));
                labelTableColumns.put("LastUpdated", new TableInfo.Column("LastUpdated", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ErrorMessage", new TableInfo.Column("ErrorMessage", "TEXT", true, 0, null, 1));
                labelTableColumns.put("UtilityId", new TableInfo.Column("UtilityId", "TEXT", true, 3, null, 1));
                // The expected LabelTable declares no foreign keys and no indices, matching its
                // CREATE statement, which has neither.
                HashSet _foreignKeysLabelTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLabelTable = new HashSet<>(0);
                TableInfo _infoLabelTable = new TableInfo("LabelTable", labelTableColumns, _foreignKeysLabelTable, _indicesLabelTable);
                TableInfo _existingLabelTable = TableInfo.read(db, "LabelTable");
                if (!_infoLabelTable.equals(_existingLabelTable)) {
                    // The message names the table, then the entity class it maps in parentheses,
                    // then the Expected and Found dumps, so a failed open shows the exact
                    // difference.
                    return new RoomOpenHelper.ValidationResult(false, "LabelTable(com.pelnelio.scm.application.data.database.entities.LabelData).\n"
                            + " Expected:\n" + _infoLabelTable + "\n"
                            + " Found:\n" + _existingLabelTable);
                }
                // MasterID is the only key column, at position 1. The map capacity of 3 equals the
                // number of columns put into it.
                HashMap<String, TableInfo.Column> masterUrlTableColumns = new HashMap<>(3);
                masterUrlTableColumns.put("MasterID", new TableInfo.Column("MasterID", "TEXT", true, 1, null, 1));
                masterUrlTableColumns.put("ServiceName", new TableInfo.Column("ServiceName", "TEXT", true, 0, null, 1));
                masterUrlTableColumns.put("LastUpdated", new TableInfo.Column("LastUpdated", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMasterUrlTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMasterUrlTable = new HashSet<>(0);
                TableInfo _infoMasterUrlTable = new TableInfo("MasterUrlTable", masterUrlTableColumns, _foreignKeysMasterUrlTable, _indicesMasterUrlTable);
                TableInfo _existingMasterUrlTable = TableInfo.read(db, "MasterUrlTable");
                if (!_infoMasterUrlTable.equals(_existingMasterUrlTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "MasterUrlTable(com.pelnelio.scm.application.data.database.entities.MasterData).\n"
                            + " Expected:\n" + _infoMasterUrlTable + "\n"
                            + " Found:\n" + _existingMasterUrlTable);
                }
                // maintenanceID is checked only as INTEGER, NOT NULL and key position 1. Its
                // AUTOINCREMENT is not part of what TableInfo compares.
                HashMap<String, TableInfo.Column> maintenanceTableColumns = new HashMap<>(5);
                maintenanceTableColumns.put("maintenanceID", new TableInfo.Column("maintenanceID", "INTEGER", true, 1, null, 1));
                maintenanceTableColumns.put("MaintenanceDuration", new TableInfo.Column("MaintenanceDuration", "TEXT", true, 0, null, 1));
                maintenanceTableColumns.put("MaintenanceDate", new TableInfo.Column("MaintenanceDate", "TEXT", true, 0, null, 1));
                maintenanceTableColumns.put("MaintenanceDetail", new TableInfo.Column("MaintenanceDetail", "TEXT", true, 0, null, 1));
                maintenanceTableColumns.put("MaintenanceStatus", new TableInfo.Column("MaintenanceStatus", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMaintenanceTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMaintenanceTable = new HashSet<>(0);
                TableInfo _infoMaintenanceTable = new TableInfo("MaintenanceTable", maintenanceTableColumns, _foreignKeysMaintenanceTable, _indicesMaintenanceTable);
                TableInfo _existingMaintenanceTable = TableInfo.read(db, "MaintenanceTable");
                if (!_infoMaintenanceTable.equals(_existingMaintenanceTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "MaintenanceTable(com.pelnelio.scm.application.data.database.entities.MaintenanceDataEntity).\n"
                            + " Expected:\n" + _infoMaintenanceTable + "\n"
                            + " Found:\n" + _existingMaintenanceTable);
                }
                // Capacity 68 matches the 68 columns put below, which is the column count of the
                // UtilityData CREATE statement. UtilityId is the only column with a non-zero key
                // position.
                HashMap<String, TableInfo.Column> utilityDataColumns = new HashMap<>(68);
                utilityDataColumns.put("UtilityId", new TableInfo.Column("UtilityId", "INTEGER", true, 1, null, 1));
                utilityDataColumns.put("Logo", new TableInfo.Column("Logo", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CopyRight", new TableInfo.Column("CopyRight", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CustomerServiceNumber", new TableInfo.Column("CustomerServiceNumber", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CustomerServiceEmail", new TableInfo.Column("CustomerServiceEmail", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("BillingEnquiriesNumber", new TableInfo.Column("BillingEnquiriesNumber", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("BillingEnquiriesEmail", new TableInfo.Column("BillingEnquiriesEmail", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Facebook", new TableInfo.Column("Facebook", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Twitter", new TableInfo.Column("Twitter", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Youtube", new TableInfo.Column("Youtube", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("RegistrationTermCond", new TableInfo.Column("RegistrationTermCond", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("RegistrationPrivacyPol", new TableInfo.Column("RegistrationPrivacyPol", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("DefaultLoginPage", new TableInfo.Column("DefaultLoginPage", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CompareChartType", new TableInfo.Column("CompareChartType", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("ChartOrientation", new TableInfo.Column("ChartOrientation", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IsExternalPowerRateLink", new TableInfo.Column("IsExternalPowerRateLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalPowerRateLink", new TableInfo.Column("ExternalPowerRateLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalWaterRateLink", new TableInfo.Column("IsExternalWaterRateLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalWaterRateLink", new TableInfo.Column("ExternalWaterRateLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalGasRateLink", new TableInfo.Column("IsExternalGasRateLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalGasRateLink", new TableInfo.Column("ExternalGasRateLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalCrashLog", new TableInfo.Column("IsExternalCrashLog", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("EmailOption", new TableInfo.Column("EmailOption", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IsModernStyle", new TableInfo.Column("IsModernStyle", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("MonthlyBudgetMaxLimit", new TableInfo.Column("MonthlyBudgetMaxLimit", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("NetUsageInversion", new TableInfo.Column("NetUsageInversion", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IMonthlyBudgetMaxLimit", new TableInfo.Column("IMonthlyBudgetMaxLimit", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ShowDecimal", new TableInfo.Column("ShowDecimal", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("UptoDecimalPlaces", new TableInfo.Column("UptoDecimalPlaces", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("WaterAllocationUnit", new TableInfo.Column("WaterAllocationUnit", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("SolarDays", new TableInfo.Column("SolarDays", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("CalendarOrBilling", new TableInfo.Column("CalendarOrBilling", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("CopyRightES", new TableInfo.Column("CopyRightES", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("UtilityName", new TableInfo.Column("UtilityName", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("InstagramURL", new TableInfo.Column("InstagramURL", "TEXT", true, 0, null, 1));
                // The four coordinate columns are the only REAL columns in UtilityData. Changing
                // one to TEXT in the CREATE statement alone would fail this check.
                utilityDataColumns.put("DefaultLatitude", new TableInfo.Column("DefaultLatitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("DefaultLongitude", new TableInfo.Column("DefaultLongitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("TemplateMasterID", new TableInfo.Column("TemplateMasterID", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("AMHTemplateTypeID", new TableInfo.Column("AMHTemplateTypeID", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("AMHTemplateTypeName", new TableInfo.Column("AMHTemplateTypeName", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("AMBTemplateTypeID", new TableInfo.Column("AMBTemplateTypeID", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("AMBTemplateTypeName", new TableInfo.Column("AMBTemplateTypeName", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Captcha", new TableInfo.Column("Captcha", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalPaymentLink", new TableInfo.Column("IsExternalPaymentLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalPaymentLink", new TableInfo.Column("ExternalPaymentLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("UploadURL", new TableInfo.Column("UploadURL", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("downloadURL", new TableInfo.Column("downloadURL", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("PdfBillUrl", new TableInfo.Column("PdfBillUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("FAQ", new TableInfo.Column("FAQ", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("HelpUrl", new TableInfo.Column("HelpUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CompanyUrl", new TableInfo.Column("CompanyUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("TermsAndCondition", new TableInfo.Column("TermsAndCondition", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("OffersSchemesUrl", new TableInfo.Column("OffersSchemesUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("PrivacyPolicy", new TableInfo.Column("PrivacyPolicy", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("GreenButtonUrl", new TableInfo.Column("GreenButtonUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("TimeOffset", new TableInfo.Column("TimeOffset", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("dashBoardBannerContent", new TableInfo.Column("dashBoardBannerContent", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("OnboardingPrelogin", new TableInfo.Column("OnboardingPrelogin", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("OnboardingPostLogin", new TableInfo.Column("OnboardingPostLogin", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IsUtilityActive", new TableInfo.Column("IsUtilityActive", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("OnboardingNone", new TableInfo.Column("OnboardingNone", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IMAGE_KEY", new TableInfo.Column("IMAGE_KEY", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("OTP_RESEND_TIME", new TableInfo.Column("OTP_RESEND_TIME", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("UsageMonthDuration", new TableInfo.Column("UsageMonthDuration", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("CompareLimit", new TableInfo.Column("CompareLimit", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ScheduleDaysOffset", new TableInfo.Column("ScheduleDaysOffset", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysUtilityData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUtilityData = new HashSet<>(0);
                TableInfo _infoUtilityData = new TableInfo("UtilityData", utilityDataColumns, _foreignKeysUtilityData, _indicesUtilityData);
                TableInfo _existingUtilityData = TableInfo.read(db, "UtilityData");
                if (!_infoUtilityData.equals(_existingUtilityData)) {
                    return new RoomOpenHelper.ValidationResult(false, "UtilityData(com.pelnelio.scm.application.data.database.entities.GetUtilityData).\n"
                            + " Expected:\n" + _infoUtilityData + "\n"
                            + " Found:\n" + _existingUtilityData);
                }
                // metricSystemId is key position 1. Key and Value are NOT NULL TEXT, as in the
                // CREATE statement.
                HashMap<String, TableInfo.Column> metricSystemDataColumns = new HashMap<>(3);
                metricSystemDataColumns.put("metricSystemId", new TableInfo.Column("metricSystemId", "INTEGER", true, 1, null, 1));
                metricSystemDataColumns.put("Key", new TableInfo.Column("Key", "TEXT", true, 0, null, 1));
                metricSystemDataColumns.put("Value", new TableInfo.Column("Value", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMetricSystemData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMetricSystemData = new HashSet<>(0);
                TableInfo _infoMetricSystemData = new TableInfo("MetricSystemData", metricSystemDataColumns, _foreignKeysMetricSystemData, _indicesMetricSystemData);
                TableInfo _existingMetricSystemData = TableInfo.read(db, "MetricSystemData");
                if (!_infoMetricSystemData.equals(_existingMetricSystemData)) {
                    return new RoomOpenHelper.ValidationResult(false, "MetricSystemData(com.pelnelio.scm.application.data.database.entities.GetMetricSystemData).\n"
                            + " Expected:\n" + _infoMetricSystemData + "\n"
                            + " Found:\n" + _existingMetricSystemData);
                }
                // RoleID at position 1 and RightName at position 2 mirror PRIMARY KEY(`RoleID`,
                // `RightName`). Swapping the two numbers would fail the comparison even though the
                // columns are the same.
                HashMap<String, TableInfo.Column> readRightRoleColumns = new HashMap<>(2);
                readRightRoleColumns.put("RoleID", new TableInfo.Column("RoleID", "INTEGER", true, 1, null, 1));
                readRightRoleColumns.put("RightName", new TableInfo.Column("RightName", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysReadRightRole = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesReadRightRole = new HashSet<>(0);
                TableInfo _infoReadRightRole = new TableInfo("ReadRightRole", readRightRoleColumns, _foreignKeysReadRightRole, _indicesReadRightRole);
                TableInfo _existingReadRightRole = TableInfo.read(db, "ReadRightRole");
                if (!_infoReadRightRole.equals(_existingReadRightRole)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReadRightRole(com.pelnelio.scm.application.data.database.entities.GetReadRightRoleData).\n"
                            + " Expected:\n" + _infoReadRightRole + "\n"
                            + " Found:\n" + _existingReadRightRole);
                }
                // ConfigID is the only key column. The other four columns carry position 0.
                HashMap<String, TableInfo.Column> themeConfigurationColumns = new HashMap<>(5);
                themeConfigurationColumns.put("ConfigID", new TableInfo.Column("ConfigID", "INTEGER", true, 1, null, 1));
                themeConfigurationColumns.put("UtilityID", new TableInfo.Column("UtilityID", "INTEGER", true, 0, null, 1));
                themeConfigurationColumns.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", true, 0, null, 1));
                themeConfigurationColumns.put("ConfigOption", new TableInfo.Column("ConfigOption", "TEXT", true, 0, null, 1));
                themeConfigurationColumns.put("ConfigValue", new TableInfo.Column("ConfigValue", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysThemeConfiguration = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesThemeConfiguration = new HashSet<>(0);
                TableInfo _infoThemeConfiguration = new TableInfo("ThemeConfiguration", themeConfigurationColumns, _foreignKeysThemeConfiguration, _indicesThemeConfiguration);
                TableInfo _existingThemeConfiguration = TableInfo.read(db, "ThemeConfiguration");
                if (!_infoThemeConfiguration.equals(_existingThemeConfiguration)) {
                    return new RoomOpenHelper.ValidationResult(false, "ThemeConfiguration(com.pelnelio.scm.application.data.database.entities.GetThemeConfiguration).\n"
                            + " Expected:\n" + _infoThemeConfiguration + "\n"
                            + " Found:\n" + _existingThemeConfiguration);
                }
                // bannerInfoId is key position 1. NavigationMode is expected as INTEGER and the
                // other two columns as TEXT.
                HashMap<String, TableInfo.Column> bannerURLInfoColumns = new HashMap<>(4);
                bannerURLInfoColumns.put("bannerInfoId", new TableInfo.Column("bannerInfoId", "INTEGER", true, 1, null, 1));
                bannerURLInfoColumns.put("BannerContent", new TableInfo.Column("BannerContent", "TEXT", true, 0, null, 1));
                bannerURLInfoColumns.put("LinkURL", new TableInfo.Column("LinkURL", "TEXT", true, 0, null, 1));
                bannerURLInfoColumns.put("NavigationMode", new TableInfo.Column("NavigationMode", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysBannerURLInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBannerURLInfo = new HashSet<>(0);
                TableInfo _infoBannerURLInfo = new TableInfo("BannerURLInfo", bannerURLInfoColumns, _foreignKeysBannerURLInfo, _indicesBannerURLInfo);
                TableInfo _existingBannerURLInfo = TableInfo.read(db, "BannerURLInfo");
                if (!_infoBannerURLInfo.equals(_existingBannerURLInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "BannerURLInfo(com.pelnelio.scm.application.data.database.entities.GetBannerURLInfo).\n"
                            + " Expected:\n" + _infoBannerURLInfo + "\n"
                            + " Found:\n" + _existingBannerURLInfo);
                }
                // Same five column definitions as the ThemeConfiguration block above, checked
                // against the OutagePolygonTheme table and entity instead.
                HashMap<String, TableInfo.Column> outagePolygonThemeColumns = new HashMap<>(5);
                outagePolygonThemeColumns.put("ConfigID", new TableInfo.Column("ConfigID", "INTEGER", true, 1, null, 1));
                outagePolygonThemeColumns.put("UtilityID", new TableInfo.Column("UtilityID", "INTEGER", true, 0, null, 1));
                outagePolygonThemeColumns.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", true, 0, null, 1));
                outagePolygonThemeColumns.put("ConfigOption", new TableInfo.Column("ConfigOption", "TEXT", true, 0, null, 1));
                outagePolygonThemeColumns.put("ConfigValue", new TableInfo.Column("ConfigValue", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysOutagePolygonTheme = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesOutagePolygonTheme = new HashSet<>(0);
                TableInfo _infoOutagePolygonTheme = new TableInfo("OutagePolygonTheme", outagePolygonThemeColumns, _foreignKeysOutagePolygonTheme, _indicesOutagePolygonTheme);
                TableInfo _existingOutagePolygonTheme = TableInfo.read(db, "OutagePolygonTheme");
                if (!_infoOutagePolygonTheme.equals(_existingOutagePolygonTheme)) {
                    return new RoomOpenHelper.ValidationResult(false, "OutagePolygonTheme(com.pelnelio.scm.application.data.database.entities.OutagePolygonTheme).\n"
                            + " Expected:\n" + _infoOutagePolygonTheme + "\n"
                            + " Found:\n" + _existingOutagePolygonTheme);
                }
                // FeatureId is key position 1. Status and UtilityId must stay INTEGER NOT NULL to
                // match.
                HashMap<String, TableInfo.Column> hideShowDataColumns = new HashMap<>(4);
                hideShowDataColumns.put("FeatureId", new TableInfo.Column("FeatureId", "INTEGER", true, 1, null, 1));
                hideShowDataColumns.put("FeatureName", new TableInfo.Column("FeatureName", "TEXT", true, 0, null, 1));
                hideShowDataColumns.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
                hideShowDataColumns.put("UtilityId", new TableInfo.Column("UtilityId", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysHideShowData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHideShowData = new HashSet<>(0);
                TableInfo _infoHideShowData = new TableInfo("HideShowData", hideShowDataColumns, _foreignKeysHideShowData, _indicesHideShowData);
                TableInfo _existingHideShowData = TableInfo.read(db, "HideShowData");
                if (!_infoHideShowData.equals(_existingHideShowData)) {
                    return new RoomOpenHelper.ValidationResult(false, "HideShowData(com.pelnelio.scm.application.data.database.entities.HideShowData).\n"
                            + " Expected:\n" + _infoHideShowData + "\n"
                            + " Found:\n" + _existingHideShowData);
                }
                // accountNumber carries position 1 and UtilityAccountNumber position 2, following
                // PRIMARY KEY(`accountNumber`, `UtilityAccountNumber`). The order in which columns
                // are put into the map does not matter; only these position numbers do.
                HashMap<String, TableInfo.Column> serviceAddressColumns = new HashMap<>(34);
                serviceAddressColumns.put("DefaultPaymentType", new TableInfo.Column("DefaultPaymentType", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("CustomerTypeDesc", new TableInfo.Column("CustomerTypeDesc", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("CustomerType", new TableInfo.Column("CustomerType", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("ElectricVehiclePlan", new TableInfo.Column("ElectricVehiclePlan", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("ElectricVehiclePlanid", new TableInfo.Column("ElectricVehiclePlanid", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("GasPlanName", new TableInfo.Column("GasPlanName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("GasPlanId", new TableInfo.Column("GasPlanId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("WaterPlanName", new TableInfo.Column("WaterPlanName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("WaterPlanId", new TableInfo.Column("WaterPlanId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("PowerPlan", new TableInfo.Column("PowerPlan", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("PowerPlanId", new TableInfo.Column("PowerPlanId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("MeterType", new TableInfo.Column("MeterType", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("UtilityAccountNumber", new TableInfo.Column("UtilityAccountNumber", "TEXT", true, 2, null, 1));
                serviceAddressColumns.put("RoleId", new TableInfo.Column("RoleId", "INTEGER", true, 0, null, 1));
                serviceAddressColumns.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 1, null, 1));
                serviceAddressColumns.put("DefaultAccountNumber", new TableInfo.Column("DefaultAccountNumber", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Latitude", new TableInfo.Column("Latitude", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Longitude", new TableInfo.Column("Longitude", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("CustomerNumber", new TableInfo.Column("CustomerNumber", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("DefaultAddressId", new TableInfo.Column("DefaultAddressId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("AddressDetails", new TableInfo.Column("AddressDetails", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Address", new TableInfo.Column("Address", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("AddressId", new TableInfo.Column("AddressId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("UserID", new TableInfo.Column("UserID", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Country", new TableInfo.Column("Country", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("cityname", new TableInfo.Column("cityname", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("ZipCode", new TableInfo.Column("ZipCode", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("IsDefaultAccount", new TableInfo.Column("IsDefaultAccount", "INTEGER", true, 0, null, 1));
                serviceAddressColumns.put("AccountNickName", new TableInfo.Column("AccountNickName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("NickName", new TableInfo.Column("NickName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("FullName", new TableInfo.Column("FullName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("UtilityID", new TableInfo.Column("UtilityID", "INTEGER", true, 0, null, 1));
                serviceAddressColumns.put("solarUserType", new TableInfo.Column("solarUserType", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("plantCapacity", new TableInfo.Column("plantCapacity", "REAL", true, 0, null, 1));
                HashSet _foreignKeysServiceAddress = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesServiceAddress = new HashSet<>(0);
                TableInfo _infoServiceAddress = new TableInfo("ServiceAddress", serviceAddressColumns, _foreignKeysServiceAddress, _indicesServiceAddress);
                TableInfo _existingServiceAddress = TableInfo.read(db, "ServiceAddress");
                if (!_infoServiceAddress.equals(_existingServiceAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceAddress(com.pelnelio.scm.application.data.database.entities.ServiceAddress).\n"
                            + " Expected:\n" + _infoServiceAddress + "\n"
                            + " Found:\n" + _existingServiceAddress);
                }
                // Here the third argument differs by column: true for the 11 NOT NULL columns and
                // false for the nullable ones. For example, UI is true with key position 1 and
                // Name is false with position 0. AN closes the key at position 2.
                HashMap<String, TableInfo.Column> logInUserTableColumns = new HashMap<>(51);
                logInUserTableColumns.put("UI", new TableInfo.Column("UI", "TEXT", true, 1, null, 1));
                logInUserTableColumns.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("Addressid", new TableInfo.Column("Addressid", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("Address", new TableInfo.Column("Address", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("UtilityPackages", new TableInfo.Column("UtilityPackages", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("SwipScreen", new TableInfo.Column("SwipScreen", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("AN", new TableInfo.Column("AN", "TEXT", true, 2, null, 1));
                logInUserTableColumns.put("TV", new TableInfo.Column("TV", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("MeterType", new TableInfo.Column("MeterType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("HomeInfoStatus", new TableInfo.Column("HomeInfoStatus", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("LanguageCode", new TableInfo.Column("LanguageCode", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isEnableHideShow", new TableInfo.Column("isEnableHideShow", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CustomerType", new TableInfo.Column("CustomerType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isShowGallon", new TableInfo.Column("isShowGallon", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isShowHCF", new TableInfo.Column("isShowHCF", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("PaymentMode", new TableInfo.Column("PaymentMode", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("EI", new TableInfo.Column("EI", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("IsDefaultAccount", new TableInfo.Column("IsDefaultAccount", "INTEGER", true, 0, null, 1));
                logInUserTableColumns.put("timeOffset", new TableInfo.Column("timeOffset", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CityName", new TableInfo.Column("CityName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("UtilityAccountNumber", new TableInfo.Column("UtilityAccountNumber", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("TemplateTypeId_HomeBusiness", new TableInfo.Column("TemplateTypeId_HomeBusiness", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CustomerNo", new TableInfo.Column("CustomerNo", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("CustomerTypeDesc", new TableInfo.Column("CustomerTypeDesc", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("DefaultPaymentType", new TableInfo.Column("DefaultPaymentType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("AccountID", new TableInfo.Column("AccountID", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalPowerRateLink", new TableInfo.Column("IsExternalPowerRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalWaterRateLink", new TableInfo.Column("IsExternalWaterRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalGasRateLink", new TableInfo.Column("IsExternalGasRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalPaymentLink", new TableInfo.Column("IsExternalPaymentLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("DashboardView", new TableInfo.Column("DashboardView", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ThermostatVersion", new TableInfo.Column("ThermostatVersion", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalPowerRateLink", new TableInfo.Column("ExternalPowerRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalWaterRateLink", new TableInfo.Column("ExternalWaterRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalGasRateLink", new TableInfo.Column("ExternalGasRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalPaymentLink", new TableInfo.Column("ExternalPaymentLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isModernStyle", new TableInfo.Column("isModernStyle", "INTEGER", true, 0, null, 1));
                logInUserTableColumns.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("PC", new TableInfo.Column("PC", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("AC", new TableInfo.Column("AC", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("UserName", new TableInfo.Column("UserName", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("ContactType", new TableInfo.Column("ContactType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("PAYMENTCONFIG", new TableInfo.Column("PAYMENTCONFIG", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ModuleId_HomeBusiness", new TableInfo.Column("ModuleId_HomeBusiness", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("UptoDecimalPlaces", new TableInfo.Column("UptoDecimalPlaces", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsCSRFirstLogin", new TableInfo.Column("IsCSRFirstLogin", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("StateName", new TableInfo.Column("StateName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CountryName", new TableInfo.Column("CountryName", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLogInUserTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLogInUserTable = new HashSet<>(0);
                TableInfo _infoLogInUserTable = new TableInfo("LogInUserTable", logInUserTableColumns, _foreignKeysLogInUserTable, _indicesLogInUserTable);
                TableInfo _existingLogInUserTable = TableInfo.read(db, "LogInUserTable");
                if (!_infoLogInUserTable.equals(_existingLogInUserTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "LogInUserTable(com.pelnelio.scm.module.login.model.LogInUser).\n"
                            + " Expected:\n" + _infoLogInUserTable + "\n"
                            + " Found:\n" + _existingLogInUserTable);
                }
                // LastUpdated is expected with notNull false, matching its plain TEXT declaration,
                // while MasterID is NOT NULL at key position 1.
                HashMap<String, TableInfo.Column> lastApiUpdateTableColumns = new HashMap<>(2);
                lastApiUpdateTableColumns.put("MasterID", new TableInfo.Column("MasterID", "TEXT", true, 1, null, 1));
                lastApiUpdateTableColumns.put("LastUpdated", new TableInfo.Column("LastUpdated", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLastApiUpdateTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLastApiUpdateTable = new HashSet<>(0);
                TableInfo _infoLastApiUpdateTable = new TableInfo("LastApiUpdateTable", lastApiUpdateTableColumns, _foreignKeysLastApiUpdateTable, _indicesLastApiUpdateTable);
                TableInfo _existingLastApiUpdateTable = TableInfo.read(db, "LastApiUpdateTable");
                if (!_infoLastApiUpdateTable.equals(_existingLastApiUpdateTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "LastApiUpdateTable(com.pelnelio.scm.application.data.database.entities.LastUpdatedApiData).\n"
                            + " Expected:\n" + _infoLastApiUpdateTable + "\n"
                            + " Found:\n" + _existingLastApiUpdateTable);
                }
                // RoleID is key position 1. RoleName is required TEXT.
                HashMap<String, TableInfo.Column> guestRoleColumns = new HashMap<>(2);
                guestRoleColumns.put("RoleID", new TableInfo.Column("RoleID", "INTEGER", true, 1, null, 1));
                guestRoleColumns.put("RoleName", new TableInfo.Column("RoleName", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysGuestRole = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGuestRole = new HashSet<>(0);
                TableInfo _infoGuestRole = new TableInfo("GuestRole", guestRoleColumns, _foreignKeysGuestRole, _indicesGuestRole);
                TableInfo _existingGuestRole = TableInfo.read(db, "GuestRole");
                if (!_infoGuestRole.equals(_existingGuestRole)) {
                    return new RoomOpenHelper.ValidationResult(false, "GuestRole(com.pelnelio.scm.application.data.database.entities.GuestRole).\n"
                            + " Expected:\n" + _infoGuestRole + "\n"
                            + " Found:\n" + _existingGuestRole);
                }
                // ControlName at position 1 and PropertyName at position 2 mirror the composite
                // key. Value is NOT NULL but outside the key.
                HashMap<String, TableInfo.Column> mobileValidationsColumns = new HashMap<>(3);
                mobileValidationsColumns.put("ControlName", new TableInfo.Column("ControlName", "TEXT", true, 1, null, 1));
                mobileValidationsColumns.put("PropertyName", new TableInfo.Column("PropertyName", "TEXT", true, 2, null, 1));
                mobileValidationsColumns.put("Value", new TableInfo.Column("Value", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMobileValidations = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMobileValidations = new HashSet<>(0);
                TableInfo _infoMobileValidations = new TableInfo("MobileValidations", mobileValidationsColumns, _foreignKeysMobileValidations, _indicesMobileValidations);
                TableInfo _existingMobileValidations = TableInfo.read(db, "MobileValidations");
                if (!_infoMobileValidations.equals(_existingMobileValidations)) {
                    return new RoomOpenHelper.ValidationResult(false, "MobileValidations(com.pelnelio.scm.application.data.database.entities.MobileValidationData).\n"
                            + " Expected:\n" + _infoMobileValidations + "\n"
                            + " Found:\n" + _existingMobileValidations);
                }
                // LanguageCode at position 1 and UtilityID at position 2. UtilityID is expected as
                // INTEGER, and IsDefault is expected as TEXT.
                HashMap<String, TableInfo.Column> languageDataColumns = new HashMap<>(5);
                languageDataColumns.put("LanguageCode", new TableInfo.Column("LanguageCode", "TEXT", true, 1, null, 1));
                languageDataColumns.put("LanguageName", new TableInfo.Column("LanguageName", "TEXT", true, 0, null, 1));
                languageDataColumns.put("LanguageDescription", new TableInfo.Column("LanguageDescription", "TEXT", true, 0, null, 1));
                languageDataColumns.put("IsDefault", new TableInfo.Column("IsDefault", "TEXT", true, 0, null, 1));
                languageDataColumns.put("UtilityID", new TableInfo.Column("UtilityID", "INTEGER", true, 2, null, 1));
                HashSet _foreignKeysLanguageData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLanguageData = new HashSet<>(0);
                TableInfo _infoLanguageData = new TableInfo("LanguageData", languageDataColumns, _foreignKeysLanguageData, _indicesLanguageData);
                TableInfo _existingLanguageData = TableInfo.read(db, "LanguageData");
                if (!_infoLanguageData.equals(_existingLanguageData)) {
                    return new RoomOpenHelper.ValidationResult(false, "LanguageData(com.pelnelio.scm.application.data.database.entities.LanguageDataDB).\n"
                            + " Expected:\n" + _infoLanguageData + "\n"
                            + " Found:\n" + _existingLanguageData);
                }
                // ProfileId carries key position 1 even though ProfileType is put first. All six
                // columns are NOT NULL TEXT.
                HashMap<String, TableInfo.Column> eVUserProfilesColumns = new HashMap<>(6);
                eVUserProfilesColumns.put("ProfileType", new TableInfo.Column("ProfileType", "TEXT", true, 0, null, 1));
                eVUserProfilesColumns.put("ProfileId", new TableInfo.Column("ProfileId", "TEXT", true, 1, null, 1));
                eVUserProfilesColumns.put("AccountId", new TableInfo.Column("AccountId", "TEXT", true, 0, null, 1));
                eVUserProfilesColumns.put("UserStatus", new TableInfo.Column("UserStatus", "TEXT", true, 0, null, 1));
                eVUserProfilesColumns.put("OrganizationName", new TableInfo.Column("OrganizationName", "TEXT", true, 0, null, 1));
                eVUserProfilesColumns.put("UserGroupIdList", new TableInfo.Column("UserGroupIdList", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysEVUserProfiles = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEVUserProfiles = new HashSet<>(0);
                TableInfo _infoEVUserProfiles = new TableInfo("EVUserProfiles", eVUserProfilesColumns, _foreignKeysEVUserProfiles, _indicesEVUserProfiles);
                TableInfo _existingEVUserProfiles = TableInfo.read(db, "EVUserProfiles");
                if (!_infoEVUserProfiles.equals(_existingEVUserProfiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "EVUserProfiles(com.pelnelio.scm.application.data.database.entities.EVUserProfile).\n"
                            + " Expected:\n" + _infoEVUserProfiles + "\n"
                            + " Found:\n" + _existingEVUserProfiles);
                }
                // Reached only when all seventeen tables matched. A true result with no message
                // lets Room continue opening the database.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Left empty: no step runs after migrations complete for this schema.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Delegates all work to DBUtil.dropFtsSyncTriggers with the database handle.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any Room FTS content-sync triggers before migrations run. None of the
                // CREATE statements above define FTS tables or triggers, so on this schema the
                // call normally finds nothing to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }
        }, "89f37863465376a0884c077e6cfe8d4a", "168449ec58356be8a2463840c7795429");
        // The configuration supplies the Android context, the database file name and the helper
        // factory used below.
        final Context _context = openCallback.context;
        final String _name = openCallback.name;
        // A null context is rejected with an IllegalArgumentException before the builder or the
        // factory is used.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Binds the file name and the RoomOpenHelper callback into one configuration. A null name
        // passes through, and SupportSQLiteOpenHelper treats that as an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory carried in the configuration builds the helper. Creating the helper does not
        // run the delegate; its methods run when the helper first opens the database.
        final SupportSQLiteOpenHelper _helper = openCallback.sqliteOpenHelperFactory.create(_sqliteConfig);

        return _helper;
    }

    /**
     * Returns the shared BannerInfoDao typed as LabelStore, cached in the labelDao field and built
     * at most once under the database lock.
     */
    @Override
    public final LabelStore bannerInfoDao() {
        if (labelDao != null) {
            return labelDao;
        } else {
            synchronized (this) {
                if (labelDao == null) {
                    labelDao = new BannerInfoDao(this);
                }
                return labelDao;
            }
        }
    }

    /**
     * Returns the shared EvUserProfileDao typed as MaintenanceStore, cached in the maintenanceDao
     * field. A concurrent first call waits on the lock and then reuses the stored object.
     */
    @Override
    public final MaintenanceStore evUserProfileDao() {
        if (maintenanceDao != null) {
            return maintenanceDao;
        } else {
            synchronized (this) {
                if (maintenanceDao == null) {
                    maintenanceDao = new EvUserProfileDao(this);
                }
                return maintenanceDao;
            }
        }
    }

    /**
     * Returns the shared GuestRoleDao typed as MasterUrlStore, cached in the masterUrlDao field
     * with the same check, lock and recheck steps.
     */
    @Override
    public final MasterUrlStore guestRoleDao() {
        if (masterUrlDao != null) {
            return masterUrlDao;
        } else {
            synchronized (this) {
                if (masterUrlDao == null) {
                    masterUrlDao = new GuestRoleDao(this);
                }
                return masterUrlDao;
            }
        }
    }

    /**
     * Returns the shared HideShowDaoImpl as a HideShowDao, cached in the logInUserDao field and
     * created on the first call that finds it null.
     */
    @Override
    public final HideShowDao hideShowDao() {
        if (logInUserDao != null) {
            return logInUserDao;
        } else {
            synchronized (this) {
                if (logInUserDao == null) {
                    logInUserDao = new HideShowDaoImpl(this);
                }
                return logInUserDao;
            }
        }
    }

    /**
     * Returns the shared LabelDaoImpl typed as UtilityDatabase, cached in the utilityDataDao
     * field. Later calls skip the lock once it is set.
     */
    @Override
    public final UtilityDatabase labelDao() {
        if (utilityDataDao != null) {
            return utilityDataDao;
        } else {
            synchronized (this) {
                if (utilityDataDao == null) {
                    utilityDataDao = new LabelDaoImpl(this);
                }
                return utilityDataDao;
            }
        }
    }

    /**
     * Returns the shared LanguageDaoImpl typed as LanguageStore. Here the field and the accessor
     * share the name languageDao.
     */
    @Override
    public final LanguageStore languageDao() {
        if (languageDao != null) {
            return languageDao;
        } else {
            synchronized (this) {
                if (languageDao == null) {
                    languageDao = new LanguageDaoImpl(this);
                }
                return languageDao;
            }
        }
    }

    /**
     * Returns the shared LastApiUpdateDaoImpl typed as ServiceAddressStore, cached in the
     * serviceAddressDao field and built once under the database lock.
     */
    @Override
    public final ServiceAddressStore lastApiUpdateDao() {
        if (serviceAddressDao != null) {
            return serviceAddressDao;
        } else {
            synchronized (this) {
                if (serviceAddressDao == null) {
                    serviceAddressDao = new LastApiUpdateDaoImpl(this);
                }
                return serviceAddressDao;
            }
        }
    }

    /**
     * Returns the shared LogInUserDaoImpl as a LogInUserDao, cached in the readRightRoleDao field.
     * The second null check keeps two racing first callers from each building one.
     */
    @Override
    public final LogInUserDao logInUserDao() {
        if (readRightRoleDao != null) {
            return readRightRoleDao;
        } else {
            synchronized (this) {
                if (readRightRoleDao == null) {
                    readRightRoleDao = new LogInUserDaoImpl(this);
                }
                return readRightRoleDao;
            }
        }
    }

    /**
     * Returns the shared MaintenanceDaoImpl as a MaintenanceDao, cached in the outagePolygonDao
     * field and created on first use.
     */
    @Override
    public final MaintenanceDao maintenanceDao() {
        if (outagePolygonDao != null) {
            return outagePolygonDao;
        } else {
            synchronized (this) {
                if (outagePolygonDao == null) {
                    outagePolygonDao = new MaintenanceDaoImpl(this);
                }
                return outagePolygonDao;
            }
        }
    }

    /**
     * Returns the shared MasterUrlDaoImpl as a MasterUrlDao, cached in the guestRoleDao field with
     * the same double-checked locking as the other accessors.
     */
    @Override
    public final MasterUrlDao masterUrlDao() {
        if (guestRoleDao != null) {
            return guestRoleDao;
        } else {
            synchronized (this) {
                if (guestRoleDao == null) {
                    guestRoleDao = new MasterUrlDaoImpl(this);
                }
                return guestRoleDao;
            }
        }
    }

    /**
     * Returns the shared MetricSystemDaoImpl as a MetricSystemDao, cached in the
     * mobileValidationDao field. The object is built only while holding the database monitor.
     */
    @Override
    public final MetricSystemDao metricSystemDao() {
        if (mobileValidationDao != null) {
            return mobileValidationDao;
        } else {
            synchronized (this) {
                if (mobileValidationDao == null) {
                    mobileValidationDao = new MetricSystemDaoImpl(this);
                }
                return mobileValidationDao;
            }
        }
    }

    /**
     * Returns the shared MobileValidationsDaoImpl as a MobileValidationsDao, cached in the
     * evUserProfileDao field and reused by every later call.
     */
    @Override
    public final MobileValidationsDao mobileValidationsDao() {
        if (evUserProfileDao != null) {
            return evUserProfileDao;
        } else {
            synchronized (this) {
                if (evUserProfileDao == null) {
                    evUserProfileDao = new MobileValidationsDaoImpl(this);
                }
                return evUserProfileDao;
            }
        }
    }

    /**
     * Returns the shared OutagePolygonDaoImpl as an OutagePolygonDao, cached in the
     * lastApiUpdateDao field. It is built once, on the first call that finds the field null inside
     * the lock.
     */
    @Override
    public final OutagePolygonDao outagePolygonDao() {
        if (lastApiUpdateDao != null) {
            return lastApiUpdateDao;
        } else {
            synchronized (this) {
                if (lastApiUpdateDao == null) {
                    lastApiUpdateDao = new OutagePolygonDaoImpl(this);
                }
                return lastApiUpdateDao;
            }
        }
    }
}
