/*
 * Shows the user's preferred locations in a RecyclerView and fetches them through
 * PreferredLocationViewModel. The base picker lifecycle calls onRefresh to create the view model
 * and onReset to observe its list and error data. On resume, it shows a one-time snackbar taken
 * from static flags on the detail fragment or the dialog. It then reloads the list unless the
 * add/edit dialog is on screen; that dialog's dismiss callback reloads it instead. Views are
 * looked up through a small cache that is cleared when the view is destroyed.
 */
package app.location3;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.util2.CustomSnackbar;

import app.metrics.codec.UiHelpers;

import decoration.SpacingDecoration;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import app.evcharging.FragmentObserver;

import actions.SwitchingObserver;

import app.location.PreferredLocation;
import app.location.SavedPlace;

import preferredlocation.PreferredLocationViewModel;

import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PreferredLocationFragment extends BasePickerFragment {
    public ArrayList<SavedPlace> preferredTypes = new ArrayList();
    public ArrayList<PreferredLocation> locationTypes = new ArrayList();
    /**
     * This is assigned only in onRefresh. onReset and loadPreferredLocations use it without a null
     * check, so onRefresh has to run before either of them.
     */
    public PreferredLocationViewModel viewModel;
    public static final PreferredLocationFragment.Companion companion = new Companion();
    /**
     * Maps a view id to its found View for findCachedView. It is cleared in clearViewCache and
     * onDestroyView, so a view from a destroyed layout is never handed back.
     */
    public LinkedHashMap viewCache94 = new LinkedHashMap();

    /**
     * Used by onResume, DialogDismissCallback and PreferredLocationRefreshListener. It hides the
     * loader and asks the view model's repository to fetch again. The observers set in onReset
     * react to the view model's LiveData.
     */
    public final void loadPreferredLocations() {
        this.hideLoader();
        PreferredLocationViewModel viewModel = this.viewModel;
        viewModel.getRepository().fetchPreferredLocation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The detail screen's message is checked first. Only one snackbar is shown per resume. If
        // both flags are set, the dialog's flag stays set, and a later resume or dialog dismissal
        // shows it.
        if (PreferredLocationDetailFragment.hasPendingChange) {
            FragmentActivity activity = this.requireActivity();
            String message = PreferredLocationDetailFragment.searchQuery;
            String icon = AppUtils.getResourceText(R.string.scm_check_icon);
            Context context = this.requireContext();
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
            int type = value.type;
            // Types 28..31 are the color int types
            int color;
            if (28 <= type && type < 32) {
                color = value.data;
            } else {
                color = -1;
            }

            CustomSnackbar.SnackbarUtils.showWithAction(activity, message, icon, color);
            // Clearing the flag and the text means returning to this screen again shows no
            // repeated message.
            PreferredLocationDetailFragment.hasPendingChange = false;
            PreferredLocationDetailFragment.searchQuery = "";
        } else if (PreferredLocationDialog.isFirstLaunch) {
            FragmentActivity activity = this.requireActivity();
            String message = PreferredLocationDialog.lastQuery;
            String icon = AppUtils.getResourceText(R.string.scm_check_icon);
            Context context = this.requireContext();
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
            int type = value.type;
            // Types 28..31 are the color int types
            int color;
            if (28 <= type && type < 32) {
                color = value.data;
            } else {
                color = -1;
            }

            CustomSnackbar.SnackbarUtils.showWithAction(activity, message, icon, color);
            // These are the same statics that DialogDismissCallback clears, so whichever of the
            // two runs first shows the message.
            PreferredLocationDialog.isFirstLaunch = false;
            PreferredLocationDialog.lastQuery = "";
        }

        // A visible dialog reloads the list when it is dismissed, so the fetch here runs only when
        // no dialog with this tag is found or it is not visible. For example, a dialog that was
        // added but is hidden still lets the reload happen.
        Fragment dialog = this.getChildFragmentManager().findFragmentByTag("AddEditPreferredLocationDialogFragment");
        boolean isDialogVisible;
        if (dialog != null && dialog.isVisible()) {
            isDialogVisible = true;
        } else {
            isDialogVisible = false;
        }

        if (!isDialogVisible) {
            this.loadPreferredLocations();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = this.getContext();
        // The default LinearLayoutManager lays items out vertically. The list may be absent when
        // the view is gone, hence the null checks.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rcvPreferredLocation);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView = (RecyclerView) this.findCachedView(R.id.rcvPreferredLocation);
        if (recyclerView != null) {
            // getDimension returns pixels as a float, and the cast drops the fraction. For
            // example, 42.0 px becomes 42.
            int spacing = (int) GlobalAccess.Companion.getGlobalApplication().getResources().getDimension(R.dimen.margin_16dp);
            recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));
        }

    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        String title = AppUtils.getResourceText(R.string.ML_Preferred_Location);
        String backIcon = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back,
                "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
        return BasePickerFragment.buildToolbarHeader$default(this, title, backIcon, (String) null, true, 4, (Object) null);
    }

    @Override
    public final void onReset() {
        PreferredLocationViewModel viewModel = this.viewModel;
        // Both observers use the fragment as lifecycle owner, so updates arrive only while it is
        // at least started and stop when it is destroyed.
        viewModel.preferredLocations.observe(this, new FragmentObserver(this, 6));
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.errorData.observe(this, new SwitchingObserver(this, 9));
    }

    // Only the location list is ever looked up here, so the id argument is not used.
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache94;
        // The key is fixed to the list id. Every call returns the cached list or looks it up once
        // from the root view.
        Integer key = R.id.rcvPreferredLocation;
        View view = (View) cache.get(key);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(R.id.rcvPreferredLocation);
                if (view != null) {
                    cache.put(key, view);
                    return view;
                }
            }
            // When the fragment has no view yet, or the id is not in it, the result is null and
            // nothing is cached, so a later call tries again.
            view = null;
        }

        return view;
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back across configuration changes while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(PreferredLocationViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache94.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.em_view_preferred_location_fragment, group, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied when the view goes away, so the next onViewCreated finds views in
        // the new layout rather than stale ones.
        this.viewCache94.clear();
    }

    public static final class Companion {
    }
}
