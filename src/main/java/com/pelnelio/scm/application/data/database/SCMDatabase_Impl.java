package com.pelnelio.scm.application.data.database;

import android.content.Context;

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
 * Holds one lazily created instance per store. Each getter uses double-checked locking on this
 * object, so at most one instance of each is created even when several threads call at once.
 */
public final class SCMDatabase_Impl extends SCMDatabase {
    /**
     * Every store field is volatile so that an instance published inside the synchronized block is
     * fully visible to the lock-free first check in another thread.
     */
    public volatile ReadRightRoleDao metricSystemDao;

    public volatile ServiceAddressDaoImpl themeDao;
    public volatile ThemeConfigDaoImpl bannerDao;
    public volatile UtilityDataDaoImpl hideShowDao;
    public volatile MetricSystemDaoImpl mobileValidationDao;
    public volatile MaintenanceDaoImpl outagePolygonDao;
    public volatile MasterUrlDaoImpl guestRoleDao;
    public volatile OutagePolygonDaoImpl lastApiUpdateDao;
    public volatile LogInUserDaoImpl readRightRoleDao;
    public volatile EvUserProfileDao maintenanceDao;
    public volatile BannerInfoDao labelDao;
    public volatile HideShowDaoImpl logInUserDao;
    public volatile LabelDaoImpl utilityDataDao;
    public volatile LanguageDaoImpl languageDao;
    public volatile LastApiUpdateDaoImpl serviceAddressDao;
    public volatile MobileValidationsDaoImpl evUserProfileDao;
    public volatile GuestRoleDao masterUrlDao;

