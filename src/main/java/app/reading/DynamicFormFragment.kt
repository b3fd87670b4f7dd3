/*
 * Shows a server-defined form as a RecyclerView list and submits the answers, for service
 * requests, connect-me requests, a street light complaint, a meter reading form and the
 * about-my-home or about-my-business profile, chosen by moduleId and templateId. Loading starts in
 * onViewCreated and goes through topics or a saved response to loadTemplate, and the view model
 * results come back through the observers bound in setObservers. Child templates of chosen options
 * are fetched one by one from pendingChildTemplateIds. Once that list is empty, renderForm
 * flattens smartForms[0] into renderingItems, whose indexes the adapter positions and address maps
 * share. Submission runs prepareSubmission, uploadPendingAttachments, submitForm and a request
 * builder that adds buildResponseXml.
 */
package app.reading

import app.account.UtilityAccount
import app.account.AppConfig
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import formoptions.FieldOptions
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.ToolbarViews
import app.base2.BasePickerFragment
import app.base2.DialogDismissClickListener
import app.base2.SelectionCallback
import callback.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.mlkit.vision.demo.event_bus.EventBus
import com.google.mlkit.vision.demo.event_bus.EventObserver
import livebus.Event as SCMEvent
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.smart_form.model.OptionItem
import com.pelnelio.tatapower.R
import app.address.ServiceAddressHelper
import app.address.LoadDataListCallable
import app.address.UtilityQuery
import app.features.FeatureFlags
import registration.ResponsePair
import androidx.core.content.res.ResourcesCompat
import support.CategoryIdLists
import support.SupportReason
import app.attachments.AutoCompleteInputDelegate
import app.attachments.MultiPhotoAdapterDelegate
import app.attachments.CheckboxAdapterDelegate
import app.attachments.DatePickerAdapterDelegate
import app.attachments.RegistrationListener
import app.attachments.LabelAdapterDelegate
import app.attachments.SFHyperlinkAdapterDelegate
import app.attachments.MultilineInputDelegate
import app.attachments.HyperlinkAdapterDelegate2
import app.attachments.OptionChooserDelegate
import app.attachments.SFPhotoCaptureAdapterDelegate
import app.attachments.SFFlexLayoutAdapterDelegate
import app.attachments.SFInputAdapterDelegate
import app.forms.Attachment
import app.forms.FormField
import app.forms.FormSubmission
import forms.MeterDetails
import app.forms.CollectionValue
import app.forms.FieldList
import app.forms.OptionEntry
import app.image2.ImageSaveCallback
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.android.synthetic.main.smart_form_fragment.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.model2.LabelUtils
import app.location4.LocationFinder
import app.permission.PermissionGroups
import logging.ErrorLogger
import meterscan.MeterScanCallback
import org.json.JSONObject
import app.model.PermissionHelper
import app.config2.AppConfig2
import app.config2.PreferenceStore
import app.meter.api.MeterApiClient
import result.ApiResult
import app.service.ServiceViewModel
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment
import app.model.ActionCallback
import app.util2.BiMap
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ScmAlertDialog
import app.util2.ThemeUtils
import app.util2.isEmptyValue
import app.util2.hasValue
import app.util2.AppUtils
import app.util2.setGone
import app.util2.showView
import app.util2.parseIntOrDefault
import app.util2.emptyIfNullOrNullText
import garvavio.viewmodel.GarvaVioViewModel
import widgets.SelectorInputField

/**
 * onRegistrationChanged is the RegistrationListener callback; it keeps billing address rows in
 * step with service address rows whenever a field reports a change.
 */
class DynamicFormFragment : BasePickerFragment(), RegistrationListener {
    /**
     * Read only by buildStreetLightComplaintParams; it must be assigned before that runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var location: Location
    /**
     * Replaced with a new map by buildStreetLightComplaintParams and sent by
     * submitStreetLightComplaint, so the builder must run first, as prepareSubmission does.
     */
    lateinit var streetLightComplaintRequestParams: HashMap<String, Any>
    var topicDetails: ArrayList<SupportReason>? = null
    /**
     * Sent as TopicId by buildConnectMeParams and as ServiceId by buildServiceRequestParams; it
     * comes from the arguments or from onTopicSelected.
     */
    var topicId = 0
    var promotionId = 0
    /**
     * Only picks the toolbar navigation icon in getHeaderConfig: a cross when true, a left arrow
     * otherwise.
     */
    var isPreLogin = false
    /**
     * When true, loadTopics writes templateName into the reason field, onViewCreated keeps
     * eltReason visible, and updateNavigationButtons stops the reason field from being clicked.
     */
    var isSavedForm = false
    /**
     * Read together with pendingPickPosition by the startActivityForResult override for request
     * code 2296, to reopen showDocumentPicker once storage access is held.
     */
    var pendingPickTarget: SelectionCallback? = null
    /**
     * Receives the text, bitmap and file path from the scan activity when onActivityResult sees
     * request code 100 with RESULT_OK.
     */
    var meterScanCallback: MeterScanCallback? = null
    // Set by the meter reading field before the camera opens; told about the reading read from the
    // captured picture.
    @JvmField
    var meterScanListener: ImageSaveCallback? = null
    // The street light poles found near the user's location.
    @JvmField
    var streetLightPoles: ArrayList<OptionEntry>? = null
    var pendingPickPosition = 0
    /**
     * Null until prepareSubmission first needs it. Keys are built from row indexes: a type-5 row
     * at index 3 uses "3", and the second response (i = 1) of a type-6 row at index 3 uses
     * "3"+"1"+"6" = "316". An entry whose uploadedName is empty is still waiting for
     * uploadPendingAttachments.
     */
    var attachments: HashMap<String, Attachment>? = null
    /**
     * Set at the end of prepareSubmission. submitForm dereferences it with !!, so submitForm must
     * not run before a submission was prepared.
     */
    var submission: FormSubmission? = null
    /**
     * Comes from the METER_DETAILS argument. Its status decides the startup path for template 554
     * in onViewCreated, and buildResponseXml writes its values for the meter fields.
     */
    var meterDetails: MeterDetails? = null
    /**
     * Kept from the latest meter scan event, together with its Base64 text in base64Image.
     */
    var meterBitmap: Bitmap? = null
    /**
     * Both view models are created in initViewModels and must exist before any load, submit or
     * setObservers call touches them.
     */
    lateinit var viewModel: GarvaVioViewModel
    lateinit var serviceViewModel: ServiceViewModel
    /**
     * Step 0 is the first page. renderForm marks rows selectable only when this is not 0, and
     * updateNavigationButtons labels the forward button Next on step 0 and Submit afterwards.
     */
    var currentStep = 0
    /**
     * Created in onViewCreated over adapterItems. renderForm, onRegistrationChanged and
     * copyAddressField notify it, so none of them may run before the view exists.
     */
    lateinit var recyclerViewAdapter: ItemAdapter<AdapterItem>
    /**
     * Built in onViewCreated only when a context is available, so every use goes through a safe
     * call.
     */
    var reasonField: SelectorInputField? = null
    /**
     * Becomes true after the first prefill, so prefillValues are applied once and later renders
     * keep what the user typed.
     */
    var isPrefilled = false
    /**
     * Created only for template 672 while attached to an activity; requestLocation asks for
     * nothing while it is null.
     */
    var locationHelper: LocationFinder? = null
    /**
     * Built by submitForm and sent as AttachmentXML by the three request builders, but only when
     * it is non-empty.
     */
    var attachmentXml = ""
    /**
     * Compared against fixed ids. 554 moves meter fields out of the list and changes the picker
     * and header, 672 takes the street light path, and 309 and 262 select the address mirroring
     * tables in renderForm.
     */
    var templateId = ""
    var templateName = ""
    /**
     * A non-empty value other than "0" makes loadTemplateResponse fetch the saved answers;
     * buildConnectMeParams sends IsUpdate 1 whenever it is non-empty.
     */
    var savedFormId = ""
    /**
     * Passed to fetchTopics for connect-me, and turns IsDrMode to 1 when it is "3" or "4".
     */
    var topicType = ""
    /**
     * Used only as the toolbar title of template 554 under the connect-me module.
     */
    var subject = ""
    /**
     * The reason field can be clicked only while this is true, in addition to the other checks in
     * updateNavigationButtons.
     */
    var disableTopic = true
    /**
     * Queue of child template ids still to be fetched, filled by collectChildTemplates.
     * loadNextChildTemplate reads the head without removing it, and the form is rendered only once
     * this list is empty.
     */
    var pendingChildTemplateIds = ArrayList<String>()
    /**
     * The child template id sent by the latest GET_CHILD_FORM_TEMPLATE request.
     */
    var currentChildTemplateId = ""
    /**
     * For template 554, renderForm moves the rows whose ids are in MeterFormFields.fieldIds here
     * so they are not shown. buildResponseXml still writes a response for each of ids 4827 to
     * 4831, taking the values from meterDetails.
     */
    var meterFields = ArrayList<FormField>()
    val textRecognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * JPEG of the latest meter scan as Base64 without line breaks. It is reused by retryRequest
     * and by prepareSubmission for ids 2879 and 4371.
     */
    var base64Image = ""
    /**
     * Defaults to connect-me and is replaced in onCreate when the KEY_MODULE_ID argument is
     * present.
     */
    var moduleId = "DYNAMIC_FORM_CONNECT_ME"
    /**
     * Only smartForms[0] is rendered; renderForm throws IndexOutOfBoundsException while this list
     * is empty.
     */
    val smartForms = ArrayList<FieldList>()
    /**
     * The flattened rows on screen. filterRenderableFields keeps only the types that renderForm
     * maps to an adapter item, so row i of this list is adapter position i. The address maps and
     * the notifyItemChanged calls rely on that.
     */
    val renderingItems = ArrayList<FormField>()
    /**
     * Loaded child templates, keyed by the child form id as text. A key present here means
     * collectChildTemplates will not queue that id again.
     */
    val childFormTemplates = HashMap<String, ArrayList<FormField>>()
    val adapterItems = ArrayList<AdapterItem>()
    val topics = ArrayList<SupportReason>()
    /**
     * Collection id of the same-address checkbox and its row index; the index stays -1 until
     * renderForm finds that id among the rows.
     */
    var sameAddressCheckBoxId = -1
    var sameAddressCheckBoxPosition = -1
    /**
     * Collection ids of the service and billing address fields for the current template, refilled
     * by renderForm; templates other than 309 and 262 leave both lists empty.
     */
    val serviceAddressIds = ArrayList<Int>()
    val billingAddressIds = ArrayList<Int>()
    /**
     * Map a service or billing collection id to its row index in renderingItems; each row lands in
     * at most one of the two maps.
     */
    val serviceAddressMap = HashMap<Int, Int>()
    val billingAddressMap = HashMap<Int, Int>()
    /**
     * The forward direction maps a billing collection id to the service id it copies from; the
     * reverse direction finds the billing field for a changed service field.
     */
    val addressFieldMap = BiMap<Int, Int>()
    /**
     * Child form id of the option chosen in a type-8 billing field, recorded by
     * onRegistrationChanged. For template 262 it picks the billing id list and the field pairs on
     * the next renderForm.
     */
    var dependantTemplateId = ""
    /**
     * Collection values that applyPrefillValues applies once, after the first full load.
     */
    val prefillValues = ArrayList<CollectionValue>(0)
    /**
     * The IO scope only launches onto mainScope, so applyPrefillValues is dispatched to the main
     * thread rather than run inline.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val multiAttachmentValues = ArrayList<ResponsePair>()
    /**
     * Per-collection-id lists handed to setResponses for type-6 prefill. Nothing here clears them,
     * so applying the same values again appends them twice.
     */
    private val multiAttachmentValuesById = HashMap<Int, ArrayList<ResponsePair>>()

