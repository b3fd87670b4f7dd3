/*
 * Activity hosting the account screens. onCreate resolves moduleId from the intent extras,
 * defaulting to EV_MY_ACCOUNT, and on first creation calls onEvent. onEvent adds EvAccountFragment
 * for EV_MY_ACCOUNT or EditAccountFragment for EDIT_MY_ACCOUNT to fragmentContainer; any other id
 * adds nothing.
 */
package com.pelnelio.scm.galnotec.account.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.booking.detail.EditAccountFragment;
import app.booking.detail.EvAccountFragment;
import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonHelper;

public final class EMMyAccountActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    /**
     * Starts as EV_MY_ACCOUNT and is replaced only when the intent carries extras.
     */
    public String moduleId = "EV_MY_ACCOUNT";

    public static final class Companion {
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (Intrinsics.areEqual(moduleId, "EV_MY_ACCOUNT")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            EvAccountFragment.Companion companion = EvAccountFragment.Companion;
            EvAccountFragment evAccountFragment = new EvAccountFragment();
            // Extras are copied into a new Bundle, so the fragment always gets non-null arguments
            // even when the event carries none.
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            evAccountFragment.setArguments(arguments);
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, evAccountFragment, "EMMyAccountFragment", false, false);
        } else if (Intrinsics.areEqual(moduleId, "EDIT_MY_ACCOUNT")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            EditAccountFragment.Companion companion = EditAccountFragment.COMPANION;
            EditAccountFragment editAccountFragment = new EditAccountFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            editAccountFragment.setArguments(arguments);
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, editAccountFragment, "EMEditMyAccountFragment", false, false);
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString returns the current moduleId when the key is missing, so extras without it
            // keep EV_MY_ACCOUNT.
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            this.moduleId = string;
        }
        // Skipped when restoring state, since saved fragments come back on their own and a second
        // add would duplicate them.
        if (bundle == null) {
            onEvent(this.moduleId, getIntent().getExtras());
        }
    }
}
