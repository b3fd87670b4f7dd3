/*
 * Shows the general FAQ list screen. onRefresh creates the ContactSupportViewModel, and onReset
 * subscribes to its FAQ list and error streams. onViewCreated sets up the list layout and then
 * calls fetchGeneralFaqs, which shows progress and posts the request through the view model's
 * module under the "GET_FAQ_GENERAL_LIST" tag. Results and errors come back through the observers,
 * and a retry callback keyed on the same tag calls fetchGeneralFaqs again. fetchGeneralFaqs and
 * onReset both read viewModel, so onRefresh must run first or they throw.
 */
package app.ui;

import app.metrics.codec.UiHelpers;

import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.faq.FaqItem;
import app.faq2.FaqAppInfoRequest;
import app.maintenance.UserProfile;
import app.mediapicker.DispatchingObserver;
import app.station.details.FaqsListBinding;

import viewmodel.BaseViewModel;

import com.google.mlkit.vision.demo.java.MultiTypeObserver;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import decoration.SpacingDecoration;

import galnotec.contact.support.ContactSupportViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class GeneralFaqFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    /**
     * Assigned only in onRefresh. Any read while it is still null throws an uninitialized-property
     * exception.
     */
    public ContactSupportViewModel viewModel;
    public final ArrayList<FaqItem> faqItems = new ArrayList<>();
    /**
     * Set in onCreateView and cleared in onDestroy. onViewCreated asserts that it is non-null.
     */
    public FaqsListBinding binding;
    public LinkedHashMap cache;

    public GeneralFaqFragment() {
        super();
        this.cache = new LinkedHashMap();
    }

    /**
     * Runs each time the view is created and again from the retry dialog. Each call shows progress
     * and sends a fresh request.
     */
    public final void fetchGeneralFaqs() {
        showProgress();
        ContactSupportViewModel contactSupportViewModel = this.viewModel;
        if (contactSupportViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        FaqAppInfoRequest module = contactSupportViewModel.getModule();
        Objects.requireNonNull(module);
        HashMap map = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // With no selected address the value becomes the text "null", because String.valueOf
        // receives null.
        map.put("UserID", String.valueOf(selectedAddress != null ? selectedAddress.getUserId() : null));
        SharedUser sharedUser = SharedUser.instance;
        UserProfile userProfile = SharedUser.getLoginData();
        String str = "";
        // The assignment inside the condition takes the profile's user name. A missing profile or
        // a null name both leave the empty string.
        if (userProfile != null && (str = userProfile.userName) == null) {
            str = "";
        }
        map.put("UserName", str);
        map.put("ProfileId", "GENERAL");
        map.put("ProfileType", "PUBLIC");
        // The retry callback compares against this tag to decide whether to fetch again.
        ApiRequest.sendRequest(module, "https://svc.example/EVAPI/FAQ/GetFAQList", "GET_FAQ_GENERAL_LIST", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FaqsListBinding faqsListBinding = FaqsListBinding.inflate(layoutInflater, viewGroup);
        this.binding = faqsListBinding;
        ConstraintLayout root = (ConstraintLayout) faqsListBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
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
        FaqsListBinding faqsListBinding = this.binding;
        Intrinsics.checkNotNull(faqsListBinding);
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) faqsListBinding.faqsList).setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = (RecyclerView) faqsListBinding.faqsList;
        // The margin dimension is read from the application context and truncated to whole pixels
        // for the spacing decoration.
        int spacing = (int) StringBuilderFactory.getDimension(GlobalAccess.appContext, R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));
        // The request starts only after the list is configured, and every new view sends its own
        // request.
        fetchGeneralFaqs();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_General_FAQs), UiHelpers.getResourceString(GlobalAccess.appContext, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), null, false, 12, null);
    }

    @Override
    public void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same view model instance for the
        // fragment's lifetime, so repeated calls keep the existing state.
        this.viewModel = new ViewModelProvider(this).get(ContactSupportViewModel.class);
    }

    @Override
    public void onReset() {
        ContactSupportViewModel contactSupportViewModel = this.viewModel;
        if (contactSupportViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers use this fragment as lifecycle owner. They receive updates only while it
        // is active and are removed when it is destroyed.
        contactSupportViewModel.getGeneralFaqList().observe(this, new DispatchingObserver(this, 18));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.errorData.observe(this, new MultiTypeObserver(this, 17));
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void clearViewCache() {
        // Clears the same map that onDestroyView clears.
        this.cache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
}
