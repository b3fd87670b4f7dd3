/*
 * Drives a multi-step registration form inside a fragment. The form definition is requested from
 * RegistrationViewModel when the view is created, its steps live in registrationForms, and
 * currentStep selects the step on screen. For that step, updateStepUi filters the fields by type,
 * turns each into an AdapterItem in formItems and tells the RecyclerView adapter to rebind; the
 * adapter is built once in onCreateView with one delegate per view type. Next, Previous and the
 * back check in isEnabled move currentStep within the step range and rebuild the list, while
 * updateTitle and updateStepper keep the header text and step indicator in line. Views are found
 * through findCachedView, whose cache is emptied when the view hierarchy goes away, and a
 * KeyboardWatcher layout listener is added in onViewCreated and removed on teardown.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MiscUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callbacks2.EnabledChecker;
import app.callbacks2.EventListener;
import app.clicks.ClickHandler;
import app.core2.Preconditions;
import app.listeners.ClickDispatcher;
import app.util2.AppUtils;
import app.profile.ProfileUtils;
import app.registration.RegistrationViewModel;
import app.util2.CommonHelper;
import app.util2.KeyboardWatcher;
import app.util2.ThemeUtils;
import app.validation3.CalendarAdapterDelegate;
import app.validation3.CheckboxAdapterDelegate;
import app.validation3.DisclaimerAdapterDelegate;
import app.validation3.ContactTypeAdapterDelegate;
import app.validation3.FormSectionState;
import app.validation3.InputAdapterDelegate;
import app.validation3.LabelAdapterDelegate;
import delegates.ListItemAdapterDelegate;
import app.validation3.InputPasswordAdapterDelegate;
import app.validation3.PhoneAdapterDelegate;
import app.validation3.RadioGroupAdapterDelegate;
import app.validation3.ReviewItemAdapterFactory;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import viewmodel.BaseViewModel;

import payment2.EventObserver2;

import kotlin.jvm.functions.Function0;

import app.metrics.codec.UiHelpers;

import kotlin.jvm.internal.Lambda;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

import registration.RegistrationField;
import registration.RegistrationForm;

import app.support.types.Lazy2;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * As an EnabledChecker, isEnabled uses up a back press for as long as there is an earlier step to
 * return to.
 */
public final class RegistrationStep1Fragment extends BasePickerFragment implements EnabledChecker {
    public static final Companion Companion2 = new Companion();
    /**
     * Assigned in onRefresh; onViewCreated and onReset dereference it without a null check, so it
     * must be set before either of them runs.
     */
    public RegistrationViewModel viewModel;
    /**
     * The host context cast to EventListener, or null when the host does not implement it; set in
     * onAttach.
     */
    public EventListener registrationListener;
    /**
     * Wrapper around the service account number field; it also receives the initial focus and the
     * focus accessibility event in onViewCreated.
     */
    public InputItem accountNumberMask;
    /**
     * Zero-based index into registrationForms of the step on screen; goToNextStep caps it at size
     * - 1 and isEnabled never takes it below 0.
     */
    public int currentStep;
    /**
     * Created in onCreateView over formItems; updateStepUi calls notifyDataSetChanged on it, so
     * onCreateView must run before the first step is rendered.
     */
    public ItemAdapter recyclerViewAdapter;
    /**
     * Holds the global-layout listener added in onViewCreated so teardown can remove it; null
     * before setup and after onDestroyView.
     */
    public KeyboardWatcher layoutListener;
    /**
     * Maps view ids to the Views that findCachedView found in the current hierarchy.
     */
    public LinkedHashMap viewCache2 = new LinkedHashMap();
    public int initialStep = 1;
    public final Lazy2 questionAdapterLazy;
    public final Lazy2 contactTypeAdapterLazy;
    /**
     * The parsed steps of the form in display order; every step index used by the step and lookup
     * methods is a position in this list.
     */
    public final ArrayList<RegistrationForm> registrationForms = new ArrayList<>();
    /**
     * Fields of the current step after filtering; rebuilt on each updateStepUi call.
     */
    public final ArrayList<RegistrationField> visibleFields = new ArrayList<>();
    /**
     * Final, and the same instance is handed to the adapter, so it is cleared and refilled in
     * place and never replaced.
     */
    public final ArrayList<AdapterItem> formItems = new ArrayList<>();
    /**
     * An empty implementation that every radio-group item built in updateStepUi shares.
     */
    public final RadioGroupAdapterDelegate.SelectionChangedListener radioGroupListener = new RadioGroupAdapterDelegate.SelectionChangedListener() {};

