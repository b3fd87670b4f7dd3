/*
 * Shows a link-account form built from server-defined registration forms. The user picks an
 * account type, the fragment requests the matching form, and each field of the current step
 * becomes a RecyclerView item according to its type string. onRefresh creates the view models,
 * onCreateView registers one adapter delegate per item kind, onViewCreated wires the selector,
 * buttons, list and keyboard watcher and sends the first request, and onReset subscribes observers
 * for form data, URLs, address tags and errors. registrationForms, visibleFields and adapterItems
 * are shared state that showCurrentStep rebuilds for currentStep. Views are looked up through a
 * per-view cache that onDestroyView clears.
 */
package app.serviceaccount;

import app.metrics.codec.UiHelpers;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.account.model.InputItem;
import app.registration.RegistrationViewModel;
import app.account.viewmodel.AccountViewModel;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.KeyboardWatcher;
import app.ui2.TextDrawable;
import app.actions.ClickDispatcher;
import app.footprint2.ResponseObserver;
import payment2.EventObserver2;
import viewmodel.BaseViewModel;
import registration.RegistrationField;
import registration.RegistrationForm;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.validation3.CalendarAdapterDelegate;
import app.validation3.CheckboxAdapterDelegate;
import app.validation3.DisclaimerAdapterDelegate;
import app.validation3.InputAdapterDelegate;
import app.validation3.LabelAdapterDelegate;
import app.validation3.InputPasswordAdapterDelegate;
import app.validation3.PhoneAdapterDelegate;
import app.validation3.RadioGroupAdapterDelegate;
import app.validation3.ReviewItemAdapterFactory;

/**
 * LinkAccountFragment — link an existing account through a dynamic registration form.
 */
