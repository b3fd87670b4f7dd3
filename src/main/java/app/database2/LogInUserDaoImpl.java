/*
 * Maps a UserProfile onto one row of LogInUserTable through Room, and can empty that table. The
 * constructor builds an insertion adapter and a shared delete statement on the same RoomDatabase
 * and exposes both as public fields. The insert adapter supplies an INSERT OR REPLACE statement,
 * and bind() fills its 51 columns in the order of the column list. Nine of the fields pass through
 * AppUtils.encodeForStorage before they are stored, and the two booleans are stored as 1 or 0.
 * Running the delete and then the insert leaves the table holding only the newly inserted rows.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import app.maintenance.UserProfile;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.util2.AppUtils;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogInUserDaoImpl implements LogInUserDao {
    public final RoomDatabase database;
    /**
     * Built once and reused for each insert. Room's EntityInsertionAdapter compiles createQuery()
     * and calls bind() once per entity.
     */
    public final LogInUserInsertAdapter insertAdapter;
    /**
     * Runs DELETE FROM LogInUserTable with no arguments, so it removes every row.
     */
    public final LogInUserDeleteAll deleteAdapter;

    /**
     * All three fields refer to the same RoomDatabase, so inserts and deletes run against one
     * database.
     */
    public LogInUserDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new LogInUserInsertAdapter(__db);
        this.deleteAdapter = new LogInUserDeleteAll(__db);
        final AtomicBoolean _preparedFlag = new AtomicBoolean(false);
    }

    /**
     * Turns a UserProfile into the arguments of the INSERT OR REPLACE statement in createQuery().
     * Room calls bind() for each entity on the compiled statement.
     */
    public static final class LogInUserInsertAdapter extends EntityInsertionAdapter<UserProfile> {
        public LogInUserInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final UserProfile value) {
            // The null test here runs on the encoded result, not on value.userId, so whatever
            // encodeForStorage returns decides between NULL and text. The same encode-then-test
            // pattern covers address, accountNumber, ei, utilityAccountNumber, customerNo, pc, ac
            // and userName.
            if (AppUtils.encodeForStorage(value.userId) == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, AppUtils.encodeForStorage(value.userId));
            }
            if (value.name == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.name);
            }
            // addressId is stored exactly as given, while address just below is stored in its
            // encoded form, so the Addressid and Address columns hold text processed in different
            // ways.
            if (value.addressId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.addressId);
            }
            if (AppUtils.encodeForStorage(value.address) == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, AppUtils.encodeForStorage(value.address));
            }
            if (value.utilityPackages == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.utilityPackages);
            }
            if (value.swipScreen == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, value.swipScreen);
            }
            if (AppUtils.encodeForStorage(value.accountNumber) == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, AppUtils.encodeForStorage(value.accountNumber));
            }
            if (value.tv == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, value.tv);
            }
            if (value.meterType == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, value.meterType);
            }
            if (value.homeInfoStatus == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, value.homeInfoStatus);
            }
            if (value.languageCode == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, value.languageCode);
            }
            if (value.isEnableHideShow == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, value.isEnableHideShow);
            }
            if (value.customerType == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, value.customerType);
            }
            if (value.isShowGallon == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, value.isShowGallon);
            }
            if (value.isShowHcf == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, value.isShowHcf);
            }
            // PaymentMode is read through its getter, unlike the direct field reads around it. The
            // getter is called once for the null check and once for the value.
            if (value.getPaymentMode() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, value.getPaymentMode());
            }
            if (AppUtils.encodeForStorage(value.ei) == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, AppUtils.encodeForStorage(value.ei));
            }
            // isDefaultAccount is a boolean bound as 1 or 0, because SQLite has no boolean type.
            // This column never receives NULL, so IsDefaultAccount is always 0 or 1 for rows
            // written here.
            statement.bindLong(18, value.isDefaultAccount ? 1L : 0L);
            if (value.timeOffset == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, value.timeOffset);
            }
            if (value.cityName == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, value.cityName);
            }
            if (AppUtils.encodeForStorage(value.utilityAccountNumber) == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, AppUtils.encodeForStorage(value.utilityAccountNumber));
            }
            if (value.timeZone == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, value.timeZone);
            }
            if (value.templateTypeIdHomeBusiness == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, value.templateTypeIdHomeBusiness);
            }
            if (AppUtils.encodeForStorage(value.customerNo) == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, AppUtils.encodeForStorage(value.customerNo));
            }
            if (value.customerTypeDesc == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, value.customerTypeDesc);
            }
            if (value.defaultPaymentType == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, value.defaultPaymentType);
            }
            if (value.accountId == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, value.accountId);
            }
            // The four IsExternal...Link flags at indexes 28 to 31 are strings, not booleans. They
            // are stored as text or NULL rather than as 1/0 like index 18.
            if (value.isExternalPowerRateLink == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, value.isExternalPowerRateLink);
            }
            if (value.isExternalWaterRateLink == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, value.isExternalWaterRateLink);
            }
            if (value.isExternalGasRateLink == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, value.isExternalGasRateLink);
            }
            if (value.isExternalPaymentLink == null) {
                statement.bindNull(31);
            } else {
                statement.bindString(31, value.isExternalPaymentLink);
            }
            if (value.dashboardView == null) {
                statement.bindNull(32);
            } else {
                statement.bindString(32, value.dashboardView);
            }
            if (value.thermostatVersion == null) {
                statement.bindNull(33);
            } else {
                statement.bindString(33, value.thermostatVersion);
            }
            // The link values at indexes 34 to 37 follow the flags in the same power, water, gas,
            // payment order, and each may be NULL on its own.
            if (value.externalPowerRateLink == null) {
                statement.bindNull(34);
            } else {
                statement.bindString(34, value.externalPowerRateLink);
            }
            if (value.externalWaterRateLink == null) {
                statement.bindNull(35);
            } else {
                statement.bindString(35, value.externalWaterRateLink);
            }
            if (value.externalGasRateLink == null) {
                statement.bindNull(36);
            } else {
                statement.bindString(36, value.externalGasRateLink);
            }
            if (value.externalPaymentLink == null) {
                statement.bindNull(37);
            } else {
                statement.bindString(37, value.externalPaymentLink);
            }
            if (value.roleId == null) {
                statement.bindNull(38);
            } else {
                statement.bindString(38, value.roleId);
            }
            // Same 1/0 encoding as IsDefaultAccount: a true isModernStyle binds 1L into index 39,
            // the isModernStyle column.
            statement.bindLong(39, value.isModernStyle ? 1L : 0L);
            if (value.firstName == null) {
                statement.bindNull(40);
            } else {
                statement.bindString(40, value.firstName);
            }
            if (value.lastName == null) {
                statement.bindNull(41);
            } else {
                statement.bindString(41, value.lastName);
            }
            if (AppUtils.encodeForStorage(value.pc) == null) {
                statement.bindNull(42);
            } else {
                statement.bindString(42, AppUtils.encodeForStorage(value.pc));
            }
            if (AppUtils.encodeForStorage(value.ac) == null) {
                statement.bindNull(43);
            } else {
                statement.bindString(43, AppUtils.encodeForStorage(value.ac));
            }
            if (AppUtils.encodeForStorage(value.userName) == null) {
                statement.bindNull(44);
            } else {
                statement.bindString(44, AppUtils.encodeForStorage(value.userName));
            }
            if (value.contactType == null) {
                statement.bindNull(45);
            } else {
                statement.bindString(45, value.contactType);
            }
            if (value.paymentConfig == null) {
                statement.bindNull(46);
            } else {
                statement.bindString(46, value.paymentConfig);
            }
            if (value.moduleIdHomeBusiness == null) {
                statement.bindNull(47);
            } else {
                statement.bindString(47, value.moduleIdHomeBusiness);
            }
            if (value.uptoDecimalPlaces == null) {
                statement.bindNull(48);
            } else {
                statement.bindString(48, value.uptoDecimalPlaces);
            }
            if (value.isCsrFirstLogin == null) {
                statement.bindNull(49);
            } else {
                statement.bindString(49, value.isCsrFirstLogin);
            }
            if (value.stateName == null) {
                statement.bindNull(50);
            } else {
                statement.bindString(50, value.stateName);
            }
            // CountryName is the last column, so its index, 51, equals the number of columns
            // listed in createQuery().
            if (value.countryName == null) {
                statement.bindNull(51);
            } else {
                statement.bindString(51, value.countryName);
            }
        }

        @Override
        public String createQuery() {
            // Under INSERT OR REPLACE, SQLite deletes any existing row that clashes on a primary
            // key or unique constraint and then inserts the new one. A write that hits an existing
            // key replaces the old row instead of failing.
            return "INSERT OR REPLACE INTO `LogInUserTable` (`UI`,`Name`,`Addressid`,`Address`,`UtilityPackages`,`SwipScreen`,`AN`,`TV`,`MeterType`,`HomeInfoStatus`,`LanguageCode`,`isEnableHideShow`,`CustomerType`,`isShowGallon`,`isShowHCF`,`PaymentMode`,`EI`,`IsDefaultAccount`,`timeOffset`,`CityName`,`UtilityAccountNumber`,`timeZone`,`TemplateTypeId_HomeBusiness`,`CustomerNo`,`CustomerTypeDesc`,`DefaultPaymentType`,`AccountID`,`IsExternalPowerRateLink`,`IsExternalWaterRateLink`,`IsExternalGasRateLink`,`IsExternalPaymentLink`,`DashboardView`,`ThermostatVersion`,`ExternalPowerRateLink`,`ExternalWaterRateLink`,`ExternalGasRateLink`,`ExternalPaymentLink`,`roleId`,`isModernStyle`,`FirstName`,`LastName`,`PC`,`AC`,`UserName`,`ContactType`,`PAYMENTCONFIG`,`ModuleId_HomeBusiness`,`UptoDecimalPlaces`,`IsCSRFirstLogin`,`StateName`,`CountryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Shared statement that Room compiles once and reuses. It has no WHERE clause and takes no
     * arguments, so each run empties LogInUserTable.
     */
    public static final class LogInUserDeleteAll extends SharedSQLiteStatement {
        public LogInUserDeleteAll(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM LogInUserTable";
        }
    }
}
