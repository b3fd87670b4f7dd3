/*
 * Picks the module from the Intent's "com.pelnelio.scm.KEY_MODULE_ID" extra, with E_BILL_STEP_2 as
 * the default. On a first creation it hands that id and all the extras to onEvent. Only
 * E_BILL_STEP_2 builds EBillingFragment; its arguments are a fresh copy of the extras, and it is
 * added under the tag "EBillingFragment". onRefresh and onReset have empty bodies.
 */
package com.pelnelio.scm.module.billing.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base2.BaseActivity;
import app.billing5.EBillingFragment;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

/**
 * Hosts the pre-login e-bill details (module E_BILL_STEP_2, opened from the direct-debit screen) in R.id.fragmentContainer. The module id
 * ("com.pelnelio.scm.KEY_MODULE_ID") and the customer's fields (EXTRA_CUSTOMER_NUMBER,
 * EXTRA_POST_CODE, EXTRA_CUSTOMER_TYPE, EXTRA_DOB, EXTRA_ABN_NUMBER) come with the launching Intent
 * and become the fragment's arguments.
 */
public final class PreLoginEBillActivity extends BaseActivity implements EventListener {
    public String currentModuleId = "E_BILL_STEP_2";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_billing);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key keeps the field's initial E_BILL_STEP_2.
            this.currentModuleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.currentModuleId);
        }
        Intent intent = getIntent();
        // A non-null bundle means a recreation, when the restored fragment is already in the
        // container, so no second one is added.
        if (bundle == null) {
            onEvent(this.currentModuleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        if ("E_BILL_STEP_2".equals(moduleId)) {
            Fragment fragment = new EBillingFragment();
            Bundle arguments = new Bundle();
            // Null extras give empty arguments rather than none.
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            CommonHelper.helper.addFragment(getSupportFragmentManager(), R.id.fragmentContainer, fragment, "EBillingFragment", false, true);
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }
}
