/*
 * Detail screen for one saved preferred location. The place arrives as a Parcelable under
 * PREFERRED_TYPE_DATA in the arguments and is read in onViewCreated. There its type name is mapped
 * to a label, its name and address fill the title and subtitle, and the edit and remove buttons
 * get click dispatchers. onRefresh creates the view model and onReset subscribes to its delete and
 * result streams, so onRefresh must run first. removePreferredLocation builds the delete request
 * from the place type and the current user and sends it through the view model's repository;
 * DeleteConfirmCallback calls it again on retry.
 */
package app.location3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.api2.ApiRequest;

import app.base2.BasePickerFragment;

import app.base2.ToolbarViews;

import app.evcharging.ResultObserver;

import app.brameza.ClickDispatcher;

import app.location.SavedPlace;

import app.location2.PreferredLocationRequest;

import app.maintenance.UserProfile;

import app.metrics.codec.UiHelpers;

import com.pelnelio.tatapower.databinding.EmPreferredLocationDetailFragmentBinding;


import actions.SwitchingObserver;

import viewmodel.BaseViewModel;

import preferredlocation.PreferredLocationViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PreferredLocationDetailFragment extends BasePickerFragment {

    public static final Companion companion = new Companion();
    public static boolean hasPendingChange;
    public static String searchQuery = "";
    /**
     * Created in onCreateView; later readers assert that it is non-null before touching any view.
     */
    public EmPreferredLocationDetailFragmentBinding binding;
    /**
     * Emptied only through clearViewCache, which onDestroyView calls after the superclass has torn
     * the view down.
     */
    public LinkedHashMap cachedViews = new LinkedHashMap();
    /**
     * The place on display. It is null when there are no arguments or the key is absent; then the
     * header title is empty and removal does nothing.
     */
    public SavedPlace preferredTypeData;
    /**
     * Assigned only in onRefresh; onReset and removePreferredLocation throw an
     * uninitialized-property error while it is still null.
     */
    public PreferredLocationViewModel viewModel;

    public static final class Companion {
    }

    @Override
    public final void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        SavedPlace savedPlace = this.preferredTypeData;
        // A missing place or a missing name both end up as an empty title, never null.
        String str = savedPlace != null ? savedPlace.attrName : null;
        return BasePickerFragment.buildToolbarHeader$default(this, str == null ? "" : str, UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"), null, false, 12, null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onRefresh() {
        // Uses this fragment as the ViewModelStoreOwner, so repeated calls return the same
        // instance for the fragment's lifetime instead of a fresh one.
        this.viewModel = new ViewModelProvider(this).get(PreferredLocationViewModel.class);
    }

    @Override
    public final void onReset() {
        PreferredLocationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Observers are bound to the fragment's own lifecycle rather than its view's, and each
            // call to onReset adds another pair of observers.
            viewModel.deleteResult.observe(this, new SwitchingObserver(this, 8));
            BaseViewModel baseViewModel = this.viewModel;
            if (baseViewModel != null) {
                // The second observer, ResultObserver with code 8, handles the generic result
                // stream; viewModel is read again with the same uninitialized check.
                baseViewModel.resultLiveData.observe(this, new ResultObserver(this, 8));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void removePreferredLocation() {
        String str;
        // Without a place, or when the place has no attrName, the method returns without sending
        // anything.
        if (this.preferredTypeData != null) {
            hideLoader();
            SavedPlace savedPlace2 = this.preferredTypeData;
            if (savedPlace2 != null && (str = savedPlace2.attrName) != null) {
                PreferredLocationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PreferredLocationRequest repository = viewModel.getRepository();
                    HashMap hashMap = new HashMap();
                    String userName = "";
                    String userId;
                    UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                    // A missing selected account or user id still sends the request, with an empty
                    // UserID.
                    if (selectedAddress == null || (userId = selectedAddress.getUserId()) == null) {
                        userId = "";
                    }
                    hashMap.put("UserID", userId);
                    SharedUser sharedUser = SharedUser.instance;
                    // IsPreLogin is the inverse of the login flag; a logged-in user sends false.
                    hashMap.put("IsPreLogin", Boolean.valueOf(!SharedUser.isLoggedIn()));
                    // The type name from attrName tells the service which preferred location to
                    // delete.
                    hashMap.put("PreferredLocationType", str);
                    UserProfile loginData = SharedUser.getLoginData();
                    if (loginData != null) {
                        String loginUserName = loginData.userName;
                        if (loginUserName != null) {
                            // Falls back to an empty UserName when there is no login data or no
                            // name in it.
                            userName = loginUserName;
                        }
                    }
                    hashMap.put("UserName", userName);
                    // Profile id and profile type are fixed to PUBLIC for every delete request.
                    hashMap.put("ProfileId", "PUBLIC");
                    hashMap.put("ProfileType", "PUBLIC");
                    // Sent under the DELETE_PREFERRED_LOCATION tag, which DeleteConfirmCallback
                    // checks before retrying; the trailing flags and the 4088 are passed
                    // unchanged.
                    ApiRequest.sendRequest(repository, "https://ev-service.example/EVAPI/Location/DeletePreferredLocation", "DELETE_PREFERRED_LOCATION", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.em_preferred_location_detail_fragment, viewGroup, false);
        // i always holds the id being looked up at that moment, so if a lookup fails, the
        // exception below names the first missing view.
        int i = R.id.btnEdit;
        SCMButton sCMButton = (SCMButton) ViewBindings.findChildViewById(inflate, i);
        if (sCMButton != null) {
            i = R.id.btnRemove;
            SCMButton sCMButton2 = (SCMButton) ViewBindings.findChildViewById(inflate, i);
            if (sCMButton2 != null) {
                i = R.id.itvLocationType;
                IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, i);
                if (iconTextView != null) {
                    i = R.id.tvSubtitle;
                    SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                    if (sCMTextView != null) {
                        i = R.id.tvTitle;
                        SCMTextView sCMTextView2 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                        if (sCMTextView2 != null) {
                            this.binding = new EmPreferredLocationDetailFragmentBinding((CoordinatorLayout) inflate, sCMButton, sCMButton2, iconTextView, sCMTextView, sCMTextView2, 8);
                            return this.binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if btnRemove is missing, i still
        // holds R.id.btnRemove, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Read on every view creation, so the arguments bundle is the only source of the place
        // shown here.
        this.preferredTypeData = arguments != null ? (SavedPlace) arguments.getParcelable("PREFERRED_TYPE_DATA") : null;
        EmPreferredLocationDetailFragmentBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        IconTextView iconTextView = binding.itvLocationType;
        SavedPlace savedPlace = this.preferredTypeData;
        String str2 = null;
        // With no place or no type name, the icon text is set to null.
        if (savedPlace == null || (str = savedPlace.attrName) == null) {
            str = null;
        } else {
            // A switch on the hash code with equals inside each case: each case label is the hash
            // of the string compared in that case, and a hash match with a different string falls
            // back to the public label.
            switch (str.hashCode()) {
                case -1893556599:
                    if (str.equals("Public")) {
                        str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_public_location, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                        break;
                    }
                    str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_public_location, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                    break;
                case 2255103:
                    // Home maps to scm_property_type and Work to scm_hotel. Public and any unknown
                    // type, for example "Office", get scm_public_location.
                    if (str.equals("Home")) {
                        str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_property_type, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                        break;
                    }
                    str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_public_location, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                    break;
                case 2702129:
                    if (str.equals("Work")) {
                        str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_hotel, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                        break;
                    }
                    str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_public_location, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                    break;
                default:
                    str = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_public_location, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
                    break;
            }
        }
        iconTextView.setText(str);
        SavedPlace titlePlace = this.preferredTypeData;
        // The title shows the raw attrName, the same value the header uses. The subtitle below
        // shows the address, or null when there is no place.
        binding.tvTitle.setText(titlePlace != null ? titlePlace.attrName : null);
        SCMTextView sCMTextView = binding.tvSubtitle;
        SavedPlace savedPlace2 = this.preferredTypeData;
        if (savedPlace2 != null) {
            str2 = savedPlace2.address;
        }
        sCMTextView.setText(str2);
        EmPreferredLocationDetailFragmentBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        // Edit and remove go to two different ClickDispatcher classes with codes 22 and 18; what
        // each tap does lives in those dispatchers.
        binding2.btnEdit.setOnClickListener(new app.ui.ClickDispatcher(this, 22));
        binding2.btnRemove.setOnClickListener(new ClickDispatcher(this, 18));
    }
}
