/*
 * Builds a new-message form with fields for service account, phone, topic, subject, body and
 * attachments. When the view is created it loads the signed-in user's service addresses and a
 * fixed topic list, wraps each field in an InputItem with validators, and preselects the first
 * address. The account and topic fields open selection dialogs whose listeners write into
 * selectedAddress and selectedOption, and picked media replace the attachments list. The submit
 * button checks both selections and then the validated inputs before NotificationsViewModel posts
 * the message, and a reply closes the screen. The click listeners read state that onViewCreated
 * fills, so it must run first.
 */
package app.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.account.UtilityAccount
import app.account.model.InputItem
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.SelectionCallback
import app.base2.ToolbarViews
import app.clicks.ClickHandler
import app.clicks3.AttachmentAdapter
import app.clicks3.AttachmentListenerInterface
import logging.ErrorLogger
import app.mailbox.MailAttachment
import model.MediaItem
import app.metrics.codec.ResourceUtils
import app.metrics.codec.UiHelpers
import app.model2.AppUtils
import app.outage.data.TaggedResult
import app.config.AccountLengthTask
import app.ui.options.OptionSelectListener
import app.util2.CommonHelper
import app.util2.AppUtils as ExtensionUtils
import app.util2.CustomSnackbar
import app.util2.ModuleMenu
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog
import app.notifications.viewmodel.NotificationsViewModel
import app.ui.options.ItemSelectionDialogFragment2
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import guestuser.viewmodel.GuestUserViewModel
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Registered as the SelectionCallback, so media chosen in the picker arrive in onSelected and
 * replace the attachment list.
 */
