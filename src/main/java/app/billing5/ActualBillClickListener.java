/*
 * Handles a tap on a link span in the level-pay screen by asking the billing API for the actual
 * bill of the signed-in account. It reads the API client from the fragment's view model and sends
 * one tagged request whose only parameter is the account number.
 */
package app.billing5;

import android.view.View;

import app.account.UtilityAccount;
import billing.parser.BillingApi;
import kotlin.jvm.internal.Intrinsics;
import app.api2.ApiRequest;
import app.text.LinkSpan;
import app.util2.CommonHelper;
import billing2.LevelPayViewModel;

import java.util.HashMap;
import java.util.Objects;

public final class ActualBillClickListener implements LinkSpan.OnLinkClickListener {
    public final LevelPayFragment fragment;
    @Override
    public final void onLinkClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The loader is hidden before anything else, so it is hidden even when the view model is
        // not set and no request is sent.
        this.fragment.hideLoader();
        LevelPayViewModel levelPayViewModel = this.fragment.viewModel;
        if (levelPayViewModel != null) {
            BillingApi billingApi = levelPayViewModel.getApiClient();
            Objects.requireNonNull(billingApi);
            HashMap map = new HashMap<>();
            CommonHelper.Utils helper = CommonHelper.Companion;
            UtilityAccount account = helper.getCurrentUserData();
            String accountNumber;
            // A missing user and a missing account number both fall back to an empty string, so
            // the AccountNumber key is always present in the request.
            if (account == null || (accountNumber = account.getAccountNumber()) == null) {
                accountNumber = "";
            }
            map.put("AccountNumber", accountNumber);
            String string = helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/GetActualBill");
            String string2 = "GET_LEVEL_PAY_ACT_BILL";
            ApiRequest.sendRequest(billingApi, string, string2, map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    public ActualBillClickListener(LevelPayFragment fragment) {
        this.fragment = fragment;
    }
}
