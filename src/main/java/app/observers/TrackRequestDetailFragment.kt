package app.observers

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base2.ActionClickListener2
import app.base2.BasePickerFragment
import app.base2.SelectionCallback
import app.base2.ToolbarViews as ToolbarBuilder
import callback.ResultCallback
import app.config2.PreferenceStore
import app.listeners.ClickDispatcher
import app.mailbox.MailAttachment
import app.maintenance.ui.NoConnectionDialogFragment
import model.MediaItem
import app.meter.api.MeterApiClient
import app.model.ActionCallback
import app.model2.LabelUtils
import app.model3.ApiResponse
import result.ApiResult
import app.service.ServiceViewModel
import app.util2.AppUtils
import app.util2.ModuleMenu
import app.util2.ModuleNavigator
import app.util2.ScmAlertDialog

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelnelio.scm.application.GlobalAccess
import app.account.TextHolder
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.module.services.model.TrackDetailResponse
import com.pelnelio.tatapower.R

import java.io.File

class TrackRequestDetailFragment : BasePickerFragment(), SelectionCallback {

    private lateinit var serviceViewModel: ServiceViewModel
    /**
     * Attachments picked but not yet uploaded. onSelected adds them, closing a chip removes one,
     * each successful upload removes its own, and sendMessage clears the list after posting.
     */
    val pendingAttachments = ArrayList<MailAttachment>()
    /**
     * Ids returned by the upload call, in upload order. postComment passes a copy of this list to
     * the view model and then clears it, so a later reply never sends these ids again.
     */
    private val uploadedAttachmentIds = ArrayList<String>()
    /**
     * Defaults to 1 and is replaced in onCreate when the arguments carry a value; loadMessageBody
     * sends it as a string.
     */
    private var requestType: Int = 1
    /**
     * May stay null. loadMessageBody sends "" in that case, while postComment writes toString() of
     * it into the template.
     */
    private var submitSaveData: String? = null
    /**
     * Assigned only by the trackDetail observer in onReset. sendMessage checks isInitialized
     * before using it, but the download receiver reads it without a check.
     */
    private lateinit var trackDetailResponse: TrackDetailResponse

    private val lazyDelegate = lazy { AttachmentActionListener(this) }

    /**
     * Handles only the finished download whose id matches the one stored under "REQUEST_ID"
     * (stored default 0L). A broadcast without the id extra reads as -1.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && "android.intent.action.DOWNLOAD_COMPLETE" == intent.action) {
                val downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID,
                    -1
                )
                if (downloadId == PreferenceStore.getValue("REQUEST_ID", 0L))
                {
                    dismissSharedDialog()
                    val dm = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val uri = dm.getUriForDownloadedFile(downloadId)
                    val mailAttachment = MailAttachment()
                    // Uses the name of the first attachment detail as the path, or an empty string
                    // when the response lists none.
                    mailAttachment.path = if (trackDetailResponse.data.messageAttachmentDetails.isNotEmpty()) trackDetailResponse.data.messageAttachmentDetails[0].getAttachmentName() else ""
                    mailAttachment.type = 2
                    mailAttachment.uri = uri
                    ModuleNavigator.INSTANCE.openAttachment(mailAttachment, requireActivity(), false)
                }
            }
        }
    }

    /**
     * The receiver is registered on the activity here and unregistered in onDetach. Each attach is
     * paired with one detach, so the receiver is never registered twice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().unregisterReceiver(downloadReceiver)
    }

    /**
     * Each observer is tied to the fragment's lifecycle and first dismisses the shared dialog.
     * This needs serviceViewModel, which onRefresh assigns.
     */
    override fun onReset() {
        serviceViewModel.trackDetail.observe(this, Observer { response ->
            dismissSharedDialog()
            if (response != null) {
                trackDetailResponse = response
                // Both lists are rebuilt from the new response on every emission rather than
                // updated in place.
                view?.findViewById<RecyclerView>(R.id.rvAttachmentListData)?.adapter =
                    AttachmentListDetailsAdapter(this, response)
                val chatAdapter = ServiceMessageTrackAdapter(this, response)
                val chatList = view?.findViewById<RecyclerView>(R.id.rvChat)
                chatList?.adapter = chatAdapter
                // Guarded because an empty chat would give scroll position -1.
                if (chatAdapter.itemCount > 0) {
                    chatList?.scrollToPosition(chatAdapter.itemCount - 1)
                }
            }
        })

        // Any commentBody emission, for example after postComment, triggers loadMessageBody again
        // so the request data is fetched afresh.
        serviceViewModel.commentBody.observe(this, Observer {
            dismissSharedDialog()
            loadMessageBody()
        })

        // A failed call opens the no-connection dialog. Its retry listener keeps the failed
        // response so it can check the request tag.
        serviceViewModel.apiResponse.observe(this, Observer { response ->
            dismissSharedDialog()
            NoConnectionDialogFragment().also {
                it.retryListener = TrackDetailsTagListener(this, response)
            }.show(parentFragmentManager, NoConnectionDialogFragment::class.java.name)
        })
    }

