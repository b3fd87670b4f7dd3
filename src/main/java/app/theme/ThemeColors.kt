package app.theme

import android.content.Context
import com.pelnelio.tatapower.R
import extensions.getAttributeColor

/** The theme's tertiary text colour (scmTextColorTertiary). */
fun Context.tertiaryTextColor(): Int = getAttributeColor(R.attr.scmTextColorTertiary)
