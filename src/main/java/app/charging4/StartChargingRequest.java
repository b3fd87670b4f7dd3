/*
 * Immutable value object bundling what is sent to start a charge: the chosen connector, wallet
 * ids, discount flags, estimated price JSON, user groups, pre-auth and amount strings, a
 * free-charger flag and the device id. The constructor stores its arguments as they are. equals
 * and hashCode both use all eleven fields in the same order, so requests that compare equal also
 * hash alike.
 */
package app.charging4;

import app.core.GeneralUtils;
import app.booking3.EvseStation;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class StartChargingRequest {
    public final EvseStation connectorDetails;
    public final String walletProfileId;
    public final String walletId;
    public final boolean isLocalDiscountFlag;
    public final boolean isGlobalDiscountFlag;
    /**
     * JSONObject does not override equals or hashCode, so this field makes two requests equal only
     * when they share the same object.
     */
    public final JSONObject estimatedPriceInfo;
    public final String userGroupList;
    /**
     * Unlike most string fields it is not checked for null and may be null.
     */
    public final String isPreAuthRequired;
    public final String amount;
    public final boolean isFreeCharger;
    public final String deviceId;

    public StartChargingRequest(

            EvseStation connectorData,
            String walletProfileID,
            String walletId,
            boolean isLocalDiscountFlag,
            boolean isGlobalDiscountFlag,
            JSONObject estimatedPriceInfo,
            String userGroupList,
            String isPreAuthRequired,
            String amount,
            boolean isFreeCharger,
            String deviceID) {

        // Only these five are checked; connectorData, estimatedPriceInfo and isPreAuthRequired may
        // be null, and equals compares them null-safely.
        Intrinsics.checkNotNullParameter(walletProfileID, "walletProfileID");
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        Intrinsics.checkNotNullParameter(userGroupList, "userGroupList");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(deviceID, "deviceID");

        connectorDetails = connectorData;
        walletProfileId = walletProfileID;
        this.walletId = walletId;
        this.isLocalDiscountFlag = isLocalDiscountFlag;
        this.isGlobalDiscountFlag = isGlobalDiscountFlag;
        this.estimatedPriceInfo = estimatedPriceInfo;
        this.userGroupList = userGroupList;
        this.isPreAuthRequired = isPreAuthRequired;
        this.amount = amount;
        this.isFreeCharger = isFreeCharger;
        deviceId = deviceID;
    }

    @Override
    public int hashCode() {
        // connectorDetails and estimatedPriceInfo may be null and then contribute 0, as equals
        // accepts nulls there.
        int result = (this.connectorDetails == null ? 0 : this.connectorDetails.hashCode()) * 31;
        // Fields are folded in declaration order, the same order equals compares them; reordering
        // the steps changes every hash value.
        result = GeneralUtils.hashCombine(this.walletProfileId, result, 31);
        result = GeneralUtils.hashCombine(this.walletId, result, 31);
        // Booleans add 1 or 0 before the multiply, so with result 0, true gives (0 + 1) * 31 = 31.
        result = (result + (this.isLocalDiscountFlag ? 1 : 0)) * 31;
        result = (result + (this.isGlobalDiscountFlag ? 1 : 0)) * 31;
        result = ((this.estimatedPriceInfo == null ? 0 : this.estimatedPriceInfo.hashCode()) + result) * 31;
        result = GeneralUtils.hashCombine(this.userGroupList, result, 31);
        result = GeneralUtils.hashCombine(this.isPreAuthRequired, result, 31);
        result = GeneralUtils.hashCombine(this.amount, result, 31);
        result = (result + (this.isFreeCharger ? 1 : 0)) * 31;
        // deviceId is added last without a multiply; the constructor check makes it non-null, so
        // this call cannot fail on it.
        return this.deviceId.hashCode() + result;
    }

    @Override
    public String toString()
    {
        // The label reads StartChargingRequestData and uses the keys walletProfileID and deviceID,
        // which differ from the field names; a null connector or price JSON prints as null.
        return GeneralUtils.appendChar(android.support.v4.media.SharedHelpers.builderOf("StartChargingRequestData(connectorDetails=").append(connectorDetails)
                .append(", walletProfileID=").append(walletProfileId).append(", walletId=").append(walletId).append(", isLocalDiscountFlag=")
                .append(isLocalDiscountFlag).append(", isGlobalDiscountFlag=").append(isGlobalDiscountFlag).append(", estimatedPriceInfo=").append(estimatedPriceInfo)
                .append(", userGroupList=").append(userGroupList).append(", isPreAuthRequired=").append(isPreAuthRequired).append(", amount=")
                .append(amount).append(", isFreeCharger=").append(isFreeCharger).append(", deviceID="), deviceId, ')');
    }

    @Override
    public boolean equals(Object other) {
        // Starts true and flips to false at the first differing field; the chain stops there, so
        // later fields are not compared.
        boolean result = true;

        if (this == other) result = true;
        else if ((other instanceof StartChargingRequest) == false) result = false;
        else {
            StartChargingRequest solvedOther = (StartChargingRequest)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
            // connectorDetails relies on EvseStation's own equals.
            if (Intrinsics.areEqual(this.connectorDetails, solvedOther.connectorDetails) == false) result = false;
            else if (Intrinsics.areEqual(this.walletProfileId, solvedOther.walletProfileId) == false) result = false;
            else if (Intrinsics.areEqual(this.walletId, solvedOther.walletId) == false) result = false;
            else if (this.isLocalDiscountFlag != solvedOther.isLocalDiscountFlag) result = false;
            else if (this.isGlobalDiscountFlag != solvedOther.isGlobalDiscountFlag) result = false;
            else if (Intrinsics.areEqual(this.estimatedPriceInfo, solvedOther.estimatedPriceInfo) == false) result = false;
            else if (Intrinsics.areEqual(this.userGroupList, solvedOther.userGroupList) == false) result = false;
            else if (Intrinsics.areEqual(this.isPreAuthRequired, solvedOther.isPreAuthRequired) == false) result = false;
            else if (Intrinsics.areEqual(this.amount, solvedOther.amount) == false) result = false;
            else if (this.isFreeCharger != solvedOther.isFreeCharger) result = false;
            else if (Intrinsics.areEqual(this.deviceId, solvedOther.deviceId) == false) result = false;
        }

        return result;
    }
}
