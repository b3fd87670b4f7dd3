package config

import app.config2.AppConfig2

/** The labels of the language in use, held in memory. */
object AppLanguage {
    /**
     * Forgets the loaded theme labels, so the next label read loads them again in the language now
     * stored (app.model2.AppUtils.getThemeText reloads an empty table).
     */
    @JvmStatic
    fun clearLanguageCache() {
        // Emptied in place, so anything holding this same table sees it empty too.
        AppConfig2.themeTexts.clear()
    }
}
