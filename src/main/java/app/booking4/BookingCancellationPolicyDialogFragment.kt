/*
 * Shows a full-screen dialog that renders a booking's booking policy and cancellation policy as
 * HTML, or only the cancellation policy when the cp-only flag is set. Callers go through
 * Builder.show, which packs the title, button text, BookingDetails and flag into the arguments
 * bundle and assigns both listeners directly on the new instance. onViewCreated reads the bundle
 * back, builds the toolbar and fills the views held by the binding from onCreateView. The OK
 * button notifies closeListener, then actionListener.onConfirm, then dismisses, while the toolbar
 * cross finishes the whole hosting activity.
 */
package app.booking4

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import com.pelnelio.tatapower.databinding.EmBookingCancellationPolicyDialogFragmentBinding as CancellationPolicyBinding
import app.booking2.BookingDetails
import app.util2.CommonHelper
import app.util2.gone
import app.util2.showView
import com.pelnelio.tatapower.R

class BookingCancellationPolicyDialogFragment : BaseDialogFragment() {

    /**
     * These three fields keep their defaults until onViewCreated copies them out of the arguments
     * bundle.
     */
    var pageTitle: String = ""
    var buttonTitle: String = ""
    var advanceBookingInfo: BookingDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the normal dialog style with R.style.AppTheme as its theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attach false, so the dialog framework attaches the root itself.
        binding = CancellationPolicyBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    /**
     * Holds the binding from onCreateView until onDestroy; onViewCreated dereferences it with !!,
     * so it relies on onCreateView having run first.
     */
    private var binding: CancellationPolicyBinding? = null
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Consumes only the key-up of back, so the key-down event returns false and is not handled
        // here.
        dialog?.setOnKeyListener { _, keyCode, event ->
            // back key closes the dialog
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, so the window can be stretched to fill
        // the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            pageTitle = getString(EXTRA_TITLE, "")
            buttonTitle = getString(EXTRA_BUTTON_TITLE, "")
            getInt(BUNDLE_KEY_NAV_BUTTON_STYLE)
            advanceBookingInfo = getParcelable(BUNDLE_KEY_AB_INFO)
            // A missing key gives false, which shows both policy sections.
            isShowCpOnly = getBoolean(EXTRA_IS_SHOW_CP_ONLY, false)
        }
        val config = ToolbarViews.ToolbarConfig()
            .withLeftIcon(CommonHelper.getStringResource(R.string.scm_cross_icon),
                View.OnClickListener { onToolbarLeftNavClicked(it) },
                1, CommonHelper.getString2(R.string.ML_Common_Navigation_back))
            .withCenterText(pageTitle)
            .withToolbarDescription(pageTitle)
        ToolbarViews.applyToolbarToView(context as Activity, config, view)
        val mbinding = binding!!
        mbinding.btnOk.text = buttonTitle
        // The cp-only mode hides the booking policy block, its divider and the cancellation title,
        // leaving just the cancellation text.
        if (isShowCpOnly) {
            mbinding.lineDividerBookingPolicy.root.gone()
            mbinding.tvBookingPolicyTitle.gone()
            mbinding.tvBookingPolicy.gone()
            mbinding.tvCancellationPolicyTitle.gone()
            // Newlines become <br> before HTML parsing, because HTML parsing would otherwise drop
            // the plain line breaks.
            mbinding.tvCancellationPolicy.text = CommonHelper.fromHtmlCompat(advanceBookingInfo?.cancellationPolicy?.replace("\n", "<br>").toString())
            mbinding.btnOk.setOnClickListener { onDialogButtonClicked(it) }
        } else {
            mbinding.lineDividerBookingPolicy.root.showView()
            mbinding.tvBookingPolicyTitle.showView()
            mbinding.tvBookingPolicy.showView()
            mbinding.tvCancellationPolicyTitle.showView()
            mbinding.tvBookingPolicy.text = CommonHelper.fromHtmlCompat(advanceBookingInfo?.bookingPolicy?.replace("\n", "<br>").toString())
            mbinding.tvCancellationPolicy.text = CommonHelper.fromHtmlCompat(advanceBookingInfo?.cancellationPolicy?.replace("\n", "<br>").toString())
            mbinding.btnOk.setOnClickListener { onDialogButtonClicked(it) }
        }

    }

    fun onToolbarLeftNavClicked(ui: View) {
        // Finishes the entire activity rather than just dismissing this dialog.
        activity?.finish()
    }

    /**
     * Calls closeListener before actionListener, and either may be null, in which case that call
     * is skipped.
     */
    fun onDialogButtonClicked(ui: View) {
        closeListener?.onPolicyDialogClosed()
        actionListener?.onConfirm()
        dismiss()
    }

    interface CancellationPolicyListener {
        fun onPolicyDialogClosed()
    }

    public interface FilterCallback {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Collects settings with defaults of empty strings, no booking info and cp-only off, and each
     * setter returns the same Builder for chaining.
     */
    class Builder {

        private var pageTitle: String = ""
        private var buttonTitle: String = ""
        private var abInfo: BookingDetails? = null
        private var isShowCpOnly: Boolean = false

        fun setCpOnly(showCpOnly: Boolean): Builder {
            isShowCpOnly = showCpOnly
            return this
        }

        fun setPageTitle(title: String): Builder {
            pageTitle = title
            return this
        }

        fun setDialogButtonTitle(title: String): Builder {
            buttonTitle = title
            return this
        }

        fun setCancellationPolicy(info: BookingDetails): Builder {
            abInfo = info
            return this
        }

        /**
         * Listeners are set on the instance because they cannot be stored in the Bundle;
         * everything else travels through the arguments.
         */
        fun show(fragMgr: FragmentManager, closeListener: CancellationPolicyListener? = null, callback: FilterCallback? = null) {
            val fragment = BookingCancellationPolicyDialogFragment()
            fragment.closeListener = closeListener
            fragment.actionListener=callback
            val args = Bundle()
            args.putString(EXTRA_TITLE, pageTitle)
            args.putString(EXTRA_BUTTON_TITLE, buttonTitle)
            args.putParcelable(BUNDLE_KEY_AB_INFO, abInfo)
            args.putBoolean(EXTRA_IS_SHOW_CP_ONLY, isShowCpOnly)
            fragment.arguments = args
            fragment.show(fragMgr, TAG)
        }
    }

    /**
     * Cleared by clearCache and onDestroyView.
     */
    private var cache: MutableMap<Any, Any?> = LinkedHashMap()
    @JvmField var actionListener: FilterCallback? = null
    @JvmField var closeListener: CancellationPolicyListener? = null
    private var isShowCpOnly: Boolean = false
    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
        /**
         * Public, unlike the other keys, so code outside this class can use the same flag name.
         */
        const val EXTRA_IS_SHOW_CP_ONLY = "IS_SHOW_CP_ONLY"

        /**
         * Used as the fragment tag in Builder.show.
         */
        private const val TAG = "BookingCancellationPolicyDialogFragment"
        private const val EXTRA_TITLE = "extra_page_title"
        private const val EXTRA_BUTTON_TITLE = "extra_button_title"
        private const val BUNDLE_KEY_AB_INFO = "extra_advance_booking_info"
        private const val BUNDLE_KEY_NAV_BUTTON_STYLE = "extra_nav_button_style"
    }
}