public final class LinkAccountFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();
    /**
     * Raw map from an Integer view id to the View found under the fragment's root, so repeated
     * getCachedView calls skip findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Set in onViewCreated and used by onDestroyView to remove its global layout listener; stays
     * null if construction failed.
     */
    public KeyboardWatcher layoutWatcher;
    // --- Navigation state ---
    public int formId = 1;
    /**
     * Index into registrationForms of the step being shown; it must point at an existing form when
     * showCurrentStep runs.
     */
    public int currentStep = 0;
    // --- Selection state ---
    public String selectedValue = "";
    /** Currently selected account type option item */
    public OptionItem selectedOption = SharedUser.isSolarUser()
            ? new OptionItemImpl("4", getMlString(R.string.Usage_Solar), null, false, 28)
            : new OptionItemImpl("1", getMlString(R.string.Usage_Power), null, false, 28);
    /**
     * Created in onRefresh. It must exist before onViewCreated calls loadRegistrationForm, or the
     * request fails with a NullPointerException.
     */
    public RegistrationViewModel viewModel;
    // --- Dynamic form data ---
    public final ArrayList<RegistrationForm> registrationForms = new ArrayList<>();
    /**
     * Fields of the current step that pass filterVisibleFields, in form order; cleared and
     * refilled on each showCurrentStep.
     */
    public final ArrayList<RegistrationField> visibleFields = new ArrayList<>();
    // --- RecyclerView ---
    public final ArrayList<AdapterItem> adapterItems = new ArrayList<>();
    public ItemAdapter recyclerViewAdapter;
    /**
     * The account-type input, created in onViewCreated; it is null before then, hence the null
     * checks where it is used.
     */
    public InputItem accountTypeSelector;
    /**
     * Created in onRefresh with this fragment as its scope; onReset observes its address tags.
     */
    public AccountViewModel serviceAccountViewModel;

    // =========================================================================
    // Radio group callback
    // =========================================================================
    public final RadioGroupAdapterDelegate.SelectionChangedListener radioGroupCallback =
            new RadioGroupAdapterDelegate.SelectionChangedListener() {
                // Radio-group selections are ignored here; the callback exists only to be handed
                // to each radio-group module.
                public void onItemSelected(String parameterName, String value) {
                }
            };

    // =========================================================================
    // Data helpers
    // =========================================================================

    public final ArrayList<RegistrationField> getVisibleFields(int position) {
        // Throws IndexOutOfBoundsException when position is outside registrationForms. A form
        // whose fields are null yields an empty list.
        RegistrationForm form = registrationForms.get(position);
        return form.fields != null ?
                filterVisibleFields(form.fields) : new ArrayList<>();
    }

    public final ArrayList<RegistrationField> filterVisibleFields(ArrayList<RegistrationField> fields) {
            // Keeps, in order, only fields whose type is one of nine known strings; any other type
            // is dropped and never gets an adapter item. A field with a null type makes the string
            // switch throw NullPointerException.
            ArrayList<RegistrationField> visibleFieldsList = new ArrayList<>();
            for (RegistrationField field : fields) {
                switch (field.type) {
                    case "radiogroup":
                        visibleFieldsList.add(field);
                        AppUtils.hasValue(field.getFirstResponse().value);
                        break;
                    case "input":
                    case "password":
                    case "label":
                    case "phone":
                    case "checkbox":
                    case "dob":
                    case "disclaimerControl":
                    case "listItem":
                        visibleFieldsList.add(field);
                        break;
                }
            }
            return visibleFieldsList;
        }

    /**
     * Searches the forms in order and returns the first visible field whose controlId equals key,
     * skipping list entries; it returns null when no field matches.
     */
    public final RegistrationField findFieldByKey(String key) {
        for (int i = 0; i < registrationForms.size(); i++) {
            ArrayList<RegistrationField> visible = getVisibleFields(i);
            for (RegistrationField f : visible) {
                if (Objects.equals(f.controlId, key) && !"listItem".equals(f.type) && !"list".equals(f.type)) {
                    return f;
                }
            }
        }
        return null;
    }

    // =========================================================================
    // Data fetching
    // =========================================================================

    public final void loadRegistrationForm() {
        hideLoader();
        // The request carries formId, a fixed 1, and a flag that is true only when the selected
        // type id parses to 4. For example, the solar option "4" gives true and the power option
        // "1" gives false.
        viewModel.getRepository().requestLinkAccountForm(
                "GET_LINK_ACCOUNT_REGISTRATION_FORM",
                formId,
                1,
                AppUtils.parseIntOrDefault(selectedOption.getId(), 0) == 4);
    }

    // =========================================================================
    // Step rendering
    // =========================================================================

    public final void showCurrentStep() {
        // Buttons are updated first. The current form's fields then replace visibleFields, and the
        // adapter list is rebuilt from scratch, so stale items from an earlier step never remain.
        updateNavigationButtons();
        // Throws IndexOutOfBoundsException if no forms have been received yet or currentStep is
        // out of range.
        RegistrationForm currentForm = registrationForms.get(currentStep);
        visibleFields.clear();
        if (currentForm.fields != null) {
            visibleFields.addAll(filterVisibleFields(currentForm.fields));
        }
        adapterItems.clear();
        // Each type string maps to one module data class, which is paired with its delegate by the
        // registry built in onCreateView.
        for (RegistrationField field : visibleFields) {
            switch (field.type) {
                case "input": {
                    adapterItems.add(new InputAdapterDelegate.InputModuleData(field));
                    break;
                }
                case "password": {
                    adapterItems.add(new InputPasswordAdapterDelegate.InputPasswordModuleData(field));
                    break;
                }
                case "label": {
                    adapterItems.add(new LabelAdapterDelegate.LabelModule.ModuleData(field));
                    break;
                }
                case "checkbox": {
                    adapterItems.add(new CheckboxAdapterDelegate.MyAdapterDelegateModule.ModuleData(field));
                    break;
                }
                case "radiogroup": {
                    adapterItems.add(new RadioGroupAdapterDelegate.RadioGroupModule.ModuleData(field, radioGroupCallback));
                    break;
                }
                case "phone": {
                    // Only the phone and dob modules are given the child fragment manager.
                    FragmentManager fm = getChildFragmentManager();
                    adapterItems.add(new PhoneAdapterDelegate.PhoneModule.ModuleData(field, fm));
                    break;
                }
                case "dob": {
                    FragmentManager fm = getChildFragmentManager();
                    adapterItems.add(new CalendarAdapterDelegate.MyAdapterDelegateModule.ModuleData(field, fm));
                    break;
                }
                case "disclaimerControl": {
                    adapterItems.add(new DisclaimerAdapterDelegate.DisclaimerModuleData(field));
                    break;
                }
                case "listItem": {
                    // A listItem shows a read-only review of another field, found by matching
                    // parameterName across all forms.
                    RegistrationField parentField = null;
                    String parentParamName = field.parameterName;
                    // First field in any form with the same parameter name that is not a list entry
                    search:
                    for (int pos = 0; pos < registrationForms.size(); pos++) {
                        ArrayList<RegistrationField> parentVisible = getVisibleFields(pos);
                        for (RegistrationField f : parentVisible) {
                            if (Objects.equals(f.parameterName, parentParamName) && !"listItem".equals(f.type) && !"list".equals(f.type)) {
                                parentField = f;
                                break search;
                            }
                        }
                    }
                    ReviewItem reviewItem = null;
                    if (parentField != null) {
                        // The parent's first response label is shown; for a phone parent the value
                        // is instead formatted from its phone data text.
                        String parentValue = parentField.getFirstResponse().label;
                        if ("phone".equals(parentField.type)) {
                            CommonHelper.Utils utils = CommonHelper.utils;
                            parentValue = utils.formatPhoneNumber(utils.getPhoneData(parentField).text);
                        }
                        // Every list item uses the review_icon_phone icon, whatever the parent's
                        // type.
                        reviewItem = new ReviewItem(getString(R.string.review_icon_phone), field.title, parentValue);
                    } else {
                        // With no matching parent the item is still added with an empty icon,
                        // title and value, so adapter positions stay aligned with visibleFields.
                        reviewItem = new ReviewItem("", "", "");
                    }
                    adapterItems.add(new ReviewItemAdapterFactory.ReviewItemModule.ReviewItemModuleData(reviewItem));
                    break;
                }
            }
        }

        // Full refresh, because every item may have changed.
        recyclerViewAdapter.notifyDataSetChanged();
    }

    public final void updateNavigationButtons() {
        // The previous button is always hidden and next always reads Submit, so every step offers
        // the same single submit action.
        SCMButton btnPrevious = (SCMButton) getCachedView(R.id.btnPrevious);
        AppUtils.setGone(btnPrevious);
        SCMButton next = (SCMButton) getCachedView(R.id.btnNext);
        next.setText(getMlString(R.string.ML_Master_accbtn_Submit));
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    @Override public final void onRefresh() {
        // Both view models are scoped to this fragment and survive configuration changes with it.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        serviceAccountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override public final View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList<AdapterItem> data = this.adapterItems;
        // One delegate per item kind that showCurrentStep can produce, nine in all, each under a
        // distinct key.
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        registry.addDelegate(1, new InputAdapterDelegate());
        registry.addDelegate(5, new InputPasswordAdapterDelegate());
        registry.addDelegate(2, new RadioGroupAdapterDelegate());
        registry.addDelegate(3, new LabelAdapterDelegate());
        registry.addDelegate(4, new CalendarAdapterDelegate());
        registry.addDelegate(6, new PhoneAdapterDelegate());
        registry.addDelegate(7, new DisclaimerAdapterDelegate());
        registry.addDelegate(8, new ReviewItemAdapterFactory());
        registry.addDelegate(9, new CheckboxAdapterDelegate());
        // The adapter is built before the view exists; onViewCreated attaches it to the list.
        this.recyclerViewAdapter = new ItemAdapter(data, registry);
        // The layout is inflated without being attached, as the framework expects for a fragment's
        // view.
        return inflater.inflate(
            R.layout.add_service_address_fragment, container, false);
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        try {
            // Removal errors are only printed, so teardown continues. onDestroyView normally
            // clears layoutWatcher before this runs.
            KeyboardWatcher watcher = layoutWatcher;
            if (watcher != null) {
                View rootView = watcher.view;
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(watcher.layoutListener);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account-type field wraps the eltAccountType view, gets an arrow end icon, and opens
        // through FormClickListener in mode 1.
        InputItem inputItem = new InputItem(
            requireContext(), (ExSCMTextView) getCachedView(R.id.eltAccountType));
        String arrowIcon = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_arrow_right,
            "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
        Context themedContext = requireContext();
        TypedValue typedValue = new TypedValue();
        themedContext.getTheme().resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true);
        int valueType = typedValue.type;
        // Only a color-typed attribute value is used as the icon color
        int iconColor = valueType >= TypedValue.TYPE_FIRST_COLOR_INT && valueType <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1;
        // The same resolved color is passed twice, and the small text size is used for both size
        // arguments.
        inputItem.withEndIcon(
            arrowIcon,
            null,
            iconColor,
            TextDrawable.smallTextSize,
            TextDrawable.smallTextSize,
            iconColor);
        inputItem.setClickAction(new FormClickListener(this, 1));
        this.accountTypeSelector = inputItem;
        updateNavigationButtons();
        // Each lookup is null-checked because getCachedView returns null when the id is not in the
        // view; after the first hit the cache answers the repeated lookups.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rcvDynamicForms);
        if (recyclerView != null)
            recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 =
            (RecyclerView)getCachedView(R.id.rcvDynamicForms);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        RecyclerView recyclerView3 =
            (RecyclerView)getCachedView(R.id.rcvDynamicForms);
        if (recyclerView3 != null)
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        RecyclerView recyclerView4 =
            (RecyclerView)getCachedView(R.id.rcvDynamicForms);
        if (recyclerView4 != null)
            recyclerView4.setAdapter(recyclerViewAdapter);
        SCMButton scmButton2 =
            (SCMButton)getCachedView(R.id.btnNext);
        // Next submits through FormClickListener in mode 0; previous goes to ClickDispatcher in
        // mode 3, and cancel goes to ActionClickListener in mode 0.
        scmButton2.setOnClickListener(new FormClickListener(this, 0));
        SCMButton scmButton3 =
            (SCMButton)getCachedView(R.id.btnPrevious);
        scmButton3.setOnClickListener(new ClickDispatcher(this, 3));
        SCMButton scmButton4 =
            (SCMButton)getCachedView(R.id.btnCancel);
        if (scmButton4 != null)
            scmButton4.setOnClickListener(new ActionClickListener(this, 0));
        // Any failure while building the watcher is printed and ignored; in that case
        // layoutWatcher stays null and teardown skips the removal.
        try {
            FragmentActivity activity =
                requireActivity();
            LinearLayout linearLayout =
                (LinearLayout)getCachedView(R.id.layMainContainerView);
            KeyboardWatcher keyboardWatcher = new KeyboardWatcher(
                activity, linearLayout, new NextPrevVisibilityListener(this));
            this.layoutWatcher = keyboardWatcher;
            View rootView = keyboardWatcher.view;
            // The watcher's layout listener goes on the observer of the view it holds;
            // NextPrevVisibilityListener was handed to the watcher at construction.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher.layoutListener);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        InputItem inputItem3 = this.accountTypeSelector;
        if (inputItem3 != null)
            inputItem3.setLayoutText(this.selectedOption.getTitle());
        // Requests the form for the initial account type; the reply is handled by the observers
        // set up in onReset.
        loadRegistrationForm();
    }

    @Override public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Centered title using the link-account string; the trailing arguments are passed through
        // as given.
        return BasePickerFragment.buildCenteredHeader(
            this, getMlString(R.string.ML_LINK_ACCOUNT), false, null, 6, null);
    }

    @Override public final void onReset() {
        RegistrationViewModel registrationViewModel = this.viewModel;
        // All observers are tied to the fragment's lifecycle. FormObserver in mode 0 watches form
        // data, and mode 1 watches the base view model's errorLiveData.
        registrationViewModel.getRegistrationFormLiveData().observe(
            this, new FormObserver(this, 0));
        RegistrationViewModel registrationViewModel2 = this.viewModel;
        registrationViewModel2.getAddNewAccountUrlLiveData().observe(
            this, new ResponseObserver(this, 28));
        AccountViewModel accountViewModel = this.serviceAccountViewModel;
        // Address tags come from the account view model, not from the registration one.
        accountViewModel.getAddressTagsLiveData().observe(
            this, new EventObserver2(this, 10));
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.errorLiveData.observe(
            this, new FormObserver(this, 1));
    }

    public final View getCachedView(int resId) {
        // Lookup order is the cache first, then the current root view, and a view that is found is
        // cached by id. Null is returned and nothing is cached when there is no root view or no
        // view with that id, so a later call tries again.
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(resId));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                View findViewById = view2.findViewById(resId);
                if (findViewById != null) {
                    map.put(Integer.valueOf(resId), findViewById);
                    return findViewById;
                }
            }

            view = null;
        }
        return view;
    }

    @Override public final void clearViewCache() {
        // Called from onDestroyView so that views from a destroyed hierarchy are never returned
        // for a new one.
        this.viewCache.clear();
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        // The view is already detached here, so the listener is removed from the window's
        // observer, where onViewCreated added it.
        try {
            KeyboardWatcher watcher = layoutWatcher;
            if (watcher != null) {
                requireActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(watcher.layoutListener);
                // Clearing it leaves onDestroy nothing to remove.
                layoutWatcher = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static final class Companion {}
}
