/*
 * Builds query maps for neighbour comparisons and generation data and sends each through the
 * inherited ApiRequest.sendRequest under the caller's tag, so one ResultCallback can tell the
 * replies apart. Postal code, customer type and account number come from the address currently
 * selected in ServiceAddressHelper. When no address is selected, empty strings or segment "2" are
 * sent instead. Responses are read by the parser that createApi takes from apiHolder, backed by
 * UsageApiClientFactory.
 */
package app.usage4;

import kotlin.text.StringsKt;
import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.model3.BaseResponseParser;

import app.util2.AppUtils;

import java.util.HashMap;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.support.types.Lazy2;


public final class UsageApiClient extends ApiRequest {
    /**
     * createApi casts whatever this holder returns to BaseResponseParser.
     */
    public final Lazy2 apiHolder = Preconditions.lazy(UsageApiClientFactory.INSTANCE);

    public UsageApiClient(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.apiHolder.get();
    }

    /**
     * Sends the selected address's postal code, the caller's type and a segment id. SegmentId is
     * "1" only when the customer type equals "1" exactly, compared case-sensitively; any other
     * type, or no address at all, gives "2".
     */
    public final void compareElectricNeighbour(String requestTag, String type) {
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String zipCode;
        if (selectedAddress == null || (zipCode = selectedAddress.getZipCode()) == null) {
            zipCode = "";
        }
        params.put("PostalCode", zipCode);
        params.put("Type", type);
        UtilityAccount currentAddress = ServiceAddressHelper.getSelectedAddress();
        params.put("SegmentId", !StringsKt.equals(currentAddress == null ? null : currentAddress.getCustomerType(), "1", false) ? "2" : "1");
        ApiRequest.sendRequest(this, "https://utility-svc-v2.example/UsageAPI/api/V1/CompareElectricNeighbour", requestTag, params, false, false, 0, null, false, 248, null);
    }

    /**
     * Sends the same parameters as compareElectricNeighbour, to the gas comparison endpoint.
     */
    public final void compareGasNeighbour(String requestTag, String type) {
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String zipCode;
        if (selectedAddress == null || (zipCode = selectedAddress.getZipCode()) == null) {
            zipCode = "";
        }
        params.put("PostalCode", zipCode);
        params.put("Type", type);
        UtilityAccount currentAddress = ServiceAddressHelper.getSelectedAddress();
        params.put("SegmentId", !StringsKt.equals(currentAddress == null ? null : currentAddress.getCustomerType(), "1", false) ? "2" : "1");
        ApiRequest.sendRequest(this, "https://utility-svc-v2.example/UsageAPI/api/V1/CompareGasNeighbour", requestTag, params, false, false, 0, null, false, 248, null);
    }

    /**
     * Sends the same parameters again, to the water comparison endpoint.
     */
    public final void compareWaterNeighbour(String requestTag, String type) {
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String zipCode;
        if (selectedAddress == null || (zipCode = selectedAddress.getZipCode()) == null) {
            zipCode = "";
        }
        params.put("PostalCode", zipCode);
        params.put("Type", type);
        UtilityAccount currentAddress = ServiceAddressHelper.getSelectedAddress();
        params.put("SegmentId", !StringsKt.equals(currentAddress == null ? null : currentAddress.getCustomerType(), "1", false) ? "2" : "1");
        ApiRequest.sendRequest(this, "https://utility-svc-v2.example/UsageAPI/api/V1/CompareWaterNeighbour", requestTag, params, false, false, 0, null, false, 248, null);
    }

    /**
     * meterNumber, the dates and siteID must be non-null, while uom and periodicity are put as
     * given. MeterNumber is left out when it is empty or equals All in any letter case, so "" and
     * "all" both omit the key while "M1" is sent. SiteID is added only when AppUtils.hasValue
     * accepts it.
     */
    public final void fetchGeneration(String requestTag, String meterNumber, String startDate, String endDate, String uom, String periodicity, String siteID) {
        Intrinsics.checkNotNullParameter(meterNumber, "meterNumber");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(siteID, "siteID");
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String utilityAccountNumber;
        if (selectedAddress == null || (utilityAccountNumber = selectedAddress.getUtilityAccountNumber()) == null) {
            utilityAccountNumber = "";
        }
        // With no selected address or no account number, AccountNumber is still sent, as an empty
        // string.
        params.put("AccountNumber", utilityAccountNumber);
        if (meterNumber.length() > 0 && !StringsKt.equals(meterNumber, "All", true) && meterNumber.length() > 0) {
            params.put("MeterNumber", meterNumber);
        }
        if (AppUtils.hasValue(siteID)) {
            params.put("SiteID", siteID);
        }
        params.put("From", startDate);
        params.put("To", endDate);
        params.put("Uom", uom);
        params.put("Periodicity", periodicity);
        ApiRequest.sendRequest(this, "https://utility-svc-v2.example/UsageAPI/api/V1/Generation", requestTag, params, false, false, 0, null, false, 248, null);
    }
}
