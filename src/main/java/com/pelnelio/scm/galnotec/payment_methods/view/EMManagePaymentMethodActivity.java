package com.pelnelio.scm.galnotec.payment_methods.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import app.wallet.PaymentHistoryFragment;
import app.wallet.PaymentMethodsFragment;
import app.wallet.PendingPaymentsFragment;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the EV wallet's payment screens: the payment methods, the pending payments and the
 * transaction history. The first screen is the intent's module id.
 */
public final class EMManagePaymentMethodActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    public String moduleId = "EV_PAYMENT_METHODS";

    public static class IntentFactory {
        /**
         * The caller's args are added after the module id extra, so an args bundle holding
         * "com.pelnelio.scm.KEY_MODULE_ID" replaces the moduleId argument.
         */
        public final Intent createIntent(Context context, String moduleId, Bundle args) {
            // A null context or module id throws before any intent is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(moduleId, "moduleId");
            Intent intent = new Intent(context, EMManagePaymentMethodActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            if (args != null) {
                intent.putExtras(args);
            }
            return intent;
        }
    }

    /**
     * The companion adds nothing; createIntent comes from IntentFactory.
     */
    public static final class Companion extends IntentFactory {
    }

    /** The Kotlin callers' static form of Companion.createIntent. */
    public static Intent newIntent(Context context, String moduleId, Bundle args) {
        return Companion.createIntent(context, moduleId, args);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        // Screens are built only on first creation; after recreation the fragment manager restores
        // them.
        if (bundle == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Without a module id key the first screen is the payment methods.
                this.moduleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            }
            // The extras go to the fragment whole, module id key included.
            onEvent(this.moduleId, getIntent().getExtras());
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle args) {
        // A null module id throws here, before the switch would read it.
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment;
        switch (moduleId) {
            case "EV_PAYMENT_METHODS":
                fragment = new PaymentMethodsFragment();
                break;
            case "EV_PENDING_PAYMENTS":
                fragment = new PendingPaymentsFragment();
                break;
            case "EV_TRANSACTION_HISTORY":
                fragment = new PaymentHistoryFragment();
                break;
            default:
                // Other module ids go to the navigator with the same args.
                ModuleNavigator.INSTANCE.openModule(this, moduleId, args);
                return;
        }
        // The module id is recorded only for screens shown here; forwarded ids leave it unchanged.
        this.moduleId = moduleId;
        // The arguments are copied into a new bundle, so the fragment never holds the caller's
        // bundle.
        Bundle arguments = new Bundle();
        if (args != null) {
            arguments.putAll(args);
        }
        fragment.setArguments(arguments);
        // The first screen replaces the empty container; later screens go on the back stack.
        CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, moduleId, false, true);
    }
}