    /**
     * Initialize the fragment: create the lazy adapter delegates and default collections.
     */
    public RegistrationStep1Fragment() {
        super();
        // Both delegates are built lazily because their factories call getChildFragmentManager,
        // which can only be used once the fragment is attached; onCreateView is where their values
        // are first read.
        questionAdapterLazy = Preconditions.lazy(new QuestionAdapterFactory());
        contactTypeAdapterLazy = Preconditions.lazy(new ContactTypeAdapterFactory());
    }

    /**
     * Return the ordered list of RegistrationField objects for a given step index, filtered by field type.
     *
     * @param stepIndex index of the step in registrationForms
     * @param includeUnknown when true include unknown field types instead of skipping them
     * @return ArrayList of fields to render
     */
    public final ArrayList<RegistrationField> getStepFields(int stepIndex, boolean includeUnknown) {
        // Throws IndexOutOfBoundsException when stepIndex is outside registrationForms; a step
        // whose fields are null gives an empty list instead of null.
        RegistrationForm form = registrationForms.get(stepIndex);
        ArrayList<RegistrationField> rawFields = form.fields;
        if (rawFields != null) {
            return this.filterVisibleFields(rawFields, includeUnknown);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Filter a raw list of fields by type and build an ordered list used to create AdapterItems.
     * Fields of type "list" are always skipped.
     *
     * @param rawFields source fields list
     * @param includeUnknown whether to include unknown/unhandled types
     * @return filtered ArrayList preserving order
     */
    public final ArrayList<RegistrationField> filterVisibleFields(ArrayList<RegistrationField> rawFields, boolean includeUnknown) {
        // Input order is kept. Example: the types input, list, custom give [input] when
        // includeUnknown is false and [input, custom] when it is true.
        ArrayList<RegistrationField> visible = new ArrayList<>();
        for (RegistrationField field : rawFields) {
            // A null type makes the string switch throw NullPointerException, so every field must
            // carry a type.
            String fieldType = field.type;
            switch (fieldType) {
                // The known types break out of the switch to reach the shared add below it.
                case "disclaimerControl":
                    break;
                case "question":
                    break;
                case "dob":
                    break;
                // list fields are dropped whatever includeUnknown says.
                case "list":
                    continue;
                // radiogroup is added here and continues past the shared add, so it is added only
                // once.
                case "radiogroup":
                    visible.add(field);
                    AppUtils.hasValue(field.getFirstResponse().value);
                    continue;
                case "input":
                    break;
                case "label":
                    break;
                case "phone":
                    break;
                case "password":
                    break;
                case "contact_type":
                    break;
                case "listItem":
                    break;
                case "checkbox":
                    break;
                // Any type not named above is kept only when includeUnknown is true.
                default:
                    if (includeUnknown) {
                        visible.add(field);
                    }
                    continue;
            }
            visible.add(field);
        }
        return visible;
    }

    /**
     * Find a field by controlId across parsed registration forms.
     *
     * @param key controlId to search for
     * @param deepSearch if true unknown field types are searched as well and list fields may match
     * @return the matching RegistrationField or null if not found
     */
    public final RegistrationField findFieldByKey(String key, boolean deepSearch) {
        // stepIndex advances alongside the form iterator, so each form's fields are fetched by
        // their position.
        int stepIndex = 0;
        Iterator<RegistrationForm> iterator = registrationForms.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            // deepSearch also widens the filter to unknown types; the filter drops list fields in
            // either mode.
            ArrayList<RegistrationField> stepFields = getStepFields(stepIndex, deepSearch);
            Iterator<RegistrationField> fieldIterator = stepFields.iterator();
            while (true) {
                if (fieldIterator.hasNext()) {
                    RegistrationField field = fieldIterator.next();
                    // With deepSearch, the first field in step order whose controlId matches is
                    // returned, whatever its type.
                    if (deepSearch && Objects.equals(field.controlId, key)) {
                        return field;
                    }
                    // Without deepSearch, listItem and list entries never match, so a review entry
                    // cannot stand in for the input field that has the same controlId.
                    if (Objects.equals(field.controlId, key) && !Objects.equals("listItem", field.type) && !Objects.equals("list", field.type)) {
                        return field;
                    }
                    continue;
                }
                break;
            }
            stepIndex++;
        }
        // Null when no step has a matching field, which includes the case where registrationForms
        // is empty.
        return null;
    }

    /**
     * Update the visual step indicator in the UI to reflect the number of steps.
     */
    public final void updateStepper() {
        View rootView = getView();
        // Before the form arrives the list is empty, so the stepper is built for one step; with 3
        // forms it is built for 3.
        int stepCount = this.registrationForms.size();
        int fallbackSteps = 1;
        if (stepCount != 0) {
            fallbackSteps = this.registrationForms.size();
        }

        SCMStepper.StepNumber stepNumber = SCMStepper.Companion.fromCount(fallbackSteps);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        ThemeUtils.setupStepper(rootView, stepNumber, fragmentManager);
    }

    /**
     * Advance to the next step (bounded by number of forms) and refresh UI/state accordingly.
     */
    public final void goToNextStep() {
        // Capped at the last step. With 3 forms and currentStep 2, min(2, 3) keeps 2, so pressing
        // Next on the last step only redraws it.
        this.currentStep = Math.min(this.registrationForms.size() - 1, this.currentStep + 1);
        this.updateStepUi();
    }

    /**
     * Update the generic step UI (title/description/navigation state) and refresh the dynamic recycler list.
     */
    public final void updateStepUi() {
        View previousButton;
        View nextButton;
        // Previous is hidden on the first step, since there is no earlier step to go back to.
        if (this.currentStep == 0) {
            previousButton = this.findCachedView(R.id.btnPrevious);
            AppUtils.setGone(previousButton);
        } else {
            previousButton = this.findCachedView(R.id.btnPrevious);
            AppUtils.showView(previousButton);
        }

        // On the last step the Next button shows the sign-up text; on every other step it shows
        // the next text.
        if (this.currentStep == this.registrationForms.size() - 1) {
            ((SCMButton)this.findCachedView(R.id.btnNext)).setText(AppUtils.getResourceText(R.string.ML_Register_Btn_SignUp));
        } else {
            ((SCMButton)this.findCachedView(R.id.btnNext)).setText(AppUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next));
        }

        // Next is shown on every step; only its text changes on the last one.
        nextButton = this.findCachedView(R.id.btnNext);
        if (nextButton != null) {
            AppUtils.showView(nextButton);
        }

        this.updateTitle();
        // Needs at least one form and currentStep in range, or get throws.
        RegistrationForm step = this.registrationForms.get(this.currentStep);
        this.visibleFields.clear();
        ArrayList<RegistrationField> rawFields = step.fields;
        if (rawFields != null) {
            // Unknown types are excluded here, so only the types the switch below handles reach
            // formItems.
            this.visibleFields.addAll(this.filterVisibleFields(rawFields, false));
        }

        // Cleared before the refill so no items from the previous step remain.
        this.formItems.clear();
        if (this.currentStep == 0) {
            this.getMlString(R.string.ML_Msg_YourInformation);
        } else {
            this.getMlString(R.string.ML_Set_up_profile);
        }

        Iterator<RegistrationField> vfIterator = this.visibleFields.iterator();
        while(vfIterator.hasNext()) {
            RegistrationField vf = vfIterator.next();
            String fieldType = vf.type;
            // Each case checks equals after matching the hash, so a different string that happens
            // to share a hash adds nothing.
            switch(fieldType.hashCode()) {
                case -1184689342:
                    if (fieldType.equals("disclaimerControl")) {
                        this.formItems.add(new DisclaimerAdapterDelegate.DisclaimerModuleData(vf));
                    }
                    continue;
                case -1165870106:
                    if (fieldType.equals("question")) {
                        this.formItems.add(new FormSectionState.SecurityQuestionModule.SecurityQuestionModuleData(vf));
                    }
                    continue;
                case 99639:
                    if (fieldType.equals("dob")) {
                        // Date and phone items are given the child fragment manager along with the
                        // field.
                        ArrayList<AdapterItem> dobItems = this.formItems;
                        FragmentManager dobFragmentManager = this.getChildFragmentManager();
                        dobItems.add(new CalendarAdapterDelegate.MyAdapterDelegateModule.ModuleData(vf, dobFragmentManager));
                    }
                    continue;
                case 5318500:
                    if (fieldType.equals("radiogroup")) {
                        ArrayList<AdapterItem> radioItems = this.formItems;
                        radioItems.add(new RadioGroupAdapterDelegate.RadioGroupModule.ModuleData(vf, this.radioGroupListener));
                    }
                    continue;
                case 100358090:
                    if (fieldType.equals("input")) {
                        this.formItems.add(new InputAdapterDelegate.InputModuleData(vf));
                    }
                    continue;
                case 102727412:
                    if (fieldType.equals("label")) {
                        this.formItems.add(new LabelAdapterDelegate.LabelModule.ModuleData(vf));
                    }
                    continue;
                case 106642798:
                    if (fieldType.equals("phone")) {
                        ArrayList<AdapterItem> phoneItems = this.formItems;
                        FragmentManager phoneFragmentManager = this.getChildFragmentManager();
                        phoneItems.add(new PhoneAdapterDelegate.PhoneModule.ModuleData(vf, phoneFragmentManager));
                    }
                    continue;
                case 1216985755:
                    if (fieldType.equals("password")) {
                        this.formItems.add(new InputPasswordAdapterDelegate.InputPasswordModuleData(vf));
                    }
                    continue;
                case 1277933561:
                    if (fieldType.equals("contact_type")) {
                        this.formItems.add(new ContactTypeAdapterDelegate.MyAdapterDelegateModule.ModuleData(vf));
                    }
                    continue;
                case 1345331409:
                    if (fieldType.equals("listItem")) {
                        ArrayList<AdapterItem> reviewItems = this.formItems;
                        // A listItem is a review row: it shows the answer of the field, in any
                        // step, that has the same parameterName.
                        String params = vf.parameterName;
                        int cIndex = 0;
                        RegistrationField matchedField = null;
                        Iterator<RegistrationForm> itForSearch = this.registrationForms.iterator();

                        // Look up the field of any step that this review entry refers to
                        searchLoop:
                        while(itForSearch.hasNext()) {
                            itForSearch.next();
                            // Steps are scanned in order with unknown types filtered out; the
                            // first match that is neither list nor listItem ends both loops
                            // through the label.
                            Iterator<RegistrationField> fieldIter = this.getStepFields(cIndex, false).iterator();

                            while(fieldIter.hasNext()) {
                                RegistrationField field = fieldIter.next();
                                if (Objects.equals(field.parameterName, params) && !Objects.equals("listItem", field.type) && !Objects.equals("list", field.type)) {
                                    matchedField = field;
                                    break searchLoop;
                                }
                            }

                            ++cIndex;
                        }

                        ReviewItem rv;
                        if (matchedField != null) {
                            // The row value is the label of the field's first response; phone
                            // fields show their parsed contact text, normalized, instead.
                            String value = matchedField.getFirstResponse().label;
                            if (Objects.equals(matchedField.type, "phone")) {
                                CommonHelper.Utils helper = CommonHelper.helper;
                                value = helper.normalizeText(helper.parseContactData(matchedField).text);
                            }

                            String iconText = this.getString(R.string.review_icon_phone);
                            rv = new ReviewItem(iconText, vf.title, value);
                        } else {
                            // With no matching field the row is still added, with an empty icon,
                            // title and value.
                            rv = new ReviewItem("", "", "");
                        }

                        reviewItems.add(new ReviewItemAdapterFactory.ReviewItemModule.ReviewItemModuleData(rv));
                    }
                    continue;
                case 1536891843:
                    if (fieldType.equals("checkbox")) {
                        this.formItems.add(new CheckboxAdapterDelegate.MyAdapterDelegateModule.ModuleData(vf));
                    }
                    continue;
                default:
                    continue;
            }
        }

        // The adapter was built with formItems, which was just refilled in place, so a full rebind
        // is requested.
        RecyclerView.Adapter adapter = this.recyclerViewAdapter;
        adapter.notifyDataSetChanged();
        this.updateTitle();
    }

