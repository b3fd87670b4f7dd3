package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.UtilityAccount;

/**
 * Data access for ServiceAddress: an insert adapter, a statement that clears the table and one
 * that stores the payment mode and token of the signed-in user, all built once around the given
 * database.
 */
public final class ServiceAddressDaoImpl implements ServiceAddressDao {
    /**
     * Every statement below was built on this database and is run against it.
     */
    public final RoomDatabase database;
    public final ServiceAddressInsertAdapter insertionAdapter;
    public final ServiceAddressDeleteAll deleteAllStatement;
    public final PaymentConfigUpdate updatePaymentStatement;

    /**
     * Each statement is built once, here. Room's SharedSQLiteStatement keeps its compiled
     * statement and reuses it between runs.
     */
    public ServiceAddressDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new ServiceAddressInsertAdapter(__db);
        this.deleteAllStatement = new ServiceAddressDeleteAll(__db);
        this.updatePaymentStatement = new PaymentConfigUpdate(__db);
    }

    /**
     * Writes one UtilityAccount per row. The account fields are stored as they are held (the
     * encoded ones stay encoded); a null text field becomes SQL NULL.
     */
    public static final class ServiceAddressInsertAdapter extends EntityInsertionAdapter<UtilityAccount> {
        public ServiceAddressInsertAdapter(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final UtilityAccount value) {
            // Slot n fills the n-th column of createQuery. Adding or moving a column means
            // renumbering every bind after it, or values land in the wrong columns.
            if (value.getDefaultPaymentType() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getDefaultPaymentType());
            }
            if (value.getCustomerTypeDesc() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getCustomerTypeDesc());
            }
            if (value.getCustomerType() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getCustomerType());
            }
            if (value.getElectricVehiclePlan() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.getElectricVehiclePlan());
            }
            if (value.getElectricVehiclePlanId() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.getElectricVehiclePlanId());
            }
            if (value.getGasPlanName() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, value.getGasPlanName());
            }
            if (value.getGasPlanId() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, value.getGasPlanId());
            }
            if (value.getWaterPlanName() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, value.getWaterPlanName());
            }
            if (value.getWaterPlanId() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, value.getWaterPlanId());
            }
            if (value.getPowerPlan() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, value.getPowerPlan());
            }
            if (value.getPowerPlanId() == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, value.getPowerPlanId());
            }
            if (value.getMeterType() == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, value.getMeterType());
            }
            if (value.getUtilityAccountNumber() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, value.getUtilityAccountNumber());
            }
            // roleId is read from the field, not a getter, and bound as an integer with no null
            // branch, so RoleId always gets a value.
            statement.bindLong(14, value.roleId);
            if (value.getAccountNumber() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, value.getAccountNumber());
            }
            if (value.getDefaultAccountNumber() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, value.getDefaultAccountNumber());
            }
            if (value.getLatitude() == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, value.getLatitude());
            }
            if (value.getLongitude() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, value.getLongitude());
            }
            if (value.getCustomerNumber() == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, value.getCustomerNumber());
            }
            if (value.getDefaultAddressId() == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, value.getDefaultAddressId());
            }
            if (value.getAddressDetails() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, value.getAddressDetails());
            }
            if (value.getAddress() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, value.getAddress());
            }
            if (value.getAddressId() == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, value.getAddressId());
            }
            if (value.getUserId() == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, value.getUserId());
            }
            if (value.getCountry() == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, value.getCountry());
            }
            if (value.getCityName() == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, value.getCityName());
            }
            if (value.getZipCode() == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, value.getZipCode());
            }
            // IsDefaultAccount is stored as 1 or 0.
            statement.bindLong(28, value.isDefaultAccount() ? 1L : 0L);
            if (value.getAccountNickName() == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, value.getAccountNickName());
            }
            if (value.getNickName() == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, value.getNickName());
            }
            if (value.getFullName() == null) {
                statement.bindNull(31);
            } else {
                statement.bindString(31, value.getFullName());
            }
            // UtilityID has no null branch, so the column always gets a value.
            statement.bindLong(32, value.getUtilityId());
            if (value.getSolarUserType() == null) {
                statement.bindNull(33);
            } else {
                statement.bindString(33, value.getSolarUserType());
            }
            // plantCapacity is bound as a REAL and fills slot 34, the last one.
            statement.bindDouble(34, value.getPlantCapacity());
        }

        /**
         * 34 columns and 34 placeholders, in the order of the slots bound above.
         */
        @Override
        public String createQuery() {
            // OR REPLACE means a row that clashes with a stored one on a primary or unique key
            // replaces it instead of failing the insert. Column names keep their stored spelling
            // (ElectricVehiclePlanid, cityname, UserID). The count of columns must equal the count
            // of placeholders.
            return "INSERT OR REPLACE INTO `ServiceAddress` (`DefaultPaymentType`,`CustomerTypeDesc`,`CustomerType`,`ElectricVehiclePlan`,`ElectricVehiclePlanid`,`GasPlanName`,`GasPlanId`,`WaterPlanName`,`WaterPlanId`,`PowerPlan`,`PowerPlanId`,`MeterType`,`UtilityAccountNumber`,`RoleId`,`accountNumber`,`DefaultAccountNumber`,`Latitude`,`Longitude`,`CustomerNumber`,`DefaultAddressId`,`AddressDetails`,`Address`,`AddressId`,`UserID`,`Country`,`cityname`,`ZipCode`,`IsDefaultAccount`,`AccountNickName`,`NickName`,`FullName`,`UtilityID`,`solarUserType`,`plantCapacity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Deletes every row of ServiceAddress.
     */
    public static final class ServiceAddressDeleteAll extends SharedSQLiteStatement {
        public ServiceAddressDeleteAll(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            // There is no WHERE clause, so every row goes, whichever account or user it came from.
            return "DELETE FROM ServiceAddress";
        }
    }

    /**
     * Stores the payment mode (slot 1) and the encoded payment token (slot 2) on the signed-in
     * user's rows.
     */
    public static final class PaymentConfigUpdate extends SharedSQLiteStatement {
        public PaymentConfigUpdate(final RoomDatabase __db) {
            super(__db);
        }

        @Override
        public String createQuery() {
            // This writes LogInUserTable, not ServiceAddress. There is no WHERE clause, so every
            // row of that table gets the same two values: PaymentMode from slot 1 and
            // PAYMENTCONFIG from slot 2.
            return "UPDATE LogInUserTable SET PaymentMode = ?, PAYMENTCONFIG = ?";
        }
    }
}