    /**
     * Returns the same instance on every call once it has been created. The first call on any
     * thread creates it under the lock on this object.
     */
    @Override
    public final MetricSystemStore getMetricSystemDao() {
        // Fast path that skips locking once the field is set.
        if (metricSystemDao != null) {
            return metricSystemDao;
        } else {
            // All getters lock on this same object, so first-time creation of different stores is
            // serialized.
            synchronized (this) {
                // Checked again under the lock because another thread may have created the
                // instance after the first check.
                if (metricSystemDao == null) {
                    metricSystemDao = new ReadRightRoleDao(this);
                }
                return metricSystemDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as the other getters: one instance, created on first use,
     * is returned ever after.
     */
    @Override
    public final ServiceAddressDao getThemeDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final ThemeConfigDao getBannerDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final UtilityDao getHideShowDao() {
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
     * Starting index for the callback loops below. Every loop counts up from here to the list
     * size.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Lists all seventeen table names with empty shadow-table and view maps. This list must name
     * the same tables as the create and drop steps.
     */
    @Override
    public final z1.i_2 d() {
        // Both maps are empty because no shadow tables or views are declared.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new z1.i_2(this, shadowTablesMap, viewTables, "LabelTable","MasterUrlTable","MaintenanceTable","UtilityData","MetricSystemData","ReadRightRole","ThemeConfiguration","BannerURLInfo","OutagePolygonTheme","HideShowData","ServiceAddress","LogInUserTable","LastApiUpdateTable","GuestRole","MobileValidations","LanguageData","EVUserProfiles");
    }

    /**
     * Builds the open callback, which holds the create, drop, validate and open hooks plus two
     * fixed hash strings, and returns the helper produced by the caller-supplied factory. Fails
     * before building anything further if the configuration has no context.
     */
    @Override
    public final e2.b_2 e(z1.c_2 openCallback) {
        // The integer 22 and the two hash strings at line 600 are fixed constructor arguments. The
        // first hash must equal the one inserted into room_master_table.
        final z1.p_2 _openCallback = new z1.p_2(openCallback, new z1.p_2.a_2(22) {
            @Override
            public final void a(e2.a_2 db) {
                // The handle is cast to f2.a_2 to reach E, which executes each statement. A handle
                // of another type throws ClassCastException here.
                f2.a_2 sqliteDb = (f2.a_2) db;
                // Every create statement uses IF NOT EXISTS, so a table that is already present is
                // kept with its rows rather than raising an error. Each statement must stay in
                // step with the matching column map in g(), or validation fails on the next open.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `LabelTable` (`ControlGuId` TEXT NOT NULL, `ControlId` TEXT NOT NULL, `ControlText` TEXT NOT NULL, `ControlTitle` TEXT NOT NULL, `ControlPlaceHolder` TEXT NOT NULL, `LanguageCode` TEXT NOT NULL, `ModuleGuId` TEXT NOT NULL, `LastUpdated` TEXT NOT NULL, `ErrorMessage` TEXT NOT NULL, `UtilityId` TEXT NOT NULL, PRIMARY KEY(`ControlId`, `LanguageCode`, `UtilityId`))");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `MasterUrlTable` (`MasterID` TEXT NOT NULL, `ServiceName` TEXT NOT NULL, `LastUpdated` TEXT NOT NULL, PRIMARY KEY(`MasterID`))");
                // The AUTOINCREMENT key column is still listed as NOT NULL, and the validation map
                // gives it key position 1.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `MaintenanceTable` (`maintenanceID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MaintenanceDuration` TEXT NOT NULL, `MaintenanceDate` TEXT NOT NULL, `MaintenanceDetail` TEXT NOT NULL, `MaintenanceStatus` TEXT NOT NULL)");
                // This table has 68 columns, which is also the initial capacity given to
                // utilityDataColumns. A column added or removed here must be changed in that map
                // as well.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `UtilityData` (`UtilityId` INTEGER NOT NULL, `Logo` TEXT NOT NULL, `CopyRight` TEXT NOT NULL, `CustomerServiceNumber` TEXT NOT NULL, `CustomerServiceEmail` TEXT NOT NULL, `BillingEnquiriesNumber` TEXT NOT NULL, `BillingEnquiriesEmail` TEXT NOT NULL, `Facebook` TEXT NOT NULL, `Twitter` TEXT NOT NULL, `Youtube` TEXT NOT NULL, `RegistrationTermCond` TEXT NOT NULL, `RegistrationPrivacyPol` TEXT NOT NULL, `DefaultLoginPage` TEXT NOT NULL, `CompareChartType` TEXT NOT NULL, `ChartOrientation` INTEGER NOT NULL, `IsExternalPowerRateLink` INTEGER NOT NULL, `ExternalPowerRateLink` TEXT NOT NULL, `IsExternalWaterRateLink` INTEGER NOT NULL, `ExternalWaterRateLink` TEXT NOT NULL, `IsExternalGasRateLink` INTEGER NOT NULL, `ExternalGasRateLink` TEXT NOT NULL, `IsExternalCrashLog` INTEGER NOT NULL, `EmailOption` INTEGER NOT NULL, `IsModernStyle` INTEGER NOT NULL, `MonthlyBudgetMaxLimit` INTEGER NOT NULL, `NetUsageInversion` INTEGER NOT NULL, `IMonthlyBudgetMaxLimit` INTEGER NOT NULL, `ShowDecimal` INTEGER NOT NULL, `UptoDecimalPlaces` INTEGER NOT NULL, `WaterAllocationUnit` TEXT NOT NULL, `SolarDays` INTEGER NOT NULL, `CalendarOrBilling` INTEGER NOT NULL, `CopyRightES` TEXT NOT NULL, `UtilityName` TEXT NOT NULL, `InstagramURL` TEXT NOT NULL, `DefaultLatitude` REAL NOT NULL, `DefaultLongitude` REAL NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `TemplateMasterID` INTEGER NOT NULL, `AMHTemplateTypeID` INTEGER NOT NULL, `AMHTemplateTypeName` TEXT NOT NULL, `AMBTemplateTypeID` INTEGER NOT NULL, `AMBTemplateTypeName` TEXT NOT NULL, `Captcha` TEXT NOT NULL, `IsExternalPaymentLink` INTEGER NOT NULL, `ExternalPaymentLink` TEXT NOT NULL, `UploadURL` TEXT NOT NULL, `downloadURL` TEXT NOT NULL, `PdfBillUrl` TEXT NOT NULL, `FAQ` TEXT NOT NULL, `HelpUrl` TEXT NOT NULL, `CompanyUrl` TEXT NOT NULL, `TermsAndCondition` TEXT NOT NULL, `OffersSchemesUrl` TEXT NOT NULL, `PrivacyPolicy` TEXT NOT NULL, `GreenButtonUrl` TEXT NOT NULL, `TimeOffset` TEXT NOT NULL, `dashBoardBannerContent` TEXT NOT NULL, `OnboardingPrelogin` INTEGER NOT NULL, `OnboardingPostLogin` INTEGER NOT NULL, `IsUtilityActive` INTEGER NOT NULL, `OnboardingNone` INTEGER NOT NULL, `IMAGE_KEY` TEXT NOT NULL, `OTP_RESEND_TIME` TEXT NOT NULL, `UsageMonthDuration` INTEGER NOT NULL, `CompareLimit` INTEGER NOT NULL, `ScheduleDaysOffset` INTEGER NOT NULL, PRIMARY KEY(`UtilityId`))");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `MetricSystemData` (`metricSystemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Key` TEXT NOT NULL, `Value` TEXT NOT NULL)");
                // The composite key (RoleID, RightName) means the same role may hold many rights,
                // but each right only once.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `ReadRightRole` (`RoleID` INTEGER NOT NULL, `RightName` TEXT NOT NULL, PRIMARY KEY(`RoleID`, `RightName`))");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `ThemeConfiguration` (`ConfigID` INTEGER NOT NULL, `UtilityID` INTEGER NOT NULL, `ModuleName` TEXT NOT NULL, `ConfigOption` TEXT NOT NULL, `ConfigValue` TEXT NOT NULL, PRIMARY KEY(`ConfigID`))");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `BannerURLInfo` (`bannerInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BannerContent` TEXT NOT NULL, `LinkURL` TEXT NOT NULL, `NavigationMode` INTEGER NOT NULL)");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `OutagePolygonTheme` (`ConfigID` INTEGER NOT NULL, `UtilityID` INTEGER NOT NULL, `ModuleName` TEXT NOT NULL, `ConfigOption` TEXT NOT NULL, `ConfigValue` TEXT NOT NULL, PRIMARY KEY(`ConfigID`))");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `HideShowData` (`FeatureId` INTEGER NOT NULL, `FeatureName` TEXT NOT NULL, `Status` INTEGER NOT NULL, `UtilityId` INTEGER NOT NULL, PRIMARY KEY(`FeatureId`))");
                // The primary key here is the pair (accountNumber, UtilityAccountNumber), in that
                // order, even though UtilityAccountNumber is declared first. The validation map
                // records accountNumber as key position 1 and UtilityAccountNumber as 2 to match.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `ServiceAddress` (`DefaultPaymentType` TEXT NOT NULL, `CustomerTypeDesc` TEXT NOT NULL, `CustomerType` TEXT NOT NULL, `ElectricVehiclePlan` TEXT NOT NULL, `ElectricVehiclePlanid` TEXT NOT NULL, `GasPlanName` TEXT NOT NULL, `GasPlanId` TEXT NOT NULL, `WaterPlanName` TEXT NOT NULL, `WaterPlanId` TEXT NOT NULL, `PowerPlan` TEXT NOT NULL, `PowerPlanId` TEXT NOT NULL, `MeterType` TEXT NOT NULL, `UtilityAccountNumber` TEXT NOT NULL, `RoleId` INTEGER NOT NULL, `accountNumber` TEXT NOT NULL, `DefaultAccountNumber` TEXT NOT NULL, `Latitude` TEXT NOT NULL, `Longitude` TEXT NOT NULL, `CustomerNumber` TEXT NOT NULL, `DefaultAddressId` TEXT NOT NULL, `AddressDetails` TEXT NOT NULL, `Address` TEXT NOT NULL, `AddressId` TEXT NOT NULL, `UserID` TEXT NOT NULL, `Country` TEXT NOT NULL, `cityname` TEXT NOT NULL, `ZipCode` TEXT NOT NULL, `IsDefaultAccount` INTEGER NOT NULL, `AccountNickName` TEXT NOT NULL, `NickName` TEXT NOT NULL, `FullName` TEXT NOT NULL, `UtilityID` INTEGER NOT NULL, `solarUserType` TEXT NOT NULL, `plantCapacity` REAL NOT NULL, PRIMARY KEY(`accountNumber`, `UtilityAccountNumber`))");
                // This is the only entity table with nullable columns. Its NOT NULL set must match
                // the boolean flags in logInUserTableColumns, where true marks a NOT NULL column
                // and false a nullable one.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `LogInUserTable` (`UI` TEXT NOT NULL, `Name` TEXT, `Addressid` TEXT, `Address` TEXT NOT NULL, `UtilityPackages` TEXT, `SwipScreen` TEXT, `AN` TEXT NOT NULL, `TV` TEXT, `MeterType` TEXT, `HomeInfoStatus` TEXT, `LanguageCode` TEXT, `isEnableHideShow` TEXT, `CustomerType` TEXT, `isShowGallon` TEXT, `isShowHCF` TEXT, `PaymentMode` TEXT, `EI` TEXT NOT NULL, `IsDefaultAccount` INTEGER NOT NULL, `timeOffset` TEXT, `CityName` TEXT, `UtilityAccountNumber` TEXT NOT NULL, `timeZone` TEXT, `TemplateTypeId_HomeBusiness` TEXT, `CustomerNo` TEXT NOT NULL, `CustomerTypeDesc` TEXT, `DefaultPaymentType` TEXT, `AccountID` TEXT, `IsExternalPowerRateLink` TEXT, `IsExternalWaterRateLink` TEXT, `IsExternalGasRateLink` TEXT, `IsExternalPaymentLink` TEXT, `DashboardView` TEXT, `ThermostatVersion` TEXT, `ExternalPowerRateLink` TEXT, `ExternalWaterRateLink` TEXT, `ExternalGasRateLink` TEXT, `ExternalPaymentLink` TEXT, `roleId` TEXT, `isModernStyle` INTEGER NOT NULL, `FirstName` TEXT, `LastName` TEXT, `PC` TEXT NOT NULL, `AC` TEXT NOT NULL, `UserName` TEXT NOT NULL, `ContactType` TEXT, `PAYMENTCONFIG` TEXT, `ModuleId_HomeBusiness` TEXT, `UptoDecimalPlaces` TEXT, `IsCSRFirstLogin` TEXT, `StateName` TEXT, `CountryName` TEXT, PRIMARY KEY(`UI`, `AN`))");
                // LastUpdated is the only nullable column in this table. The validation map marks
                // it false to match.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `LastApiUpdateTable` (`MasterID` TEXT NOT NULL, `LastUpdated` TEXT, PRIMARY KEY(`MasterID`))");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `GuestRole` (`RoleID` INTEGER NOT NULL, `RoleName` TEXT NOT NULL, PRIMARY KEY(`RoleID`))");
                // The key (ControlName, PropertyName) permits only one Value for each property of
                // a control.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `MobileValidations` (`ControlName` TEXT NOT NULL, `PropertyName` TEXT NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY(`ControlName`, `PropertyName`))");
                // The key (LanguageCode, UtilityID) lets one language code appear once for each
                // utility id.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `LanguageData` (`LanguageCode` TEXT NOT NULL, `LanguageName` TEXT NOT NULL, `LanguageDescription` TEXT NOT NULL, `IsDefault` TEXT NOT NULL, `UtilityID` INTEGER NOT NULL, PRIMARY KEY(`LanguageCode`, `UtilityID`))");
                sqliteDb.E("CREATE TABLE IF NOT EXISTS `EVUserProfiles` (`ProfileType` TEXT NOT NULL, `ProfileId` TEXT NOT NULL, `AccountId` TEXT NOT NULL, `UserStatus` TEXT NOT NULL, `OrganizationName` TEXT NOT NULL, `UserGroupIdList` TEXT NOT NULL, PRIMARY KEY(`ProfileId`))");
                // This bookkeeping table is created with IF NOT EXISTS like the entity tables, so
                // running the create step on a file that already has it does not fail.
                sqliteDb.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here matches the first string passed to the constructor at line
                // 600. If the create statements change without updating both places together, the
                // stored identity and the expected one stop agreeing.
                sqliteDb.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89f37863465376a0884c077e6cfe8d4a')");
            }

            @Override
            public final void b(e2.a_2 db) {
                f2.a_2 sqliteDb = (f2.a_2) db;
                // Dropping uses IF EXISTS, so this step also works when some tables were never
                // created. The drop list must name the same seventeen tables as the create step
                // and the list in d().
                sqliteDb.E("DROP TABLE IF EXISTS `LabelTable`");
                sqliteDb.E("DROP TABLE IF EXISTS `MasterUrlTable`");
                sqliteDb.E("DROP TABLE IF EXISTS `MaintenanceTable`");
                sqliteDb.E("DROP TABLE IF EXISTS `UtilityData`");
                sqliteDb.E("DROP TABLE IF EXISTS `MetricSystemData`");
                sqliteDb.E("DROP TABLE IF EXISTS `ReadRightRole`");
                sqliteDb.E("DROP TABLE IF EXISTS `ThemeConfiguration`");
                sqliteDb.E("DROP TABLE IF EXISTS `BannerURLInfo`");
                sqliteDb.E("DROP TABLE IF EXISTS `OutagePolygonTheme`");
                sqliteDb.E("DROP TABLE IF EXISTS `HideShowData`");
                sqliteDb.E("DROP TABLE IF EXISTS `ServiceAddress`");
                sqliteDb.E("DROP TABLE IF EXISTS `LogInUserTable`");
                sqliteDb.E("DROP TABLE IF EXISTS `LastApiUpdateTable`");
                sqliteDb.E("DROP TABLE IF EXISTS `GuestRole`");
                sqliteDb.E("DROP TABLE IF EXISTS `MobileValidations`");
                sqliteDb.E("DROP TABLE IF EXISTS `LanguageData`");
                sqliteDb.E("DROP TABLE IF EXISTS `EVUserProfiles`");
                // The callback list can be null, so it is checked before the loop. Each entry is
                // only required to be non-null, and a null entry throws NullPointerException.
                if (SCMDatabase_Impl.this.g != null) {
                    for (int i = DEFAULT_INDEX, _size = SCMDatabase_Impl.this.g.size(); i < _size; i++) {
                        // Nothing is called on the entry. The only effect is to fail fast on a
                        // null element.
                        Objects.requireNonNull(SCMDatabase_Impl.this.g.get(i));
                    }
                }
            }

            // Takes no database argument. It only checks that each registered callback is
            // non-null.
            @Override
            public final void c() {
                // Same null guard as the drop step: a null list is skipped, while a null element
                // throws.
                if (SCMDatabase_Impl.this.g != null) {
                    for (int i = DEFAULT_INDEX, _size = SCMDatabase_Impl.this.g.size(); i < _size; i++) {
                        Objects.requireNonNull(SCMDatabase_Impl.this.g.get(i));
                    }
                }
            }

            // Runs after the database is open. It keeps the handle on the instance before passing
            // it to i() and then to each callback, so anything they reach through this instance
            // sees the open handle.
            @Override
            public final void d(e2.a_2 db) {
                // Stored first so that a later call through this instance finds the handle already
                // set.
                SCMDatabase_Impl.this.a_5 = db;
                // Called before the callbacks, so they run only after this step has finished with
                // the handle.
                SCMDatabase_Impl.this.i(db);
                // The size is read once before the loop, so callbacks added while the loop runs
                // are not visited.
                if (SCMDatabase_Impl.this.g != null) {
                    for (int i = DEFAULT_INDEX, _size = SCMDatabase_Impl.this.g.size(); i < _size; i++) {
                        SCMDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            // Compares the expected shape of each of the seventeen tables with what the open file
            // reports. It returns a failed result with an Expected/Found message on the first
            // mismatch. The tables are checked in the same order they are created, and a success
            // result comes back only if all of them match.
            @Override
            public final z1.p_2.b_2 g(e2.a_2 db) {
                // In each descriptor, the boolean marks a NOT NULL column and the integer gives
                // the column's position in the primary key, with 0 meaning the column is not part
                // of it. For example, PRIMARY KEY(`ControlId`, `LanguageCode`, `UtilityId`) gives
                // ControlId 1, LanguageCode 2 and UtilityId 3.
                HashMap<String, b2.d_2.a_2> labelTableColumns = new HashMap<>(10);
                labelTableColumns.put("ControlGuId", new b2.d_2.a_2("ControlGuId", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ControlId", new b2.d_2.a_2("ControlId", "TEXT", true, 1, null, 1));
                labelTableColumns.put("ControlText", new b2.d_2.a_2("ControlText", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ControlTitle", new b2.d_2.a_2("ControlTitle", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ControlPlaceHolder", new b2.d_2.a_2("ControlPlaceHolder", "TEXT", true, 0, null, 1));
                labelTableColumns.put("LanguageCode", new b2.d_2.a_2("LanguageCode", "TEXT", true, 2, null, 1));
                labelTableColumns.put("ModuleGuId", new b2.d_2.a_2("ModuleGuId", "TEXT", true, 0, null, 1));
                labelTableColumns.put("LastUpdated", new b2.d_2.a_2("LastUpdated", "TEXT", true, 0, null, 1));
                labelTableColumns.put("ErrorMessage", new b2.d_2.a_2("ErrorMessage", "TEXT", true, 0, null, 1));
                labelTableColumns.put("UtilityId", new b2.d_2.a_2("UtilityId", "TEXT", true, 3, null, 1));
                // No foreign keys or indices are declared for any table, so both sets are empty.
                // The existing table must also have none, or the equality check fails.
                HashSet _foreignKeysLabelTable = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesLabelTable = new HashSet<>(0);
                b2.d_2 _infoLabelTable = new b2.d_2("LabelTable", labelTableColumns, _foreignKeysLabelTable, _indicesLabelTable);
                // Reads the table's current shape from the opened file. The result is only
                // compared and used in the message; it is never modified.
                b2.d_2 _existingLabelTable = b2.d_2.a(db, "LabelTable");
                // Any difference fails the check: a type, nullability, key position, extra column
                // or missing column.
                if (!_infoLabelTable.equals(_existingLabelTable)) {
                    // The message names the table and an entity class, then prints both shapes so
                    // the differing column can be found.
                    return new z1.p_2.b_2(false, "LabelTable(com.pelnelio.scm.application.data.database.entities.LabelData).\n"
                            + " Expected:\n" + _infoLabelTable + "\n"
                            + " Found:\n" + _existingLabelTable);
                }
                HashMap<String, b2.d_2.a_2> masterUrlTableColumns = new HashMap<>(3);
                masterUrlTableColumns.put("MasterID", new b2.d_2.a_2("MasterID", "TEXT", true, 1, null, 1));
                masterUrlTableColumns.put("ServiceName", new b2.d_2.a_2("ServiceName", "TEXT", true, 0, null, 1));
                masterUrlTableColumns.put("LastUpdated", new b2.d_2.a_2("LastUpdated", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMasterUrlTable = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesMasterUrlTable = new HashSet<>(0);
                b2.d_2 _infoMasterUrlTable = new b2.d_2("MasterUrlTable", masterUrlTableColumns, _foreignKeysMasterUrlTable, _indicesMasterUrlTable);
                b2.d_2 _existingMasterUrlTable = b2.d_2.a(db, "MasterUrlTable");
                if (!_infoMasterUrlTable.equals(_existingMasterUrlTable)) {
                    return new z1.p_2.b_2(false, "MasterUrlTable(com.pelnelio.scm.application.data.database.entities.MasterData).\n"
                            + " Expected:\n" + _infoMasterUrlTable + "\n"
                            + " Found:\n" + _existingMasterUrlTable);
                }
                HashMap<String, b2.d_2.a_2> maintenanceTableColumns = new HashMap<>(5);
                maintenanceTableColumns.put("maintenanceID", new b2.d_2.a_2("maintenanceID", "INTEGER", true, 1, null, 1));
                maintenanceTableColumns.put("MaintenanceDuration", new b2.d_2.a_2("MaintenanceDuration", "TEXT", true, 0, null, 1));
                maintenanceTableColumns.put("MaintenanceDate", new b2.d_2.a_2("MaintenanceDate", "TEXT", true, 0, null, 1));
                maintenanceTableColumns.put("MaintenanceDetail", new b2.d_2.a_2("MaintenanceDetail", "TEXT", true, 0, null, 1));
                maintenanceTableColumns.put("MaintenanceStatus", new b2.d_2.a_2("MaintenanceStatus", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMaintenanceTable = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesMaintenanceTable = new HashSet<>(0);
                b2.d_2 _infoMaintenanceTable = new b2.d_2("MaintenanceTable", maintenanceTableColumns, _foreignKeysMaintenanceTable, _indicesMaintenanceTable);
                b2.d_2 _existingMaintenanceTable = b2.d_2.a(db, "MaintenanceTable");
                if (!_infoMaintenanceTable.equals(_existingMaintenanceTable)) {
                    return new z1.p_2.b_2(false, "MaintenanceTable(com.pelnelio.scm.application.data.database.entities.MaintenanceDataEntity).\n"
                            + " Expected:\n" + _infoMaintenanceTable + "\n"
                            + " Found:\n" + _existingMaintenanceTable);
                }
                // The initial capacity 68 equals the number of columns put below.
                HashMap<String, b2.d_2.a_2> utilityDataColumns = new HashMap<>(68);
                utilityDataColumns.put("UtilityId", new b2.d_2.a_2("UtilityId", "INTEGER", true, 1, null, 1));
                utilityDataColumns.put("Logo", new b2.d_2.a_2("Logo", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CopyRight", new b2.d_2.a_2("CopyRight", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CustomerServiceNumber", new b2.d_2.a_2("CustomerServiceNumber", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CustomerServiceEmail", new b2.d_2.a_2("CustomerServiceEmail", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("BillingEnquiriesNumber", new b2.d_2.a_2("BillingEnquiriesNumber", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("BillingEnquiriesEmail", new b2.d_2.a_2("BillingEnquiriesEmail", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Facebook", new b2.d_2.a_2("Facebook", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Twitter", new b2.d_2.a_2("Twitter", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Youtube", new b2.d_2.a_2("Youtube", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("RegistrationTermCond", new b2.d_2.a_2("RegistrationTermCond", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("RegistrationPrivacyPol", new b2.d_2.a_2("RegistrationPrivacyPol", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("DefaultLoginPage", new b2.d_2.a_2("DefaultLoginPage", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CompareChartType", new b2.d_2.a_2("CompareChartType", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("ChartOrientation", new b2.d_2.a_2("ChartOrientation", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IsExternalPowerRateLink", new b2.d_2.a_2("IsExternalPowerRateLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalPowerRateLink", new b2.d_2.a_2("ExternalPowerRateLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalWaterRateLink", new b2.d_2.a_2("IsExternalWaterRateLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalWaterRateLink", new b2.d_2.a_2("ExternalWaterRateLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalGasRateLink", new b2.d_2.a_2("IsExternalGasRateLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalGasRateLink", new b2.d_2.a_2("ExternalGasRateLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalCrashLog", new b2.d_2.a_2("IsExternalCrashLog", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("EmailOption", new b2.d_2.a_2("EmailOption", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IsModernStyle", new b2.d_2.a_2("IsModernStyle", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("MonthlyBudgetMaxLimit", new b2.d_2.a_2("MonthlyBudgetMaxLimit", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("NetUsageInversion", new b2.d_2.a_2("NetUsageInversion", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IMonthlyBudgetMaxLimit", new b2.d_2.a_2("IMonthlyBudgetMaxLimit", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ShowDecimal", new b2.d_2.a_2("ShowDecimal", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("UptoDecimalPlaces", new b2.d_2.a_2("UptoDecimalPlaces", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("WaterAllocationUnit", new b2.d_2.a_2("WaterAllocationUnit", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("SolarDays", new b2.d_2.a_2("SolarDays", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("CalendarOrBilling", new b2.d_2.a_2("CalendarOrBilling", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("CopyRightES", new b2.d_2.a_2("CopyRightES", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("UtilityName", new b2.d_2.a_2("UtilityName", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("InstagramURL", new b2.d_2.a_2("InstagramURL", "TEXT", true, 0, null, 1));
                // REAL columns here must stay REAL; a TEXT column of the same name would fail the
                // comparison.
                utilityDataColumns.put("DefaultLatitude", new b2.d_2.a_2("DefaultLatitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("DefaultLongitude", new b2.d_2.a_2("DefaultLongitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("Latitude", new b2.d_2.a_2("Latitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("Longitude", new b2.d_2.a_2("Longitude", "REAL", true, 0, null, 1));
                utilityDataColumns.put("TemplateMasterID", new b2.d_2.a_2("TemplateMasterID", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("AMHTemplateTypeID", new b2.d_2.a_2("AMHTemplateTypeID", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("AMHTemplateTypeName", new b2.d_2.a_2("AMHTemplateTypeName", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("AMBTemplateTypeID", new b2.d_2.a_2("AMBTemplateTypeID", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("AMBTemplateTypeName", new b2.d_2.a_2("AMBTemplateTypeName", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("Captcha", new b2.d_2.a_2("Captcha", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("IsExternalPaymentLink", new b2.d_2.a_2("IsExternalPaymentLink", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ExternalPaymentLink", new b2.d_2.a_2("ExternalPaymentLink", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("UploadURL", new b2.d_2.a_2("UploadURL", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("downloadURL", new b2.d_2.a_2("downloadURL", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("PdfBillUrl", new b2.d_2.a_2("PdfBillUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("FAQ", new b2.d_2.a_2("FAQ", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("HelpUrl", new b2.d_2.a_2("HelpUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("CompanyUrl", new b2.d_2.a_2("CompanyUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("TermsAndCondition", new b2.d_2.a_2("TermsAndCondition", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("OffersSchemesUrl", new b2.d_2.a_2("OffersSchemesUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("PrivacyPolicy", new b2.d_2.a_2("PrivacyPolicy", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("GreenButtonUrl", new b2.d_2.a_2("GreenButtonUrl", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("TimeOffset", new b2.d_2.a_2("TimeOffset", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("dashBoardBannerContent", new b2.d_2.a_2("dashBoardBannerContent", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("OnboardingPrelogin", new b2.d_2.a_2("OnboardingPrelogin", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("OnboardingPostLogin", new b2.d_2.a_2("OnboardingPostLogin", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IsUtilityActive", new b2.d_2.a_2("IsUtilityActive", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("OnboardingNone", new b2.d_2.a_2("OnboardingNone", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("IMAGE_KEY", new b2.d_2.a_2("IMAGE_KEY", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("OTP_RESEND_TIME", new b2.d_2.a_2("OTP_RESEND_TIME", "TEXT", true, 0, null, 1));
                utilityDataColumns.put("UsageMonthDuration", new b2.d_2.a_2("UsageMonthDuration", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("CompareLimit", new b2.d_2.a_2("CompareLimit", "INTEGER", true, 0, null, 1));
                utilityDataColumns.put("ScheduleDaysOffset", new b2.d_2.a_2("ScheduleDaysOffset", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysUtilityData = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesUtilityData = new HashSet<>(0);
                b2.d_2 _infoUtilityData = new b2.d_2("UtilityData", utilityDataColumns, _foreignKeysUtilityData, _indicesUtilityData);
                b2.d_2 _existingUtilityData = b2.d_2.a(db, "UtilityData");
                if (!_infoUtilityData.equals(_existingUtilityData)) {
                    return new z1.p_2.b_2(false, "UtilityData(com.pelnelio.scm.application.data.database.entities.GetUtilityData).\n"
                            + " Expected:\n" + _infoUtilityData + "\n"
                            + " Found:\n" + _existingUtilityData);
                }
                HashMap<String, b2.d_2.a_2> metricSystemDataColumns = new HashMap<>(3);
                metricSystemDataColumns.put("metricSystemId", new b2.d_2.a_2("metricSystemId", "INTEGER", true, 1, null, 1));
                metricSystemDataColumns.put("Key", new b2.d_2.a_2("Key", "TEXT", true, 0, null, 1));
                metricSystemDataColumns.put("Value", new b2.d_2.a_2("Value", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMetricSystemData = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesMetricSystemData = new HashSet<>(0);
                b2.d_2 _infoMetricSystemData = new b2.d_2("MetricSystemData", metricSystemDataColumns, _foreignKeysMetricSystemData, _indicesMetricSystemData);
                b2.d_2 _existingMetricSystemData = b2.d_2.a(db, "MetricSystemData");
                if (!_infoMetricSystemData.equals(_existingMetricSystemData)) {
                    return new z1.p_2.b_2(false, "MetricSystemData(com.pelnelio.scm.application.data.database.entities.GetMetricSystemData).\n"
                            + " Expected:\n" + _infoMetricSystemData + "\n"
                            + " Found:\n" + _existingMetricSystemData);
                }
                HashMap<String, b2.d_2.a_2> readRightRoleColumns = new HashMap<>(2);
                readRightRoleColumns.put("RoleID", new b2.d_2.a_2("RoleID", "INTEGER", true, 1, null, 1));
                readRightRoleColumns.put("RightName", new b2.d_2.a_2("RightName", "TEXT", true, 2, null, 1));
                HashSet _foreignKeysReadRightRole = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesReadRightRole = new HashSet<>(0);
                b2.d_2 _infoReadRightRole = new b2.d_2("ReadRightRole", readRightRoleColumns, _foreignKeysReadRightRole, _indicesReadRightRole);
                b2.d_2 _existingReadRightRole = b2.d_2.a(db, "ReadRightRole");
                if (!_infoReadRightRole.equals(_existingReadRightRole)) {
                    return new z1.p_2.b_2(false, "ReadRightRole(com.pelnelio.scm.application.data.database.entities.GetReadRightRoleData).\n"
                            + " Expected:\n" + _infoReadRightRole + "\n"
                            + " Found:\n" + _existingReadRightRole);
                }
                HashMap<String, b2.d_2.a_2> themeConfigurationColumns = new HashMap<>(5);
                themeConfigurationColumns.put("ConfigID", new b2.d_2.a_2("ConfigID", "INTEGER", true, 1, null, 1));
                themeConfigurationColumns.put("UtilityID", new b2.d_2.a_2("UtilityID", "INTEGER", true, 0, null, 1));
                themeConfigurationColumns.put("ModuleName", new b2.d_2.a_2("ModuleName", "TEXT", true, 0, null, 1));
                themeConfigurationColumns.put("ConfigOption", new b2.d_2.a_2("ConfigOption", "TEXT", true, 0, null, 1));
                themeConfigurationColumns.put("ConfigValue", new b2.d_2.a_2("ConfigValue", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysThemeConfiguration = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesThemeConfiguration = new HashSet<>(0);
                b2.d_2 _infoThemeConfiguration = new b2.d_2("ThemeConfiguration", themeConfigurationColumns, _foreignKeysThemeConfiguration, _indicesThemeConfiguration);
                b2.d_2 _existingThemeConfiguration = b2.d_2.a(db, "ThemeConfiguration");
                if (!_infoThemeConfiguration.equals(_existingThemeConfiguration)) {
                    return new z1.p_2.b_2(false, "ThemeConfiguration(com.pelnelio.scm.application.data.database.entities.GetThemeConfiguration).\n"
                            + " Expected:\n" + _infoThemeConfiguration + "\n"
                            + " Found:\n" + _existingThemeConfiguration);
                }
                HashMap<String, b2.d_2.a_2> bannerURLInfoColumns = new HashMap<>(4);
                bannerURLInfoColumns.put("bannerInfoId", new b2.d_2.a_2("bannerInfoId", "INTEGER", true, 1, null, 1));
                bannerURLInfoColumns.put("BannerContent", new b2.d_2.a_2("BannerContent", "TEXT", true, 0, null, 1));
                bannerURLInfoColumns.put("LinkURL", new b2.d_2.a_2("LinkURL", "TEXT", true, 0, null, 1));
                bannerURLInfoColumns.put("NavigationMode", new b2.d_2.a_2("NavigationMode", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysBannerURLInfo = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesBannerURLInfo = new HashSet<>(0);
                b2.d_2 _infoBannerURLInfo = new b2.d_2("BannerURLInfo", bannerURLInfoColumns, _foreignKeysBannerURLInfo, _indicesBannerURLInfo);
                b2.d_2 _existingBannerURLInfo = b2.d_2.a(db, "BannerURLInfo");
                if (!_infoBannerURLInfo.equals(_existingBannerURLInfo)) {
                    return new z1.p_2.b_2(false, "BannerURLInfo(com.pelnelio.scm.application.data.database.entities.GetBannerURLInfo).\n"
                            + " Expected:\n" + _infoBannerURLInfo + "\n"
                            + " Found:\n" + _existingBannerURLInfo);
                }
                HashMap<String, b2.d_2.a_2> outagePolygonThemeColumns = new HashMap<>(5);
                outagePolygonThemeColumns.put("ConfigID", new b2.d_2.a_2("ConfigID", "INTEGER", true, 1, null, 1));
                outagePolygonThemeColumns.put("UtilityID", new b2.d_2.a_2("UtilityID", "INTEGER", true, 0, null, 1));
                outagePolygonThemeColumns.put("ModuleName", new b2.d_2.a_2("ModuleName", "TEXT", true, 0, null, 1));
                outagePolygonThemeColumns.put("ConfigOption", new b2.d_2.a_2("ConfigOption", "TEXT", true, 0, null, 1));
                outagePolygonThemeColumns.put("ConfigValue", new b2.d_2.a_2("ConfigValue", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysOutagePolygonTheme = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesOutagePolygonTheme = new HashSet<>(0);
                b2.d_2 _infoOutagePolygonTheme = new b2.d_2("OutagePolygonTheme", outagePolygonThemeColumns, _foreignKeysOutagePolygonTheme, _indicesOutagePolygonTheme);
                b2.d_2 _existingOutagePolygonTheme = b2.d_2.a(db, "OutagePolygonTheme");
                if (!_infoOutagePolygonTheme.equals(_existingOutagePolygonTheme)) {
                    return new z1.p_2.b_2(false, "OutagePolygonTheme(com.pelnelio.scm.application.data.database.entities.OutagePolygonTheme).\n"
                            + " Expected:\n" + _infoOutagePolygonTheme + "\n"
                            + " Found:\n" + _existingOutagePolygonTheme);
                }
                HashMap<String, b2.d_2.a_2> hideShowDataColumns = new HashMap<>(4);
                hideShowDataColumns.put("FeatureId", new b2.d_2.a_2("FeatureId", "INTEGER", true, 1, null, 1));
                hideShowDataColumns.put("FeatureName", new b2.d_2.a_2("FeatureName", "TEXT", true, 0, null, 1));
                hideShowDataColumns.put("Status", new b2.d_2.a_2("Status", "INTEGER", true, 0, null, 1));
                hideShowDataColumns.put("UtilityId", new b2.d_2.a_2("UtilityId", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysHideShowData = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesHideShowData = new HashSet<>(0);
                b2.d_2 _infoHideShowData = new b2.d_2("HideShowData", hideShowDataColumns, _foreignKeysHideShowData, _indicesHideShowData);
                b2.d_2 _existingHideShowData = b2.d_2.a(db, "HideShowData");
                if (!_infoHideShowData.equals(_existingHideShowData)) {
                    return new z1.p_2.b_2(false, "HideShowData(com.pelnelio.scm.application.data.database.entities.HideShowData).\n"
                            + " Expected:\n" + _infoHideShowData + "\n"
                            + " Found:\n" + _existingHideShowData);
                }
                // The capacity 34 matches the column count. Key positions follow the PRIMARY KEY
                // order, not the order of the puts.
                HashMap<String, b2.d_2.a_2> serviceAddressColumns = new HashMap<>(34);
                serviceAddressColumns.put("DefaultPaymentType", new b2.d_2.a_2("DefaultPaymentType", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("CustomerTypeDesc", new b2.d_2.a_2("CustomerTypeDesc", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("CustomerType", new b2.d_2.a_2("CustomerType", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("ElectricVehiclePlan", new b2.d_2.a_2("ElectricVehiclePlan", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("ElectricVehiclePlanid", new b2.d_2.a_2("ElectricVehiclePlanid", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("GasPlanName", new b2.d_2.a_2("GasPlanName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("GasPlanId", new b2.d_2.a_2("GasPlanId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("WaterPlanName", new b2.d_2.a_2("WaterPlanName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("WaterPlanId", new b2.d_2.a_2("WaterPlanId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("PowerPlan", new b2.d_2.a_2("PowerPlan", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("PowerPlanId", new b2.d_2.a_2("PowerPlanId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("MeterType", new b2.d_2.a_2("MeterType", "TEXT", true, 0, null, 1));
                // Position 2 because the PRIMARY KEY clause lists this column second.
                serviceAddressColumns.put("UtilityAccountNumber", new b2.d_2.a_2("UtilityAccountNumber", "TEXT", true, 2, null, 1));
                serviceAddressColumns.put("RoleId", new b2.d_2.a_2("RoleId", "INTEGER", true, 0, null, 1));
                // Position 1: first in the PRIMARY KEY clause, although it is put after
                // UtilityAccountNumber.
                serviceAddressColumns.put("accountNumber", new b2.d_2.a_2("accountNumber", "TEXT", true, 1, null, 1));
                serviceAddressColumns.put("DefaultAccountNumber", new b2.d_2.a_2("DefaultAccountNumber", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Latitude", new b2.d_2.a_2("Latitude", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Longitude", new b2.d_2.a_2("Longitude", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("CustomerNumber", new b2.d_2.a_2("CustomerNumber", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("DefaultAddressId", new b2.d_2.a_2("DefaultAddressId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("AddressDetails", new b2.d_2.a_2("AddressDetails", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Address", new b2.d_2.a_2("Address", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("AddressId", new b2.d_2.a_2("AddressId", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("UserID", new b2.d_2.a_2("UserID", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("Country", new b2.d_2.a_2("Country", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("cityname", new b2.d_2.a_2("cityname", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("ZipCode", new b2.d_2.a_2("ZipCode", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("IsDefaultAccount", new b2.d_2.a_2("IsDefaultAccount", "INTEGER", true, 0, null, 1));
                serviceAddressColumns.put("AccountNickName", new b2.d_2.a_2("AccountNickName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("NickName", new b2.d_2.a_2("NickName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("FullName", new b2.d_2.a_2("FullName", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("UtilityID", new b2.d_2.a_2("UtilityID", "INTEGER", true, 0, null, 1));
                serviceAddressColumns.put("solarUserType", new b2.d_2.a_2("solarUserType", "TEXT", true, 0, null, 1));
                serviceAddressColumns.put("plantCapacity", new b2.d_2.a_2("plantCapacity", "REAL", true, 0, null, 1));
                HashSet _foreignKeysServiceAddress = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesServiceAddress = new HashSet<>(0);
                b2.d_2 _infoServiceAddress = new b2.d_2("ServiceAddress", serviceAddressColumns, _foreignKeysServiceAddress, _indicesServiceAddress);
                b2.d_2 _existingServiceAddress = b2.d_2.a(db, "ServiceAddress");
                if (!_infoServiceAddress.equals(_existingServiceAddress)) {
                    return new z1.p_2.b_2(false, "ServiceAddress(com.pelnelio.scm.application.data.database.entities.ServiceAddress).\n"
                            + " Expected:\n" + _infoServiceAddress + "\n"
                            + " Found:\n" + _existingServiceAddress);
                }
                // The capacity 51 matches the column count. In this table, false marks the
                // nullable columns that the create statement leaves without NOT NULL.
                HashMap<String, b2.d_2.a_2> logInUserTableColumns = new HashMap<>(51);
                // UI and AN form the key in that order, so UI is 1 and AN is 2.
                logInUserTableColumns.put("UI", new b2.d_2.a_2("UI", "TEXT", true, 1, null, 1));
                logInUserTableColumns.put("Name", new b2.d_2.a_2("Name", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("Addressid", new b2.d_2.a_2("Addressid", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("Address", new b2.d_2.a_2("Address", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("UtilityPackages", new b2.d_2.a_2("UtilityPackages", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("SwipScreen", new b2.d_2.a_2("SwipScreen", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("AN", new b2.d_2.a_2("AN", "TEXT", true, 2, null, 1));
                logInUserTableColumns.put("TV", new b2.d_2.a_2("TV", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("MeterType", new b2.d_2.a_2("MeterType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("HomeInfoStatus", new b2.d_2.a_2("HomeInfoStatus", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("LanguageCode", new b2.d_2.a_2("LanguageCode", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isEnableHideShow", new b2.d_2.a_2("isEnableHideShow", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CustomerType", new b2.d_2.a_2("CustomerType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isShowGallon", new b2.d_2.a_2("isShowGallon", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isShowHCF", new b2.d_2.a_2("isShowHCF", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("PaymentMode", new b2.d_2.a_2("PaymentMode", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("EI", new b2.d_2.a_2("EI", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("IsDefaultAccount", new b2.d_2.a_2("IsDefaultAccount", "INTEGER", true, 0, null, 1));
                logInUserTableColumns.put("timeOffset", new b2.d_2.a_2("timeOffset", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CityName", new b2.d_2.a_2("CityName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("UtilityAccountNumber", new b2.d_2.a_2("UtilityAccountNumber", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("timeZone", new b2.d_2.a_2("timeZone", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("TemplateTypeId_HomeBusiness", new b2.d_2.a_2("TemplateTypeId_HomeBusiness", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CustomerNo", new b2.d_2.a_2("CustomerNo", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("CustomerTypeDesc", new b2.d_2.a_2("CustomerTypeDesc", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("DefaultPaymentType", new b2.d_2.a_2("DefaultPaymentType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("AccountID", new b2.d_2.a_2("AccountID", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalPowerRateLink", new b2.d_2.a_2("IsExternalPowerRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalWaterRateLink", new b2.d_2.a_2("IsExternalWaterRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalGasRateLink", new b2.d_2.a_2("IsExternalGasRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsExternalPaymentLink", new b2.d_2.a_2("IsExternalPaymentLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("DashboardView", new b2.d_2.a_2("DashboardView", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ThermostatVersion", new b2.d_2.a_2("ThermostatVersion", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalPowerRateLink", new b2.d_2.a_2("ExternalPowerRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalWaterRateLink", new b2.d_2.a_2("ExternalWaterRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalGasRateLink", new b2.d_2.a_2("ExternalGasRateLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ExternalPaymentLink", new b2.d_2.a_2("ExternalPaymentLink", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("roleId", new b2.d_2.a_2("roleId", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("isModernStyle", new b2.d_2.a_2("isModernStyle", "INTEGER", true, 0, null, 1));
                logInUserTableColumns.put("FirstName", new b2.d_2.a_2("FirstName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("LastName", new b2.d_2.a_2("LastName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("PC", new b2.d_2.a_2("PC", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("AC", new b2.d_2.a_2("AC", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("UserName", new b2.d_2.a_2("UserName", "TEXT", true, 0, null, 1));
                logInUserTableColumns.put("ContactType", new b2.d_2.a_2("ContactType", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("PAYMENTCONFIG", new b2.d_2.a_2("PAYMENTCONFIG", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("ModuleId_HomeBusiness", new b2.d_2.a_2("ModuleId_HomeBusiness", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("UptoDecimalPlaces", new b2.d_2.a_2("UptoDecimalPlaces", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("IsCSRFirstLogin", new b2.d_2.a_2("IsCSRFirstLogin", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("StateName", new b2.d_2.a_2("StateName", "TEXT", false, 0, null, 1));
                logInUserTableColumns.put("CountryName", new b2.d_2.a_2("CountryName", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLogInUserTable = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesLogInUserTable = new HashSet<>(0);
                b2.d_2 _infoLogInUserTable = new b2.d_2("LogInUserTable", logInUserTableColumns, _foreignKeysLogInUserTable, _indicesLogInUserTable);
                b2.d_2 _existingLogInUserTable = b2.d_2.a(db, "LogInUserTable");
                if (!_infoLogInUserTable.equals(_existingLogInUserTable)) {
                    return new z1.p_2.b_2(false, "LogInUserTable(com.pelnelio.scm.module.login.model.LogInUser).\n"
                            + " Expected:\n" + _infoLogInUserTable + "\n"
                            + " Found:\n" + _existingLogInUserTable);
                }
                HashMap<String, b2.d_2.a_2> lastApiUpdateTableColumns = new HashMap<>(2);
                lastApiUpdateTableColumns.put("MasterID", new b2.d_2.a_2("MasterID", "TEXT", true, 1, null, 1));
                // false because LastUpdated is declared without NOT NULL in this table, unlike in
                // MasterUrlTable.
                lastApiUpdateTableColumns.put("LastUpdated", new b2.d_2.a_2("LastUpdated", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLastApiUpdateTable = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesLastApiUpdateTable = new HashSet<>(0);
                b2.d_2 _infoLastApiUpdateTable = new b2.d_2("LastApiUpdateTable", lastApiUpdateTableColumns, _foreignKeysLastApiUpdateTable, _indicesLastApiUpdateTable);
                b2.d_2 _existingLastApiUpdateTable = b2.d_2.a(db, "LastApiUpdateTable");
                if (!_infoLastApiUpdateTable.equals(_existingLastApiUpdateTable)) {
                    return new z1.p_2.b_2(false, "LastApiUpdateTable(com.pelnelio.scm.application.data.database.entities.LastUpdatedApiData).\n"
                            + " Expected:\n" + _infoLastApiUpdateTable + "\n"
                            + " Found:\n" + _existingLastApiUpdateTable);
                }
                HashMap<String, b2.d_2.a_2> guestRoleColumns = new HashMap<>(2);
                guestRoleColumns.put("RoleID", new b2.d_2.a_2("RoleID", "INTEGER", true, 1, null, 1));
                guestRoleColumns.put("RoleName", new b2.d_2.a_2("RoleName", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysGuestRole = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesGuestRole = new HashSet<>(0);
                b2.d_2 _infoGuestRole = new b2.d_2("GuestRole", guestRoleColumns, _foreignKeysGuestRole, _indicesGuestRole);
                b2.d_2 _existingGuestRole = b2.d_2.a(db, "GuestRole");
                if (!_infoGuestRole.equals(_existingGuestRole)) {
                    return new z1.p_2.b_2(false, "GuestRole(com.pelnelio.scm.application.data.database.entities.GuestRole).\n"
                            + " Expected:\n" + _infoGuestRole + "\n"
                            + " Found:\n" + _existingGuestRole);
                }
                HashMap<String, b2.d_2.a_2> mobileValidationsColumns = new HashMap<>(3);
                mobileValidationsColumns.put("ControlName", new b2.d_2.a_2("ControlName", "TEXT", true, 1, null, 1));
                mobileValidationsColumns.put("PropertyName", new b2.d_2.a_2("PropertyName", "TEXT", true, 2, null, 1));
                mobileValidationsColumns.put("Value", new b2.d_2.a_2("Value", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMobileValidations = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesMobileValidations = new HashSet<>(0);
                b2.d_2 _infoMobileValidations = new b2.d_2("MobileValidations", mobileValidationsColumns, _foreignKeysMobileValidations, _indicesMobileValidations);
                b2.d_2 _existingMobileValidations = b2.d_2.a(db, "MobileValidations");
                if (!_infoMobileValidations.equals(_existingMobileValidations)) {
                    return new z1.p_2.b_2(false, "MobileValidations(com.pelnelio.scm.application.data.database.entities.MobileValidationData).\n"
                            + " Expected:\n" + _infoMobileValidations + "\n"
                            + " Found:\n" + _existingMobileValidations);
                }
                HashMap<String, b2.d_2.a_2> languageDataColumns = new HashMap<>(5);
                languageDataColumns.put("LanguageCode", new b2.d_2.a_2("LanguageCode", "TEXT", true, 1, null, 1));
                languageDataColumns.put("LanguageName", new b2.d_2.a_2("LanguageName", "TEXT", true, 0, null, 1));
                languageDataColumns.put("LanguageDescription", new b2.d_2.a_2("LanguageDescription", "TEXT", true, 0, null, 1));
                languageDataColumns.put("IsDefault", new b2.d_2.a_2("IsDefault", "TEXT", true, 0, null, 1));
                // UtilityID is key position 2, after LanguageCode, matching PRIMARY
                // KEY(`LanguageCode`, `UtilityID`).
                languageDataColumns.put("UtilityID", new b2.d_2.a_2("UtilityID", "INTEGER", true, 2, null, 1));
                HashSet _foreignKeysLanguageData = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesLanguageData = new HashSet<>(0);
                b2.d_2 _infoLanguageData = new b2.d_2("LanguageData", languageDataColumns, _foreignKeysLanguageData, _indicesLanguageData);
                b2.d_2 _existingLanguageData = b2.d_2.a(db, "LanguageData");
                if (!_infoLanguageData.equals(_existingLanguageData)) {
                    return new z1.p_2.b_2(false, "LanguageData(com.pelnelio.scm.application.data.database.entities.LanguageDataDB).\n"
                            + " Expected:\n" + _infoLanguageData + "\n"
                            + " Found:\n" + _existingLanguageData);
                }
                HashMap<String, b2.d_2.a_2> eVUserProfilesColumns = new HashMap<>(6);
                eVUserProfilesColumns.put("ProfileType", new b2.d_2.a_2("ProfileType", "TEXT", true, 0, null, 1));
                // ProfileId is the only key column, so it takes position 1 while every other
                // column has 0.
                eVUserProfilesColumns.put("ProfileId", new b2.d_2.a_2("ProfileId", "TEXT", true, 1, null, 1));
                eVUserProfilesColumns.put("AccountId", new b2.d_2.a_2("AccountId", "TEXT", true, 0, null, 1));
                eVUserProfilesColumns.put("UserStatus", new b2.d_2.a_2("UserStatus", "TEXT", true, 0, null, 1));
                eVUserProfilesColumns.put("OrganizationName", new b2.d_2.a_2("OrganizationName", "TEXT", true, 0, null, 1));
                eVUserProfilesColumns.put("UserGroupIdList", new b2.d_2.a_2("UserGroupIdList", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysEVUserProfiles = new HashSet<>(0);
                HashSet<b2.d_2.d_3> _indicesEVUserProfiles = new HashSet<>(0);
                b2.d_2 _infoEVUserProfiles = new b2.d_2("EVUserProfiles", eVUserProfilesColumns, _foreignKeysEVUserProfiles, _indicesEVUserProfiles);
                b2.d_2 _existingEVUserProfiles = b2.d_2.a(db, "EVUserProfiles");
                if (!_infoEVUserProfiles.equals(_existingEVUserProfiles)) {
                    return new z1.p_2.b_2(false, "EVUserProfiles(com.pelnelio.scm.application.data.database.entities.EVUserProfile).\n"
                            + " Expected:\n" + _infoEVUserProfiles + "\n"
                            + " Found:\n" + _existingEVUserProfiles);
                }
                // Reached only when all seventeen tables matched. A null message accompanies a
                // successful result.
                return new z1.p_2.b_2(true, null);
            }

            // Left empty, so this hook has no effect.
            @Override
            public final void e() {
            }

            // Delegates all work to b2.c_2.a with the database handle.
            @Override
            public final void f(e2.a_2 db) {
                b2.c_2.a(db);
            }
        }, "89f37863465376a0884c077e6cfe8d4a", "168449ec58356be8a2463840c7795429");
        // The context and name are read from the supplied configuration. Only the context is
        // checked; the name is passed on unchanged, even when null.
        final Context _context = openCallback.b;
        final String _name = openCallback.c;
        // A null context is rejected with IllegalArgumentException before the helper configuration
        // is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The final false is passed through as given. The open callback built above is what ties
        // the hooks to the helper.
        final e2.b_2.b_3 _sqliteConfig = new e2.b_2.b_3(_context, _name, _openCallback, false);
        // The helper comes from the factory held by the configuration, so the concrete helper type
        // is chosen by the caller.
        final e2.b_2 _helper = openCallback.a.a(_sqliteConfig);

        return _helper;
    }

    /**
     * Lazily creates one instance under the shared lock. The unsynchronized first check makes
     * later calls lock-free.
     */
    @Override
    public final LabelStore getLabelDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final MaintenanceStore getMaintenanceDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final MasterUrlStore getMasterUrlDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final HideShowDao getLogInUserDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final UtilityDatabase getUtilityDataDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final LanguageStore getLanguageDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final ServiceAddressStore getServiceAddressDao() {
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
     * Lazily creates one instance under the shared lock, using the field readRightRoleDao for
     * storage.
     */
    @Override
    public final LogInUserDao getOutagePolygonDao() {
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
     * Lazily creates one instance under the shared lock, using the field outagePolygonDao for
     * storage.
     */
    @Override
    public final MaintenanceDao getReadRightRoleDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final MasterUrlDao getGuestRoleDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final MetricSystemDao getMobileValidationDao() {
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
     * Lazily creates one instance under the shared lock and returns it on every later call.
     */
    @Override
    public final MobileValidationsDao getEvUserProfileDao() {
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
     * Lazily creates one instance under the shared lock, using the field lastApiUpdateDao for
     * storage.
     */
    @Override
    public final OutagePolygonDao getLastApiUpdateDao() {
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
