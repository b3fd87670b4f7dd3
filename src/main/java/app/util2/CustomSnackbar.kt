/*
 * Builds and shows Material snackbars whose stock content is replaced by an inflated custom card
 * with a message, an optional icon and up to two buttons. Callers either fill a Builder and call
 * build(), or use the companion helpers, which fill the Builder from their arguments and theme
 * colors. build() creates the Snackbar, inflates the card, applies the flags and colors, then
 * swaps the card into the snackbar's layout. The result wraps that Snackbar, and showing it at the
 * top goes through showAtTop().
 */
package app.util2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R

/**
 * Wraps one Snackbar built by Builder.build(); a bare instance holds nothing to show.
 */
class CustomSnackbar {
    /**
     * Stays null until Builder.build() assigns it; showAtTop() does nothing while it is null.
     */
    var snackbar: Snackbar? = null

    /**
     * Requires the snackbar view's layout params to be FrameLayout.LayoutParams, or the cast
     * throws; it changes only gravity, so margins and size stay as they were.
     */
    fun showAtTop() {
        if (snackbar != null) {
            val params = snackbar?.view?.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            snackbar?.view?.layoutParams = params
            snackbar?.show()
        }
    }

    /**
     * Mutable settings read once by build(), except the two listeners, which the button handlers
     * read again on each click.
     */
    class Builder(
        val parent: View,
        val duration: Int
    ) {
        var message: String = ""
        var iconText: String? = null
        /**
         * Each color of 0 (fully transparent) counts as unset, and build() then leaves that view's
         * own color in place.
         */
        var backgroundColor = 0
        var iconColor = 0
        var messageColor = 0
        var buttonTextColor = 0
        /**
         * The has* flags, not the text fields, decide whether the icon and buttons are shown; a
         * text set with its flag false is ignored.
         */
        var hasIcon = false
        var hasPositive = false
        var positiveText: String? = null
        var positiveListener: View.OnClickListener? = null
        var hasNegative = false
        var negativeText: String? = null
        var negativeListener: View.OnClickListener? = null

        fun build(): CustomSnackbar {
            val customSnackbar = CustomSnackbar()
            customSnackbar.snackbar = Snackbar.make(parent, message, duration)

            val layout = customSnackbar.snackbar?.view as Snackbar.SnackbarLayout
            val textView =
                layout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            textView.post {
                textView.maxLines = 14
            }
            // With no parent, the root's layout_* attributes are not applied; the later addView
            // gives the card the SnackbarLayout's default params.
            val snackView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.snack_bar_layout, null)

            val txtMessage = snackView.findViewById<TextView>(R.id.txtMessage)
            txtMessage?.text = message

            val txtIcon = snackView.findViewById<IconTextView>(R.id.ivstatusIcon)
            if (hasIcon) {
                txtIcon?.isVisible = true
                txtIcon?.text = iconText
            } else {
                txtIcon?.isVisible = false
            }

            val btnPositive = snackView.findViewById<Button>(R.id.btnPositiveButton)
            if (hasPositive) {
                btnPositive?.isVisible = true
                btnPositive?.text = positiveText

                // The listener property is read at click time, so a listener assigned after
                // build() still runs; a null one makes the click do nothing, and this handler
                // never dismisses the snackbar.
                btnPositive?.setOnClickListener { dialog ->
                    positiveListener.also {
                        it?.onClick(dialog)
                    }
                }
            } else {
                btnPositive?.isVisible = false
            }

            val btnNegative = snackView.findViewById<Button>(R.id.btnNegativeButton)
            if (hasNegative) {
                btnNegative?.isVisible = true
                btnNegative?.text = negativeText

                btnNegative?.setOnClickListener { dialog ->
                    negativeListener.also {
                        it?.onClick(dialog)
                    }
                }
            } else {
                btnNegative?.isVisible = false
            }

            // The background color applies only when the layout's root view is a CardView; any
            // other root keeps its own background.
            if (backgroundColor != 0 && snackView is CardView) {
                snackView.setCardBackgroundColor(backgroundColor)
            }

            if (messageColor != 0) {
                txtMessage?.setTextColor(messageColor)
            }

            if (buttonTextColor != 0) {
                btnPositive?.setTextColor(buttonTextColor)
                btnNegative?.setTextColor(buttonTextColor)
            }

            if (iconColor != 0) {
                txtIcon?.setTextColor(iconColor)
            }

            // set layout attrs
            layout.setPadding(0, 0, 0, 0)
            layout.background = ColorDrawable(Color.TRANSPARENT)
            layout.removeAllViews()
            layout.addView(snackView, 0)

            return customSnackbar
        }
    }

    companion object SnackbarUtils {
        /** Java callers reach the companion as CustomSnackbar.Companion too. */
        @JvmField
        val Companion: SnackbarUtils = this


        /**
         * Resolves the activity's content view and forwards every argument unchanged, so defaults
         * and position handling match showOnView.
         */
        fun show(
            activity: Activity,
            message: String,
            length: Int = Snackbar.LENGTH_LONG,
            actionText: String? = null,
            actionListener: View.OnClickListener? = null,
            negativeText: String? = null,
            negativeTextListener: View.OnClickListener? = null,
            position: Int = 2
        ) {
            showOnView(
                activity.findViewById(android.R.id.content),
                message,
                length,
                actionText,
                actionListener,
                negativeText,
                negativeTextListener,
                position
            )
        }

        /**
         * The form the Java callers use, as Kotlin's default bridge reads it: a set bit i of mask
         * gives argument i its default (2 length, 3 action text, 4 action listener); the negative
         * button is left out and the position is the default.
         */
        fun show(
            activity: Activity,
            message: String,
            length: Int,
            actionText: String?,
            actionListener: View.OnClickListener?,
            mask: Int
        ) = show(
            activity,
            message,
            if (mask and 4 != 0) Snackbar.LENGTH_LONG else length,
            if (mask and 8 != 0) null else actionText,
            if (mask and 16 != 0) null else actionListener
        )

        /**
         * Named like Kotlin's default-argument helper so callers using that name reach the mask
         * overload, which it calls with identical arguments.
         */
        fun `show$default`(
            activity: Activity,
            message: String,
            length: Int,
            actionText: String?,
            actionListener: View.OnClickListener?,
            mask: Int
        ) = show(activity, message, length, actionText, actionListener, mask)

        /**
         * Uses every default: long duration, no buttons, shown at the bottom.
         */
        fun showMessage(view: View, message: String) {
            showOnView(view, message)
        }

        fun showOnView(
            view: View,
            message: String,
            duration: Int = Snackbar.LENGTH_LONG,
            buttonText: String? = null,
            buttonTextListener: View.OnClickListener? = null,
            negativeText: String? = null,
            negativeTextListener: View.OnClickListener? = null,
            position: Int = 2
        ) {
            val builder = Builder(view, duration)
            builder.message = message
            // A listener passed without its text is dropped, since the button stays hidden.
            if (buttonText != null) {
                builder.hasPositive = true
                builder.positiveText = buttonText
                builder.positiveListener = buttonTextListener
            }
            if (negativeText != null) {
                builder.hasNegative = true
                builder.negativeText = negativeText
                builder.negativeListener = negativeTextListener
            }
            // resolveAttribute follows references; if the attribute is missing the type stays
            // TYPE_NULL (0), below TYPE_FIRST_COLOR_INT, so white is used, and a value such as
            // #FF000000 resolves to a color type whose data is taken as is.
            builder.backgroundColor = TypedValue().let { typedValue ->
                builder.parent.context.theme.resolveAttribute(
                    R.attr.scmTilTextColor,
                    typedValue,
                    true
                )
                if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    return@let Color.WHITE
                }
                typedValue.data
            }
            builder.messageColor = TypedValue().let { typedValue ->
                builder.parent.context.theme.resolveAttribute(
                    R.attr.uiBackgroundColor,
                    typedValue,
                    true
                )
                if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    return@let Color.WHITE
                }
                typedValue.data
            }

            // Both buttons get this resource color whatever the theme defines.
            builder.buttonTextColor = ContextCompat.getColor(
                builder.parent.context,
                R.color.attachmentColor
            )
            val snackbar = builder.build()
            // position 1 shows the snackbar at the top of the screen
            if (position == 1) snackbar.showAtTop() else snackbar.snackbar?.show()
        }

        /**
         * Always short, with no buttons and at the default bottom position; buttonTextColor is
         * left at 0, so the layout's button color stays.
         */
        fun showWithAction(
            activity: Activity,
            message: String,
            icon: String,
            iconColor: Int
        ) {
            val view = activity.findViewById<View>(android.R.id.content)
            val builder = Builder(view, Snackbar.LENGTH_SHORT)
            builder.message = message
            builder.backgroundColor = TypedValue().let { typedValue ->
                builder.parent.context.theme.resolveAttribute(
                    R.attr.scmTilTextColor,
                    typedValue,
                    true
                )
                if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    return@let Color.WHITE
                }
                typedValue.data
            }
            builder.messageColor = TypedValue().let { typedValue ->
                builder.parent.context.theme.resolveAttribute(
                    R.attr.uiBackgroundColor,
                    typedValue,
                    true
                )
                if (typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    return@let Color.WHITE
                }
                typedValue.data
            }
            // An empty icon keeps the icon hidden and also discards iconColor.
            if (icon.isNotEmpty()) {
                builder.hasIcon = true
                builder.iconText = icon
                builder.iconColor = iconColor
            }
            builder.build().snackbar?.show()
        }
    }
}
