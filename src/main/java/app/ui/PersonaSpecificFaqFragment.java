/*
 * Lists the FAQs for the signed-in user's persona. onRefresh creates the view model, and onReset
 * subscribes to its FAQ list and error streams. onViewCreated sets up the list and sends the
 * request, which carries the selected address's user id and the user's profile fields. A delivered
 * list is sorted and bound to a fresh adapter whose rows expand when clicked. An error picks
 * snackbar, dialog or session-expiry handling by status code, and a retry sends the same request
 * again only when the failed response carries this screen's tag.
 */
package app.ui;

import app.metrics.codec.UiHelpers;

import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.core.GeneralUtils;
import app.faq.FaqItem;
import app.faq2.FaqAppInfoRequest;
import app.immutable.ProfileManager;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.station.details.FaqsListBinding;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import contactsupport.delegates.FaqAdapterDelegate;

import decoration.SpacingDecoration;

import galnotec.contact.support.ContactSupportViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The FAQs of the signed-in user's persona (FAQActivity's EV_PERSONA_FAQS): GeneralFaqFragment's
 * list, asked for with the user's profile (GET_FAQ_PERSONA_SPECIFIC_LIST) instead of the public one.
 */
public final class PersonaSpecificFaqFragment extends BasePickerFragment {

    /**
     * Null until onRefresh runs; fetchPersonaSpecificFaqs and onReset dereference it, so onRefresh
     * must come first.
     */
    public ContactSupportViewModel viewModel;
    /**
     * Holds the last delivered list; it is emptied and refilled on every delivery rather than
     * replaced.
     */
    public final ArrayList<FaqItem> faqItems = new ArrayList<>();
    /**
     * Set in onCreateView and nulled in onDestroy; onViewCreated and showFaqs read it without a
     * null check.
     */
    public FaqsListBinding binding;

    /**
     * Shows progress and then posts the request; the answer arrives through the streams subscribed
     * in onReset, not as a return value.
     */
    public final void fetchPersonaSpecificFaqs() {
        showProgress();
        FaqAppInfoRequest module = this.viewModel.getModule();
        HashMap map = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // String.valueOf turns a missing address into the text "null" rather than an empty value.
        map.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        UserProfile profile = ProfileManager.getUserProfile();
        String userName = SharedUser.getLoginData() != null ? SharedUser.getLoginData().userName : null;
        // Missing login or profile values are sent as empty strings, so all four keys are always
        // present.
        map.put("UserName", userName != null ? userName : "");
        map.put("ProfileId", profile != null ? profile.getProfileId() : "");
        map.put("ProfileType", profile != null ? profile.getProfileType() : "");
        // This tag is what retry compares against apiResponse.tag.
        ApiRequest.sendRequest(module, "https://svc.example/EVAPI/FAQ/GetFAQList", "GET_FAQ_PERSONA_SPECIFIC_LIST", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is inflated against the container, and its root view is returned as the
        // fragment's view.
        this.binding = FaqsListBinding.inflate(layoutInflater, viewGroup);
        return (ConstraintLayout) this.binding.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) this.binding.faqsList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The 16dp margin is read in pixels and truncated to int for the spacing between rows.
        int spacing = (int) StringBuilderFactory.getDimension(GlobalAccess.appContext, R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));
        // The request goes out each time the view is created, so a recreated view fetches again.
        fetchPersonaSpecificFaqs();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Persona_FAQs), UiHelpers.getResourceString(GlobalAccess.appContext, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), null, false, 12, null);
    }

    @Override
    public void onRefresh() {
        // The view model is scoped to this fragment, so a repeated call returns the same instance.
        this.viewModel = new ViewModelProvider(this).get(ContactSupportViewModel.class);
    }

    @Override
    public void onReset() {
        // Both observers are bound to the fragment's lifecycle rather than the view's.
        this.viewModel.getPersonaFaqList().observe(this, this::showFaqs);
        this.viewModel.errorData.observe(this, this::showError);
    }

    /** Shows the list sorted by id; a row's arrow opens or closes its answer. */
    private void showFaqs(ArrayList<FaqItem> items) {
        hideLoader();
        faqItems.clear();
        faqItems.addAll(items);
        // One or zero items need no sorting.
        if (faqItems.size() > 1) {
            faqItems.sort(new FaqOrderComparator<FaqItem>());
        }
        ArrayList<AdapterItem> rows = new ArrayList<>();
        for (FaqItem item : faqItems) {
            rows.add(new FaqAdapterDelegate.FaqModule.FaqModuleData(item));
        }
        // Change animations are turned off so toggling a row through notifyItemChanged redraws it
        // in place.
        RecyclerView recyclerView = (RecyclerView) this.binding.faqsList;
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Rows are drawn by the FAQ delegate registered under type 2.
        ItemTypeRegistry<List<AdapterItem>> registry = new ItemTypeRegistry<>();
        registry.register(2, new FaqAdapterDelegate(new FaqAdapterDelegate.FaqListener() {
            @Override
            public void onFaqItemClicked(FaqItem item, int position) {
                // The flag is flipped on the FaqItem itself, the same object held in faqItems.
                item.selected = !item.selected;
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }));
        // A new adapter is set on every delivery, replacing the old rows entirely.
        recyclerView.setAdapter(new ItemAdapter(rows, registry));
    }

    /** As GeneralFaqFragment's: a retry for 102/103 (snackbar) and 105 (no connection), session expiry for 401. */
    private void showError(ApiResponse apiResponse) {
        hideLoader();
        int statusCode = apiResponse.statusCode;
        if (statusCode == 102 || statusCode == 103) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                        AppUtils.getLabel(R.string.ML_Retry), v -> retry(apiResponse), 224);
            }
        } else if (statusCode == 105) {
            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
            GeneralUtils.setEmptyArguments(dialog);
            // The retry reuses this failed response, so its tag decides whether the request is
            // sent again.
            dialog.retryListener = () -> retry(apiResponse);
            dialog.show(getChildFragmentManager(), "NoConnectionDialogFragment");
        } else if (statusCode == 401) {
            ScmAlertDialog.Companion.showSessionExpired(requireActivity());
        } else {
            // Statuses other than 102, 103, 105 and 401 only show the message, and only while the
            // view exists.
            View view = getView();
            if (view != null) {
                CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
            }
        }
    }

    private void retry(ApiResponse apiResponse) {
        // Responses with any other tag are ignored, so nothing is re-sent for them.
        if (Intrinsics.areEqual(apiResponse.tag, "GET_FAQ_PERSONA_SPECIFIC_LIST")) {
            fetchPersonaSpecificFaqs();
        }
    }
}