    fun sendMessage() {
        if (!::trackDetailResponse.isInitialized) return
        // Attachments are uploaded one by one; the comment is posted once none is left to upload
        val attachment = pendingAttachments.firstOrNull { AppUtils.hasValue(it.path) }
        if (attachment != null) {
            // Only a file that exists on disk is uploaded. Otherwise the reply is posted at once
            // with whatever ids were already collected.
            if (File(attachment.path).exists()) {
                hideLoader()
                MeterApiClient(object : ResultCallback {
                    override fun onResult(apiName: String?, result: ApiResult<Any?>) {
                        when (result) {
                            is ApiResult.Success -> {
                                // Only the UPLOAD_ATTACHMENT success advances the chain. For
                                // example, with two files there are two uploads, two stored ids,
                                // and then a single postComment carrying both ids.
                                if (apiName == "UPLOAD_ATTACHMENT") {
                                    val data: String = result.data as String
                                    uploadedAttachmentIds.add(data)
                                    pendingAttachments.remove(attachment)
                                    sendMessage()
                                }
                            }

                            is ApiResult.Error -> {
                                // On error the attachment stays pending and nothing is posted, so
                                // pressing send again restarts from that attachment.
                                dismissSharedDialog()
                                activity?.let {
                                    ScmAlertDialog.showAlert(result.message, it)
                                }
                            }

                            else -> {}
                        }
                    }

                }).uploadAttachment(File(attachment.path))
                // Returning here makes the post wait for the upload callback, which calls
                // sendMessage again.
                return
            }
            dismissSharedDialog()
            postComment(
                AppUtils.trimToEmpty(
                    view?.findViewById<SCMEditText>(R.id.edtMessageReply)?.text?.toString()
                )
            )
            view?.findViewById<SCMEditText>(R.id.edtMessageReply)?.setText("")
            pendingAttachments.clear()
            val chipGroup = view?.findViewById<ChipGroup>(R.id.chpAttachments)
            if (chipGroup != null) {
                AppUtils.setGone(chipGroup)
                return
            }
        }
        // Reached when no pending attachment has a path; the reply is posted with the ids gathered
        // so far.
        dismissSharedDialog()
        postComment(
            AppUtils.trimToEmpty(
                view?.findViewById<SCMEditText>(R.id.edtMessageReply)?.text?.toString()
            )
        )
        view?.findViewById<SCMEditText>(R.id.edtMessageReply)?.setText("")
        pendingAttachments.clear()
        view?.findViewById<ChipGroup>(R.id.chpAttachments)?.let { chipGroup ->
            AppUtils.setGone(
                chipGroup
            )
        }
    }

