/*
 * Picks and shows the screen for adding or editing a payment method. Companion.buildBundle and
 * createIntent prepare the launch extras. initFragment reads them back to choose a bank, card,
 * wallet placeholder or type-picker fragment. onPaymentTypeSelected brings up the bank or card
 * screen once a type is picked. Detail screens report back through DetailCallback:
 * onDetailReceived hands the result to returnPaymentResult, and onClose goes back.
 */
package com.pelnelio.scm.module.payment_method.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import payment2.BankDetailFragment;
import payment2.CardDetailFragment;
import payment2.PaymentMethodActivity2;
import payment2.PaymentMethodTypeFragment;

import app.util2.CommonHelper;

import app.base2.BasePickerFragment;
import base.PlaceholderFragment;

import payment.PaymentMethodData;

import lorbera.DetailCallback;

public final class NewPaymentMethodActivity extends PaymentMethodActivity2 implements DetailCallback {
    public static final class Companion {
        // Bits of defaultsMask replace the passed values with defaults
        public static Bundle buildBundle(PaymentMethodData paymentMethodData, int action, int subAction, int paymentType, int defaultsMask) {
            // Bit 4 of defaultsMask forces the sub-action to 3 and bit 32 forces the payment type
            // to 0; other bits change nothing. For example, defaultsMask 36 with subAction 5 and
            // paymentType 1 stores sub-action 3 and type 0, while defaultsMask 0 stores 5 and 1.
            // Visibility is always 3, which initFragment treats as choosing by payment type.
            int resolvedSubAction = (defaultsMask & 4) != 0 ? 3 : subAction;
            int visibility = 3;
            int resolvedPaymentType = (defaultsMask & 32) != 0 ? 0 : paymentType;
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.pelnelio.scm.PAYMENT_METHOD_DATA", paymentMethodData);
            bundle.putInt("com.pelnelio.scm.EXTRA_ACTION", action);
            bundle.putInt("com.pelnelio.scm.EXTRA_SUB_ACTION", resolvedSubAction);
            bundle.putInt("com.pelnelio.scm.METHOD_VISIBILITY", visibility);
            // Module-from, payment date and the autopay flag are fixed as well, so callers cannot
            // set them through this method.
            bundle.putInt("com.pelnelio.scm.MODULE_FROM", 0);
            bundle.putInt("com.pelnelio.scm.PAYMENT_DATE", 0);
            bundle.putInt("com.pelnelio.scm.PAYMENT_TYPE", resolvedPaymentType);
            bundle.putBoolean("com.pelnelio.scm.KEY_PAYMENT_IS_FROM_AUTOPAY", false);
            return bundle;
        }

