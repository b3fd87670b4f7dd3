package app.drawable

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** Draws the wrapped drawable faded to alphaFraction (0 transparent, 1 opaque). */
class AlphaDrawable(drawable: Drawable, private val alphaFraction: Float) : DrawableWrapper(drawable) {
    override fun draw(canvas: Canvas) {
        // The layer covers only bounds, and the alpha is truncated: 0.5 gives 127 and 1 gives 255.
        val saved = canvas.saveLayerAlpha(RectF(bounds), (alphaFraction * 255).toInt())
        super.draw(canvas)
        canvas.restoreToCount(saved)
    }
}
