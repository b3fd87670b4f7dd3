/*
 * One click listener class serves two controls of PaymentMethodStepFragment, with caseId choosing
 * the action. Case 0 copies the selected payment method and date option into the fragment's
 * AccountRef, creating it when absent. It then tells the fragment's listener the step is finished.
 * Any other caseId opens the payment bottom sheet.
 */
package app.billing5;

import android.view.View;

import app.billing4.AccountRef;

import app.callbacks2.LifecycleCallbacks;

import payment.PaymentMethodData;

import payment2.PaymentSheetController;

import com.pelnelio.scm.application.chooser.OptionItem;

import kotlin.jvm.internal.Intrinsics;

public final class ChooserClickListener implements View.OnClickListener {
    /**
     * 0 selects the store-and-finish action; every other value opens the bottom sheet.
     */
    public final int caseId;
    public final PaymentMethodStepFragment fragment;

    public ChooserClickListener(PaymentMethodStepFragment paymentMethodStepFragment, int i) {
        this.caseId = i;
        this.fragment = paymentMethodStepFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.caseId;
        String str = "";
        PaymentMethodStepFragment paymentMethodStepFragment = this.fragment;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(paymentMethodStepFragment, "this$0");
                PaymentMethodData selectedMethod = paymentMethodStepFragment.selectedPaymentMethod;
                // Only proceeds once a payment method with an id and an option are chosen
                if (selectedMethod != null && paymentMethodStepFragment.selectedDateOption != null && !Intrinsics.areEqual(selectedMethod.identifier, "")) {
                    // paymentData is created once and reused, so a later click overwrites the same
                    // object's fields rather than making a new one.
                    if (paymentMethodStepFragment.paymentData == null) {
                        paymentMethodStepFragment.paymentData = new AccountRef();
                    }
                    AccountRef accountRef = paymentMethodStepFragment.paymentData;
                    if (accountRef != null) {
                        accountRef.account = paymentMethodStepFragment.selectedPaymentMethod;
                    }
                    if (accountRef != null) {
                        OptionItem option = paymentMethodStepFragment.selectedDateOption;
                        String optionId;
                        if (option == null || (optionId = option.getOptionId()) == null) {
                            optionId = "";
                        }
                        // The option's id goes into nickname and its title into address. A null
                        // option, id or title gives an empty string instead.
                        accountRef.nickname = optionId;
                    }
                    AccountRef currentRef = paymentMethodStepFragment.paymentData;
                    if (currentRef != null) {
                        OptionItem option = paymentMethodStepFragment.selectedDateOption;
                        if (option != null) {
                            String title = option.getTitle();
                            if (title != null) {
                                str = title;
                            }
                        }
                        currentRef.address = str;
                    }
                    // onFinished runs only after all three fields are set, so the listener sees a
                    // filled AccountRef; with a null listener the click only stores the data.
                    LifecycleCallbacks lifecycleCallbacks = paymentMethodStepFragment.listener;
                    if (lifecycleCallbacks != null) {
                        lifecycleCallbacks.onFinished();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(paymentMethodStepFragment, "this$0");
                // A null bottomSheet makes this click do nothing.
                PaymentSheetController paymentSheet = paymentMethodStepFragment.bottomSheet;
                if (paymentSheet != null) {
                    paymentSheet.show(paymentMethodStepFragment);
                }
                return;
        }
    }
}