        public static Intent createIntent(Context context, Bundle bundle) {
            Intent intent = new Intent(context, NewPaymentMethodActivity.class);
            // initFragment reads the keys that buildBundle writes, so a bundle from buildBundle
            // supplies every value it checks except PRE_LOGIN_PAYMENT_STRING.
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * Returns null when the intent, its extras or the stored payment method is absent.
         */
        public static PaymentMethodData getPaymentMethodFromIntent(Intent intent) {
            Bundle extras;
            if (intent != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            if (extras != null) {
                return (PaymentMethodData) extras.getParcelable("com.pelnelio.scm.PAYMENT_METHOD_DATA");
            }
            return null;
        }
    }

    public static final Companion Companion = new Companion();

    public NewPaymentMethodActivity() {
        new LinkedHashMap();
    }

    @Override
    public void initFragment() {
        Intent intent = this.getIntent();
        String tag = null;
        BasePickerFragment fragment = null;
        Bundle extras = intent == null ? null : intent.getExtras();
        // Existing payment data, or a sub-action of 4 or 5, sends control to the edit path below.
        // A missing sub-action reads as 3, so a bundle without one counts as a new method.
        boolean hasPaymentMethod = (extras == null ? null : (PaymentMethodData) extras.getParcelable("com.pelnelio.scm.PAYMENT_METHOD_DATA")) != null;
        Intent subActionIntent = this.getIntent();
        Bundle subActionExtras = subActionIntent == null ? null : subActionIntent.getExtras();
        boolean isSubActionFour = subActionExtras != null && subActionExtras.getInt("com.pelnelio.scm.EXTRA_SUB_ACTION", 3) == 4;
        Intent subActionIntent2 = this.getIntent();
        Bundle subActionExtras2 = subActionIntent2 == null ? null : subActionIntent2.getExtras();
        boolean isSubActionFive = subActionExtras2 != null && subActionExtras2.getInt("com.pelnelio.scm.EXTRA_SUB_ACTION", 3) == 5;
        this.getIntent().getIntExtra("PRE_LOGIN_PAYMENT_STRING", 0);
        Intent typeIntent = this.getIntent();
        Bundle typeExtras = typeIntent == null ? null : typeIntent.getExtras();
        int paymentType = typeExtras == null ? 0 : typeExtras.getInt("com.pelnelio.scm.PAYMENT_TYPE");
        String cardTag = "CardDetailFragment";
        if(!hasPaymentMethod && !isSubActionFour && !isSubActionFive) {
            Intent visibilityIntent = this.getIntent();
            Bundle visibilityExtras = visibilityIntent == null ? null : visibilityIntent.getExtras();
            // Visibility picks the screen for a new method: 1 gives bank, 2 gives card and 3
            // decides by payment type. Any other value leaves the tag null, so nothing is shown.
            // Missing extras count as 3.
            int visibility = visibilityExtras == null ? 3 : visibilityExtras.getInt("com.pelnelio.scm.METHOD_VISIBILITY", 3);

            if(visibility == 1) {
                Intent argsIntent = this.getIntent();
                fragment = BankDetailFragment.Companion.newInstance(argsIntent == null ? null : argsIntent.getExtras());
                tag = "BankDetailFragment";
            }
            else if(visibility != 2) {
                if(visibility != 3) {
                    tag = null;
                }
                else if(paymentType != 0) {
                    if(paymentType != 1) {
                        Intent argsIntent = this.getIntent();
                        Bundle args = argsIntent == null ? null : argsIntent.getExtras();
                        fragment = new PaymentMethodTypeFragment();
                        fragment.setArguments(args);
                    }
                    else {
                        fragment = BankDetailFragment.Companion.newInstance(this.getIntent().getExtras());
                    }
                    tag = "BankDetailFragment";
                }
                else {
                    fragment = CardDetailFragment.FACTORY.newInstance(this.getIntent().getExtras());
                    tag = cardTag;
                }
            }
            else {
                Intent argsIntent = this.getIntent();
                fragment = CardDetailFragment.FACTORY.newInstance(argsIntent == null ? null : argsIntent.getExtras());
                tag = cardTag;
            }
        }
        else {
            // With payment data present, its paymentType string chooses the screen. Without data,
            // which happens when only sub-action 4 or 5 is set, a nonzero payment type gives bank
            // and zero gives card.
            Intent dataIntent = this.getIntent();
            Bundle dataExtras = dataIntent == null ? null : dataIntent.getExtras();
            PaymentMethodData paymentMethodData = dataExtras == null ? null : (PaymentMethodData) dataExtras.getParcelable("com.pelnelio.scm.PAYMENT_METHOD_DATA");
            if(paymentMethodData != null) {
                String type = paymentMethodData.paymentType;
                // The hash picks a case and equals confirms the exact string, so only "WALLET",
                // "BANK" and "CARD" open a screen. Any other type leaves no screen to show.
                // paymentType must not be null here, since hashCode on null throws
                // NullPointerException.
                switch(type.hashCode()) {
                    case -1741862919: {
                        if (type.equals("WALLET")) {
                            Intent argsIntent = this.getIntent();
                            fragment = PlaceholderFragment.Companion.newInstance("Wallet", argsIntent == null ? null : argsIntent.getExtras());
                            tag = "PlaceholderFragment";
                        } else {
                            tag = null;
                        }
                        break;
                    }
                    case 2031164: {
                        if (type.equals("BANK")) {
                            this.getIntent().getIntExtra("PRE_LOGIN_PAYMENT_STRING", 0);
                            fragment = BankDetailFragment.Companion.newInstance(this.getIntent().getExtras());
                            tag = "BankDetailFragment";
                        } else {
                            tag = null;
                        }
                        break;
                    }
                    case 2061072: {
                        if (type.equals("CARD")) {
                            this.getIntent().getIntExtra("PRE_LOGIN_PAYMENT_STRING", 0);
                            fragment = CardDetailFragment.FACTORY.newInstance(this.getIntent().getExtras());
                            tag = cardTag;
                        } else {
                            tag = null;
                        }
                        break;
                    }
                    default: {
                        fragment = null;
                        break;
                    }
                }
            }
            else if (paymentType != 0) {
                fragment = BankDetailFragment.Companion.newInstance(this.getIntent().getExtras());
                tag = "BankDetailFragment";
            }
            else {
                fragment = CardDetailFragment.FACTORY.newInstance(this.getIntent().getExtras());
                tag = cardTag;
            }
        }

        // Both must be set; when no branch produced a screen, this call shows no fragment.
        if(fragment != null && tag != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            CommonHelper.Utils.showFragment(fragmentManager, fragment, tag);
        }
    }

    @Override
    public void onPaymentTypeSelected(String paymentMethodType) {
        // Uses the same hash-then-equals dispatch as initFragment: BANK and CARD lead to a screen,
        // while WALLET and any other string return with no change.
        int hashCode = paymentMethodType.hashCode();
        if (hashCode == 2031164) {
            if (!paymentMethodType.equals("BANK")) {
                return;
            }
            // When PRE_LOGIN_PAYMENT_STRING is 2, a new bank screen built from the launch extras
            // is added to the fragment container. Any other value, including 0 when the extra is
            // missing, goes through showBankDetails.
            if (this.getIntent().getIntExtra("PRE_LOGIN_PAYMENT_STRING", 0) == 2) {
                BankDetailFragment newInstance = BankDetailFragment.Companion.newInstance(getIntent().getExtras());
                CommonHelper.Utils utils = CommonHelper.helper;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance, "BankDetailFragment", true, true);
                return;
            }
            showBankDetails();
        } else if (hashCode != 2061072) {
            if (hashCode != -1741862919 || !paymentMethodType.equals("WALLET")) {
                return;
            }
        } else if (paymentMethodType.equals("CARD")) {
            // Makes the same choice for card: value 2 adds a new CardDetailFragment, and any other
            // value uses showCardDetails.
            if (this.getIntent().getIntExtra("PRE_LOGIN_PAYMENT_STRING", 0) == 2) {
                CardDetailFragment newInstance2 = CardDetailFragment.FACTORY.newInstance(getIntent().getExtras());
                CommonHelper.Utils utils2 = CommonHelper.helper;
                FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                utils2.addFragment(supportFragmentManager2, R.id.fragmentContainer, newInstance2, "CardDetailFragment", true, true);
                return;
            }
            showCardDetails();
        }
    }

    @Override
    public void onClose() {
        // Routes close through onBackPressed, so it behaves the same as pressing back.
        onBackPressed();
    }

    @Override
    public void onDetailReceived(PaymentMethodData paymentMethod) {
        // Passes the received method on with the flag true in every case.
        returnPaymentResult(paymentMethod, true);
    }
}
