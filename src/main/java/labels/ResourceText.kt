package labels

import app.model2.AppUtils

/** The app's text for a string resource, as AppUtils.getResourceText gives it. */
fun getResourceText(resId: Int): String = AppUtils.getResourceText(resId)

/** The app's text for this string resource id. */
fun Int.resToString(): String = AppUtils.getResourceText(this)
