/*
 * Lists the user's applications in a RecyclerView and reacts to taps on them. onRefresh obtains
 * the EfficiencyViewModel. onViewCreated configures the list and calls loadApplications, which
 * shows the shared dialog and starts the view model request. onReset subscribes this fragment to
 * the view model's ways-to-save and result streams. Both loadApplications and onReset throw if
 * onRefresh has not set viewModel first. The nested listeners open a browser or send a detail
 * event for a read-more tap, show a bottom sheet of application steps for a status tap, and reload
 * the list on a retry.
 */
package app.demandresponse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ActionCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;
import app.efficiency.EfficiencyViewModel;
import viewmodel.BaseViewModel;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model2.ResourceTexts;
import decoration.SpacingDecoration;
import app.util2.ModuleMenu;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ApiResponse;
import app.footprint2.ResponseObserver;
import app.billing5.ObserverRouter;
import app.base2.BasePickerFragment;
import app.base2.DialogDismissClickListener;
import app.base2.ToolbarViews;
import app.billing.model.OperationResult;
import app.billing.model.Promotion;
import app.callbacks2.EventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class MyApplicationFragment extends BasePickerFragment {

    /**
     * An empty holder object that the nested classes reference; it carries no state.
     */
    public static final Companion Companion = new Companion();

    /**
     * View cache keyed by boxed id; findCachedView only ever stores the list under
     * rcvMyApplicationList.
     */
    public LinkedHashMap viewCache;

    public MyApplicationFragment() {
        viewCache = new LinkedHashMap();
    }

    /**
     * Assigned only in onRefresh and read behind explicit uninitialized checks.
     */
    public EfficiencyViewModel viewModel;

    public ArrayList<Promotion> applications = new ArrayList<>();

    /**
     * Shows the shared dialog and then starts the view model request with the argument "5". It
     * returns nothing and throws if onRefresh has not yet set viewModel.
     */
    public final void loadApplications() {
        MyApplicationFragment myApplicationFragment = this;
        myApplicationFragment.showSharedDialog();
        EfficiencyViewModel efficiencyViewModel = viewModel;
        if (efficiencyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        efficiencyViewModel.getEnergyEfficiency("5");
    }

    // Lifecycle
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, as the fragment framework expects for the
        // view returned from onCreateView.
        View view = layoutInflater.inflate(R.layout.efficiency_my_application_fragment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…agment, container, false)");
        return view;
    }

    public static final class Companion {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ((RecyclerView) findCachedView(R.id.rcvMyApplicationList)).setHasFixedSize(true);

        // Every lookup here resolves the same list, which must be present in the inflated layout
        // for these casts and calls to succeed.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvMyApplicationList);
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) findCachedView(R.id.rcvMyApplicationList)).setItemAnimator(new DefaultItemAnimator());

        recyclerView = (RecyclerView) findCachedView(R.id.rcvMyApplicationList);
        // Item spacing comes from the horizontal_vertical_cell_spacing dimension in pixels,
        // truncated to int.
        int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.horizontal_vertical_cell_spacing);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));

        // Loading starts only after the list is configured.
        loadApplications();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        MyApplicationFragment myApplicationFragment = this;
        ArrayList<Object> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        String header = ModuleMenu.getModuleTitle("EFFICIENCY_MY_APPLICATION");
        // The header is titled by ModuleMenu for EFFICIENCY_MY_APPLICATION and given an empty item
        // list.
        return BasePickerFragment.buildListHeader$default(myApplicationFragment, header, arrayList2, false, 4, null);
    }

    @Override
    public final void onReset() {
        EfficiencyViewModel efficiencyViewModel = viewModel;
        if (efficiencyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers are bound to this fragment's lifecycle. ResponseObserver receives the
        // ways-to-save stream and ObserverRouter the shared result stream, and each is built with
        // its own integer.
        efficiencyViewModel.getWaysToSave().observe(this, new ResponseObserver(this, 4));

        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.resultLiveData.observe(this, new ObserverRouter(this, 10));
    }

    public static final class EmptyCallback implements ActionCallback {
        @Override
        public final void onAction() {
        }
    }

    /**
     * Handles read-more taps on a listed promotion.
     */
    public static final class ItemClickListener implements MyApplicationAdapter.ReadMoreListener {
        public final MyApplicationFragment fragment;

        public ItemClickListener(MyApplicationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onReadMore(Promotion promotion) {
            // External promotions open their link in the in-app browser under the localized My
            // Applications title; all others go to the detail screen through an event.
            if (promotion.isExternal()) {
                SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                MyApplicationFragment myApplicationFragment = fragment;
                FragmentActivity activity = myApplicationFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                String str = promotion.getExternalLink();
                myApplicationFragment = fragment;
                String string = myApplicationFragment.getMlString(R.string.ML_MY_APPLICATIONS);

                boolean prop = false;
                boolean prop1 = false;
                boolean prop2 = false;
                SCMBrowserActivity.SCMBrowserLauncher
                        .launch(
                                activity,
                                str,
                                string, prop, prop1,
                                prop2,
                                null,
                                null,
                                null,
                                1008
                        );
            } else {
                Bundle bundle = new Bundle();
                // The promotion travels serialized under WaysToSaveData with the event name
                // EFFICIENCY_MY_APPLICATION_DETAIL; if no communication listener is set, the tap
                // does nothing.
                bundle.putSerializable("WaysToSaveData", promotion);
                BasePickerFragment basePickerFragment = fragment;
                MyApplicationFragment.Companion companion = MyApplicationFragment.Companion;
                EventListener eventListener = basePickerFragment.getCommListener();
                if (eventListener != null) {
                    eventListener.onEvent("EFFICIENCY_MY_APPLICATION_DETAIL", bundle);
                }
            }
        }
    }

    public static final class StatusSheetListener implements MyApplicationAdapter.StatusClickListener {
        public final MyApplicationFragment fragment;

        public StatusSheetListener(MyApplicationFragment fragment) {
            this.fragment = fragment;
        }

        // Shows the application status steps in a bottom sheet
        @Override
        public final void onStatusClick(Promotion promotion) {
            // Fails fast when the promotion has no program status, before any view is inflated.
            Intrinsics.checkNotNullParameter(promotion.getProgramStatus(), "msg");

            GlobalAccess.Companion companion = GlobalAccess.Companion;
            // Also requires the global application instance to be set.
            Intrinsics.checkNotNull(GlobalAccess.instance);

            View dialogView = fragment.getLayoutInflater().inflate(R.layout.my_application_status_bottom_sheet, null);
            Intrinsics.checkNotNullExpressionValue(dialogView, "layoutInflater.inflate(R…tatus_bottom_sheet, null)");
            MyApplicationFragment myApplicationFragment = fragment;
            FragmentActivity activity = myApplicationFragment.requireActivity();
            // The bottom sheet is built on the hosting activity, so the fragment must be attached.
            BottomSheetDialog dialog = new BottomSheetDialog(activity);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
            dialog.setContentView(dialogView);

            Fragment hostFragment = fragment;
            MyApplicationFragment.Companion fragmentCompanion = MyApplicationFragment.Companion;
            Objects.requireNonNull(hostFragment);
            // The step labels are rebuilt on every tap in display order, each paired with an
            // integer for OperationResult.
            ArrayList<OperationResult> statusList = new ArrayList<>();
            String applied = ResourceTexts.getResourceText(R.string.ML_Applied);
            statusList.add(new OperationResult(applied, 1));

            String preInspection = ResourceTexts.getResourceText(R.string.ML_PRE_INSPECTION);
            statusList.add(new OperationResult(preInspection, 1));

            String authorized = ResourceTexts.getResourceText(R.string.ML_Authorized);
            int authorizedStep = 2;
            statusList.add(new OperationResult(authorized, authorizedStep));

            String postInspection = ResourceTexts.getResourceText(R.string.ML_POST_INSPECTION);
            int postInspectionStep = 3;
            statusList.add(new OperationResult(postInspection, postInspectionStep));

            String approvePay = ResourceTexts.getResourceText(R.string.ML_Approvepayment);
            statusList.add(new OperationResult(approvePay, postInspectionStep));
            // Views are looked up in the dialog after setContentView, and each is null-checked
            // because findViewById returns null for an absent id.
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcvApplicationStatus);
            IconTextView textView = (IconTextView) dialog.findViewById(R.id.crossIcon);
            if (textView != null) {
                // The cross icon dismisses this dialog.
                textView.setOnClickListener(new DialogDismissClickListener(dialog, 10));
            }
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
            if (recyclerView != null) {
                Context layoutContext = hostFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
            }
            if (recyclerView != null) {
                android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView);
            }
            Context context = hostFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The adapter receives the context and the five steps.
            EfficiencyStatusAdapter statusAdapter = new EfficiencyStatusAdapter(context, statusList);
            if (recyclerView != null) {
                recyclerView.setAdapter(statusAdapter);
            }
            // The dialog is shown only after the adapter is set.
            dialog.show();
        }
    }

    /**
     * Retry listener for the no-connection dialog.
     */
    public static final class RefreshCallback implements NoConnectionDialogFragment.RetryListener {
        public final ApiResponse response;
        public final MyApplicationFragment fragment;

        public RefreshCallback(ApiResponse response, MyApplicationFragment fragment) {
            this.response = response;
            this.fragment = fragment;
        }

        @Override
        public final void onRetry() {
            // Only a failed GET_EFFICIENCY action triggers a reload; retries for any other action
            // are ignored.
            boolean isEfficiencyRequest = Intrinsics.areEqual(response.action, "GET_EFFICIENCY");
            if (isEfficiencyRequest) {
                MyApplicationFragment myApplicationFragment = fragment;
                MyApplicationFragment.Companion companion = MyApplicationFragment.Companion;
                myApplicationFragment.loadApplications();
            }
        }
    }

    @Override
    public final void onRefresh() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // A ViewModelProvider scoped to this fragment returns the same view model instance for the
        // same owner while it lives, so repeated onRefresh calls keep one view model.
        viewModel = viewModelProvider.get(EfficiencyViewModel.class);
    }

    // Cached view lookup; always resolves the application list, whatever id is passed
    public final View findCachedView(int i) {
        LinkedHashMap cache = viewCache;
        Integer key = R.id.rcvMyApplicationList;

        View view = (View) cache.get(key);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(R.id.rcvMyApplicationList);
                if (view != null) {
                    cache.put(key, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        LinkedHashMap cache = viewCache;
        cache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so a recreated view is looked up afresh.
        clearViewCache();
    }
}
