/*
 * Runs one of two settings-screen actions on click, chosen by the int stored at construction.
 * Action 0 toggles the location sharing switch when that view exists. Any other value builds a
 * language chooser from the session's language list and preselects the entry whose code matches
 * the stored language preference. It shows the chooser with an update button and sends the choice
 * to a SettingsOptionListener.
 */
package settings;

import kotlin.text.StringsKt;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import app.accountsettings.model.AccountSettingsData;
import app.config2.PreferenceStore;
import app.model2.AppUtils;

import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.module.settings_legal.model.LanguageData;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class SettingsRowClickListener implements View.OnClickListener {
    public final int action;
    public final AppSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AppSettingsFragment host = fragment;
                AppSettingsFragment.Companion companion = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                SwitchCompat locationSwitch = (SCMSwitchButton) host._$_findCachedViewById(R.id.switchLocationSharing);
                if (locationSwitch == null) {
                    return;
                }
                // toggle flips the switch as a tap would and fires its checked-change listener.
                locationSwitch.toggle();
                return;
            default:
                AppSettingsFragment hostFragment = fragment;
                AppSettingsFragment.Companion companion2 = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // This stays null when sessionHelper is null, and checkNotNull below then throws a
                // NullPointerException before any dialog is built.
                ArrayList<LanguageData> languages = null;
                AccountSettingsData sessionHelper = hostFragment.sessionHelper;
                if (sessionHelper != null) {
                    languages = sessionHelper.languageData;
                }

                // Falls back to "EN" when no language code has been stored.
                String currentLanguageCode = (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN");
                Intrinsics.checkNotNull(languages);
                String[] items = new String[languages.size()];
                ArrayList options = new ArrayList<>();
                OptionItemImpl selectedOption = null;
                int size = languages.size();
                // Builds one option per language, in list order. Each code is compared to the
                // stored one ignoring case, so "en" matches "EN". If several match, the last one
                // is selected; if none do, nothing is preselected.
                for (int i = 0; i < size; i++) {
                    items[i] = languages.get(i).toString();
                    OptionItemImpl option = new OptionItemImpl(languages.get(i).getLanguageCode(), languages.get(i).getLanguageDescription(), null, false, 28);
                    options.add(option);
                    if (StringsKt.equals(currentLanguageCode, languages.get(i).getLanguageCode(), true)) {
                        selectedOption = option;
                    }
                }

                // Picks from the dialog go to this listener, which holds the host fragment.
                SettingsOptionListener optionListener = new SettingsOptionListener(hostFragment);
                ItemSelectionDialogFragment.Builder builder = new ItemSelectionDialogFragment.Builder();
                builder.pageTitle = AppUtils.getResourceText(R.string.ML_Setting_Lbl_Lang);
                // Only this chooser sets a button caption; the title comes from AppUtils while the
                // caption comes from the fragment.
                builder.buttonTitle = hostFragment.getMlString(R.string.ML_ACCOUNT_Button_Update);
                // No cancel callback is passed.
                builder.configure(options, optionListener, selectedOption, null);
                FragmentManager supportFragmentManager = hostFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                builder.show(supportFragmentManager);
                return;
        }
    }

    public SettingsRowClickListener(AppSettingsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
