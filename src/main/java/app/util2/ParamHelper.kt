package app.util2

import app.config2.PreferenceStore

/**
 * Common request parameters.
 */
object ParamHelper {
    /** Puts the chosen language code (English when none is saved) and the request mode. */
    @JvmStatic
    fun putLanguageAndMode(helper: Any, params: MutableMap<String, String>, languageKey: String, modeKey: String, mode: String) {
        // This overwrites any value already under languageKey. toString turns the stored value
        // into text whatever its type.
        params[languageKey] = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN").toString()
        params[modeKey] = mode
    }
}