    /**
     * Update UI header title and stepper current index according to the current step.
     */
    public final void updateTitle() {
        String title;
        // Only steps 0 and 1 have titles; any later step gets an empty title.
        switch(this.currentStep) {
            case 0:
                title = this.getMlString(R.string.ML_Look_Up);
                break;
            case 1:
                title = this.getMlString(R.string.ML_Set_up_profile);
                break;
            default:
                title = "";
        }

        SCMTextView tvDescription = (SCMTextView)this.findCachedView(R.id.tvDescription);
        // The description line is hidden on every step.
        AppUtils.setGone(tvDescription);
        this.applyHeader();
        TextView text = (TextView)this.findCachedView(R.id.txt_stepper_title);
        if (text != null) {
            // Step 0 shows the bare title; later steps add a prefix. For example, currentStep 1
            // gives the ML_Step text, a space, 2, a colon and then the title.
            String v1 = this.currentStep == 0 ? title : (AppUtils.getResourceText(R.string.ML_Step) + ' ' + (this.currentStep + 1) + ':' + title);
            text.setText(v1);
        }

        SCMStepper stepper = (SCMStepper)this.findCachedView(R.id.stepper);
        if (stepper != null) {
            // The stepper position is one-based: step index 0 sets state 1.
            stepper.setCurrentStateNumber(SCMStepper.Companion.fromCount(this.currentStep + 1));
        }

    }

