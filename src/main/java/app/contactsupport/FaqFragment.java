/*
 * Shows the FAQ list for a module and submodule taken from the fragment arguments, with a toolbar
 * search icon plus a search field and cancel icon found in the host activity. The view model must
 * be created by onRefresh before loadFaqs or onReset run, since both throw when it is missing.
 * loadFaqs sends a GET_FAQ request through the view model's repository, onReset observes the view
 * model's faqList and errorData, and showFaqs installs a FaqAdapter whose clicks open the FAQ
 * detail screen. Views of the fragment's own layout are found through a cache that is cleared when
 * the view is destroyed.
 */
package app.contactsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.DelayAutoCompleteTextView;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.tatapower.R;
import app.core2.Preconditions;
import app.address.ServiceAddressHelper;
import decoration.DividerDecoration;
import editor.EditorActionHandler;
import faq.FaqItem;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import listeners.FragmentClickListener;
import app.account.UtilityAccount;
import app.api2.ApiRequest;
import app.changepassword.ResultObserver;
import app.config2.PreferenceStore;
import app.profile.ProfileUtils;
import app.contactsupport2.ContactSupportViewModel;
import app.model2.ResourceTexts;
import app.billing5.ObserverRouter;
import app.metrics.codec.UiHelpers;
import app.savings.FaqViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class FaqFragment extends BasePickerFragment {
    public static final Companion COMPANION = new Companion();
    public ContactSupportViewModel viewModel;
    public DelayAutoCompleteTextView autoCompleteView;
    /**
     * Maps a view id to its looked-up view; cleared in onDestroyView so views of a destroyed
     * layout are never returned later.
     */
    public LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Both ids are replaced in onViewCreated from the arguments and sent as ModuleId and
     * SubModuleId.
     */
    public String moduleId = "";
    public String submoduleId = "";
    public ArrayList<FaqItem> faqList = new ArrayList<>();
    public ArrayList<FaqItem> filteredFaqList = new ArrayList<>();
    public final EditorActionHandler editorActionListener = new EditorActionHandler(this, 3);
    /**
     * Created on first use; removal in onDestroyView relies on getValue() returning the same
     * watcher that onViewCreated added.
     */
    public final Lazy textWatcher;

    public FaqFragment() {
        final class TextWatcherInitializer extends Lambda implements Function0 {
            TextWatcherInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new FaqTextWatcher(FaqFragment.this);
            }
        }
        textWatcher = (Lazy) Preconditions.lazy(new TextWatcherInitializer());
    }

    public static final class Companion {
    }

    public final void loadFaqs() {
        hideLoader();
        // viewModel is assigned only in onRefresh; calling this earlier throws
        // UninitializedPropertyAccessException.
        ContactSupportViewModel faqViewModel = this.viewModel;
        if (faqViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String requestModuleId = this.moduleId;
        String requestSubmoduleId = this.submoduleId;
        FaqViewModel repository = faqViewModel.repository.getValue();
        HashMap params = new HashMap<>();
        // Account fields are sent only for a logged-in user, and each falls back to an empty
        // string when no address is selected or the value is null.
        if (SharedUser.isLoggedIn()) {
            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            String userId = "";
            String accountNumber;
            if (account == null || (accountNumber = account.getAccountNumber()) == null) {
                accountNumber = "";
            }
            params.put("AccountNumber", accountNumber);
            UtilityAccount account2 = ServiceAddressHelper.getSelectedAddress();
            if (account2 != null) {
                String accountUserId = account2.getUserId();
                if (accountUserId != null) {
                    userId = accountUserId;
                }
            }
            params.put("UserId", userId);
        }
        // The language defaults to "EN".
        params.put("LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
        params.put("ModuleId", requestModuleId);
        params.put("SubModuleId", requestSubmoduleId);
        // ExperienceId is sent as the constant 1 on every request.
        params.put("ExperienceId", 1);
        // No result is returned here; the request goes to the view model's repository under the
        // tag GET_FAQ, which FaqRetryListener checks before reloading.
        ApiRequest.sendRequest(repository, "https://faq-service.example/FAQ/FAQ/GetCustomerFAQ", "GET_FAQ", params, null,
                null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Each call sets a new FaqAdapter, replacing the whole list shown.
     */
    public final void showFaqs(ArrayList<FaqItem> arrayList) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvFaqList);
        Context context = ((RecyclerView) _$_findCachedViewById(R.id.rcvFaqList)).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "rcvFaqList.context");
        recyclerView.setAdapter(new FaqAdapter(context, arrayList, new FaqAdapter.FaqClickListener() {
            @Override
            public final void onFaqClick(FaqItem faqItem) {
                Bundle bundle = new Bundle();
                // The tapped item is passed to the detail screen under FAQ_DATA; requireActivity
                // throws if the fragment is no longer attached.
                bundle.putSerializable("FAQ_DATA", faqItem);
                CommonActivity.IntentFactory intentFactory = CommonActivity.FACTORY;
                FragmentActivity requireActivity = FaqFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Intent createIntent = intentFactory.createIntent(requireActivity, "FAQ_DETAIL", bundle);
                createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                FaqFragment.this.startActivity(createIntent);
            }
        }));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // String.valueOf turns a missing argument into the text "null", so a missing MODULE_ID or
        // SUBMODULE_ID is sent as "null", not as an empty string.
        this.moduleId = String.valueOf(arguments != null ? arguments.getString("MODULE_ID") : null);
        Bundle arguments2 = getArguments();
        this.submoduleId = String.valueOf(arguments2 != null ? arguments2.getString("SUBMODULE_ID") : null);
        Activity activity = getActivity();
        // The search field and cancel icon come from the host activity's layout, not this
        // fragment's, and are null when the activity has no such views, which every use below
        // checks.
        this.autoCompleteView = activity != null ? (DelayAutoCompleteTextView) activity.findViewById(R.id.txtAutoComplete) : null;
        Activity activity2 = getActivity();
        IconTextView iconTextView = activity2 != null ? (IconTextView) activity2.findViewById(R.id.tvSearchCancelIcon) : null;
        if (iconTextView != null) {
            iconTextView.setOnClickListener(new FragmentClickListener(this, 2));
        }
        DelayAutoCompleteTextView delayAutoCompleteTextView = this.autoCompleteView;
        if (delayAutoCompleteTextView != null) {
            delayAutoCompleteTextView.setOnEditorActionListener(this.editorActionListener);
        }
        DelayAutoCompleteTextView delayAutoCompleteTextView2 = this.autoCompleteView;
        if (delayAutoCompleteTextView2 != null) {
            // The lazily built watcher is added here, and the same instance is removed in
            // onDestroyView.
            delayAutoCompleteTextView2.addTextChangedListener((TextWatcher) this.textWatcher.getValue());
        }
        ((RecyclerView) _$_findCachedViewById(R.id.rcvFaqList)).setHasFixedSize(true);
        ((RecyclerView) _$_findCachedViewById(R.id.rcvFaqList)).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) _$_findCachedViewById(R.id.rcvFaqList)).setItemAnimator(new DefaultItemAnimator());
        // The divider is built from the list's own context and added after the layout manager and
        // animator are set.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvFaqList);
        if (recyclerView != null) {
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rcvFaqList);
            Intrinsics.checkNotNull(recyclerView2);
            Context context = recyclerView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "rcvFaqList!!.context");
            recyclerView.addItemDecoration(new DividerDecoration(context, 0, false, false, 0.0f, 0.0f, 126));
        }
        // The request goes out as soon as the view is set up, so viewModel must already exist
        // here.
        loadFaqs();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ArrayList arrayList = new ArrayList();
        GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
        // A single right-hand toolbar icon: the search glyph, labelled with the localized search
        // text and sized from R.integer.int_25.
        ToolbarViews.ToolbarRightIcon toolbarRightIcon = new ToolbarViews.ToolbarRightIcon(UiHelpers.getResourceString(globalAccess, R.string.scm_search_icon,
                "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), null, 1,
                getMlString(R.string.ML_Outage_Lbl_Search), ProfileUtils.getResourceInt(globalAccess, R.integer.int_25), 0,
                98);
        String searchHint = getMlString(R.string.ML_Outage_Lbl_Search);
        // The icon opens search without showing the search panel and uses the same localized text
        // as its hint.
        toolbarRightIcon.opensSearch = true;
        toolbarRightIcon.showsSearchPanel = false;
        toolbarRightIcon.hint = searchHint;
        arrayList.add(toolbarRightIcon);
        // The header title is the localized FAQ heading, and the list holds just the search icon.
        return BasePickerFragment.buildCenteredHeader$default(this, ResourceTexts.getResourceText(R.string.ML_FREQUENTLY_ASKED_QUES), false, arrayList, 2, null);
    }

    @Override
    public final void onReset() {
        ContactSupportViewModel faqViewModel = this.viewModel;
        if (faqViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers use the fragment as lifecycle owner, so they are only called while the
        // fragment is active; faqList gets ResultObserver with 4 and errorData with 3.
        faqViewModel.faqList.observe(this, new ResultObserver(this, 4));
        ContactSupportViewModel faqViewModel2 = this.viewModel;
        if (faqViewModel2 != null) {
            faqViewModel2.errorData.observe(this, new ResultObserver(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Returns the cached view for the id or finds it in the fragment's root view. Only non-null
     * results are cached, so a view that is not there yet is searched for again on the next call,
     * and null comes back when there is no root view or no view with that id.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider returns the same ContactSupportViewModel for this fragment until the
        // fragment is finally destroyed, so calling this again does not reset it.
        this.viewModel = new ViewModelProvider(this).get(ContactSupportViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the fragment's container receives the returned view.
        return inflater.inflate(R.layout.fragment_faq, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // The watcher is detached and cached views dropped after super, so the next onViewCreated
        // starts with fresh lookups and one watcher only.
        super.onDestroyView();
        DelayAutoCompleteTextView delayAutoCompleteTextView = this.autoCompleteView;
        if (delayAutoCompleteTextView != null) {
            delayAutoCompleteTextView.removeTextChangedListener((TextWatcher) this.textWatcher.getValue());
        }
        clearViewCache();
    }
}