    override fun onSelected(mediaItems: ArrayList<MediaItem>) {
        var isSized = false
        // Indexed by position in mediaItems so that each chip's close listener can find its own
        // attachment. Slots for oversized items stay null.
        val queued = arrayOfNulls<MailAttachment>(mediaItems.size)
        for ((position, item) in mediaItems.withIndex()) {
            // Items over 5,000,000 are flagged and skipped. For example, 6,000,000 gets no
            // attachment and no chip, while exactly 5,000,000 is accepted here and in the second
            // loop's <= test.
            if (item.size > 5000000f) {
                isSized = true
            } else {
                val queuedAttachment = MailAttachment.CREATOR.fromMediaItem(item)
                queued[position] = queuedAttachment
                pendingAttachments.add(queuedAttachment)
            }
        }
        // Shows a single alert no matter how many items were too large.
        if (isSized) {
            val validationMessage: String =
                LabelUtils.getResourceText(R.string.ML_Attach_Size_Exceeds)
            ScmAlertDialog.showAlert(validationMessage, requireActivity())
        }
        // Uses the same threshold as the first loop, so chips are made for exactly the items that
        // were queued.
        for (index in mediaItems.indices) {
            if (mediaItems[index].size <= 5000000f) {
                val metrics: DisplayMetrics =
                    context?.resources?.displayMetrics as DisplayMetrics
                val chip = Chip(requireContext())
                val paddingDp = 14f
                // Converts 14dp into pixels for the close icon; at density 2.0 that is 28px. The
                // padding on the next line is in raw pixels.
                val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, metrics)
                chip.setPadding(5, 5, 5, 5)
                chip.setChipBackgroundColorResource(R.color.light_blue_color)

                chip.isCloseIconVisible = true
                chip.setCloseIconResource(R.drawable.ic_chip_close)
                chip.setCloseIconTintResource(R.color.attachmentColor)
                chip.closeIconSize = pixel
                chip.setTextColor(
                    ContextCompat.getColor(
                        GlobalAccess.getAppContext(),
                        R.color.textColorBlack2
                    )
                )
                chip.setOnCloseIconClickListener {
                    val chipGroup = view?.findViewById<ChipGroup>(R.id.chpAttachments)
                    // Removing a chip also drops its attachment from pendingAttachments. Once the
                    // last chip is gone the group is hidden.
                    queued[index]?.let { pendingAttachments.remove(it) }
                    chipGroup?.removeView(chip)
                    if (chipGroup != null && chipGroup.childCount <= 0) {
                        AppUtils.setGone(chipGroup)
                    }
                }
                // The click listener receives the whole selection and this chip's index; 7 is
                // passed as it stands.
                chip.setOnClickListener(ActionClickListener2(mediaItems, index, this, 7))
                chip.text = mediaItems[index].name
                // The chip id is the media item id cut down to Int.
                chip.id = mediaItems[index].id.toInt()
                // requireView throws if the view is gone, unlike the null-safe lookups used
                // elsewhere here.
                requireView().findViewById<ChipGroup>(R.id.chpAttachments).addView(chip)
            }
        }
        // The group is shown after every selection, even when every item was oversized and no chip
        // was added.
        view?.findViewById<ChipGroup>(R.id.chpAttachments)?.let { chipGroup ->
            AppUtils.showView(
                chipGroup
            )
        }
    }

    fun loadMessageBody() {
        hideLoader()
        // A null submitSaveData is sent as an empty string.
        serviceViewModel.getMessageBodyRequest(requestType.toString(), submitSaveData ?: "")
    }


    fun postComment(commentBody: String) {
        hideLoader()
        // For utility type four, the first message template gets submitSaveData as its ref id
        // before posting.
        if (SharedUser.isUtilityTypeFour()) {
            trackDetailResponse.data.messageTemplates[0].setRefId(submitSaveData.toString())
        }

        // trackDetailResponse is lateinit; sendMessage, the only caller, returns until the detail
        // response has arrived.
        serviceViewModel.postComment(ArrayList(uploadedAttachmentIds), trackDetailResponse, commentBody)
        // A copy was passed above, so clearing here leaves the list handed to the view model
        // untouched.
        uploadedAttachmentIds.clear()
    }



    /**
     * Gets a view model scoped to this fragment. It must run before onReset and loadMessageBody,
     * which both use the lateinit serviceViewModel.
     */
    override fun onRefresh() {
        serviceViewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)

    }

    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig
        {
            // The title comes from ModuleMenu under the "TRACK_DETAILS" key.
            val config = buildToolbarHeader(ModuleMenu.getModuleTitle("TRACK_DETAILS"))
            ToolbarBuilder.ToolbarConfig.withDefaultMargin(config)
            return config
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers are set before any data arrives, so the adapters assigned later by the
        // trackDetail observer have one.
        this.view?.findViewById<RecyclerView>(R.id.rvAttachmentListData)?.layoutManager =
            LinearLayoutManager(activity)
        val linearLayoutManager = LinearLayoutManager(activity).apply {
            reverseLayout = false
        }
        this.view?.findViewById<RecyclerView>(R.id.rvChat)?.layoutManager = linearLayoutManager
        // The first fetch of the request's messages starts as soon as the view exists.
        loadMessageBody()
        this.view?.findViewById<IconTextView?>(R.id.itvAttachment)
            ?.setOnClickListener(AttachmentClickListener(this, 0))
        this.view?.findViewById<IconTextView?>(R.id.itvSend)
            ?.setOnClickListener(ClickDispatcher(this))
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current default when there are no arguments or the key is missing.
        requestType = arguments?.getInt(
            "com.pelnelio.scm.CALL_FOR", requestType
        ) ?: requestType
        // Missing arguments leave this null.
        submitSaveData = arguments?.getString("submitsavedata")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_track_request_detail, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object


    class NoOpCallback : ActionCallback {
        override fun onAction() {

        }
    }


    /**
     * Retries only when the failed response carries SERVICE_TRACKING_DETAILS_TAG; any other tag
     * makes retry do nothing.
     */
    class TrackDetailsTagListener(
        private val fragment: TrackRequestDetailFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            if (response.requestTag == "SERVICE_TRACKING_DETAILS_TAG")
                fragment.loadMessageBody()
        }
    }

    class UserLoginCallback(
        private val fragment: TrackRequestDetailFragment,
        private val response: ApiResponse
    ) : ResultCallback {
        /**
         * Dismisses the shared dialog on every result. Only a USERLOGIN_GETID success saves the
         * returned data as the pre-login token, and it reloads the messages only for the
         * tracking-details tag.
         */
        override fun onResult(apiName: String?, result: ApiResult<Any?>) {
            fragment.dismissSharedDialog()

            when (result) {

                is ApiResult.Success -> {

                    if (apiName == "USERLOGIN_GETID") {
                        val token = result.data
                        // The cast throws if the result data is not a TextHolder.
                        SharedUser.savePreLoginToken(token as TextHolder)
                        if (response.requestTag == "SERVICE_TRACKING_DETAILS_TAG")
                            fragment.loadMessageBody()

                    }
                }

                else -> {}
            }
        }
    }


}
