/*
 * Opens the payment method management screen by filling the initFragment hook of
 * PaymentMethodActivity2 with a PaymentMethodFragment. The launching intent's extras, when
 * present, become the fragment's arguments. The fragment is shown through CommonHelper.Utils under
 * the tag "ManagePaymentMethodFragment".
 */
package com.pelnelio.scm.module.payment_method.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import payment2.PaymentMethodActivity2;
import payment2.PaymentMethodFragment;

import app.util2.CommonHelper;

public final class ManagePaymentMethodActivity extends PaymentMethodActivity2 {
    public static final Companion Companion = new Companion();

    public ManagePaymentMethodActivity() {
        super();
    }

    @Override
    public void initFragment() {
        Intent intent = this.getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        Fragment fragment = new PaymentMethodFragment();
        // With no intent or no extras, the fragment starts without arguments instead of failing.
        if(extras != null) {
            fragment.setArguments(extras);
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        CommonHelper.Utils.showFragment(fragmentManager, fragment, "ManagePaymentMethodFragment");
    }

    public static final class Companion {
    }

}