class NewMessageFragment : BasePickerFragment(), SelectionCallback {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_new_message,  container, false)
        return root
    }

    /**
     * The InputItem fields stay null until onViewCreated builds them, and that only happens while
     * an activity is attached; the submit listener dereferences them with !!.
     */
    var serviceAccountInput: InputItem? = null
    var phoneInput: InputItem? = null
    var topicInput: InputItem? = null
    var subjectInput: InputItem? = null
    var messageInput: InputItem? = null
    /**
     * Topic chosen in the topic dialog; while it is null, submission stops at the topic check.
     */
    var selectedOption: OptionItem? = null
    /**
     * Candidate addresses, each wrapped with code 1 and flagged true only at index 0, which marks
     * the default selection.
     */
    var serviceAddresses: ArrayList<TaggedResult>? = null
    var selectedAddress: TaggedResult? = null
    var attachmentAdapter: AttachmentAdapter? = null

    /** Opens or removes an attachment of the list the add-attachment click builds. */
    val attachmentListener = object : AttachmentListenerInterface {
        override fun onView(mailAttachment: MailAttachment) {
            ModuleNavigator.INSTANCE.openAttachment(mailAttachment, requireActivity(), false)
        }

        override fun onRemove(mailAttachment: MailAttachment) {
            // The lookup uses equality, so -1 means the item is already gone and nothing is
            // notified; removing from the list first keeps adapter positions matching the list.
            val position = attachments.indexOf(mailAttachment)
            if (position != -1) {
                attachments.removeAt(position)
                attachmentAdapter!!.notifyItemRemoved(position)
                updateAttachmentLabel()
            }
        }
    }

    override fun onReset() {

    }
    /**
     * Starts as MESSAGE_NEW and may be replaced by the MODULE_ID argument; getHeaderConfig uses it
     * to look up the toolbar title.
     */
    var moduleId: String = "MESSAGE_NEW"
    var topicOptions = ArrayList<OptionItem>()
    var attachments = ArrayList<MailAttachment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new list is created each time the view is created, so a rebuilt view does not append
        // the addresses twice.
        serviceAddresses = ArrayList<TaggedResult>()

        //Get Addresses
        if(SharedUser.isLoggedIn()){
            // A guest gets no addresses, so the list stays empty and the default selection below
            // finds nothing.
            val result = ServiceAddressHelper.getServiceAddressList() as List<*>
            // Only the first entry is flagged; for example, three addresses get the flags true,
            // false and false.
            for(x in 0 until result.size){
                serviceAddresses?.add(
                    TaggedResult(
                        1,
                        result[x],
                        x == 0
                    )
                )
            }
        }

        //Get Topics
        topicOptions.apply {
            // The list is cleared before adding, so the eight topics are not appended again when
            // the view is rebuilt; the first argument of each item is its id and the second is its
            // shown title.
            clear()
            addAll(arrayListOf<OptionItem>(
                OptionItemImpl("Outage", AppUtils.getResourceText(R.string.ML_Notification_Cell_Label_Outage) , null, false, 28),
                OptionItemImpl("Rebates", AppUtils.getResourceText(R.string.ML_Rebates) , null, false, 28),
                OptionItemImpl("Billing", AppUtils.getResourceText(R.string.ML_BILLING_Navigation_BillDashboard) , null, false, 28),
                OptionItemImpl("Programs", AppUtils.getResourceText(R.string.ML_Programs) , null, false, 28),
                OptionItemImpl("WaterWaste", "Water Waste" , null, false, 28),
                OptionItemImpl("MeterReading", "Meter Reading" , null, false, 28),
                OptionItemImpl("WaterTheft", "Water Theft" , null, false, 28),
                OptionItemImpl("DRPrograms", "DR Programs" , null, false, 28)
            ))
        }

        // The argument is read again only when hasValue accepts it, and MESSAGE_NEW covers both a
        // missing key and a null result.
        if (ExtensionUtils.hasValue(arguments?.getString("com.pelnelio.scm.MODULE_ID", ""))) {
            moduleId = arguments?.getString("com.pelnelio.scm.MODULE_ID", "MESSAGE_NEW") ?: "MESSAGE_NEW"
        }

        // Without an attached activity no inputs are built and the fields stay null.
        activity?.let { fragmentActivity ->


            serviceAccountInput = InputItem(fragmentActivity, requireView().findViewById<ExSCMTextView>(R.id.eltServiceAccount)).apply {
                setInputType(1, 1)
                // The field is not typed into; tapping it opens the address dialog through
                // serviceAccountListener.
                setClickAction(serviceAccountListener)
                InputItem.withEndIcon(
                    this,
                    GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.scm_arrow_right),
                    color = ResourceUtils.getTextColorPrimary(requireContext())
                )
                // The same validator type, each with its own message, is attached to the account,
                // topic, subject and message fields.
                addValidators(
                    PhoneNumberValidator(
                        AppUtils.getResourceText(R.string.ML_SELECT_SERVICE_ACCOUNT), 2
                    )
                )
            }
            phoneInput = InputItem(fragmentActivity, requireView().findViewById<ExSCMEditText>(R.id.eltPhone)).apply {
                setInputType(6, 1)
                setPattern("##########")

                // The maximum phone length is a configured parameter, read on a worker thread
                var parameterName = "Phone";
                var parameterKey = "Max_Length";
                val task  = AccountLengthTask(parameterName, parameterKey)

                // The single-thread executor runs AccountLengthTask; calling shutdown right after
                // submit still lets the queued task finish and then frees the thread, while get()
                // makes this thread wait for the result.
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit(task)
                executor.shutdown()
                // The value stays empty if the wait is interrupted or the task throws, and the
                // parse below then falls back.
                var phoneMaxLength = ""
                try {
                    phoneMaxLength = future.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.logError(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.logError(e)
                }

                // A value that does not parse gives 10, and a parsed 0 is also replaced by 10; for
                // example "12" gives 12, while "abc" or "0" give 10.
                val resVal1 = ExtensionUtils.parseIntOrDefault(phoneMaxLength, 10)

                setMaxLength(if (resVal1 != 0) resVal1 else 10)

                addValidatorList(CommonHelper.getDefaultPhoneValidators())
            }
            topicInput = InputItem(fragmentActivity, requireView().findViewById<ExSCMTextView>(R.id.eltMessageTopic)).apply {
                setInputType(1, 1)
                // Tapping opens the topic dialog, and the chosen topic reaches selectedOption
                // through selectedOptionListener.
                setClickAction(topicChooserClickListener)
                InputItem.withEndIcon(
                    this,
                    GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.scm_arrow_right),
                    color = ResourceUtils.getTextColorPrimary(requireContext())
                )
                addValidators(
                    PhoneNumberValidator(
                        AppUtils.getResourceText(R.string.ML_SELECT_TOPIC), 2
                    )
                )
            }

            subjectInput = InputItem(fragmentActivity, requireView().findViewById<ExSCMEditText>(R.id.eltSubject)).apply {
                setInputType(1, 1)
                addValidators(
                    PhoneNumberValidator(
                        AppUtils.getResourceText(R.string.ML_ENTER_MESSAGE_SUB), 2
                    )
                )
            }
            messageInput = InputItem(fragmentActivity, requireView().findViewById<ExSCMEditText>(R.id.eltMessage)).apply {
                setInputType(9, 1)
                setHint(AppUtils.getResourceText(R.string.ML_YOUR_MESSAGE))
                addValidators(
                    PhoneNumberValidator(
                        AppUtils.getResourceText(R.string.ML_ENTER_MESSAGE), 2
                    )
                )
                // The message body is shown between four and six lines tall.
                editText?.minLines = 4
                editText?.maxLines = 6
            }
        }


        // An address already chosen on this fragment instance is kept; otherwise the flagged first
        // address is taken, or null when the list is empty.
        if (selectedAddress == null) selectedAddress = serviceAddresses?.firstOrNull { it.flag }
        selectAddress(selectedAddress)

        view.findViewById<SCMButton>(R.id.btnNext)?.text = AppUtils.getResourceText(R.string.ML_OTP_Btn_Submit)
        view.findViewById<SCMButton>(R.id.btnCancel)?.text = AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel)
        // The checks run in this order: address, topic, then field validators; the first failure
        // ends the tap.
        view.findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener {
            if(selectedAddress == null) {
                CustomSnackbar.showMessage(requireView(),
                    AppUtils.getResourceText(R.string.ML_Services_Select_Address)
                )
                return@setOnClickListener
            }

            if(selectedOption == null) {
                CustomSnackbar.showMessage(requireView(),
                    AppUtils.getResourceText(R.string.ML_Services_Select_Topic)
                )
                return@setOnClickListener
            }

            // The topic field's validator is not run here, because the selectedOption check above
            // covers the topic. Because && short-circuits, the fields after the first failing one
            // are not validated on this tap.
            if(serviceAccountInput!!.validate() && phoneInput!!.validate() && subjectInput!!.validate() && messageInput!!.validate()) {
                showLoader()
                ViewModelProvider(this)[NotificationsViewModel::class.java].apply {
                        // Observers from an earlier tap are removed first, so each tap has exactly
                        // one set and a single reply does not trigger several back presses.
                        errorResult.removeObservers(viewLifecycleOwner)
                        postReplyResult.removeObservers(viewLifecycleOwner)
                        // LiveData replays its current value to a new observer; keeping the
                        // earlier error lets the observer skip it by identity, so only a new error
                        // raises an alert.
                        val staleError = errorResult.value
                        postMessage(
                            SharedUser.isLoggedIn(), phoneInput!!.text, (selectedAddress!!.value as UtilityAccount), selectedOption!!, subjectInput!!.text, messageInput!!.text, attachments)

                        errorResult.observe(viewLifecycleOwner) {
                            if (it === staleError) return@observe
                            hideLoader()
                            ScmAlertDialog.showAlert(it.message ?: "", requireActivity())
                        }

                        postReplyResult.observe(viewLifecycleOwner) {
                            hideLoader()
                            // On success the fragment closes itself through back navigation.
                            requireActivity().onBackPressed()
                        }
                    }
            }
        }
        view.findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        view.findViewById<RelativeLayout>(R.id.llAddAttachment)?.let {
            ExtensionUtils.applyPrimaryBackground(it)
        }
        view.findViewById<RelativeLayout>(R.id.llAddAttachment)?.setOnClickListener(
            ClickHandler(this, 3)
        )

        // Sets the label for the current attachment list, which still holds earlier picks when the
        // view is recreated.
        updateAttachmentLabel()
    }

    override fun onRefresh() {
        // ViewModelProvider creates the view model on first request and keeps it for this
        // fragment's scope.
        ViewModelProvider(this)[GuestUserViewModel::class.java]
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        // A toolbar is built only when this fragment stands alone; when it is nested in a parent
        // fragment, the method returns null.
        return if (parentFragment == null) buildToolbarHeader(ModuleMenu.getModuleTitle(moduleId)) else null
    }

    /**
     * A null address is ignored, so the current selection stays. The account text is set only for
     * entries with code 1, which onViewCreated gives to every address.
     */
    fun selectAddress(address: TaggedResult?){
        if(address == null) return
            selectedAddress = address

            if(selectedAddress?.code == 1) {
                serviceAccountInput?.setText((selectedAddress?.value as UtilityAccount).toString())
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(resultCode){
            Activity.RESULT_OK -> {
                when(requestCode){
                    // The result carries the chosen TaggedResult under SELECTED_ITEM_KEY; a null
                    // intent yields null, which selectAddress ignores.
                    1002 -> {
                        selectAddress(data?.let { it.getSerializableExtra("SELECTED_ITEM_KEY") as TaggedResult })
                    }
                }
            }
        }


        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The picker's list is taken as the whole attachment set rather than appended; for example,
     * picking two items when three are attached leaves two.
     */
    override fun onSelected(media: ArrayList<MediaItem>) {
        attachments.clear()
        media.forEach {
            attachments.add(MailAttachment.CREATOR.fromMediaItem(  it))
        }
        // attachmentAdapter is built by the add-attachment click, which opens the picker, so it
        // is set before this callback runs.
        attachmentAdapter!!.notifyDataSetChanged()
        updateAttachmentLabel()
    }

    fun updateAttachmentLabel(){
        // An empty list shows the add-related text and any other list shows the add-another text;
        // either one is underlined across its full length.
        val label = if(attachments.isEmpty())
            AppUtils.getResourceText(R.string.ML_AddRelatedAttach)!! else
                GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.add_another_attachment)
        val content = SpannableString(label)
        content.setSpan(UnderlineSpan(), 0, label.length, 0)
        requireView().findViewById<SCMTextView>(R.id.tvAddAttachment).text = content
    }

    val serviceAccountListener = View.OnClickListener {
        // A guest gets no dialog, since a guest has no addresses.
        if(SharedUser.isLoggedIn()){
            // Each address is offered under its index; the current selection is marked.
            val addresses = serviceAddresses ?: ArrayList()
            val items = ArrayList<OptionItem>()
            // Each option id is the address's list index as a string, for example "2" for the
            // third address, and the selection listener parses it back.
            addresses.forEachIndexed { index, address -> items.add(OptionItemImpl(index.toString(), address.value.toString())) }
            ItemSelectionDialogFragment2.Builder().apply {
                setTitle(AppUtils.getResourceText(R.string.ML_SELECT_SERVICE_ACCOUNT) ?: "")
                setItems(items, object : OptionSelectListener {
                    override fun onOptionSelected(option: OptionItem) {
                        // An id that does not parse gives -1, so getOrNull returns null and
                        // selectAddress leaves the selection unchanged.
                        selectAddress(addresses.getOrNull(ExtensionUtils.parseIntOrDefault(option.getOptionId(), -1)))
                    }
                }, items.getOrNull(addresses.indexOf(selectedAddress)))
            }.show(childFragmentManager)
        }
    }

    /**
     * Stores the chosen topic and shows its title in the topic field; the stored option is the one
     * postMessage receives.
     */
    val selectedOptionListener = object : OptionSelectListener {
        override fun onOptionSelected(option: OptionItem) {
            selectedOption = option
            topicInput?.setLayoutText(option.getTitle())
        }
    }

    val topicChooserClickListener = View.OnClickListener {
        ItemSelectionDialogFragment2.Builder().apply {
            setTitle(AppUtils.getResourceText(R.string.ML_SELECT_TOPIC) ?: "")
            // Passing selectedOption marks the current topic in the dialog; before any choice,
            // null is passed.
            setItems(topicOptions, selectedOptionListener, selectedOption)
        }.show(childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object
}
