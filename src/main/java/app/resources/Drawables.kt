package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable resource id in this context's theme; null when it can't be loaded. */
fun Context.findDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
