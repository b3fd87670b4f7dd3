/*
 * Collects the values for the success screen and turns them into an argument Bundle with toBundle.
 * SuccessFragment reads that bundle in onViewCreated. The three setters return this so calls can
 * be chained. The other fields are public and are assigned directly before toBundle is called.
 */
package app.success;

import app.core.GeneralUtils;
import app.model2.AppUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import android.os.Bundle;

import java.util.ArrayList;

public final class SuccessArgsBuilder {
    public  int statusColor;
    public String transactionStatusLabel;
    public String locationName;
    public String note;
    public String transactionId;
    public String transactionMessage;
    public String actionLabel;
    public boolean showStatusColor;
    public String statusIconCode;
    public ArrayList<ReviewItem> reviewItems;
    public boolean enrollAutoPay;

    public String startDate;
    public String endTime;

    /**
     * Every string starts non-null and reviewItems starts empty, so toBundle never writes a null
     * for these fields unless a caller assigns one.
     */
    public SuccessArgsBuilder() {
        statusColor = -16711936;
        transactionStatusLabel = "";
        statusIconCode = GeneralUtils.getStringResource(GlobalAccess.Companion, R.string.scm_check,
                "GlobalAccess.getGlobalAp\u2026tring(R.string.scm_check)");
        transactionId = "";
        transactionMessage = "";
        note = "";
        actionLabel = AppUtils.getResourceText(R.string.ML_Common_Done);
        reviewItems = new ArrayList<ReviewItem>();
        startDate = "";
        endTime = "";
        locationName = "";
    }


    public final SuccessArgsBuilder setTransactionStatusLabel(String str) {
        this.transactionStatusLabel = str;
        return this;
    }

    public final SuccessArgsBuilder setTransactionId(String str) {
        this.transactionId = str;
        return this;
    }

    public final SuccessArgsBuilder setTransactionMessage(String str) {
        this.transactionMessage = str;
        return this;
    }


    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The color is written only when showStatusColor is set. Otherwise the key is absent, and
        // SuccessFragment's containsKey check keeps its own resource green.
        if (this.showStatusColor) {
            bundle.putInt("com.pelnelio.scm_STATUS_COLOR", this.statusColor);
        }
        bundle.putString("com.pelnelio.scm_STATUS_ICON_CODE", this.statusIconCode);
        bundle.putString("com.pelnelio.scm_TRANSACTION_STATUS_LABEL", this.transactionStatusLabel);
        bundle.putString("com.pelnelio.scm_TRANSACTION_ID", this.transactionId);
        bundle.putString("com.pelnelio.scm_TRANSACTION_MESSAGE", this.transactionMessage);
        bundle.putString("com.pelnelio.scm_ACTION_LABEL", this.actionLabel);
        // The key strings must match the reader's exactly. Some use an underscore after scm and
        // others a dot, as with the note and the auto-pay flag.
        bundle.putString("com.pelnelio.scm_KEY_NOTE", this.note);
        bundle.putBoolean("com.pelnelio.scm.KEY_ENROLL_AUTO_PAY", this.enrollAutoPay);
        // The list travels as a JSON string. SuccessFragment turns it back into items with
        // ReviewItem.Companion.parse.
        bundle.putString("com.pelnelio.scm_ITEMS", ReviewItem.Companion.toJsonString(this.reviewItems));
        bundle.putString("com.pelnelio.scm.KEY_START_DATE", startDate);
        bundle.putString("com.pelnelio.scm.KEY_END_TIME", endTime);
        bundle.putString("com.pelnelio.scm.KEY_LOCATION_NAME", locationName);

        return bundle;
    }


}
