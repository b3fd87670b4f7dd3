/*
 * Hosts a set of help, support, settings, legal and multi-factor sign-in screens in one container,
 * choosing the screen from a module id string. Callers build the launching intent through the
 * shared IntentFactory, which stores the id and any extra arguments. onCreate reads the id back,
 * falling back to CONTACT_SUPPORT, and hands it to onEvent along with all intent extras. onEvent
 * maps each known id to a new fragment added to R.id.fragmentContainer through CommonHelper and
 * passes any other id on to ModuleNavigator, so the same method serves both start-up and later
 * EventListener calls.
 */
package com.pelnelio.scm.module.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.contactsupport.ContactSupportFragment;
import app.contactsupport.FaqDetailFragment;
import app.contactsupport.FaqFragment;
import app.help.HelpSupportFragment;
import app.login.observers.MfaFailedFragment;
import app.login.observers.MfaStep1Fragment;
import app.login.observers.OtpFragment;
import app.message.NewMessageFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import settings.AppSettingsFragment;
import settings.LegalFragment;

public final class CommonActivity extends BaseActivity implements EventListener {

    /**
     * Shared intent builder for this activity; it has no fields, so one instance can serve every
     * caller.
     */
    public static final CommonActivity.IntentFactory FACTORY = new CommonActivity.IntentFactory();

    public CommonActivity() {
        new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        // Reads the id written by IntentFactory.createIntent; it is null when the intent lacks
        // that key.
        String stringExtra = getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID");
        // Runs only on first creation: after recreation the fragment manager restores the fragment
        // already shown, and adding another here would place a second copy on top. The whole
        // extras bundle, including the module id key itself, is passed on as fragment arguments.
        if (bundle == null) {
            onEvent(stringExtra == null ? "CONTACT_SUPPORT" : stringExtra, getIntent().getExtras());
        }
    }

    public static final class IntentFactory {
        /**
         * Builds the intent that onCreate reads. The bundle is merged after the module id, so a
         * key in it named com.pelnelio.scm.KEY_MODULE_ID replaces moduleId; for example
         * createIntent(ctx, "FAQ", b) where b maps that key to "LEGAL" ends up showing
         * LegalFragment.
         */
        public final Intent createIntent(Context context, String moduleId, Bundle bundle) {
            Intent intent = new Intent(context, CommonActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            return intent;
        }
    }

