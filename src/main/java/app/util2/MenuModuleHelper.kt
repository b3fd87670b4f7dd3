package app.util2

import app.config.ConfigEntry

/**
 * Builds the side menu's module rows.
 */
object MenuModuleHelper {
    /** Appends the module's row (title, icon and position come from ModuleMenu). */
    @JvmStatic
    fun addModule(moduleId: String, entries: ArrayList<ConfigEntry>) {
        // Rows keep insertion order, and nothing checks for duplicates, so the same id added twice
        // gives two rows.
        entries.add(ConfigEntry(moduleId))
    }
}
