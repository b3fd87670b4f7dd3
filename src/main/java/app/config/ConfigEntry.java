/*
 * Builds a display entry from a module key, using the shared module menu for its title, icon and
 * numeric index; toString returns the title, so a list can show entries directly.
 */
package app.config;

import app.ui2.TextDrawable;

import app.util2.ModuleMenu;

public final class ConfigEntry {
    public final String key;
    public final String label;
    public final TextDrawable info;
    public final int index;

    public ConfigEntry(String stringValue) {
        this.key = stringValue;
        ModuleMenu menu = ModuleMenu.INSTANCE;
        this.label = menu.getModuleTitle(this.key);
        // The icon is cast to TextDrawable, so any other drawable type throws ClassCastException
        // here.
        this.info = (TextDrawable) menu.getModuleIcon(this.key);
        Integer integer = ModuleMenu.moduleIdToTitle.get(this.key);
        // A key absent from moduleIdToTitle gives index -1.
        this.index = integer != null ? integer.intValue() : -1;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
