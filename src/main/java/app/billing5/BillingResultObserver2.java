/*
 * Reacts to billing LiveData results, and the constructor int chooses the kind of value expected.
 * Variant 0 takes a string and either opens it in the PDF viewer or shows a no-data alert. Any
 * other variant takes an ApiResponse and picks how to present it from its errorCode. Each path
 * dismisses the progress dialog before showing anything.
 */
package app.billing5;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;
import com.pelnelio.tatapower.R;

import app.base2.BaseActivity;
import app.model3.ApiResponse;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.wallet.MultiClickListener;

public final class BillingResultObserver2 implements Observer {
    public final int variant;
    public final BillingSummaryActivity activity;

    public BillingResultObserver2(BillingSummaryActivity billingSummaryActivity, int i) {
        this.variant = i;
        this.activity = billingSummaryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                BaseActivity baseActivity = this.activity;
                String str = (String) obj;
                BillingSummaryActivity.Launcher launcher = BillingSummaryActivity.LAUNCHER;
                baseActivity.dismissProgressDialog();
                // Only a string that AppUtils.hasValue accepts is opened, titled with the
                // localized detailed-bill label. Anything else gets the localized no-data alert
                // instead.
                if (AppUtils.hasValue(str)) {
                    CommonHelper.Utils utils = CommonHelper.Companion;
                    utils.openPdfViewer(baseActivity, str, baseActivity.getLocalizedString(R.string.ML_Detailed_Bill_PDF));
                    return;
                } else {
                    ScmAlertDialog.Helper.showAlert(ScmAlertDialog.helper, baseActivity.getLocalizedString(R.string.ML_Billing_History_NoData), baseActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
            default:
                BillingSummaryActivity billingSummaryActivity = this.activity;
                ApiResponse apiResponse = (ApiResponse) obj;
                BillingSummaryActivity.Launcher launcher2 = BillingSummaryActivity.LAUNCHER;
                billingSummaryActivity.dismissProgressDialog();
                int i = apiResponse.errorCode;
                // Codes 102 and 103 fall through to the snackbar at the end, which shows the
                // message with a retry action. Code 105 opens the no-connection dialog with a
                // retry callback that holds this response. Code 401 shows the session-expired
                // dialog. Every other code shows the response message in an alert.
                if (i != 102 && i != 103) {
                    if (i != 105) {
                        if (i != 401) {
                            ScmAlertDialog.Helper.showAlert(ScmAlertDialog.helper, apiResponse.message, billingSummaryActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            return;
                        } else {
                            ScmAlertDialog.helper.showSessionExpired(billingSummaryActivity);
                            return;
                        }
                    }
                    billingSummaryActivity.showNoConnectionDialog(new BillingSummaryActivity.RetryBillSummaryCallback(billingSummaryActivity, apiResponse));
                    return;
                }
                CustomSnackbar.SnackbarUtils.show(billingSummaryActivity, apiResponse.message, -2, billingSummaryActivity.getLocalizedString(R.string.ML_Retry), new MultiClickListener(billingSummaryActivity, apiResponse, 15), 224);
                return;
        }
    }
}