    /**
     * Routes a module id to a screen. moduleId must not be null because equals is called on it
     * first; onCreate supplies CONTACT_SUPPORT in place of a null id. The nested tests check the
     * ids one at a time, and each match adds one fresh fragment and returns, so a call performs
     * exactly one action. extras may be null.
     */
    @Override
    public final void onEvent(String moduleId, Bundle extras) {
        if (!moduleId.equals("CONTACT_SUPPORT")) {
            if (!moduleId.equals("HELP_SUPPORT")) {
                if (!moduleId.equals("FAQ_DETAIL")) {
                    if (!moduleId.equals("FAQ")) {
                        if (!moduleId.equals("LEGAL")) {
                            if (!moduleId.equals("MULTI_FACTOR_AUTH")) {
                                if (!moduleId.equals("MULTI_FACTOR_AUTH_OTP")) {
                                    if (!moduleId.equals("MULTI_AUTH_FAILED")) {
                                        if (!moduleId.equals("CONTACT_US")) {
                                            if (!moduleId.equals("APP_SETTING")) {
                                                // Modules not hosted by this activity are opened by the navigator.
                                                ModuleNavigator.INSTANCE.openModule(this, moduleId, extras);
                                                return;
                                            }
                                            // The first five branches from here down copy extras
                                            // into a fresh Bundle, so those fragments always get a
                                            // non-null arguments bundle even when extras is null.
                                            // The branches from LEGAL onward set extras directly
                                            // and leave arguments unset when it is null.
                                            CommonHelper.Utils utils = CommonHelper.helper;
                                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                                            AppSettingsFragment.Companion companion1 = AppSettingsFragment.Companion;
                                            AppSettingsFragment newInstance = new AppSettingsFragment();
                                            Bundle args = new Bundle();
                                            if (extras != null) {
                                                args.putAll(extras);
                                            }
                                            newInstance.setArguments(args);
                                            // The tag names the fragment in the fragment manager.
                                            // Both boolean flags are false here and in every other
                                            // branch except CONTACT_US.
                                            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance, "AppSettingsFragment", false, false);
                                            return;
                                        }
                                        CommonHelper.Utils utils2 = CommonHelper.helper;
                                        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                                        NewMessageFragment.Companion companion2 = NewMessageFragment.Companion;
                                        NewMessageFragment newInstance2 = new NewMessageFragment();
                                        Bundle args2 = new Bundle();
                                        if (extras != null) {
                                            args2.putAll(extras);
                                        }
                                        newInstance2.setArguments(args2);
                                        // This is the only call where the last flag is true;
                                        // otherwise it adds the fragment the same way as the other
                                        // branches.
                                        utils2.addFragment(supportFragmentManager2, R.id.fragmentContainer, newInstance2, "NewMessageFragment", false, true);
                                        return;
                                    }
                                    CommonHelper.Utils utils3 = CommonHelper.helper;
                                    FragmentManager supportFragmentManager3 = getSupportFragmentManager();
                                    MfaFailedFragment.Companion companion3 = MfaFailedFragment.COMPANION;
                                    MfaFailedFragment newInstance3 = new MfaFailedFragment();
                                    Bundle args3 = new Bundle();
                                    if (extras != null) {
                                        args3.putAll(extras);
                                    }
                                    newInstance3.setArguments(args3);
                                    utils3.addFragment(supportFragmentManager3, R.id.fragmentContainer, newInstance3, "MFAAuthFailed", false, false);
                                    return;
                                }
                                // OtpFragment is tagged MFAStep2Fragment, next to MFAStep1Fragment
                                // below, so any lookup by tag must use these exact strings rather
                                // than the class names.
                                CommonHelper.Utils utils4 = CommonHelper.helper;
                                FragmentManager supportFragmentManager4 = getSupportFragmentManager();
                                OtpFragment.Companion companion4 = OtpFragment.instance;
                                OtpFragment newInstance4 = new OtpFragment();
                                Bundle args4 = new Bundle();
                                if (extras != null) {
                                    args4.putAll(extras);
                                }
                                newInstance4.setArguments(args4);
                                utils4.addFragment(supportFragmentManager4, R.id.fragmentContainer, newInstance4, "MFAStep2Fragment", false, false);
                                return;
                            }
                            CommonHelper.Utils utils5 = CommonHelper.helper;
                            FragmentManager supportFragmentManager5 = getSupportFragmentManager();
                            MfaStep1Fragment.Companion companion5 = MfaStep1Fragment.COMPANION;
                            MfaStep1Fragment newInstance5 = new MfaStep1Fragment();
                            Bundle args5 = new Bundle();
                            if (extras != null) {
                                args5.putAll(extras);
                            }
                            newInstance5.setArguments(args5);
                            utils5.addFragment(supportFragmentManager5, R.id.fragmentContainer, newInstance5, "MFAStep1Fragment", false, false);
                            return;
                        }
                        CommonHelper.Utils utils6 = CommonHelper.helper;
                        FragmentManager supportFragmentManager6 = getSupportFragmentManager();
                        LegalFragment.Companion companion9 = LegalFragment.Companion;
                        // LEGAL and the branches after it pass the extras object itself as the
                        // arguments, not a copy, so the fragment and this caller hold the same
                        // Bundle instance.
                        Fragment legalFragment = new LegalFragment();
                        if (extras != null) {
                            legalFragment.setArguments(extras);
                        }
                        utils6.addFragment(supportFragmentManager6, R.id.fragmentContainer, legalFragment, "LegalFragment", false, false);
                        return;
                    }
                    CommonHelper.Utils utils7 = CommonHelper.helper;
                    FragmentManager supportFragmentManager7 = getSupportFragmentManager();
                    FaqFragment.Companion companion6 = FaqFragment.COMPANION;
                    FaqFragment faqFragment = new FaqFragment();
                    if (extras != null) {
                        faqFragment.setArguments(extras);
                    }
                    utils7.addFragment(supportFragmentManager7, R.id.fragmentContainer, faqFragment, "FaqFragment", false, false);
                    return;
                }
                CommonHelper.Utils utils8 = CommonHelper.helper;
                FragmentManager supportFragmentManager8 = getSupportFragmentManager();
                FaqDetailFragment.Companion companion7 = FaqDetailFragment.Companion;
                Fragment faqDetailFragment = new FaqDetailFragment();
                if (extras != null) {
                    faqDetailFragment.setArguments(extras);
                }
                utils8.addFragment(supportFragmentManager8, R.id.fragmentContainer, faqDetailFragment, "FaqDetailFragment", false, false);
                return;
            }
            CommonHelper.Utils utils9 = CommonHelper.helper;
            FragmentManager supportFragmentManager9 = getSupportFragmentManager();
            HelpSupportFragment.Companion companionHolder = HelpSupportFragment.Companion;
            Fragment helpSupportFragment = new HelpSupportFragment();
            if (extras != null) {
                helpSupportFragment.setArguments(extras);
            }
            utils9.addFragment(supportFragmentManager9, R.id.fragmentContainer, helpSupportFragment, "HelpSupportFragment", false, false);
            return;
        }
        // Reached for CONTACT_SUPPORT, which is also the id onCreate uses when the intent carried
        // none.
        CommonHelper.Utils utils10 = CommonHelper.helper;
        FragmentManager supportFragmentManager10 = getSupportFragmentManager();
        ContactSupportFragment.Companion companion8 = ContactSupportFragment.companion;
        Fragment contactSupportFragment = new ContactSupportFragment();
        if (extras != null) {
            contactSupportFragment.setArguments(extras);
        }
        utils10.addFragment(supportFragmentManager10, R.id.fragmentContainer, contactSupportFragment, "ContactSupportFragment", false, false);
    }

    /**
     * Refresh and reset requests are ignored at activity level; both overrides have empty bodies.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }
}
