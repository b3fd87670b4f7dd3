/*
 * Click listener class for two controls of PaymentMethodStepFragment, selected by caseId. Case 0
 * signals the fragment's listener through onStarted. Any other value opens an
 * ItemSelectionDialogFragment listing the fragment's dateOptions and passing the current
 * selectedDateOption. A pick then flows back through dateOptionListener.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.callbacks2.LifecycleCallbacks;

import app.model2.AppUtils;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import settings.ItemSelectionDialogFragment;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int caseId;
    public final PaymentMethodStepFragment fragment;

    public DatePickerClickListener(PaymentMethodStepFragment paymentMethodStepFragment, int i) {
        this.caseId = i;
        this.fragment = paymentMethodStepFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.caseId;
        PaymentMethodStepFragment paymentMethodStepFragment = this.fragment;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(paymentMethodStepFragment, "this$0");
                LifecycleCallbacks lifecycleCallbacks = paymentMethodStepFragment.listener;
                // A null listener makes this click a no-op.
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onStarted();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(paymentMethodStepFragment, "this$0");
                ItemSelectionDialogFragment.Builder builder = new ItemSelectionDialogFragment.Builder();
                builder.pageTitle = AppUtils.getResourceText(R.string.ML_Select_Payment_date);
                builder.buttonTitle = paymentMethodStepFragment.getMlString(R.string.ML_Common_Done);
                // The fourth argument is passed as null; dateOptions, the listener and the current
                // choice come straight from the fragment's fields at click time.
                builder.configure(paymentMethodStepFragment.dateOptions, paymentMethodStepFragment.dateOptionListener, paymentMethodStepFragment.selectedDateOption, null);
                // The child fragment manager ties the dialog to this fragment, so it is removed
                // together with the fragment.
                FragmentManager childFragmentManager = paymentMethodStepFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                builder.show(childFragmentManager);
                return;
        }
    }
}
