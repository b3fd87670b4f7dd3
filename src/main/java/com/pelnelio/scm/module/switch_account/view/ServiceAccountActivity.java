/*
 * Routes a module id to the matching service-account fragment. onCreate reads the id from the
 * intent extras, falling back to "SERVICE_ACCOUNTS", and on a fresh start passes it with the
 * extras to onEvent. onEvent also serves as the EventListener callback: it picks a fragment by id
 * and, for some ids, by the user's utility type, and forwards any other id to ModuleNavigator. The
 * nested launcher builds the intent that carries the id under the same key onCreate reads.
 */
package com.pelnelio.scm.module.switch_account.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.serviceaccount.ServiceAccountFragment;
import app.serviceaccount.ServiceAccountDetailFragment;
import app.serviceaccount.MailingAddressFragment;
import app.serviceaccount.LinkAccountFragment;

import app.serviceaccount2.WhatsAppPreferenceFragment;
import app.serviceaccount2.ServiceAccountListFragment;


import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAccountActivity extends BaseActivity implements EventListener {
    /**
     * Static factory instance that callers use to build the intent that starts this screen.
     */
    public static final ServiceAccountActivity.ServiceAccountLauncher launcher = new ServiceAccountActivity.ServiceAccountLauncher();
    /**
     * Default id used when the extras lack one; onCreate may overwrite it before the first
     * dispatch.
     */
    public String moduleId = "SERVICE_ACCOUNTS";

    public final void setupToolbar() {
    }

    public final void setupViews() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_service_account);
        Bundle extras = this.getIntent().getExtras();
        if(extras != null) {
            // Passing the current moduleId as the default keeps "SERVICE_ACCOUNTS" when the key is
            // absent.
            String savedModuleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            Intrinsics.checkNotNullExpressionValue(savedModuleId, "bundle.getString(KEY_MODULE_ID, moduleId)");
            this.moduleId = savedModuleId;
        }

        // After recreation the fragment manager restores the fragments it already held, so
        // dispatching again would add a second copy on top.
        if (savedInstanceState == null) {
            // The whole extras bundle, including the module id entry, becomes the fragment
            // arguments; it may be null.
            this.onEvent(this.moduleId, this.getIntent().getExtras());
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        // Every handled case returns after adding its fragment, so only ids that match no case
        // reach the navigator call at the end.
        switch(moduleId) {
            case "SERVICE_ACCOUNTS": {
                // Utility type six is checked before five, so a user matching both gets the list
                // fragment; any other type falls through to the generic ServiceAccountFragment.
                if(SharedUser.isUtilityTypeSix()) {
                    CommonHelper.Utils helper = CommonHelper.helper;
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    Fragment fragment = new ServiceAccountListFragment();
                    fragment.setArguments(bundle);
                    // Each variant is added under its own tag, so later lookups by tag can tell
                    // the three account screens apart.
                    helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "MumServiceAccountsFragment", false, false);
                    return;
                }
                if(SharedUser.isUtilityTypeFive()) {
                    CommonHelper.Utils helper = CommonHelper.helper;
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    Fragment fragment = new app.paperless.ServiceAccountFragment();
                    fragment.setArguments(bundle);
                    helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "DelhiServiceAccountsFragment", false, false);
                    return;
                }
                CommonHelper.Utils helper = CommonHelper.helper;
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                Fragment fragment = new ServiceAccountFragment();
                fragment.setArguments(bundle);
                helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "ServiceAccountsFragment", false, false);
                return;
            }
            case "SERVICE_ACCOUNT_DETAIL": {
                CommonHelper.Utils helper = CommonHelper.helper;
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                Fragment fragment = new ServiceAccountDetailFragment();
                fragment.setArguments(bundle);
                helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "ServiceAccountDetailFragment", false, true);
                return;
            }
            case "SERVICE_MAILING_ADDRESS": {
                CommonHelper.Utils helper = CommonHelper.helper;
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                Fragment fragment = new MailingAddressFragment();
                fragment.setArguments(bundle);
                helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "MailingAddressFragment", false, true);
                return;
            }
            case "SERVICE_ACCOUNT_NEW": {
                CommonHelper.Utils helper = CommonHelper.helper;
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // Unlike the other cases, this fragment gets no arguments, so the incoming bundle
                // is ignored for "SERVICE_ACCOUNT_NEW".
                LinkAccountFragment fragment = new LinkAccountFragment();
                helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "AddServiceAccountFragment", false, true);
                return;
            }
            case "WHATSAPP_PREFERENCE": {
                // Only utility type six gets this fragment; every other type, five included, gets
                // the app.paperless variant below.
                if(SharedUser.isUtilityTypeSix()) {
                    CommonHelper.Utils helper = CommonHelper.helper;
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    Fragment fragment = new WhatsAppPreferenceFragment();
                    fragment.setArguments(bundle);
                    helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "MumWhatsAppPreferenceFragment", false, true);
                    return;
                }
                CommonHelper.Utils helper = CommonHelper.helper;
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                Fragment fragment = new app.paperless.WhatsAppPreferenceFragment();
                fragment.setArguments(bundle);
                helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "DelhiWhatsAppPreferenceFragment", false, true);
                return;
            }
            default:
                break;
        }

        // Reached only through the default branch, so ids belonging to other modules are forwarded
        // instead of being dropped.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    public static final class ServiceAccountLauncher {
        /**
         * The bundle's entries are added after the module id. If the bundle itself holds
         * "com.pelnelio.scm.KEY_MODULE_ID", that value replaces moduleId.
         */
        public final Intent createIntent(Bundle bundle, Context starterActivity, String moduleId) {
            Intrinsics.checkNotNullParameter(starterActivity, "starterActivity");
            Intrinsics.checkNotNullParameter(moduleId, "moduleId");
            Intent intent = new Intent(starterActivity, ServiceAccountActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            intent.putExtras(bundle);
            return intent;
        }
    }
}
