/*
 * Reads the saved app language and offers a dialog to change it. showLanguageDialog builds options
 * from SharedUser's language list and preselects the saved code. On a pick, it stores the new code
 * in PreferenceStore, clears AppLanguage's cache, records the choice, and restarts at the
 * dashboard or the login screen. Both functions use the key "com.pelnelio.scm.language_code" with
 * "EN" as the default.
 */
package app.util2

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import config.AppLanguage
import app.config2.PreferenceStore
import app.model2.LocalizedStrings.getResourceText
import app.ui.options.BackPressedCallback
import app.ui.options.ItemSelectionDialogFragment2
import app.ui.options.OptionSelectListener

import app.base2.BaseActivity
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.dashboard.view.DashboardActivity
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.tatapower.R

fun getSavedLanguageCode(): String {
    // Falls back to "EN" when nothing is stored under the key.
    return PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String
}

fun showLanguageDialog(activity: AppCompatActivity, callback: BackPressedCallback) {
    val languageList = SharedUser.getLanguageList()
    // Without languages, no dialog opens and callback is never handed on.
    if (languageList.isNullOrEmpty()) return

    val currentCode = getSavedLanguageCode()
    val languageNames = arrayOfNulls<String>(languageList.size)
    var selectedItem: OptionItem? = null

    val items = ArrayList<OptionItem>()
    languageList.forEachIndexed { index, languageData ->
        languageNames[index] = languageData.toString()
        val optionItem = OptionItemImpl(
            languageData.languageCode,
            languageData.languageName
        )
        items.add(optionItem)
        // The match ignores case, so a saved "en" still preselects "EN". If nothing matches,
        // selectedItem stays null and is passed as such.
        if (languageData.languageCode.equals(currentCode, ignoreCase = true)) {
            selectedItem = optionItem
        }
    }

    ItemSelectionDialogFragment2.Builder()
        .setTitle(getResourceText(R.string.ML_Select_Language))
        .setItems(
            items = items,
            listener = object : OptionSelectListener {
                override fun onOptionSelected(item: OptionItem) {
                    val selectedCode = item.id
                    val previousCode = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String

                    // The code is written and the cache cleared only on a real change, and never
                    // for the text "null". Picking the current language skips both steps but still
                    // restarts below.
                    if (selectedCode != "null" && previousCode != selectedCode) {
                        PreferenceStore.setValue("com.pelnelio.scm.language_code", selectedCode)
                        AppLanguage.clearLanguageCache()
                    }

                    // Runs for every pick, including a repeat of the current language.
                    SharedUser.setFirstTimeLanguage(item.id)
                    // Only English or Hindi with utility type five sends a support request, named
                    // Login before sign-in and Common after. On that path the activity must be a
                    // BaseActivity, or the cast throws.
                    val screenName = if (item.id == "EN" && SharedUser.isUtilityTypeFive()) {
                        if (!SharedUser.isLoggedIn()) "Login" else "Common"
                    } else if (item.id == "HI" && SharedUser.isUtilityTypeFive()) {
                        if (!SharedUser.isLoggedIn()) "Login" else "Common"
                    } else {
                        null
                    }
                    if (screenName != null) {
                        when (item.id) {
                            "EN" -> (activity as BaseActivity)
                                .sendSupportRequest(
                                    screenName,
                                    "Language.English"
                                )

                            "HI" -> (activity as BaseActivity)
                                .sendSupportRequest(
                                    screenName,
                                    "Language.Hindi"
                                )
                        }
                    }

                    // Both branches clear the existing task, so no screen opened before the change
                    // stays on the back stack. Logged-in users land on the dashboard, and
                    // finishAffinity also closes this activity's affinity group.
                    if (SharedUser.isLoggedIn()) {
                        DashboardActivity.createIntent(activity, null).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            activity.startActivity(this)
                        }
                        activity.finishAffinity()
                    } else {
                        LoginActivity.createIntent(activity).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            activity.startActivity(this)
                        }
                    }
                }
            },
            selectedItem = selectedItem,
            resultCallback = callback
        )
        .show(activity.supportFragmentManager)
}