    /**
     * Called when fragment attaches to a context. Tries to cast context to `EventListener`.
     *
     * @param context Context that the fragment is attached to
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Set again on each attach, so a host that is not an EventListener clears any earlier
        // reference.
        this.registrationListener = context instanceof EventListener ? (EventListener)context : null;
    }

    /**
     * Create the view for this fragment and initialize the RecyclerView adapter with delegates and factories.
     *
     * @param inflater layout inflater
     * @param container parent view
     * @param savedInstanceState saved state
     * @return root view for the fragment
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The adapter is created before the layout is inflated and is reused for every step; only
        // the contents of formItems change.
        ArrayList<AdapterItem> itemList = this.formItems;
        ItemTypeRegistry itemTypeFactory = new ItemTypeRegistry();
        // Each delegate is registered under its own view type, from 1 to 12.
        int viewType = 1;
        InputAdapterDelegate inputDelegate = new InputAdapterDelegate();
        itemTypeFactory.register(viewType, inputDelegate);
        viewType = 5;
        InputPasswordAdapterDelegate passwordDelegate = new InputPasswordAdapterDelegate();
        itemTypeFactory.register(viewType, passwordDelegate);
        viewType = 2;
        RadioGroupAdapterDelegate radioGroupDelegate = new RadioGroupAdapterDelegate();
        itemTypeFactory.register(viewType, radioGroupDelegate);
        viewType = 3;
        LabelAdapterDelegate labelDelegate = new LabelAdapterDelegate();
        itemTypeFactory.register(viewType, labelDelegate);
        viewType = 4;
        CalendarAdapterDelegate calendarDelegate = new CalendarAdapterDelegate();
        itemTypeFactory.register(viewType, calendarDelegate);
        viewType = 6;
        PhoneAdapterDelegate phoneDelegate = new PhoneAdapterDelegate();
        itemTypeFactory.register(viewType, phoneDelegate);
        viewType = 7;
        DisclaimerAdapterDelegate disclaimerDelegate = new DisclaimerAdapterDelegate();
        itemTypeFactory.register(viewType, disclaimerDelegate);
        viewType = 8;
        ReviewItemAdapterFactory reviewDelegate = new ReviewItemAdapterFactory();
        itemTypeFactory.register(viewType, reviewDelegate);
        viewType = 9;
        CheckboxAdapterDelegate checkboxDelegate = new CheckboxAdapterDelegate();
        itemTypeFactory.register(viewType, checkboxDelegate);
        viewType = 10;
        ListItemAdapterDelegate listItemDelegate = new ListItemAdapterDelegate();
        itemTypeFactory.register(viewType, listItemDelegate);
        viewType = 11;
        // Reading the lazy values here creates the question and contact-type delegates on first
        // use, each with the child fragment manager.
        FormSectionState questionDelegate = (FormSectionState)this.questionAdapterLazy.getValue();
        itemTypeFactory.register(viewType, questionDelegate);
        viewType = 12;
        ContactTypeAdapterDelegate contactTypeDelegate = (ContactTypeAdapterDelegate)this.contactTypeAdapterLazy.getValue();
        itemTypeFactory.register(viewType, contactTypeDelegate);
        this.recyclerViewAdapter = new ItemAdapter(itemList, itemTypeFactory);
        // Inflated without attaching to container; child views are read later through
        // findCachedView.
        return inflater.inflate(R.layout.registration_step1_fragment, container, false);
    }

    /**
     * Remove the OnGlobalLayoutListener registered in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Does anything only while layoutListener is still set, because onDestroyView nulls it
        // after its own removal; any failure is printed and swallowed.
        try {
            KeyboardWatcher watcher = this.layoutListener;
            if (watcher != null) {
                View watchedView = watcher.view;
                watchedView.getViewTreeObserver().removeGlobalOnLayoutListener(watcher.layoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wire up UI controls and the RecyclerView. Initializes stepper, keyboard watcher and requests the registration form.
     *
     * @param view root view
     * @param savedInstanceState optional saved state
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        // The account number field is wrapped and kept in accountNumberMask for the focus handling
        // below.
        ExSCMEditText editText = (ExSCMEditText)this.findCachedView(R.id.eltServiceAccountNumber);
        InputItem inputItem = new InputItem(activity, editText);
        inputItem.setInputType(1, 1);
        this.accountNumberMask = inputItem;
        activity = this.requireActivity();
        // The SSN field accepts at most 4 characters; this wrapper is not stored in any field.
        editText = (ExSCMEditText)this.findCachedView(R.id.eltSSNNumber);
        inputItem = new InputItem(activity, editText);
        inputItem.setInputType(3, 1);
        inputItem.setMaxLength(4);
        // Each of these blocks looks the RecyclerView up again; after the first hit the cached
        // instance is returned, and a missing view skips the block.
        RecyclerView rec = (RecyclerView)this.findCachedView(R.id.rcvDynamicForms);
        if (rec != null) {
            rec.setHasFixedSize(true);
        }

        rec = (RecyclerView)this.findCachedView(R.id.rcvDynamicForms);
        if (rec != null) {
            this.getContext();
            // A vertical, non-reversed list.
            rec.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        }

        rec = (RecyclerView)this.findCachedView(R.id.rcvDynamicForms);
        if (rec != null) {
            MiscUtils.useDefaultItemAnimator(rec);
        }

        rec = (RecyclerView)this.findCachedView(R.id.rcvDynamicForms);
        if (rec != null) {
            ItemAdapter adapter = this.recyclerViewAdapter;
            // Attaches the adapter built in onCreateView, so onCreateView must have run before
            // this.
            rec.setAdapter(adapter);
        }

        ((SCMButton)this.findCachedView(R.id.btnVerify)).setOnClickListener(new RegistrationClickListener(this, 0));
        ((SCMButton)this.findCachedView(R.id.btnNext)).setOnClickListener(new ClickHandler(this, 22));
        ((SCMButton)this.findCachedView(R.id.btnPrevious)).setOnClickListener(new ClickDispatcher(this, 17));
        // Cancel may be absent from the layout and is wired only when it is present.
        SCMButton cancelButton = (SCMButton)this.findCachedView(R.id.btnRegisterCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new RegistrationClickListener(this, 1));
        }

        InputItem focusInput = this.accountNumberMask;
        if (focusInput != null) {
            View focusView = focusInput.getEditText();
            if (focusView != null) {
                // The account number field takes focus when the screen opens.
                focusView.requestFocus();
            }
        }

        InputItem accessibilityInput = this.accountNumberMask;
        View accessibilityView;
        if (accessibilityInput != null) {
            accessibilityView = accessibilityInput.getEditText();
        } else {
            accessibilityView = null;
        }

        if (accessibilityView != null) {
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, which announces the focused field to
            // accessibility services.
            accessibilityView.sendAccessibilityEvent(8);
        }

        // Runs before the form arrives, so at this point the stepper shows a single step.
        this.updateStepper();

        // The watcher is kept in layoutListener so onDestroyView can detach it from the window.
        // Setup errors are printed, not rethrown.
        try {
            FragmentActivity activityForListener = this.requireActivity();
            LinearLayout mainContainer = (LinearLayout)this.findCachedView(R.id.layMainContainerView);
            BottomBarVisibilityListener visibilityListener = new BottomBarVisibilityListener(this);
            KeyboardWatcher watcher = new KeyboardWatcher(activityForListener, mainContainer, visibilityListener);
            this.layoutListener = watcher;
            View watchedView = watcher.view;
            // The listener goes on the watched container's observer, and
            // BottomBarVisibilityListener receives the watcher's callbacks.
            watchedView.getViewTreeObserver().addOnGlobalLayoutListener(watcher.layoutListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.hideLoader();
        RegistrationViewModel registrationViewModel = this.viewModel;
        // Requests the registration form; the result comes back through the registration form
        // LiveData observed in onReset.
        registrationViewModel.getRepository().requestLinkAccountForm("GET_REGISTRATION_FORM", 1, 0, false);
    }

    /**
     * Go back one step when possible.
     *
     * @return true when the fragment moved back a step, false when already on the first step
     */
    @Override
    public boolean isEnabled() {
        // A back press is used up only after the first step. From step 2 it moves to step 1 and
        // rebuilds; on step 0 it returns false so the caller handles back.
        if (this.currentStep > 0) {
            --this.currentStep;
            this.currentStep = Math.max(0, this.currentStep);
            this.updateStepUi();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Build the toolbar header configuration for the registration flow, including the help icon.
     *
     * @return ToolbarConfig used by BasePickerFragment
     */
    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        String title = null;
        // Steps 0 and 1 share one title; any other step leaves title null, which becomes an empty
        // string below.
        switch(this.currentStep) {
            case 0:
                title = this.getMlString(R.string.ML_UserRegistration);
                break;
            case 1:
                title = this.getMlString(R.string.ML_UserRegistration);
        }

        if (title == null) {
            title = "";
        }

        ArrayList options = new ArrayList();
        // The help icon's text comes from a string resource and its size from an integer resource;
        // tapping it runs a RegistrationClickListener bound to this fragment.
        String helpIcon = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_three_dots, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
        int iconSize = ProfileUtils.getResourceInt(GlobalAccess.Companion, R.integer.int_20);
        options.add(new ToolbarViews.ToolbarRightIcon(helpIcon, new RegistrationClickListener(this, 2), 1, "Help", iconSize, 0, 96));
        return BasePickerFragment.buildCenteredHeader$default(this, title, false, options, 2, null);
    }

    /**
     * Wire ViewModel LiveData observers for the registration flow.
     */
    @Override
    public void onReset() {
        // Each observer uses this fragment as its lifecycle owner, and each call registers new
        // observer objects, so a second call adds a second set.
        RegistrationViewModel registrationViewModel = this.viewModel;
        registrationViewModel.getRegistrationUserDataLiveData().observe(this, new LoadStateObserver(this, 0));
        registrationViewModel = this.viewModel;
        registrationViewModel.getRegistrationFormLiveData().observe(this, new FormDataObserver(this, 0));
        registrationViewModel = this.viewModel;
        registrationViewModel.getCustomerRegistrationLiveData().observe(this, new EventObserver2(this, 3));
        registrationViewModel = this.viewModel;
        registrationViewModel.getUsernameAvailableLiveData().observe(this, new LoadStateObserver(this, 1));
        BaseViewModel baseViewModel = this.viewModel;
        // Messages come from the BaseViewModel side of the same view model.
        baseViewModel.messageLiveData.observe(this, new FormDataObserver(this, 1));
    }

    /**
     * Internal view cache for faster repeated findViewById lookups within this fragment view hierarchy.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache2;
        // Keys are boxed Integer ids.
        View view = (View) cache.get(id);
        // A miss is not stored, so a view that is absent now is looked up again on the next call;
        // null is returned when there is no root view or no view with that id.
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    /**
     * Initialize `RegistrationViewModel`.
     */
    @Override
    public void onRefresh() {
        // Scoped to this fragment, so the provider returns the same instance for as long as this
        // fragment's ViewModelStore lives.
        this.viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
    }

    /**
     * Clear the cached view references of this fragment.
     */
    @Override
    public void clearViewCache() {
        // Needed whenever the view hierarchy is replaced; otherwise views from the old hierarchy
        // would be returned.
        this.viewCache2.clear();
    }

    /**
     * Clear any cached view references for this fragment when the fragment view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so findCachedView cannot return a view from the destroyed hierarchy.
        this.viewCache2.clear();
        // The fragment's view is already detached here, so its own observer is no longer the
        // window's; the listener is removed from the window's observer, where it was added.
        try {
            KeyboardWatcher watcher = this.layoutListener;
            if (watcher != null) {
                requireActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(watcher.layoutListener);
                // Nulled so onDestroy does not attempt a second removal.
                this.layoutListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Companion object of the fragment.
     */
    public static final class Companion {
    }

    /**
     * Builds the contact-type delegate with an empty list and this fragment's child fragment
     * manager, so it must run while the fragment is attached.
     */
    public final class ContactTypeAdapterFactory extends Lambda implements Function0 {
        /**
         * Lazy factory used to create the contact-type adapter delegate on demand.
         */
        ContactTypeAdapterFactory() {
            super(0);
        }

        @Override
        public final ContactTypeAdapterDelegate invoke() {
            ArrayList contactTypes = new ArrayList();
            FragmentManager fragmentManager = RegistrationStep1Fragment.this.getChildFragmentManager();
            return new ContactTypeAdapterDelegate(contactTypes, fragmentManager);
        }
    }

    /**
     * Builds the question-section delegate with an empty list and this fragment's child fragment
     * manager, so it must run while the fragment is attached.
     */
    public final class QuestionAdapterFactory extends Lambda implements Function0 {
        /**
         * Lazy factory used to create the question-section adapter delegate on demand.
         */
        QuestionAdapterFactory() {
            super(0);
        }

        @Override
        public final FormSectionState invoke() {
            ArrayList questions = new ArrayList();
            FragmentManager fragmentManager = RegistrationStep1Fragment.this.getChildFragmentManager();
            return new FormSectionState(questions, fragmentManager);
        }
    }

}
