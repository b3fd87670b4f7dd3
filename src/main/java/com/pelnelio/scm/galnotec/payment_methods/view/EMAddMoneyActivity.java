package com.pelnelio.scm.galnotec.payment_methods.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import app.wallet.AddMoneyFragment;
import app.wallet.BillingFragment;
import app.wallet.EzChargeFragment;
import app.wallet.PaytmWebFragment;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the add-money flow of the EV wallet: the amount screen, the GST and payment step, and the
 * Paytm and BillDesk payment pages. The first screen is the intent's module id.
 */
public final class EMAddMoneyActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    public String moduleId = "EV_ADD_MONEY";

    public static final class Companion {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        if (bundle == null) {
            // A missing module id key keeps "EV_ADD_MONEY" as the first screen.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.moduleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            }
            // The fragment receives all extras, the module id key included.
            onEvent(this.moduleId, getIntent().getExtras());
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle args) {
        // A null module id throws here, before any fragment is built.
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment;
        switch (moduleId) {
            case "EV_ADD_MONEY":
                fragment = new AddMoneyFragment();
                break;
            case "ADD_MONEY_EZ_CHARGE":
                fragment = new EzChargeFragment();
                break;
            case "ADD_MONEY_PAYTM":
                fragment = new PaytmWebFragment();
                break;
            case "EV_ADD_MONEY_BILL_DESK":
                fragment = new BillingFragment();
                break;
            case "EV_ADD_MONEY_TATA_PAY":
                // No screen of this flow answers this id; the navigator would only reopen this
                // activity, so the container stays as it is.
                return;
            default:
                // Other module ids this activity does not host go to the navigator with the same args.
                ModuleNavigator.INSTANCE.openModule(this, moduleId, args);
                return;
        }
        // The module id is recorded only for screens this activity shows; forwarded and ignored
        // ids leave it unchanged.
        this.moduleId = moduleId;
        // The arguments are copied into a new bundle, so the fragment never holds the caller's
        // bundle.
        Bundle arguments = new Bundle();
        if (args != null) {
            arguments.putAll(args);
        }
        fragment.setArguments(arguments);
        // The first screen replaces the empty container; later steps go on the back stack.
        CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, moduleId, false, true);
    }
}