    // Loads the child form templates that the chosen option requires before redrawing the form
    private val optionChangeListener = object : OptionChooserDelegate.OnSelectionChangedListener {
        // Queues child templates for the changed chooser only. With nothing new to fetch, the form
        // is redrawn at once; otherwise the fetch chain ends in the empty branch of
        // loadNextChildTemplate, which redraws it.
        override fun onSelectionChanged(data: FormField) {
            collectChildTemplates(arrayListOf(data))
            if (pendingChildTemplateIds.isEmpty()) {
                renderForm()
            } else {
                loadNextChildTemplate()
            }
        }
    }

    // Receives the captured meter image and sends it for reading
    private var meterScanObserver = object : EventObserver() {
        override fun onDataChanged(event: SCMEvent) {
            // Subject 9 is the same id used to subscribe in onResume and to unregister in
            // onDetach.
            if (event.subject == 9) {
                try {
                    val image: String?
                    if (event.data != null) {
                        val bitmap = event.data as Bitmap
                        val stream = ByteArrayOutputStream()
                        // Quality 100 JPEG; NO_WRAP keeps the Base64 text free of line breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        image = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                    } else {
                        image = null
                    }
                    base64Image = image.toString()
                    Log.d("MeterProcessor", "6")
                    meterBitmap = event.data as Bitmap
                    showLoader()
                    // The reading comes back on readMeterDetails, which setObservers binds;
                    // retryRequest resends the same base64Image.
                    viewModel.readMeterReadingFromImage(base64Image, SharedUser.getUtilityId().toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the rows to show, in order, and recurses into child templates. A type-8 row is
     * followed by the flattened fields of each chosen option's loaded child template, and unlisted
     * types are dropped. For example, [text, chooser whose option has childFormId 391] with
     * childFormTemplates["391"] = [a, b] gives [text, chooser, a, b]. A child template that is not
     * loaded yet adds nothing.
     */
    fun filterRenderableFields(list: ArrayList<FormField>): ArrayList<FormField> {
        val result = ArrayList<FormField>()
        for (field in list) {
            when (field.fieldType) {
                1, 2, 3, 5, 6, 7, 11, 15, 23, 25, 26, 29 -> result.add(field)
                8 -> {
                    result.add(field)
                    val options = ArrayList<OptionItem>()
                    // Each response value holds an option as JSON. An empty value is parsed as
                    // "{}", and malformed JSON makes JSONObject throw.
                    for (value in field.responses) {
                        var json = value.value
                        if (json.isEmptyValue()) {
                            json = "{}"
                        }
                        options.add(OptionItem.CREATOR.fromJson(JSONObject(json)))
                    }
                    // An option counts as chosen when its itemName has a value.
                    val selected = options.filter { it.itemName.hasValue() }
                    for (item in selected) {
                        if (item.childFormId > 0) {
                            // Before this option's children are added, every field of the other
                            // loaded child templates has its current value written back through
                            // setResponse.
                            for (entry in childFormTemplates.entries) {
                                if (entry.key != item.childFormId.toString()) {
                                    for (child in entry.value) {
                                        child.setResponse(child.collectionId.toString(), child.currentResponse.value)
                                    }
                                }
                            }
                            val children = childFormTemplates[item.childFormId.toString()]
                            if (children != null) {
                                result.addAll(filterRenderableFields(children))
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * When pendingChildTemplateIds is not empty, fetches its head. When it is empty, draws the
     * form and sets up the buttons, the disclaimer and the one-time prefill. The fetch result
     * comes back on childFormTemplate, and the chain ends only once the list is empty.
     */
    fun loadNextChildTemplate() {
        if (pendingChildTemplateIds.isNotEmpty()) {
            currentChildTemplateId = pendingChildTemplateIds.first()
            showLoader()
            val params = HashMap<String, Any>()
            params["TemplateTypeId"] = currentChildTemplateId
            viewModel.garvaVioRepository.loadControlDetails("GET_CHILD_FORM_TEMPLATE", params)
        } else {
            DateUtils.instance.getCurrentIsoTimestamp()
            renderForm()
            DateUtils.instance.getCurrentIsoTimestamp()
            // btnNext is shown only when the first form has at least one field.
            if (smartForms.isNotEmpty() && smartForms.first().items.isNotEmpty()) {
                btnNext?.showView()
            } else {
                btnNext?.setGone()
            }
            // The disclaimer starts hidden. Only the service module, and connect-me with the
            // ConnectMe.Disclaimer flag on, show it again with their own text; solar users of the
            // service module get a different string.
            llDisclaimerContainer?.setGone()
            val moduleId = this.moduleId
            if (moduleId == "DYNAMIC_FORM_SERVICE") {
                llDisclaimerContainer?.showView()
                tvDisclaimer?.text = getLabelText(
                    if (SharedUser.isSolarUser()) R.string.ML_Form_Contact_Tata_Power_Rooftop
                    else R.string.ML_ServiceRequestDisclaimer
                )
            } else if (moduleId == "DYNAMIC_FORM_CONNECT_ME" && FeatureFlags.isEnabled("ConnectMe.Disclaimer")) {
                llDisclaimerContainer?.showView()
                infoIcon.setGone()
                tvDisclaimer?.text = getLabelText(R.string.ML_Stay_Connected)
            }
            // Prefill runs once, after the first complete load. The fields it updates are the same
            // objects that renderingItems holds, because filterRenderableFields adds them without
            // copying.
            if (!isPrefilled) {
                ioScope.launch {
                    mainScope.launch {
                        applyPrefillValues(prefillValues)
                        isPrefilled = true
                    }
                }
            }
        }
    }

    /**
     * Queues child templates for every chooser in the top-level forms and in the child templates
     * already loaded, so nested choices are picked up once their parent template arrives.
     */
    fun collectAllChildTemplateIds() {
        for (form in smartForms) {
            collectChildTemplates(form.items)
        }
        for (templates in childFormTemplates.values) {
            collectChildTemplates(templates)
        }
    }

    /**
     * For type-8 fields whose fieldData has hasChildForm and isChildFormEnabled, adds the
     * childFormId of each option that is flagged isSelected or whose name matches a chosen
     * response. Ids already in childFormTemplates are skipped. Ids already pending are not
     * checked, so one id can be queued twice.
     */
    fun collectChildTemplates(list: ArrayList<FormField>) {
        for (field in list) {
            if (field.fieldType == 8) {
                val config = field.fieldData
                if (config != null && config.hasChildForm) {
                    if (config.isChildFormEnabled) {
                        val options = ArrayList<OptionItem>()
                        for (value in field.responses) {
                            var json = value.value
                            if (json.isEmptyValue()) {
                                json = "{}"
                            }
                            options.add(OptionItem.CREATOR.fromJson(JSONObject(json)))
                        }
                        // Options are matched by itemName, so two options that share a name both
                        // count as chosen.
                        val selectedNames = options.map { it.itemName }
                        val loadedIds = childFormTemplates.keys
                        val allOptions = field.fieldData?.options
                        if (allOptions != null) {
                            for (item in allOptions) {
                                if (item.childFormId > 0 && (item.isSelected || selectedNames.contains(item.itemName))
                                    && !loadedIds.contains(item.childFormId.toString())
                                ) {
                                    pendingChildTemplateIds.add(item.childFormId.toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing happens until renderForm has found the checkbox row. A change of the checkbox copies
     * or unlocks the billing rows. A change of a service address row updates whether the checkbox
     * may be used and, while it is checked, copies that row to its billing partner.
     */
    override fun onRegistrationChanged(formField: FormField) {
        if (sameAddressCheckBoxId != -1) {
            val position = sameAddressCheckBoxPosition
            if (position != -1 && position < renderingItems.size) {
                val collectionId = formField.collectionId
                if (collectionId == sameAddressCheckBoxId) {
                    val isSame = isSameAddressChecked(formField)
                    // Copies every mapped pair without per-row notifications; the loop below
                    // notifies each billing row after making it read-only while the box is
                    // checked.
                    if (isSame) {
                        for (entry in addressFieldMap.forward.entries) {
                            copyAddressField(entry.key, entry.value, false)
                        }
                    }
                    for (entry in billingAddressMap.entries) {
                        val index = entry.value
                        if (index < renderingItems.size) {
                            renderingItems[index].editable = !isSame
                            recyclerViewAdapter.notifyItemChanged(index)
                        }
                    }
                } else if (serviceAddressIds.contains(collectionId) && sameAddressCheckBoxPosition < renderingItems.size) {
                    val checkBox = renderingItems[sameAddressCheckBoxPosition]
                    val isSame = isSameAddressChecked(checkBox)
                    checkBox.editable = isServiceAddressComplete() || isSame
                    // Only a chooser that is in both id lists records its first option's
                    // childFormId here, and the value takes effect on the next renderForm.
                    if (formField.fieldType == 8 && billingAddressIds.contains(formField.collectionId)) {
                        val options = ArrayList<OptionItem>()
                        for (value in formField.responses) {
                            var json = value.value
                            if (json.isEmptyValue()) {
                                json = "{}"
                            }
                            options.add(OptionItem.CREATOR.fromJson(JSONObject(json)))
                        }
                        val item = options.firstOrNull()
                        if (item != null) {
                            dependantTemplateId = item.childFormId.toString()
                        }
                    }
                    // Without a reverse entry the billing id is -1, which is not a key of
                    // billingAddressMap, so copyAddressField does nothing.
                    if (isSame) {
                        copyAddressField(
                            addressFieldMap.reverse[formField.collectionId] ?: -1,
                            formField.collectionId,
                            true
                        )
                    }
                    recyclerViewAdapter.notifyItemChanged(sameAddressCheckBoxPosition)
                }
            }
        }
    }

    /**
     * Copies a service row's value into its billing row, converting by type. Plain types copy the
     * raw value. A type-29 source copies its region JSON into a type-29 target, and otherwise its
     * zip code or region name. A type-8 source copies every option as (name, JSON) into a type-8
     * target, and otherwise the label of the first option's mlKey. Ids without rows, and indexes
     * past the list end, are ignored.
     */
    fun copyAddressField(billingId: Int, serviceId: Int, notify: Boolean) {
        if (serviceAddressMap.containsKey(serviceId) && billingAddressMap.containsKey(billingId)) {
            val index = serviceAddressMap[serviceId]
            val toIndex = billingAddressMap[billingId]
            val size = renderingItems.size
            if (index != null && toIndex != null && index < size && toIndex < size) {
                val source = renderingItems[index]
                val target = renderingItems[toIndex]
                val type = source.fieldType
                if (type != 8) {
                    if (type != 29) {
                        target.setResponse(target.collectionId.toString(), source.currentResponse.value)
                    } else {
                        val address = FieldOptions.getSelectedOption(source)
                        if (target.fieldType == 29) {
                            // Region to region keeps the region JSON; region to text uses the zip
                            // code, falling back to the region name when that is empty.
                            target.setResponse(target.collectionId.toString(), address?.json?.toString().orEmpty())
                        } else {
                            val text = if (address?.getZipCode().hasValue()) {
                                address?.getZipCode()
                            } else {
                                address?.getRegionName()
                            }
                            target.setResponse(target.collectionId.toString(), text.orEmpty())
                        }
                    }
                } else {
                    val options = ArrayList<OptionItem>()
                    for (value in source.responses) {
                        var json = value.value
                        if (json.isEmptyValue()) {
                            json = "{}"
                        }
                        options.add(OptionItem.CREATOR.fromJson(JSONObject(json)))
                    }
                    if (target.fieldType == 8) {
                        val values = ArrayList<ResponsePair>()
                        for (item in options) {
                            values.add(ResponsePair(item.itemName, item.jsonObject?.toString().orEmpty()))
                        }
                        target.setResponses(values)
                    } else {
                        val item = options.firstOrNull()
                        target.setResponse(target.collectionId.toString(), LabelUtils.getControlLabel(item?.mlKey.orEmpty()))
                    }
                }
                // Bulk copies pass false and leave the notification to the caller.
                if (notify) {
                    recyclerViewAdapter.notifyItemChanged(toIndex)
                }
            }
        }
    }

    /**
     * Builds the connect-me request body. The profile email is used only when the form gave none
     * and a user is logged in, Subject falls back to templateName, and the coordinates are always
     * sent as "0.0".
     */
    fun buildConnectMeParams(submission: FormSubmission): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        if (submission.hasImage) {
            params["imgtype"] = "jpg"
            params["base64"] = submission.base64Image.orEmpty()
        }
        params["SaveId"] = savedFormId
        params["IsUpdate"] = if (!savedFormId.isEmptyValue()) 1 else 0
        params["TopicId"] = topicId
        params["Subject"] = if (submission.subject.hasValue()) submission.subject else templateName
        if (submission.email.isEmptyValue()) {
            if (SharedUser.isLoggedIn()) {
                params["FromEMail"] = SharedUser.getUser()?.emailId.orEmpty()
            } else {
                params["FromEMail"] = submission.email
            }
        } else {
            params["FromEMail"] = submission.email
        }
        params["MessageBody"] = if (submission.messageBody.isNullOrBlank()) "" else submission.messageBody
        params["Longitude"] = 0.0.toString()
        params["Latitude"] = 0.0.toString()
        // An account number from the form wins. Otherwise the selected address's number is sent
        // only for logged-in users, and anonymous users without one send no key at all.
        if (submission.accountNumber.hasValue()) {
            params["UtilityAccountNumber"] = submission.accountNumber
        } else if (SharedUser.isLoggedIn()) {
            params["UtilityAccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber().orEmpty()
        }
        params["IsShow"] = false
        params["Reason"] = templateName
        params["UtilityId"] = "0"
        params["IsBillingQuery"] = "0"
        params["TemplateTypeId"] = templateId
        params["CustomerName"] = submission.customerName
        params["IsRequestForSubmit"] = true
        // Runs UtilityQuery on a single-thread executor and blocks on future.get(), so this method
        // waits on the calling thread. If the wait is interrupted or the query fails, the result
        // is null and Offset falls back to 0.
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(UtilityQuery(SharedUser.getUtilityId(), 1))
        executor.shutdown()
        val result: Any? = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            null
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            null
        }
        val utilityInfo = result as AppConfig?
        params["Offset"] = utilityInfo?.getTimeOffset().parseIntOrDefault(0)
        params["PromotionId"] = promotionId
        // Topic types "3" and "4" set IsDrMode to 1; any other value, including the "0" default
        // from onCreate, sends 0.
        params["IsDrMode"] = if (topicType == "3" || topicType == "4") 1 else 0
        if (SharedUser.isLoggedIn()) {
            params["SessionCode"] = SharedUser.getUserProfile()?.sessionToken.orEmpty()
            params["UserID"] = SharedUser.getUserProfile()?.userId.orEmpty()
        }
        params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.getAccountNumber().emptyIfNullOrNullText()
        params["UserSignature"] = ""
        params["LanguageCode"] = PreferenceStore.get("com.pelnelio.scm.language_code", "EN") as String
        params["IsPreLogin"] = !SharedUser.isLoggedIn()
        params["IsMobile"] = true
        // AttachmentXML is filled by submitForm and stays out of the body while it is empty.
        if (!TextUtils.isEmpty(attachmentXml)) {
            params["AttachmentXML"] = attachmentXml
        }
        // These optional keys are added only when prepareSubmission filled them.
        if (submission.issueType.hasValue()) {
            params["IssueType"] = submission.issueType
        }
        if (submission.comments.hasValue()) {
            params["comments"] = submission.comments
        }
        if (submission.dateOfVisit.hasValue()) {
            params["DateOfVisit"] = submission.dateOfVisit
        }
        if (submission.timeOfVisit.hasValue()) {
            params["TimeOfVisit"] = submission.timeOfVisit
        }
        return params
    }

    // User-entered text is escaped so that it cannot break the response XML
    private fun escapeXml(value: String?): String? = value?.let { TextUtils.htmlEncode(it) }

    /**
     * Writes one parent Template with IsParent 1, holding every non-child row and the meter
     * fields, then one Template with IsParent 0 for each child templateTypeId. Each answer is
     * written like
     * <Response><TCollectionID>12</TCollectionID><TCollectionValue>abc</TCollectionValue></Response>.
     * The child templates come from a HashMap, so their order is not fixed.
     */
    fun buildResponseXml(): String {
        val childTemplateSet = HashMap<Int, ArrayList<FormField>>()
        val builder = StringBuilder()
        builder.append("<TemplateResponse>")
        builder.append("<Template>")
        builder.append("<TemplateTypeID>")
        builder.append(templateId)
        builder.append("</TemplateTypeID>")
        builder.append("<IsParent>1</IsParent>")
        builder.append("<ResponseDetail>")
        for (field in renderingItems) {
            // Child rows are only grouped here; they are written after the parent template closes.
            if (field.child) {
                var list = childTemplateSet[field.templateTypeId]
                if (list == null) {
                    list = ArrayList(0)
                }
                list.add(field)
                childTemplateSet[field.templateTypeId] = list
            } else if (field.fieldType != 6) {
                var value: String?
                if (field.fieldData?.label == "Plant%20Type") {
                    val json = if (field.currentResponse.value.isEmptyValue()) "{}" else field.currentResponse.value
                    val mlKey = OptionItem.CREATOR.fromJson(JSONObject(json)).mlKey
                    value = LabelUtils.getControlLabel(mlKey)
                } else {
                    value = field.valueText
                }
                // A type-5 field takes the name of the attachment entry carrying its own
                // collection id.
                if (!attachments.isNullOrEmpty() && field.fieldType == 5) {
                    for (entry in attachments!!.entries.filter { it.value.collectionId == field.collectionId }) {
                        val key = entry.key
                        // Prefers the uploaded name and falls back to the local path while the
                        // upload has not happened; when several entries match, the last one wins.
                        value = if (attachments!![key]?.uploadedName!!.isBlank()) {
                            attachments!![key]?.localPath ?: ""
                        } else {
                            attachments!![key]?.uploadedName ?: ""
                        }
                    }
                }
                builder.append("<Response>")
                builder.append("<TCollectionID>")
                builder.append(field.collectionId)
                builder.append("</TCollectionID>")
                builder.append("<TCollectionValue>")
                builder.append(escapeXml(value))
                builder.append("</TCollectionValue>")
                builder.append("</Response>")
            } else {
                // Type-6 fields emit one Response per attachment entry belonging to this field;
                // attachments must be non-null by now or this throws.
                for (entry in attachments!!.entries.filter { it.value.collectionId == field.collectionId }) {
                    val key = entry.key
                    builder.append("<Response>")
                    builder.append("<TCollectionID>")
                    builder.append(field.collectionId)
                    builder.append("</TCollectionID>")
                    builder.append("<TCollectionValue>")
                    // Attachment names here are appended without escapeXml, unlike the typed
                    // values.
                    if (attachments!![key]?.uploadedName!!.isBlank()) {
                        builder.append(attachments!![key]?.localPath)
                    } else {
                        builder.append(attachments!![key]?.uploadedName)
                    }
                    builder.append("</TCollectionValue>")
                    builder.append("</Response>")
                }
            }
        }
        // renderForm removed the meter rows from renderingItems, so their answers are taken from
        // meterDetails by collection id; a null meterDetails writes "null".
        if (meterFields.isNotEmpty()) {
            for (field in meterFields) {
                when (field.collectionId) {
                    4827 -> {
                        builder.append("<Response>")
                        builder.append("<TCollectionID>")
                        builder.append(field.collectionId)
                        builder.append("</TCollectionID>")
                        builder.append("<TCollectionValue>")
                        builder.append(meterDetails?.getMeterNumber())
                        builder.append("</TCollectionValue>")
                        builder.append("</Response>")
                    }
                    4828 -> {
                        builder.append("<Response>")
                        builder.append("<TCollectionID>")
                        builder.append(field.collectionId)
                        builder.append("</TCollectionID>")
                        builder.append("<TCollectionValue>")
                        builder.append(meterDetails?.getMeterReading())
                        builder.append("</TCollectionValue>")
                        builder.append("</Response>")
                    }
                    4829 -> {
                        builder.append("<Response>")
                        builder.append("<TCollectionID>")
                        builder.append(field.collectionId)
                        builder.append("</TCollectionID>")
                        builder.append("<TCollectionValue>")
                        builder.append(meterDetails?.getReadingDate())
                        builder.append("</TCollectionValue>")
                        builder.append("</Response>")
                    }
                    4830 -> {
                        builder.append("<Response>")
                        builder.append("<TCollectionID>")
                        builder.append(field.collectionId)
                        builder.append("</TCollectionID>")
                        builder.append("<TCollectionValue>")
                        builder.append(meterDetails?.getConsumerNumber())
                        builder.append("</TCollectionValue>")
                        builder.append("</Response>")
                    }
                    4831 -> {
                        builder.append("<Response>")
                        builder.append("<TCollectionID>")
                        builder.append(field.collectionId)
                        builder.append("</TCollectionID>")
                        builder.append("<TCollectionValue>")
                        builder.append(meterDetails?.getMeterType())
                        builder.append("</TCollectionValue>")
                        builder.append("</Response>")
                    }
                }
            }
        }
        builder.append("</ResponseDetail>")
        builder.append("</Template>")
        // The child Template blocks follow the parent inside the same TemplateResponse.
        if (childTemplateSet.isNotEmpty()) {
            for (entry in childTemplateSet.entries) {
                val templateTypeId = entry.key
                val fields = entry.value
                builder.append("<Template>")
                builder.append("<TemplateTypeID>")
                builder.append(templateTypeId)
                builder.append("</TemplateTypeID>")
                builder.append("<IsParent>0</IsParent>")
                builder.append("<ResponseDetail>")
                for (field in fields) {
                    if (field.fieldType != 6) {
                        val value = field.valueText
                        builder.append("<Response>")
                        builder.append("<TCollectionID>")
                        builder.append(field.collectionId)
                        builder.append("</TCollectionID>")
                        builder.append("<TCollectionValue>")
                        builder.append(escapeXml(value))
                        builder.append("</TCollectionValue>")
                        builder.append("</Response>")
                    } else {
                        // Child type-6 rows write each raw response value, not attachment names.
                        val values = field.responses
                        val size = values.size
                        for (i in 0 until size) {
                            builder.append("<Response>")
                            builder.append("<TCollectionID>")
                            builder.append(field.collectionId)
                            builder.append("</TCollectionID>")
                            builder.append("<TCollectionValue>")
                            builder.append(escapeXml(values[i].value))
                            builder.append("</TCollectionValue>")
                            builder.append("</Response>")
                        }
                    }
                }
                builder.append("</ResponseDetail>")
                builder.append("</Template>")
            }
        }
        return builder.append("</TemplateResponse>").toString()
    }

    /**
     * Builds the service request body. Unlike the connect-me builder, it adds ZipCode and City
     * from the selected address, PlaceHolderID "3" and ServiceId. It sends IsShow as the text "0",
     * sends AccountNumber only for logged-in users, and does no offset lookup.
     */
    fun buildServiceRequestParams(submission: FormSubmission): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        if (savedFormId.hasValue()) {
            params["SaveId"] = savedFormId
        }
        params["Subject"] = if (submission.subject.hasValue()) submission.subject else templateName
        if (submission.email.isEmptyValue()) {
            if (SharedUser.isLoggedIn()) {
                params["FromEMail"] = SharedUser.getUser()?.emailId.orEmpty()
            } else {
                params["FromEMail"] = submission.email
            }
        } else {
            params["FromEMail"] = submission.email
        }
        params["ZipCode"] = ServiceAddressHelper.getSelectedAddress()?.getZipCode().orEmpty()
        params["City"] = ServiceAddressHelper.getSelectedAddress()?.getCityName().orEmpty()
        params["MessageBody"] = if (submission.messageBody.isNullOrBlank()) "" else submission.messageBody
        params["Longitude"] = 0.0.toString()
        params["Latitude"] = 0.0.toString()
        if (submission.accountNumber.hasValue()) {
            params["UtilityAccountNumber"] = submission.accountNumber
        } else if (SharedUser.isLoggedIn()) {
            params["UtilityAccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber().orEmpty()
        }
        params["IsShow"] = "0"
        params["Reason"] = templateName
        params["UtilityId"] = "0"
        params["TemplateTypeId"] = templateId
        params["PlaceHolderID"] = "3"
        params["CustomerName"] = submission.customerName
        if (SharedUser.isLoggedIn()) {
            params["SessionCode"] = SharedUser.getUserProfile()?.sessionToken.orEmpty()
            params["UserID"] = SharedUser.getUserProfile()?.userId.orEmpty()
            params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.getAccountNumber().orEmpty()
        }
        if (!TextUtils.isEmpty(attachmentXml)) {
            params["AttachmentXML"] = attachmentXml
        }
        params["LanguageCode"] = PreferenceStore.get("com.pelnelio.scm.language_code", "EN") as String
        params["IsPreLogin"] = !SharedUser.isLoggedIn()
        params["ServiceId"] = topicId
        return params
    }

    /**
     * Both view models are scoped to this fragment, so they live as long as it does.
     */
    override fun initViewModels() {
        viewModel = ViewModelProvider(this).get(GarvaVioViewModel::class.java)
        serviceViewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    /**
     * Chooses the first load. Service and connect-me forms fetch their saved answers when
     * savedFormId is set and not "0", and load topics otherwise. About-my-home and
     * about-my-business always fetch the stored answers for the selected account. Other module ids
     * go to loadTopics, where fetchTopics sends nothing.
     */
    fun loadTemplateResponse() {
        when (moduleId) {
            "DYNAMIC_FORM_SERVICE", "DYNAMIC_FORM_CONNECT_ME" -> {
                if (savedFormId.hasValue() && savedFormId != "0") {
                    val params = HashMap<String, Any>()
                    params["EncSaveID"] = savedFormId
                    if (SharedUser.isLoggedIn()) {
                        params["UserID"] = SharedUser.getUser()?.userId ?: ""
                    }
                    // RequestTypeId is 1 for the service module and 2 for connect-me.
                    params["RequestTypeId"] = if (moduleId == "DYNAMIC_FORM_SERVICE") 1 else 2
                    showLoader()
                    val repository = viewModel.garvaVioRepository
                    params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.getAccountNumber().emptyIfNullOrNullText()
                    // The Portal base is swapped for the user's group, checked in the order solar,
                    // central, north, east; a user in none of them keeps the Portal address.
                    var url = "https://api.example/PortalAPI/AboutMyHome/GetSavedTemplateResponse"
                    if (SharedUser.isSolarUser()) {
                        url = "https://api.example/PortalAPI/AboutMyHome/GetSavedTemplateResponse".replace(
                            "https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false
                        )
                    } else if (SharedUser.isCentralRegionUser()) {
                        url = "https://api.example/PortalAPI/AboutMyHome/GetSavedTemplateResponse".replace(
                            "https://api.example/PortalAPI/", "https://api.example/CentralAPI/", false
                        )
                    } else if (SharedUser.isNorthRegionUser()) {
                        url = "https://api.example/PortalAPI/AboutMyHome/GetSavedTemplateResponse".replace(
                            "https://api.example/PortalAPI/", "https://api.example/NorthAPI/", false
                        )
                    } else if (SharedUser.isEastRegionUser()) {
                        url = "https://api.example/PortalAPI/AboutMyHome/GetSavedTemplateResponse".replace(
                            "https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false
                        )
                    }
                    // The result arrives with tag GET_TEMPLATE_RESPONSE, the same tag retryRequest
                    // uses to call this method again.
                    repository.sendRequest(url, "GET_TEMPLATE_RESPONSE", params)
                } else {
                    loadTopics()
                }
            }
            "ABOUT_MY_BUSINESS", "ABOUT_MY_HOME" -> {
                showLoader()
                val repository = viewModel.garvaVioRepository
                val params = HashMap<String, Any>()
                params["AccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.getAccountNumber().emptyIfNullOrNullText()
                var url = "https://api.example/PortalAPI/AboutMyHome/GetTemplateResponse"
                if (SharedUser.isSolarUser()) {
                    url = "https://api.example/PortalAPI/AboutMyHome/GetTemplateResponse".replace(
                        "https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false
                    )
                } else if (SharedUser.isCentralRegionUser()) {
                    url = "https://api.example/PortalAPI/AboutMyHome/GetTemplateResponse".replace(
                        "https://api.example/PortalAPI/", "https://api.example/CentralAPI/", false
                    )
                } else if (SharedUser.isNorthRegionUser()) {
                    url = "https://api.example/PortalAPI/AboutMyHome/GetTemplateResponse".replace(
                        "https://api.example/PortalAPI/", "https://api.example/NorthAPI/", false
                    )
                } else if (SharedUser.isEastRegionUser()) {
                    url = "https://api.example/PortalAPI/AboutMyHome/GetTemplateResponse".replace(
                        "https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false
                    )
                }
                repository.sendRequest(url, "GET_TEMPLATE_RESPONSE", params)
            }
            else -> loadTopics()
        }
    }

    /**
     * Requests the template for templateId under tag GET_ABOUT_MY_HOME_TEMPLATE, whatever the
     * module; the answer comes back on aboutMyHomeTemplate.
     */
    fun loadTemplate() {
        showLoader()
        val params = HashMap<String, Any>()
        params["TemplateTypeId"] = templateId
        // Template 670 only adds an analytics event, and only for north region users.
        if (templateId == "670") {
            if (SharedUser.isNorthRegionUser()) {
                SharedUser.isLoggedIn()
                trackEvent("Connect Me", "Employee Verification")
            }
        }
        viewModel.garvaVioRepository.loadControlDetails("GET_ABOUT_MY_HOME_TEMPLATE", params)
    }

    fun loadTopics() {
        // For a saved form, the reason field shows the saved template name before the topic list
        // loads.
        if (isSavedForm) {
            reasonField?.setEndIconVisibility(0)
            reasonField?.setText(templateName)
        }
        fetchTopics()
    }

    /**
     * Only the service and connect-me modules have topics; any other module id sends nothing and
     * leaves the loader alone.
     */
    fun fetchTopics() {
        val moduleId = this.moduleId
        if (moduleId == "DYNAMIC_FORM_SERVICE") {
            showLoader()
            serviceViewModel.fetchServiceTopics()
        } else if (moduleId == "DYNAMIC_FORM_CONNECT_ME") {
            showLoader()
            serviceViewModel.fetchTopics(topicType)
        }
    }

    /**
     * Asks for location permissions only after the settings check reports location enabled, and
     * asks nothing while locationHelper is null. An exception thrown while starting the check
     * shows a location-not-found alert.
     */
    fun requestLocation() {
        try {
            locationHelper?.checkSettings(object : LocationFinder.SettingsCallback {
                override fun onResult(enabled: Boolean) {
                    if (enabled) {
                        PermissionGroups.requester.requestPermissions(
                            requireActivity(),
                            PermissionGroups.locationPermissions,
                            PermissionResultCallback(this@DynamicFormFragment)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            val activity = activity
            if (activity != null) {
                ScmAlertDialog.showAlert(getString(R.string.ML_Location_Not_Found), activity)
            }
        }
    }

    /**
     * Returns the index of the first failing row, or -1 when all pass. Mandatory type-23 rows must
     * hold "1" in any case, and show their errorPrompt otherwise. Types 1, 2, 3, 5, 8, 11 and 29
     * are judged by checkPermissions, and other types always pass. For rows [valid text, unchecked
     * mandatory checkbox] it alerts and returns 1, which is also the adapter position.
     */
    fun findInvalidFieldIndex(renderingItems: ArrayList<FormField>): Int {
        var index = 0
        for (item in renderingItems) {
            val nextIndex = index + 1
            if (item.fieldType == 23) {
                if (item.mandatory && !item.currentResponse.value.equals("1", true)) {
                    val message = item.fieldData?.errorPrompt ?: "Some Error Occurred"
                    ScmAlertDialog.showAlert(message, requireActivity())
                    return index
                }
            } else {
                val activity = requireActivity()
                var isValid = true
                val type = item.fieldType
                if (type == 1 || type == 2 || type == 3 || type == 5 || type == 8 || type == 11 || type == 29) {
                    isValid = item.checkPermissions(activity)
                }
                if (!isValid) {
                    return index
                }
            }
            index = nextIndex
        }
        return -1
    }

    /**
     * True when every mandatory service address row on screen has a value: an option for type 8, a
     * selected region for type 29, and a non-empty value otherwise. Ids without a row are skipped,
     * and an empty id list gives true. Once one row fails, the result stays false.
     */
    fun isServiceAddressComplete(): Boolean {
        var isComplete = true
        for (id in serviceAddressIds) {
            if (serviceAddressMap.containsKey(id)) {
                val index = if (serviceAddressMap[id] != null) serviceAddressMap[id]!! else -1
                if (index != -1 && index < renderingItems.size) {
                    val item = renderingItems[index]
                    if (item.mandatory) {
                        isComplete = when (item.fieldType) {
                            8 -> {
                                if (isComplete) {
                                    val options = ArrayList<OptionItem>()
                                    for (value in item.responses) {
                                        var json = value.value
                                        if (json.isEmptyValue()) {
                                            json = "{}"
                                        }
                                        options.add(OptionItem.CREATOR.fromJson(JSONObject(json)))
                                    }
                                    options.isNotEmpty()
                                } else {
                                    false
                                }
                            }
                            29 -> isComplete && FieldOptions.getSelectedOption(item) != null
                            else -> isComplete && item.currentResponse.value.hasValue()
                        }
                    }
                }
            }
        }
        return isComplete
    }

    /**
     * Fills the street light request from fixed collection ids: 4449 the mobile number, 4397 the
     * remarks, 4398 a photo path encoded as JPEG 90 Base64 (empty on any failure), 4399 the
     * "value" key of its JSON, and 4400 the pole number from the label. It reads location, which
     * must already be set.
     */
    fun buildStreetLightComplaintParams() {
        streetLightComplaintRequestParams = HashMap()
        streetLightComplaintRequestParams["imei"] = "UTILITY"
        if (SharedUser.isLoggedIn()) {
            streetLightComplaintRequestParams["utilityaccountnumber"] =
                ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber().orEmpty()
        }
        streetLightComplaintRequestParams["latitude"] = location.latitude.toString()
        streetLightComplaintRequestParams["longitude"] = location.longitude.toString()
        var name = ""
        var poleNo = ""
        var remarks = ""
        for (item in renderingItems) {
            when (item.collectionId) {
                4449 -> streetLightComplaintRequestParams["mobileNumber"] = item.currentResponse.value
                4397 -> remarks = item.currentResponse.value
                4398 -> {
                    val path = item.currentResponse.value
                    val image = try {
                        val bitmap = BitmapFactory.decodeStream(FileInputStream(path))
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                        Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    streetLightComplaintRequestParams["imageStr"] = image
                }
                // An empty or non-JSON value, or JSON without a "value" key, throws JSONException
                // out of this method.
                4399 -> streetLightComplaintRequestParams["poleType"] =
                    JSONObject(item.currentResponse.value).getString("value")
                4400 -> poleNo = item.currentResponse.label
            }
        }
        // The remarks combine the account, profile name, remarks and pole number, e.g. "CANumber:
        // 123, Name: A, Remarks: dark, poleNo: P7".
        val builder = StringBuilder("CANumber: ")
        builder.append(ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber() ?: "")
        builder.append(", Name: ")
        val userName = SharedUser.getUser()?.name
        if (userName != null) {
            name = userName
        }
        builder.append(name)
        builder.append(", Remarks: ")
        builder.append(remarks)
        builder.append(", poleNo: ")
        streetLightComplaintRequestParams["remarks"] = builder.append(poleNo).toString()
    }

    /**
     * A type-23 checkbox counts as checked when its value is "1", and a type-8 chooser when its
     * first option is named "Yes" in any case; every other type counts as unchecked.
     */
    fun isSameAddressChecked(field: FormField): Boolean {
        val type = field.fieldType
        val isChecked: Boolean
        if (type != 8) {
            isChecked = if (type != 23) false else field.currentResponse.value == "1"
        } else {
            val options = ArrayList<OptionItem>()
            for (value in field.responses) {
                var json = value.value
                if (json.isEmptyValue()) {
                    json = "{}"
                }
                options.add(OptionItem.CREATOR.fromJson(JSONObject(json)))
            }
            val item = options.firstOrNull()
            isChecked = item?.itemName.orEmpty().equals("Yes", true)
        }
        return isChecked
    }

    /**
     * Top-level prefillable fields receive every value with their collection id, in list order,
     * while child template fields receive only the first match. Fields not marked isPrefillable
     * are left untouched.
     */
    fun applyPrefillValues(list: ArrayList<CollectionValue>) {
        val valuesById = list.groupBy { it.collectionId }
        for (form in smartForms) {
            for (field in form.items) {
                if (field.fieldData?.isPrefillable == true) {
                    val values = valuesById[field.collectionId]
                    if (values != null) {
                        for (value in values) {
                            applyPrefillValue(field, value)
                        }
                    }
                }
            }
        }
        for (form in childFormTemplates.values) {
            for (field in form) {
                if (field.fieldData?.isPrefillable == true) {
                    val value = list.firstOrNull { it.collectionId == field.collectionId }
                    if (value != null) {
                        applyPrefillValue(field, value)
                    }
                }
            }
        }
    }

    /**
     * Writes one stored value into a field according to its type. Type 7 stores "1" when
     * AppUtils.parseBooleanOrFalse accepts the value and "0" otherwise. A chooser or region field
     * labelled State gets one response whose JSON is {"Name": value}.
     */
    fun applyPrefillValue(field: FormField, value: CollectionValue) {
        when (field.fieldType) {
            1, 2, 3, 5, 11, 23 -> field.setResponse(field.collectionId.toString(), value.collectionValue)
            6 -> {
                // multiAttachmentValues collects across all type-6 fields, while each such field
                // receives only the values added for its own collection id.
                multiAttachmentValues.add(ResponsePair(field.collectionId.toString(), value.collectionValue))
                val fieldValues = multiAttachmentValuesById.getOrPut(field.collectionId) { ArrayList() }
                fieldValues.add(ResponsePair(field.collectionId.toString(), value.collectionValue))
                field.setResponses(fieldValues)
            }
            7 -> field.setResponse(field.collectionId.toString(), if (AppUtils.parseBooleanOrFalse(value.collectionValue)) "1" else "0")
            8 -> {
                if (field.fieldData?.label == "State") {
                    val state = value.collectionValue
                    val json = JSONObject()
                    val values = ArrayList<ResponsePair>()
                    json.put("Name", state)
                    values.add(ResponsePair(state, json.toString().orEmpty()))
                    field.setResponses(values)
                } else {
                    // The stored text is split on commas and each part is matched to an option
                    // name, ignoring case. Parts are not trimmed and unknown names are dropped, so
                    // "Gas,Water" against options Gas and Power yields only Gas, and so does "Gas,
                    // Power".
                    val names = value.collectionValue.split(",")
                    val options = field.fieldData?.options
                    val values = ArrayList<ResponsePair>()
                    for (name in names) {
                        val item = options?.firstOrNull { it.itemName.equals(name, true) }
                        if (item != null) {
                            values.add(ResponsePair(item.itemName, item.jsonObject?.toString().orEmpty()))
                        }
                    }
                    field.setResponses(values)
                }
            }
            // A region field not labelled State stores the raw value.
            29 -> {
                if (field.fieldData?.label == "State") {
                    val state = value.collectionValue
                    val json = JSONObject()
                    val values = ArrayList<ResponsePair>()
                    json.put("Name", state)
                    values.add(ResponsePair(state, json.toString().orEmpty()))
                    field.setResponses(values)
                } else {
                    field.setResponse(field.collectionId.toString(), value.collectionValue)
                }
            }
        }
    }

    /**
     * Rebuilds the on-screen list from smartForms[0] first and the address bookkeeping second,
     * because the address maps store indexes into the new renderingItems. It ends with
     * notifyDataSetChanged, so callers need not notify.
     */
    fun renderForm() {
        updateNavigationButtons()
        val form = smartForms[0]
        renderingItems.clear()
        meterFields.clear()
        renderingItems.addAll(filterRenderableFields(form.items))
        // Template 554 hides its meter rows but keeps them in meterFields for buildResponseXml.
        if (templateId == "554") {
            meterFields.addAll(renderingItems.filter { MeterFormFields.fieldIds.contains(it.collectionId) })
            renderingItems.removeAll { MeterFormFields.fieldIds.contains(it.collectionId) }
        }
        adapterItems.clear()
        for (item in renderingItems) {
            // Rows can be selected on every step except the first.
            item.selectable = currentStep != 0
            when (item.fieldType) {
                1, 2 -> adapterItems.add(SFInputAdapterDelegate.MyAdapterDelegateModule.ModuleData(item))
                3 -> adapterItems.add(DatePickerAdapterDelegate.DatePickerModule.ModuleData(item))
                5 -> adapterItems.add(MultiPhotoAdapterDelegate.MultiPhotoModule.ModuleData(item, requireActivity()))
                6 -> adapterItems.add(SFPhotoCaptureAdapterDelegate.MyAdapterDelegateModule.ModuleData(item))
                7 -> adapterItems.add(SFFlexLayoutAdapterDelegate.MyAdapterDelegateModule.ModuleData(item))
                8 -> adapterItems.add(OptionChooserDelegate.OptionChooserModuleData(item))
                11 -> adapterItems.add(MultilineInputDelegate.MultilineModuleData(item))
                15 -> adapterItems.add(LabelAdapterDelegate.LabelModule.ModuleData(item))
                23 -> adapterItems.add(CheckboxAdapterDelegate.CheckboxModule.ModuleData(item))
                29 -> adapterItems.add(AutoCompleteInputDelegate.DelegateModule.ModuleData(item))
                25 -> adapterItems.add(HyperlinkAdapterDelegate2.HyperlinkModule.ModuleData(item))
                26 -> adapterItems.add(SFHyperlinkAdapterDelegate.MyAdapterDelegateModule.ModuleData(item))
            }
        }
        serviceAddressMap.clear()
        billingAddressMap.clear()
        addressFieldMap.forward.clear()
        addressFieldMap.reverse.clear()
        serviceAddressIds.clear()
        billingAddressIds.clear()
        // Every template other than 309 uses 1211, so the checkbox scan below runs for every form;
        // only 309 and 262 get service and billing ids.
        sameAddressCheckBoxId = when (templateId) {
            "309" -> 2345
            "262" -> 1211
            else -> 1211
        }
        serviceAddressIds.addAll(
            when (templateId) {
                "309" -> CategoryIdLists.tertiaryIds
                "262" -> when (dependantTemplateId) {
                    "392" -> CategoryIdLists.primaryIds
                    "391" -> CategoryIdLists.primaryIds
                    else -> CategoryIdLists.primaryIds
                }
                else -> ArrayList()
            }
        )
        billingAddressIds.addAll(
            when (templateId) {
                "309" -> CategoryIdLists.quaternaryIds
                "262" -> when (dependantTemplateId) {
                    "392" -> CategoryIdLists.secondaryIds
                    "391" -> CategoryIdLists.quinaryIds
                    else -> CategoryIdLists.secondaryIds
                }
                else -> ArrayList()
            }
        )
        // Keys are billing ids and values are service ids, the order copyAddressField takes them
        // in. For 262, the 391 child form uses three pairs and any other child form seven.
        val fieldMap = BiMap<Int, Int>()
        if (templateId == "309") {
            fieldMap.put(1789, 1775)
            fieldMap.put(1791, 1776)
            fieldMap.put(1790, 1777)
            fieldMap.put(2582, 2581)
            fieldMap.put(1792, 1779)
            fieldMap.put(1794, 1781)
        } else if (templateId == "262") {
            if (dependantTemplateId == "391") {
                fieldMap.put(1219, 1206)
                fieldMap.put(1218, 2598)
                fieldMap.put(2568, 1208)
            } else {
                fieldMap.put(1219, 1206)
                fieldMap.put(2602, 1202)
                fieldMap.put(2603, 1203)
                fieldMap.put(2606, 1205)
                fieldMap.put(2605, 1204)
                fieldMap.put(1218, 2598)
                fieldMap.put(2568, 1208)
            }
        }
        for (entry in fieldMap.forward.entries) {
            addressFieldMap.put(entry.key, entry.value)
        }
        // Records row indexes; a collection id found in both lists counts only as a service id.
        var index = 0
        for (item in renderingItems) {
            val nextIndex = index + 1
            if (serviceAddressIds.contains(item.collectionId)) {
                serviceAddressMap[item.collectionId] = index
            } else if (billingAddressIds.contains(item.collectionId)) {
                billingAddressMap[item.collectionId] = index
            } else if (item.collectionId == sameAddressCheckBoxId) {
                sameAddressCheckBoxPosition = index
            }
            index = nextIndex
        }
        // Sets the starting editable state with the same rules that onRegistrationChanged applies
        // to later changes.
        val position = sameAddressCheckBoxPosition
        if (position != -1 && position < renderingItems.size) {
            val checkBox = renderingItems[sameAddressCheckBoxPosition]
            val isSame = isSameAddressChecked(checkBox)
            checkBox.editable = isServiceAddressComplete() || isSame
            for (entry in billingAddressMap.entries) {
                val billingIndex = entry.value
                if (billingIndex < renderingItems.size) {
                    renderingItems[billingIndex].editable = !isSame
                }
            }
        }
        recyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Resends the request named by a failed call's tag; unlisted or null tags do nothing. The
     * submit and save tags go back through submitForm, which rebuilds the attachment XML first.
     */
    fun retryRequest(tag: String?) {
        when (tag) {
            "GET_CONNECT_ME_TOPIC", "GET_SERVICE_TOPIC" -> fetchTopics()
            "GET_READ_METER_DETAILS" -> {
                showLoader()
                viewModel.readMeterReadingFromImage(base64Image, SharedUser.getUtilityId().toString())
            }
            "GET_TEMPLATE_RESPONSE" -> loadTemplateResponse()
            "GET_ABOUT_MY_HOME_TEMPLATE" -> loadTemplate()
            "SUBMIT_SERVICE_REQUEST", "SUBMIT_CONNECT_ME_REQUEST",
            "SAVE_SERVICE_REQUEST", "SAVE_CONNECT_ME_REQUEST" -> submitForm()
            "GET_CHILD_FORM_TEMPLATE" -> loadNextChildTemplate()
            "SAVE_TEMPLATE_RESPONSE" -> saveTemplateResponse()
        }
    }

    /**
     * Writes every attachment as an <Attachment> with empty AttachmentPath and AttachmentType, its
     * uploaded name or local path, and its TCollectionID, then sends the request for the module. A
     * connect-me user who is neither logged in nor solar first needs fetchPreLoginDiscom, whose
     * answer arrives on preLoginDiscom.
     */
    fun submitForm() {
        hideLoader()
        val builder = StringBuilder()
        builder.append("<DynamicAttachments>")
        val map = attachments
        if (map != null) {
            for (entry in map.entries) {
                val key = entry.key
                builder.append("<Attachment><AttachmentPath></AttachmentPath><AttachmentName>")
                if (attachments!![key]?.uploadedName!!.isBlank()) {
                    builder.append(attachments!![key]?.localPath)
                } else {
                    builder.append(attachments!![key]?.uploadedName)
                }
                builder.append("</AttachmentName><AttachmentType>")
                builder.append("</AttachmentType>")
                builder.append("<TCollectionID>")
                builder.append(attachments!![key]?.collectionId)
                builder.append("</TCollectionID></Attachment>")
            }
        }
        attachmentXml = builder.append("</DynamicAttachments>").toString()
        val moduleId = this.moduleId
        if (moduleId == "DYNAMIC_FORM_CONNECT_ME") {
            if (!SharedUser.isLoggedIn() && !SharedUser.isSolarUser()) {
                showLoader()
                viewModel.fetchPreLoginDiscom(submission!!.accountNumber)
            } else {
                submitConnectMeRequest(submission!!, SharedUser.getUtilityId().toString())
            }
        } else if (moduleId == "DYNAMIC_FORM_SERVICE") {
            submitServiceRequest(submission!!)
        }
    }

    /**
     * Offers image, video, PDF and document choices in a bottom sheet for the row at position; the
     * image button passes 0 to ConfirmDialogClickListener and the other three pass 1. The dialog
     * is shown before the buttons are looked up, and each lookup may return null.
     */
    fun showDocumentPicker(target: SelectionCallback, position: Int) {
        val view = layoutInflater.inflate(R.layout.doc_pick_layout, null)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(view)
        dialog.show()
        val btnCancel = dialog.findViewById<SCMButton>(R.id.btnCancel)
        val btnImage = dialog.findViewById<SCMButton>(R.id.selectImage)
        btnImage?.setTextColor(Color.parseColor(ThemeUtils.getPrimaryColor()))
        val btnVideo = dialog.findViewById<SCMButton>(R.id.selectVideo)
        btnVideo?.setTextColor(Color.parseColor(ThemeUtils.getPrimaryColor()))
        val btnPdf = dialog.findViewById<SCMButton>(R.id.selectPdf)
        btnPdf?.setTextColor(Color.parseColor(ThemeUtils.getPrimaryColor()))
        val btnDocx = dialog.findViewById<SCMButton>(R.id.selectDocx)
        btnDocx?.setTextColor(Color.parseColor(ThemeUtils.getPrimaryColor()))
        btnCancel?.setOnClickListener(DialogDismissClickListener(dialog, 17))
        btnImage?.setOnClickListener(ConfirmDialogClickListener(dialog, this, target, position, 0))
        btnVideo?.setOnClickListener(ConfirmDialogClickListener(dialog, this, target, position, 1))
        btnPdf?.setOnClickListener(ConfirmDialogClickListener(dialog, this, target, position, 1))
        btnDocx?.setOnClickListener(ConfirmDialogClickListener(dialog, this, target, position, 1))
        // Meter reading forms only accept an image, so the picker goes straight to it
        if (arrayOf("554").contains(templateId)) {
            btnDocx?.setGone()
            btnVideo?.setGone()
            btnPdf?.setGone()
            btnImage?.performClick()
            btnCancel?.performClick()
        }
    }

    /**
     * Shows the result screen with the status upper-cased for the default locale; its action
     * finishes the host activity.
     */
    fun showSuccessDialog(status: String, transactionMessage: String, transactionID: String) {
        val args = SuccessArgsBuilder()
        args.transactionStatusLabel = status.uppercase(Locale.getDefault())
        args.transactionId = transactionID
        args.setTransactionMessage(transactionMessage)
        val bundle = args.toBundle()
        val fragmentManager = childFragmentManager
        val listener = ActionCallback { activity?.finish() }
        if (fragmentManager != null) {
            SuccessFragment.show(fragmentManager, bundle, listener, null)
        }
    }

    /**
     * Saves the about-my-home or about-my-business answers. The response XML is built at this
     * moment from the current rows, HomeInfoStatus defaults to "false", and the URL is rewritten
     * by the user's group like the other requests.
     */
    fun saveTemplateResponse() {
        val params = HashMap<String, Any>()
        params["HomeInfoStatus"] = SharedUser.getUserProfile()?.homeInfoStatus ?: "false"
        params["ModuleID"] = SharedUser.getUserProfile()?.moduleIdHomeBusiness ?: ""
        params["UtilityId"] = 0
        params["TemplateTypeId"] = templateId
        params["SessionCode"] = SharedUser.getUserProfile()?.sessionToken ?: ""
        params["LanguageCode"] = PreferenceStore.get("com.pelnelio.scm.language_code", "EN") as String
        if (!TextUtils.isEmpty(attachmentXml)) {
            params["AttachmentXML"] = attachmentXml
        }
        params["UtilityAccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber() ?: ""
        params["ResponseXML"] = buildResponseXml()
        params["UserID"] = SharedUser.getUserProfile()?.userId.orEmpty()
        showLoader()
        val repository = viewModel.garvaVioRepository
        var url = "https://api.example/PortalAPI/AboutMyHome/SubmitAboutMyHomeOrBusiness"
        if (SharedUser.isSolarUser()) {
            url = "https://api.example/PortalAPI/AboutMyHome/SubmitAboutMyHomeOrBusiness".replace(
                "https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false
            )
        } else if (SharedUser.isCentralRegionUser()) {
            url = "https://api.example/PortalAPI/AboutMyHome/SubmitAboutMyHomeOrBusiness".replace(
                "https://api.example/PortalAPI/", "https://api.example/CentralAPI/", false
            )
        } else if (SharedUser.isNorthRegionUser()) {
            url = "https://api.example/PortalAPI/AboutMyHome/SubmitAboutMyHomeOrBusiness".replace(
                "https://api.example/PortalAPI/", "https://api.example/NorthAPI/", false
            )
        } else if (SharedUser.isEastRegionUser()) {
            url = "https://api.example/PortalAPI/AboutMyHome/SubmitAboutMyHomeOrBusiness".replace(
                "https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false
            )
        }
        repository.sendRequest(url, "SAVE_TEMPLATE_RESPONSE", params)
    }

    /**
     * Sends the connect-me body plus the response XML, with the utility id as a header. Central
     * and north users go straight to their own addresses, while solar and east users get the
     * Portal address rewritten.
     */
    fun submitConnectMeRequest(submission: FormSubmission, utilityId: String) {
        val params = buildConnectMeParams(submission)
        params["ResponseXML"] = buildResponseXml()
        showLoader()
        val repository = viewModel.garvaVioRepository
        val headers = hashMapOf("UtilityId" to utilityId)
        var url: String
        if (SharedUser.isCentralRegionUser()) {
            url = "https://api.example/CentralAPI/ContactUs/SetConnectMeRequest"
        } else if (SharedUser.isNorthRegionUser()) {
            url = "https://api.example/NorthAPI/ContactUs/SetConnectMeRequest"
        } else {
            url = "https://api.example/PortalAPI/ContactUs/SetConnectMeRequest"
            if (SharedUser.isSolarUser()) {
                url = "https://api.example/PortalAPI/ContactUs/SetConnectMeRequest".replace(
                    "https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false
                )
            } else if (SharedUser.isCentralRegionUser()) {
                url = "https://api.example/PortalAPI/ContactUs/SetConnectMeRequest".replace(
                    "https://api.example/PortalAPI/", "https://api.example/CentralAPI/", false
                )
            } else if (SharedUser.isNorthRegionUser()) {
                url = "https://api.example/PortalAPI/ContactUs/SetConnectMeRequest".replace(
                    "https://api.example/PortalAPI/", "https://api.example/NorthAPI/", false
                )
            } else if (SharedUser.isEastRegionUser()) {
                url = "https://api.example/PortalAPI/ContactUs/SetConnectMeRequest".replace(
                    "https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false
                )
            }
        }
        repository.sendPostRequest(url, "SUBMIT_CONNECT_ME_REQUEST", params, headers = headers)
    }

    /**
     * Walks the rows once and copies answers into a new FormSubmission by collection id, mapping
     * key or label; a later row overwrites an earlier one for the same slot. It also fills
     * attachments, then sends at once or uploads first. Entries left in attachments from an
     * earlier attempt stay, so files already uploaded keep their names.
     */
    fun prepareSubmission() {
        val submission = FormSubmission()
        var index = 0
        for (item in renderingItems) {
            val collectionId = item.collectionId
            // Ids 2879 and 4371 with a captured image reuse base64Image from the meter scan
            // instead of reading the file.
            if ((collectionId == 2879 || collectionId == 4371) && item.imagePath.hasValue()) {
                submission.hasImage = true
                submission.imagePath = item.imagePath
                Log.d("meterReadingPath", item.imagePath + "2")
                val base64image = base64Image
                try {
                    submission.base64Image = base64image
                    submission.hasImage = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    submission.base64Image = null
                    submission.hasImage = false
                }
            }
            // Id 3315 reads the file named by its value and encodes it as JPEG 90; a missing or
            // undecodable file clears the image.
            if (item.collectionId == 3315 && item.valueText.hasValue()) {
                submission.hasImage = true
                submission.imagePath = item.valueText
                try {
                    val bitmap = BitmapFactory.decodeStream(FileInputStream(submission.imagePath))
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    submission.base64Image = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                    submission.hasImage = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    submission.base64Image = null
                    submission.hasImage = false
                }
            }
            // Sends the display label of the chosen option's mlKey as the issue type.
            if (item.collectionId == 2965 || item.fieldData?.label == "Issue%20Type") {
                val json = if (item.currentResponse.value.isEmptyValue()) "{}" else item.currentResponse.value
                val mlKey = OptionItem.CREATOR.fromJson(JSONObject(json)).mlKey
                submission.issueType = LabelUtils.getControlLabel(mlKey)
            }
            // Id 2992 and rows labelled Asset%20ID both set the account number.
            if (item.collectionId != 2992) {
                if (item.fieldData?.label == "Asset%20ID") {
                    submission.updateAccountNumber(item.currentResponse.value)
                }
            } else {
                submission.updateAccountNumber(item.currentResponse.value)
            }
            // A mapping key takes priority; label matching is tried only for rows without one.
            if (item.fieldData?.mappingKey.hasValue()) {
                when (item.fieldData?.mappingKey) {
                    "Comment" -> submission.messageBody = item.currentResponse.value
                    "Subject" -> submission.subject = item.currentResponse.value
                    "UserName" -> submission.customerName = item.currentResponse.value
                    "Email" -> submission.email = item.currentResponse.value
                    "CustomerNo" -> submission.updateAccountNumber(item.currentResponse.value)
                    "Account" -> submission.updateAccountNumber(item.currentResponse.value)
                }
            } else {
                if (item.fieldData?.label == "Comments") {
                    submission.messageBody = item.currentResponse.value
                } else if (item.fieldData?.label == "Additional%20Comments" && item.fieldType == 11) {
                    submission.messageBody = item.currentResponse.value
                } else if (item.fieldData?.label == "Description%20of%20Issue" && item.fieldType == 11) {
                    submission.comments = item.currentResponse.value
                }
            }
            if (item.fieldData?.label == "Preferred%20time%20of%20visit") {
                submission.timeOfVisit = item.currentResponse.value
            } else if (item.fieldData?.label == "Prefered%20time%20of%20visit" && item.fieldType == 3) {
                submission.timeOfVisit = item.currentResponse.value
            }
            // The picked date is read in the configured DateFormat, or "MMMM d, yyyy" when none is
            // set, and sent as yyyy-MM-dd. With an empty config, it first blocks on
            // LoadDataListCallable.METRIC_SYSTEM_LOADER.
            if (item.fieldData?.label == "Preferred%20Date%20of%20Visit" && item.fieldType == 3) {
                val date = item.currentResponse.value
                if (AppConfig2.configMap.isEmpty()) {
                    var result: Any? = ArrayList<Any>()
                    val executor = Executors.newSingleThreadExecutor()
                    val future = executor.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER)
                    executor.shutdown()
                    try {
                        result = future.get()
                    } catch (e: InterruptedException) {
                        ErrorLogger.log(e)
                    } catch (e: ExecutionException) {
                        ErrorLogger.log(e)
                    }
                    val list = result as ArrayList<*>
                }
                val format = AppConfig2.configMap["DateFormat"] ?: "MMMM d, yyyy"
                submission.dateOfVisit = DateUtils.instance.convertDateFormat(date, format, "yyyy-MM-dd", false)
            }
            // A type-5 row adds one entry when it holds a path, and a type-6 row adds one entry
            // per non-empty response.
            if (item.fieldType == 5) {
                if (attachments == null) {
                    attachments = HashMap()
                }
                if (!TextUtils.isEmpty(item.valueText)) {
                    val attachment = Attachment()
                    attachment.localPath = item.valueText
                    attachment.collectionId = item.collectionId
                    attachments!!["" + index] = attachment
                }
            }
            if (item.fieldType == 6) {
                if (attachments == null) {
                    attachments = HashMap()
                }
                val size = item.responses.size
                for (i in 0 until size) {
                    if (item.responses[i].value.hasValue()) {
                        val attachment = Attachment()
                        attachment.localPath = item.responses[i].value
                        attachment.collectionId = item.collectionId
                        attachments!!["" + index + i + "6"] = attachment
                    }
                }
            }
            index++
        }
        this.submission = submission
        // Without attachments the request goes out now; otherwise uploadPendingAttachments uploads
        // them and finishes in submitForm.
        if (attachments.isNullOrEmpty()) {
            when (moduleId) {
                "DYNAMIC_FORM_SERVICE" -> submitServiceRequest(this.submission!!)
                "DYNAMIC_FORM_CONNECT_ME" -> {
                    // Template 672 skips the connect-me endpoint and sends a street light
                    // complaint.
                    if (templateId == "672") {
                        buildStreetLightComplaintParams()
                        submitStreetLightComplaint()
                        return
                    }
                    if (!SharedUser.isLoggedIn() && !SharedUser.isSolarUser() && !SharedUser.isNorthRegionUser()) {
                        showLoader()
                        viewModel.fetchPreLoginDiscom(this.submission!!.accountNumber)
                        return
                    }
                    submitConnectMeRequest(this.submission!!, SharedUser.getUtilityId().toString())
                }
                "ABOUT_MY_BUSINESS", "ABOUT_MY_HOME" -> saveTemplateResponse()
            }
        } else {
            uploadPendingAttachments()
        }
    }

    /**
     * Sends the service body plus the response XML to the service endpoint for the user's group,
     * under tag SUBMIT_SERVICE_REQUEST.
     */
    fun submitServiceRequest(submission: FormSubmission) {
        val params = buildServiceRequestParams(submission)
        params["ResponseXML"] = buildResponseXml()
        showLoader()
        val repository = viewModel.garvaVioRepository
        var url = "https://api.example/PortalAPI/Service/SubmitServiceRequest"
        if (SharedUser.isSolarUser()) {
            url = "https://api.example/PortalAPI/Service/SubmitServiceRequest".replace(
                "https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false
            )
        } else if (SharedUser.isCentralRegionUser()) {
            url = "https://api.example/PortalAPI/Service/SubmitServiceRequest".replace(
                "https://api.example/PortalAPI/", "https://api.example/CentralAPI/", false
            )
        } else if (SharedUser.isNorthRegionUser()) {
            url = "https://api.example/PortalAPI/Service/SubmitServiceRequest".replace(
                "https://api.example/PortalAPI/", "https://api.example/NorthAPI/", false
            )
        } else if (SharedUser.isEastRegionUser()) {
            url = "https://api.example/PortalAPI/Service/SubmitServiceRequest".replace(
                "https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false
            )
        }
        repository.sendRequest(url, "SUBMIT_SERVICE_REQUEST", params)
    }

    /**
     * Sends streetLightComplaintRequestParams exactly as built, so buildStreetLightComplaintParams
     * must have run first.
     */
    fun submitStreetLightComplaint() {
        showLoader()
        val params = streetLightComplaintRequestParams
        val repository = viewModel.garvaVioRepository
        repository.sendRequest(
            "https://api.example/NorthAPI/Account/StreetlightComplainReg",
            "SUBMIT_STREET_LIGHT_COMPLAIN_DELHI", params
        )
    }

    /**
     * A chosen topic sets the template id, name and topic id, reloads the template and refreshes
     * the header; a null topic only updates the visibility of the reason row.
     */
    fun onTopicSelected(topic: SupportReason?) {
        if (topic?.templateId == "554") {
            eltReason?.setGone()
        } else {
            eltReason?.showView()
        }
        if (topic != null) {
            templateId = topic.templateId
            templateName = topic.reasonName
            val name = templateName
            topicId = topic.reasonId
            reasonField?.setText(name)
            loadTemplate()
            applyHeader()
        }
    }

    /**
     * btnPrevious carries the forward action (Next on step 0 and Submit afterwards, or Submit for
     * about-my-home) and btnNext carries the back or cancel action. The about-my-home submit is
     * disabled when the selected account has status 1.
     */
    fun updateNavigationButtons() {
        btnNext?.showView()
        when (moduleId) {
            "ABOUT_MY_BUSINESS", "ABOUT_MY_HOME" -> {
                btnPrevious?.showView()
                btnNext?.text = getLabelText(R.string.ML_OTP_Btn_Cancel)
                btnNext.setTextColor(Color.parseColor(ThemeUtils.getPrimaryColor()))
                btnPrevious?.text = getLabelText(R.string.ML_OTP_Btn_Submit)
                val button = btnPrevious ?: return
                button.isEnabled = !(ServiceAddressHelper.getSelectedAddress()?.accountStatus == 1)
            }
            "DYNAMIC_FORM_SERVICE", "DYNAMIC_FORM_CONNECT_ME" -> {
                btnPrevious?.showView()
                btnPrevious?.text = if (currentStep == 0) {
                    getLabelText(R.string.ML_UserRegistration_Btn_Next)
                } else {
                    getLabelText(R.string.ML_OTP_Btn_Submit)
                }
                if (currentStep == 0) {
                    btnNext?.text = getLabelText(R.string.ML_Common_Navigation_back)
                    btnNext.setTextColor(Color.parseColor(ThemeUtils.getPrimaryColor()))
                } else {
                    btnNext?.text = getLabelText(R.string.ML_Common_Navigation_back)
                    btnNext.setTextColor(Color.parseColor(ThemeUtils.getPrimaryColor()))
                }
                // The reason field is clickable only on step 0, with more than one topic, for a
                // form that is not saved, and while disableTopic is true.
                reasonField?.setClickEnabled(currentStep == 0 && topics.size > 1 && !isSavedForm && disableTopic)
            }
            else -> return
        }
    }

    // Uploads the attachments one at a time and submits the form once none is left
    fun uploadPendingAttachments() {
        // Picks any attachment without an uploaded name. On success it stores the returned name on
        // the entry and on matching top-level fields, then calls itself, so submitForm runs after
        // the last upload. A failure shows an alert and ends the chain without submitting. A
        // missing file sends the form at once, with local paths for whatever is left.
        val pending = attachments?.values?.firstOrNull { it.uploadedName.isEmptyValue() }
        if (pending != null) {
            if (File(pending.localPath).exists()) {
                showLoader()
                MeterApiClient(object : ResultCallback {
                    override fun onResult(tag: String, result: ApiResult<out Any>) {
                        hideLoader()
                        if (result is ApiResult.Success) {
                            if (tag == "UPLOAD_ATTACHMENT") {
                                pending.uploadedName = result.data as String
                                for (form in smartForms) {
                                    for (field in form.items) {
                                        // Only fields matching the uploaded entry's collection id
                                        // get the uploaded name.
                                        if (field.collectionId == pending.collectionId) {
                                            field.setResponse(field.collectionId.toString(), result.data as String)
                                        }
                                    }
                                }
                                uploadPendingAttachments()
                            }
                        } else if (result is ApiResult.Error) {
                            val activity = activity
                            if (activity != null) {
                                ScmAlertDialog.showAlert(result.message, activity)
                            }
                        }
                    }
                }).uploadAttachment(File(pending.localPath))
            } else {
                submitForm()
            }
        } else {
            submitForm()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 carries the meter scan result. Without bytes, a single zero byte is
        // decoded, which gives a null bitmap; the text defaults to empty and the path may be null.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val bytes = data?.getByteArrayExtra("METER_SCAN_BITMAP") ?: byteArrayOf(0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            meterScanCallback?.onScanResult(
                data?.getStringExtra("METER_SCAN_RESULT") ?: "",
                bitmap,
                data?.getStringExtra("METER_SCAN_PATH")
            )
        }
    }

    /**
     * Reads the launch arguments; a missing module id keeps the connect-me default. Opening
     * about-my-home or about-my-business stores a flag keyed by the selected account number.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        templateId = arguments?.getString("com.pelnelio.scm.TEMPLATE_ID", "").orEmpty()
        templateName = arguments?.getString("com.pelnelio.scm.TEMPLATE_NAME", "").orEmpty()
        savedFormId = arguments?.getString("com.pelnelio.scm.SAVED_FORM_ID", "").orEmpty()
        topicId = arguments?.getInt("com.pelnelio.scm.TOPIC_ID", 0) ?: 0
        promotionId = arguments?.getInt("com.pelnelio.scm.PROMOTION_ID", 0) ?: 0
        topicType = arguments?.getString("com.pelnelio.scm.TOPIC_TYPE", "0").orEmpty()
        subject = arguments?.getString("com.pelnelio.scm.SUBJECT", "").orEmpty()
        val moduleIdArgument = arguments?.getString("com.pelnelio.scm.KEY_MODULE_ID", moduleId)
        moduleId = moduleIdArgument ?: moduleId
        isPreLogin = arguments?.getBoolean("com.pelnelio.scm.IS_PRE_LOGIN", false) ?: false
        isSavedForm = arguments?.getBoolean("com.pelnelio.scm.SAVED_FORM", false) ?: false
        disableTopic = arguments?.getBoolean("com.pelnelio.scm.DISABLE_TOPIC", true) ?: true
        meterDetails = arguments?.getParcelable("com.pelnelio.scm.METER_DETAILS")
        if (moduleId == "ABOUT_MY_BUSINESS" || moduleId == "ABOUT_MY_HOME") {
            PreferenceStore.put(
                "com.pelnelio.scm_mobile.ABOUT_HOME_BUSINESS_OPENED_" +
                        ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber().orEmpty(),
                true
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the subscription made in onResume for the meter scan event.
        EventBus.INSTANCE.unregister(9, meterScanObserver)
    }

    override fun onResume() {
        super.onResume()
        EventBus.INSTANCE.subscribe(9, this, meterScanObserver)
    }

    /**
     * Builds the reason field, decides which header parts show, registers one adapter delegate per
     * field type and starts the load that fits the template.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        infoIcon.contentDescription = getLabelText(R.string.ML_Msg_Information)
        val context = getContext()
        if (context != null) {
            val field = SelectorInputField(context, eltReason)
            field.setHintRes(R.string.ML_Common_Reason)
            val arrowIcon = GlobalAccess.getGlobalApplication().resources.getString(R.string.scm_arrow_right)
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.scmTextColorPrimary, value, true)
            val type = value.type
            // Uses the theme's primary text color when the attribute resolves to a color int, and
            // -1 otherwise.
            val iconColor = if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
            field.setEndIcon(arrowIcon, iconColor = iconColor, typeface = ResourcesCompat.getFont(requireContext(), R.font.scmfonts_10))
            field.setOnFieldClickListener(OptionClickListener(this, 3))
            reasonField = field
        }
        // Read as (templateId set and not a saved form) or template 554: a preset new form or the
        // meter form hides the reason row.
        if (templateId.hasValue() && !isSavedForm || templateId == "554") {
            eltReason?.setGone()
        } else {
            eltReason?.showView()
        }
        if (moduleId == "DYNAMIC_FORM_CONNECT_ME" && templateId != "554") {
            tvChooseTopic?.showView()
        } else {
            tvChooseTopic?.setGone()
        }
        rcvDynamicForms?.setHasFixedSize(true)
        rcvDynamicForms?.layoutManager = LinearLayoutManager(getContext())
        rcvDynamicForms?.itemAnimator = DefaultItemAnimator()
        // Registers the field types that renderForm turns into adapter items. The option chooser
        // gets optionChangeListener, so choices trigger child template loads.
        val registry = ItemTypeRegistry<AdapterItem>()
        registry.register(15, LabelAdapterDelegate())
        val textFieldHandler = PermissionRequestCallback(this)
        registry.register(1, SFInputAdapterDelegate(this, textFieldHandler))
        registry.register(7, SFFlexLayoutAdapterDelegate())
        registry.register(8, OptionChooserDelegate(childFragmentManager, optionChangeListener, this))
        registry.register(3, DatePickerAdapterDelegate(childFragmentManager))
        registry.register(11, MultilineInputDelegate(this))
        registry.register(29, AutoCompleteInputDelegate(this, this))
        registry.register(23, CheckboxAdapterDelegate(this))
        registry.register(25, HyperlinkAdapterDelegate2())
        registry.register(26, SFHyperlinkAdapterDelegate())
        registry.register(5, MultiPhotoAdapterDelegate(rcvDynamicForms, requireActivity(), DocumentPickerCallback(this)))
        registry.register(6, SFPhotoCaptureAdapterDelegate(requireActivity(), UploadCallback(this)))
        recyclerViewAdapter = ItemAdapter(adapterItems, registry)
        rcvDynamicForms?.adapter = recyclerViewAdapter
        btnPrevious?.setOnClickListener(FormNavigationClickListener(this, 1))
        btnNext?.setOnClickListener(OptionClickListener(this, 2))
        val templateId = this.templateId
        // Template 672 needs a location for the complaint, template 554 follows the meter status,
        // and every other form starts with loadTemplateResponse.
        if (templateId == "672") {
            if (SharedUser.isNorthRegionUser()) {
                SharedUser.isLoggedIn()
                trackEvent("Connect Me", "Street Light Complaint")
            }
            if (activity != null) {
                locationHelper = LocationFinder(requireActivity())
            }
            requestLocation()
        } else if (templateId == "554") {
            val details = meterDetails
            if (details != null) {
                // Status S loads the form, E shows the server message, and A shows a reading
                // window notice; any other status, or no meterDetails at all, loads nothing.
                if (details.getStatus() == "S") {
                    loadTemplateResponse()
                } else if (meterDetails?.getStatus() == "E") {
                    val message = meterDetails?.getMessage().toString()
                    val activity = requireActivity()
                    val okListener = FormNavigationClickListener(this, 0)
                    val okText = getLabelText(R.string.ML_Others_Span_OK)
                    ScmAlertDialog.showAlert(message, activity, "", okText, okListener, null)
                } else if (meterDetails?.getStatus() == "A") {
                    // The previous date is the schedule date minus getDaysBefore days, so a value
                    // of 3 gives three days earlier, formatted with the app's date pattern.
                    val date = DateUtils.instance.parseDateUs(meterDetails?.getScheduleDate().toString(), "MM/dd/yyyy hh:mm:ss")
                    val days = meterDetails?.getDaysBefore()?.toInt() ?: 0
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    calendar.add(Calendar.DATE, -days)
                    val previousDate = DateUtils.instance.formatDate(calendar.time, CommonHelper.getDateFormatPattern())
                    val scheduleDate = DateUtils.instance.convertDateFormat(
                        meterDetails?.getScheduleDate().toString(), "MM/dd/yyyy hh:mm:ss",
                        CommonHelper.getDateFormatPattern(), false
                    )
                    val lastBillDate = DateUtils.instance.convertDateFormat(
                        meterDetails?.getLastBillDate() ?: "", "MM/dd/yyyy hh:mm:ss",
                        CommonHelper.getDateFormatPattern(), false
                    )
                    // Window type 1 fills in the last bill date and previous date; type 2 also
                    // fills in the schedule date.
                    if (meterDetails?.getReadingWindowType() == "1") {
                        val message = getLabelText(R.string.ML_CurrentMeterreading20)
                            .replace(" <lastbilldate>", lastBillDate, false)
                            .replace("<previousdate>", previousDate, false)
                        val activity = requireActivity()
                        val proceedListener = FormClickListener(this, 0)
                        val proceedText = getLabelText(R.string.ML_Master_btn_Proceed)
                        val cancelListener = FormClickListener(this, 1)
                        val cancelText = getLabelText(R.string.ML_BillPayment_Button_Cancel)
                        ScmAlertDialog.showAlert(
                            message, activity, "", proceedText, proceedListener, null,
                            negativeButtonText = cancelText, negativeClickListener = cancelListener
                        )
                    } else if (meterDetails?.getReadingWindowType() == "2") {
                        val message = getLabelText(R.string.ML_CurrentMeterreadingDate)
                            .replace("<lastbilldate>", lastBillDate, false)
                            .replace("<scheduledate>", scheduleDate, false)
                            .replace("<previousdate>", previousDate, false)
                        val activity = requireActivity()
                        val proceedListener = OptionClickListener(this, 1)
                        val proceedText = getLabelText(R.string.ML_Master_btn_Proceed)
                        val cancelListener = OptionClickListener(this, 0)
                        val cancelText = getLabelText(R.string.ML_BillPayment_Button_Cancel)
                        ScmAlertDialog.showAlert(
                            message, activity, "", proceedText, proceedListener, null,
                            negativeButtonText = cancelText, negativeClickListener = cancelListener
                        )
                    }
                }
            }
        } else {
            loadTemplateResponse()
        }
    }

    /**
     * Service forms show templateName with a cross before login or a back arrow after. Connect-me
     * shows the subject for template 554 and the contact-us label otherwise. Other modules follow
     * the service form.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        val moduleId = this.moduleId
        return if (moduleId == "DYNAMIC_FORM_SERVICE") {
            val navigationIcon = if (isPreLogin) {
                GlobalAccess.getGlobalApplication().resources.getString(R.string.scm_cross_icon)
            } else {
                GlobalAccess.getGlobalApplication().resources.getString(R.string.scm_arrow_left)
            }
            buildToolbarHeader(templateName, navigationIcon)
        } else if (moduleId == "DYNAMIC_FORM_CONNECT_ME") {
            if (templateId == "554") buildToolbarHeader(subject)
            else buildToolbarHeader(getLabelText(R.string.ML_CONTACT_US))
        } else {
            buildToolbarHeader(
                templateName,
                if (isPreLogin) GlobalAccess.getGlobalApplication().resources.getString(R.string.scm_cross_icon)
                else GlobalAccess.getGlobalApplication().resources.getString(R.string.scm_arrow_left)
            )
        }
    }

    /**
     * Right after launching, request 2296 on Android 11 and later checks all-files access. If it
     * is held, the document picker reopens for the pending target; otherwise a toast asks for it.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        if (requestCode == 2296 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                val target = pendingPickTarget
                if (target != null) {
                    showDocumentPicker(target, pendingPickPosition)
                }
            } else {
                Toast.makeText(getContext(), "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Binds each view model result to a shared observer class with a selector number; both view
     * models report errors to one observer.
     */
    override fun setObservers() {
        viewModel.aboutMyHomeTemplate.observe(this, FormDataObserver(this, 0))
        viewModel.childFormTemplate.observe(this, FormDataObserver(this, 1))
        viewModel.savedTemplateResponse.observe(this, ServiceDataObserver(this, 1))
        viewModel.submitServiceResponse.observe(this, ServiceDataObserver(this, 3))
        viewModel.readMeterDetails.observe(this, FragmentResultObserver(this, 2))
        viewModel.saveTemplateResponse.observe(this, FormDataObserver(this, 2))
        viewModel.preLoginDiscom.observe(this, ServiceDataObserver(this, 0))
        serviceViewModel.topics.observe(this, FormDataObserver(this, 3))
        viewModel.nearbyPoles.observe(this, ServiceDataObserver(this, 2))
        viewModel.connectMeResponse.observe(this, FragmentResultObserver(this, 3))
        viewModel.streetLightResult.observe(this, FragmentResultObserver(this, 1))
        val errorObserver = FragmentResultObserver(this, 0)
        viewModel.errorLiveData.observe(this, errorObserver)
        serviceViewModel.errorLiveData.observe(this, errorObserver)
    }

    /**
     * Inflates smart_form_fragment, whose views the synthetic imports reach by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.smart_form_fragment, container, false)
    }

    companion object
}
