/*
 * Reads every row of the ServiceAddress table into a list of UtilityAccount objects, as a
 * coroutine body with no suspension point. invoke creates a fresh instance and runs invokeSuspend,
 * which ServiceAddressHelper.getServiceAddressList drives through runBlocking. The body acquires a
 * Room query and runs it on the DAO's database. It resolves each column index once, then copies
 * each row field by field into a new UtilityAccount. The cursor and the query object are released
 * in a finally block on every exit.
 */
package app.address;

import android.database.Cursor;

import com.pelnelio.scm.application.GlobalAccess;

import app.account.UtilityAccount;
import kotlin.ResultKt;
import app.database2.ServiceAddressDaoImpl;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/* compiled from: ServiceAddressHelper.kt */
@DebugMetadata(c = "com.pelnelio.scm.application.helper.ServiceAddressHelper$getServiceAddressList$1", f = "ServiceAddressHelper.kt", l = {}, m = "invokeSuspend")
public final class ServiceAddressListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public ServiceAddressListLoader(Continuation<? super ServiceAddressListLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ServiceAddressListLoader((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the body is resumed with a failure result; otherwise the argument is ignored.
        ResultKt.throwOnFailure(obj);
        GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
        GlobalAccess globalAccess = GlobalAccess.instance;
        // Fails with a NullPointerException when the global instance is not yet set.
        Intrinsics.checkNotNull(globalAccess);
        ServiceAddressDaoImpl serviceAddressDaoImpl = (ServiceAddressDaoImpl) globalAccess.getDatabase().serviceAddressDao();
        Objects.requireNonNull(serviceAddressDaoImpl);
        // The query has no placeholders, hence the argument count of 0; it selects all columns of
        // every row with no filter.
        RoomSQLiteQuery readRightRole = RoomSQLiteQuery.acquire("SELECT * FROM ServiceAddress", 0);
        // Room's check that this blocking read is not made from inside a suspending transaction;
        // it throws if it is.
        serviceAddressDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(serviceAddressDaoImpl.database, readRightRole, false);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing from the
            // result, so a table lacking any of these columns fails before a row is read; the
            // indexes are then reused for every row.
            int defaultPaymentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultPaymentType");
            int customerTypeDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerTypeDesc");
            int customerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerType");
            int electricVehiclePlanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ElectricVehiclePlan");
            int electricVehiclePlanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ElectricVehiclePlanid");
            int gasPlanNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "GasPlanName");
            int gasPlanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "GasPlanId");
            int waterPlanNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WaterPlanName");
            int waterPlanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WaterPlanId");
            int powerPlanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PowerPlan");
            int powerPlanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PowerPlanId");
            int meterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MeterType");
            int utilityAccountNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityAccountNumber");
            int roleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RoleId");
            int accountNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountNumber");
            int defaultAccountNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultAccountNumber");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
            int customerNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerNumber");
            int defaultAddressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultAddressId");
            int addressDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AddressDetails");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Address");
            int addressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AddressId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UserID");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Country");
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityname");
            int zipCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ZipCode");
            int isDefaultAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsDefaultAccount");
            int accountNickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AccountNickName");
            int nickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NickName");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FullName");
            int utilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityID");
            int solarUserTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "solarUserType");
            int plantCapacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plantCapacity");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UtilityAccount utilityAccount = new UtilityAccount();
                // Text columns go through getString, which returns null for a SQL NULL, so any of
                // the string properties can end up null.
                utilityAccount.setDefaultPaymentType(cursor.getString(defaultPaymentTypeIndex));
                utilityAccount.setCustomerTypeDesc(cursor.getString(customerTypeDescIndex));
                utilityAccount.setCustomerType(cursor.getString(customerTypeIndex));
                utilityAccount.setElectricVehiclePlan(cursor.getString(electricVehiclePlanIndex));
                utilityAccount.setElectricVehiclePlanId(cursor.getString(electricVehiclePlanIdIndex));
                utilityAccount.setGasPlanName(cursor.getString(gasPlanNameIndex));
                utilityAccount.setGasPlanId(cursor.getString(gasPlanIdIndex));
                utilityAccount.setWaterPlanName(cursor.getString(waterPlanNameIndex));
                utilityAccount.setWaterPlanId(cursor.getString(waterPlanIdIndex));
                utilityAccount.setPowerPlan(cursor.getString(powerPlanIndex));
                utilityAccount.setPowerPlanId(cursor.getString(powerPlanIdIndex));
                utilityAccount.setMeterType(cursor.getString(meterTypeIndex));
                // The values stored for these columns are already encoded: they go to the plain setters and are
                // passed through without decoding here.
                utilityAccount.setUtilityAccountNumber(cursor.getString(utilityAccountNumberIndex));
                // roleId is assigned to the field directly rather than through a setter, unlike
                // every other column here.
                utilityAccount.roleId = cursor.getInt(roleIdIndex);
                utilityAccount.setAccountNumber(cursor.getString(accountNumberIndex));
                utilityAccount.setDefaultAccountNumber(cursor.getString(defaultAccountNumberIndex));
                utilityAccount.setLatitude(cursor.getString(latitudeIndex));
                utilityAccount.setLongitude(cursor.getString(longitudeIndex));
                utilityAccount.setCustomerNumber(cursor.getString(customerNumberIndex));
                utilityAccount.setDefaultAddressId(cursor.getString(defaultAddressIdIndex));
                utilityAccount.setAddressDetails(cursor.getString(addressDetailsIndex));
                utilityAccount.setAddress(cursor.getString(addressIndex));
                utilityAccount.setAddressId(cursor.getString(addressIdIndex));
                utilityAccount.setUserId(cursor.getString(userIdIndex));
                utilityAccount.setCountry(cursor.getString(countryIndex));
                utilityAccount.setCityName(cursor.getString(cityNameIndex));
                utilityAccount.setZipCode(cursor.getString(zipCodeIndex));
                // Stored as an integer: any non-zero value means default, so 1 gives true and 0
                // gives false.
                utilityAccount.setDefaultAccount(cursor.getInt(isDefaultAccountIndex) != 0);
                utilityAccount.setAccountNickName(cursor.getString(accountNickNameIndex));
                utilityAccount.setNickName(cursor.getString(nickNameIndex));
                utilityAccount.setFullName(cursor.getString(fullNameIndex));
                // The utility id and plant capacity are read with the numeric getters, as an int
                // and a double.
                utilityAccount.setUtilityId(cursor.getInt(utilityIdIndex));
                utilityAccount.setSolarUserType(cursor.getString(solarUserTypeIndex));
                utilityAccount.setPlantCapacity(cursor.getDouble(plantCapacityIndex));
                // Rows are appended in cursor order, so the list keeps the order the query
                // returned.
                arrayList.add(utilityAccount);
            }
            return arrayList;
        } finally {
            // Runs on success and on any exception from the lookups or getters, closing the cursor
            // before handing the query object back.
            cursor.close();
            readRightRole.release();
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a fresh copy made by create rather than this instance itself.
        return ((ServiceAddressListLoader) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
