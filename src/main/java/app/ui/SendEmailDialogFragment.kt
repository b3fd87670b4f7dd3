/*
 * Shows a full-screen dialog where the user writes a support message, and a guest also types an
 * email address, then hands it to ContactSupportViewModel. onCreateView stores the binding,
 * onViewCreated builds the toolbar and wraps the fields in InputItem objects, and sendForAction
 * picks the logged-in or guest send path. Sending shows a progress dialog. The view model's result
 * LiveData then passes the reply text to listener and dismisses, while errorResult only hides the
 * progress so the user can try again.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmSendEmailDialogFragmentBinding
import app.drawable.DrawableBuilder
import app.account.model.InputItem
import app.model2.LocalizedStrings
import app.regex.RegexSyntaxException
import galnotec.contact.support.ContactSupportViewModel
import app.validation2.PhoneNumberValidator
import app.util2.AppUtils
import app.util2.ThemeUtils
import app.validation.BaseValidator

class SendEmailDialogFragment : BaseDialogFragment() {

    /**
     * Receives the message from either mail result just before the dialog dismisses; when it is
     * null the result is dropped.
     */
    var listener: OnActionListener? = null
    /**
     * Set in onViewCreated; it only gets validators when no user is logged in, because the field
     * is hidden otherwise.
     */
    var emailValidator: InputItem? = null
    var commentsValidator: InputItem? = null

    private var binding: EmSendEmailDialogFragmentBinding? = null
    private lateinit var viewModel: ContactSupportViewModel

    /**
     * Routes an action string to a send path: "SEND_MAIL_GUEST" sends the typed email with the
     * comments, "SEND_MAIL" sends only the comments, and null or any other value does nothing.
     */
    fun sendForAction(action: String?) {
        if (action == "SEND_MAIL_GUEST") {
            sendGuestEmail()
        } else if (action == "SEND_MAIL") {
            sendEmail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
        viewModel = ViewModelProvider(this).get(ContactSupportViewModel::class.java)
        // Registered in onCreate with the fragment as lifecycle owner, so each observer is
        // attached once per fragment instance rather than once per view.
        viewModel.mailResult.observe(this, Observer<String?> { message ->
            listener?.onAction(message)
            dismiss()
        })
        viewModel.guestMailResult.observe(this, Observer<String?> { message ->
            listener?.onAction(message)
            dismiss()
        })
        // On error the dialog stays open with its input kept, and only the spinner is removed.
        viewModel.errorResult.observe(this, Observer<Any?> { hideProgressDialog() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.em_send_email_dialog_fragment, container, false)
        val viewBinding = EmSendEmailDialogFragmentBinding.bind(view)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so resizing it here makes the dialog fill the
        // screen; the null checks cover a fragment shown without a dialog.
        if (dialog != null && dialog!!.window != null) dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        val config = ToolbarViews.ToolbarConfig()

        // Left icon - close button
        config.withLeftIcon(
            LocalizedStrings.getLabel(R.string.ML_Cancel),
            { dismiss() },
            1,
            GlobalAccess.getGlobalAppContext().resources.getString(R.string.close_info_window)
        )

        // Center title
        config.withCenterText(LocalizedStrings.getLabel(R.string.ML_Email_us))
        config.withToolbarDescription(LocalizedStrings.getLabel(R.string.ML_Email_us))

        // Right icon - send button
        // Mask 28 leaves the accessibility importance, text and text size at their defaults.
        ToolbarViews.ToolbarConfig.withRightIcon(
            config,
            LocalizedStrings.getLabel(R.string.ML_Send),
            ClickDispatcher(this, 0),
            0,
            null,
            0,
            ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.white),
            DrawableBuilder()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.margin_8dp))
                .setSolidColor(
                    Color.parseColor(
                        ThemeUtils.instance.getButtonColor()
                    )
                )
                .build(),
            28
        )

        // Apply toolbar configuration
        ToolbarViews.applyToolbarToView(context as Activity, config, view)

        // onCreateView runs before this method and has set binding, so the non-null assertion
        // holds.
        val viewBinding = binding!!
        val emailItem = InputItem(requireContext(), viewBinding.eltEmail)
        emailItem.setInputType(2, 1)
        emailValidator = emailItem
        val commentsItem = InputItem(requireContext(), viewBinding.eltComments)
        commentsItem.setInputType(9, 1)
        commentsItem.addValidators(MinWordCountValidator(LocalizedStrings.getLabel(R.string.ML_Message_Too_Short)))
        commentsValidator = commentsItem
        commentsItem.editText.setMinLines(4)
        commentsValidator?.editText?.let { textView ->
            // Lets the multi-line comment box scroll instead of its parent
            textView.setOnTouchListener { _, event ->
                textView.parent?.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer-index bits so a plain ACTION_UP is recognised;
                // releasing the lock then gives scrolling back to the parent once the gesture
                // ends.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    textView.parent?.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false leaves the event to the EditText, so typing, cursor placement
                // and its own scrolling still work.
                false
            }
        }
        // For a logged-in user the email field is hidden and gets no validators; for a guest it is
        // shown and validated.
        if (SharedUser.isLoggedIn()) {
            AppUtils.setGone(viewBinding.eltEmail)
        } else {
            AppUtils.showView(viewBinding.eltEmail)
            emailValidator?.addValidatorList(
                listOf<BaseValidator>(
                    PhoneNumberValidator(
                        LocalizedStrings.getLabel(R.string.ML_Enter_Valid_Email),
                        2
                    ),
                    RegexSyntaxException(LocalizedStrings.getLabel(R.string.ML_Enter_Valid_Email), true)
                )
            )
        }
    }

    fun sendEmail() {
        showProgressDialog()
        // Reads the filtered comment text at send time; onViewCreated must already have run so
        // that commentsValidator is set.
        val text = commentsValidator?.getFilteredText().toString()
        viewModel.sendMail(text)
    }

    fun sendGuestEmail() {
        showProgressDialog()
        val email = emailValidator?.getFilteredText().toString()
        val comment = commentsValidator?.getFilteredText().toString()
        viewModel.sendGuestMail(email, comment)
    }

    /**
     * Callback for whoever owns the dialog; action carries the message from the view model's mail
     * result, which may be null.
     */
    interface OnActionListener {
        fun onAction(action: String?)
    }
}
