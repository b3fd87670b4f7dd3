@file:JvmName("Localization")

package app.localization

import app.model2.LocalizedStrings

/*
 * Labels of the multilingual label table, looked up by string resource id (or by control id);
 * each hands on to LocalizedStrings.
 */

fun getLocalizedValue(resId: Int): String = LocalizedStrings.getLabel(resId)

fun localized(resId: Int): String = LocalizedStrings.getLabel(resId)

fun Int.getLabel(): String = LocalizedStrings.getLabel(this)

fun Int.toLabel(): String = LocalizedStrings.getLabel(this)

/** The same lookups under the names the Java callers use. */
object Labels {
    // JvmStatic lets Java call Labels.getLabel as a static method, without INSTANCE.
    @JvmStatic
    fun getLabel(resId: Int): String = LocalizedStrings.getLabel(resId)

    @JvmStatic
    fun getControlLabel(controlId: String): String = LocalizedStrings.getControlLabel(controlId)
}

/**
 * This is the same lookup under another name and returns exactly what getLabel does for the id.
 */
object LabelStore {
    @JvmStatic
    fun getMlString(resId: Int): String = LocalizedStrings.getLabel(resId)
}
