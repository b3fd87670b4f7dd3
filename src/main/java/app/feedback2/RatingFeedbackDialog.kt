/*
 * Shows a full-screen result screen after a rating, with content chosen by one boolean argument.
 * When the rating is above three, it shows a subtitle plus rate and no-thanks buttons. Otherwise
 * it shows only a back-to-explore button, with a different title. Taps go to a listener that the
 * caller assigns: rate calls the primary action, and the other two buttons call the secondary
 * action. The back key is swallowed, so the user can only leave through these buttons.
 */
package app.feedback2

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.model2.LocalizedStrings
import app.util2.ThemeUtils
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class RatingFeedbackDialog : BaseDialogFragment() {

    /**
     * Read from the arguments; a missing key keeps false, which selects the thank-you variant.
     */
    private var ratingGreaterThanThree: Boolean = false

    /**
     * Implemented by the caller to react to the buttons; the dialog does not dismiss itself.
     */
    interface FeedbackListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    /**
     * Invoked with ?., so taps do nothing while no listener is assigned.
     */
    var listener: FeedbackListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.em_feedback_success_screen, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Returns true for every back event, both down and up, so back never closes the dialog;
        // other keys return false.
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            ratingGreaterThanThree = it.getBoolean("IS_RATING_GREATER_THAN_THREE", false)
        }

        val config = ToolbarViews.ToolbarConfig()
            .withCenterText(LocalizedStrings.getResourceText(R.string.ML_LEAVE_FEED_BACK))
            .withToolbarDescription(LocalizedStrings.getResourceText(R.string.ML_LEAVE_FEED_BACK))
        // The host context must be an Activity, or this cast throws ClassCastException.
        ToolbarViews.layoutHelper.applyToolbarToView(context as Activity, config, view)

        // Gives the decline button an outlined look: a rounded rectangle stroked in the theme
        // button colour, filled with the theme background when pressed.
        requireView().findViewById<SCMButton>(R.id.btnNoThanks)?.also {
            // Theme background colour, or -1 when the attribute does not resolve to a colour
            val backgroundColorAttr = TypedValue().let { typedValue ->
                requireContext().theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
                // Accepts only colour-typed values. A reference or dimension falls to -1, which as
                // an ARGB int is 0xFFFFFFFF, opaque white.
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                    typedValue.data
                } else {
                    -1
                }
            }

            it.background = app.drawable.DrawableBuilder().apply {
                rectangle()
                withCornerRadius(10)
                withPressedColor(backgroundColorAttr)
                // Color.parseColor throws IllegalArgumentException if the returned string is not a
                // parsable colour such as "#RRGGBB".
                withStrokeSelectedColor(Color.parseColor(ThemeUtils.instance.getButtonColor()))
                withStrokeWidth(4)
            }.build()
        }

        // The text colour matches the stroke colour, so the label and outline share the theme
        // button colour.
        requireView().findViewById<SCMButton>(R.id.btnNoThanks)?.setTextColor(
            Color.parseColor(
                ThemeUtils.instance.getButtonColor()
            )
        )

        // Both branches set the same four views and the title, so each variant fully defines which
        // buttons can be seen.
        if (ratingGreaterThanThree) {
            requireView().findViewById<SCMTextView>(R.id.tvSubTitle)?.also { it.showView() }
            requireView().findViewById<SCMButton>(R.id.btnRate)?.also { it.showView() }
            requireView().findViewById<SCMButton>(R.id.btnNoThanks)?.also { it.showView() }
            requireView().findViewById<SCMButton>(R.id.btnBackToExplore)?.also { it.setGone() }
            requireView().findViewById<SCMTextView>(R.id.tvTitle)?.text =
                LocalizedStrings.getResourceText(R.string.ML_Great_Charging_Experience)
        } else {
            requireView().findViewById<SCMTextView>(R.id.tvSubTitle)?.also { it.setGone() }
            requireView().findViewById<SCMButton>(R.id.btnRate)?.also { it.setGone() }
            requireView().findViewById<SCMButton>(R.id.btnNoThanks)?.also { it.setGone() }
            requireView().findViewById<SCMButton>(R.id.btnBackToExplore)?.also { it.showView() }
            requireView().findViewById<SCMTextView>(R.id.tvTitle)?.text =
                LocalizedStrings.getResourceText(R.string.ML_We_Appreciate_Support)
        }

        // Listeners are attached whatever the visibility, and gone buttons cannot receive taps.
        requireView().findViewById<SCMButton>(R.id.btnRate)?.setOnClickListener {
            listener?.onPrimaryAction()
        }

        requireView().findViewById<SCMButton>(R.id.btnNoThanks)?.setOnClickListener {
            listener?.onSecondaryAction()
        }

        // Back-to-explore reuses the secondary action, so it simply returns like the decline button.
        requireView().findViewById<SCMButton>(R.id.btnBackToExplore)?.setOnClickListener {
            listener?.onSecondaryAction()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
