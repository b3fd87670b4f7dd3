package extensions

import android.content.Context
import app.metrics.codec.ResourceUtils

/** The colour that the theme attribute attr holds in this context's theme; 0 when it holds none. */
fun Context.getAttributeColor(attr: Int): Int = ResourceUtils.resolveColorAttr(this, attr)
