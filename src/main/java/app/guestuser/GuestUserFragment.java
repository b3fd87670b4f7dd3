/*
 * Shows the signed-in user's guest users and reports a picked guest to the hosting listener.
 * loadGuestUsers hides both the list and the empty-state container, shows the loader, and posts a
 * request tagged GET_GUEST_USERS_TAG through the view model's request object. onReset attaches
 * observers to the view model's guest user data and to its network loader. showGuestUsers switches
 * between the list and the empty state and builds the adapter. The view model is assigned only in
 * onRefresh, so onReset and loadGuestUsers need that call to have happened first, and views are
 * looked up through a cache that is cleared whenever the view is destroyed.
 */
package app.guestuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.api2.ApiRequest;
import app.attachment.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import app.billing5.ObserverRouter;
import app.chooser2.ClickRouter;
import app.callbacks2.EventListener;
import decoration.SpacingDecoration;
import app.guest.GuestUser;
import app.guestuser.adapter.GuestUserItemAdapterDelegate;
import app.guestuser.data.GuestUserRequest;
import guestuser.viewmodel.GuestUserViewModel;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model.ActionCallback;
import app.model2.LabelUtils;
import app.model3.ApiResponse;
import app.footprint2.ResponseObserver;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import viewmodel.BaseViewModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class GuestUserFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onRefresh; read by loadGuestUsers and onReset.
     */
    public GuestUserViewModel viewModel;
    /**
     * Passed to every row's delegate. A selection that arrives after the fragment has left its
     * activity is dropped.
     */
    public final GuestUserItemAdapterDelegate.GuestUserSelectListener inviteListener = new GuestUserItemAdapterDelegate.GuestUserSelectListener() {
        @Override
        public void onSelect(GuestUser guestUser) {
            if (GuestUserFragment.this.getActivity() != null) {
                GuestUserFragment.this.notifyGuestUserSelected(guestUser);
            }
        }
    };
    /**
     * Maps a view id to the View found for it in the current layout. Only views that were actually
     * found are stored.
     */
    public LinkedHashMap viewCache100 = new LinkedHashMap();

    public static final class Companion {
    }

    /**
     * Callback whose action does nothing.
     */
    public static final class EmptyCallback implements ActionCallback {
        @Override
        public void onAction() {
        }
    }

    /** Reloads the guest user list when the retried request was the guest user request. */
    public static final class RefreshCallback implements NoConnectionDialogFragment.RetryListener {
        public final GuestUserFragment fragment;
        public final ApiResponse apiResponse;

        public RefreshCallback(GuestUserFragment fragment, ApiResponse apiResponse) {
            this.fragment = fragment;
            this.apiResponse = apiResponse;
        }

        @Override
        public void onRetry() {
            GuestUserFragment guestUserFragment = this.fragment;
            String str = this.apiResponse.tag;
            // Objects.equals lets a null tag fall through without reloading, and any other tag is
            // ignored as well.
            if (Objects.equals(str, "GET_GUEST_USERS_TAG")) {
                guestUserFragment.loadGuestUsers();
            }
        }
    }

    /**
     * Both containers are hidden before the request, so neither a stale list nor the empty message
     * shows while loading. showGuestUsers reveals one of them once data arrives.
     */
    public final void loadGuestUsers() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.clGuestUsers);
        if (constraintLayout != null) {
            AppUtils.setGone(constraintLayout);
        }
        View noGuestUsersView = findCachedViewById(R.id.clNoGuestUsers);
        if (noGuestUsersView != null) {
            AppUtils.setGone(noGuestUsersView);
        }
        // With no signed-in user, no request is sent and no loader is shown, so both containers
        // stay hidden.
        if (SharedUser.getCurrentUser() != null) {
            showLoader();
            GuestUserViewModel guestUserViewModel = this.viewModel;
            UserProfile currentUser = SharedUser.getCurrentUser();
            long userId = AppUtils.toLong(currentUser.userId);
            GuestUserRequest guestUserRequest = guestUserViewModel.getApi();
            // The request parameters are the user id as a long and the current language code.
            HashMap map = new HashMap();
            map.put("userId", Long.valueOf(userId));
            CommonHelper.Utils helper = CommonHelper.helper;
            map.put("LanguageCode", helper.getLanguageCode());
            // RefreshCallback matches this same tag to decide whether a retry reloads the list.
            ApiRequest.sendRequest(guestUserRequest, helper.getApiUrl("https://portal-api.example/PortalAPI/Account/GetInviteUserData"),
                    "GET_GUEST_USERS_TAG", map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Sends the GUEST_USER_INVITE event to the communication listener, or does nothing when there
     * is none. A non-null guest is flattened into a JSON string stored under KEY_USER. A null
     * guest sends the event with an empty bundle.
     */
    public final void notifyGuestUserSelected(GuestUser guestUser) {
        try {
            EventListener commListener = getCommListener();
            if (commListener != null) {
                Bundle bundle = new Bundle();
                if (guestUser != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("RoleId", guestUser.userRole);
                    jSONObject.put("RoleName", guestUser.roleName);
                    jSONObject.put("GuestName", guestUser.name);
                    jSONObject.put("Status", guestUser.status);
                    jSONObject.put("RequestID", guestUser.guestUserId);
                    jSONObject.put("GuestEmailAddress", guestUser.email);
                    jSONObject.put("PhoneNumber", guestUser.phoneNumber);
                    jSONObject.put("AccessExpiryDate", guestUser.accessPeriod);
                    jSONObject.put("RequestDate", guestUser.requestDate);
                    jSONObject.put("ExpirationDate", guestUser.expirationDate);
                    jSONObject.put("RequestStatus", guestUser.requestStatus);
                    // For utility type four, the account number sent is the asset id. Other types
                    // send the service account's number, or an empty string when the account or
                    // its number is missing.
                    String str = "";
                    if (SharedUser.isUtilityTypeFour()) {
                        jSONObject.put("UtilityAccountNumber", guestUser.assetId);
                    } else {
                        UtilityAccount serviceAccount = guestUser.serviceAccount;
                        if (serviceAccount != null) {
                            String utilityAccountNumber = serviceAccount.getUtilityAccountNumber();
                            if (utilityAccountNumber != null) {
                                str = utilityAccountNumber;
                            }
                        }
                        jSONObject.put("UtilityAccountNumber", str);
                    }
                    bundle.putString("KEY_USER", jSONObject.toString());
                }
                commListener.onEvent("GUEST_USER_INVITE", bundle);
            }
        } catch (Throwable th) {
            // JSONObject.put declares a checked JSONException, and rethrow passes it on unwrapped.
            // The throw keyword only tells the compiler this branch ends, since rethrow itself
            // never returns.
            throw rethrow(th);
        }
    }

    /**
     * A null list and an empty list both mean there are no guests: the list container is hidden
     * and the empty state is shown. Otherwise the reverse happens, and each guest is wrapped as
     * one adapter item, so three guests give three rows. Each call builds a new adapter that
     * replaces any earlier one.
     */
    public final void showGuestUsers(List<GuestUser> list) {
        if (list == null || list.isEmpty()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.clGuestUsers);
            if (constraintLayout != null) {
                AppUtils.setGone(constraintLayout);
            }
            View noGuestUsersView = findCachedViewById(R.id.clNoGuestUsers);
            if (noGuestUsersView != null) {
                AppUtils.showView(noGuestUsersView);
                return;
            }
            return;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedViewById(R.id.clGuestUsers);
        if (constraintLayout2 != null) {
            AppUtils.showView(constraintLayout2);
        }
        View noGuestUsersView2 = findCachedViewById(R.id.clNoGuestUsers);
        if (noGuestUsersView2 != null) {
            AppUtils.setGone(noGuestUsersView2);
        }
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        for (GuestUser guestUser : list) {
            arrayList.add(new GuestUserItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(guestUser));
        }
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rcvGuestUser);
        if (recyclerView != null) {
            // Only view type 1 is registered, bound to the guest row delegate that reports
            // selections to inviteListener.
            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry<>();
            FragmentActivity requireActivity = requireActivity();
            itemTypeRegistry.register(1, new GuestUserItemAdapterDelegate(requireActivity, this.inviteListener));
            recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        }
    }

    /**
     * Reloads on every resume, so changes made on other screens show when the user returns. The
     * analytics event is sent only for utility type five.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadGuestUsers();
        if (SharedUser.isUtilityTypeFive()) {
            trackEvent("My Account", "Guest User");
        }
    }

    /**
     * Sets the header texts, decides whether the two invite buttons show, attaches their click
     * handlers and prepares the list.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        IconTextView iconTextView = (IconTextView) findCachedViewById(R.id.icIcon);
        if (iconTextView != null) {
            iconTextView.setText(getString(R.string.scm_guest_users));
        }
        SCMTextView titleView = (SCMTextView) findCachedViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(getMlString(R.string.ML_MYACCOUNT_InviteGuestUser));
        }
        SCMTextView titleDescView = (SCMTextView) findCachedViewById(R.id.tvTitleDesc);
        if (titleDescView != null) {
            titleDescView.setText(getMlString(R.string.ML_InviteGuestUser_Info));
        }
        SCMButton enrollButton = (SCMButton) findCachedViewById(R.id.btnEnroll);
        if (enrollButton != null) {
            enrollButton.setText(getMlString(R.string.ML_INVITE));
        }
        // Both invite buttons are visible only when this key is in the helper's current list;
        // otherwise both are gone.
        if (CommonHelper.helper.isInCurrentList("MyAccount.GuestUser.InviteUserButton.EditOnly")) {
            ((SCMButton) findCachedViewById(R.id.btnEnroll)).setVisibility(View.VISIBLE);
            ((SCMButton) findCachedViewById(R.id.btnInviteUser)).setVisibility(View.VISIBLE);
        } else {
            ((SCMButton) findCachedViewById(R.id.btnEnroll)).setVisibility(View.GONE);
            ((SCMButton) findCachedViewById(R.id.btnInviteUser)).setVisibility(View.GONE);
        }
        SCMButton enrollClickButton = (SCMButton) findCachedViewById(R.id.btnEnroll);
        if (enrollClickButton != null) {
            // The two buttons get separate handlers built on this fragment: ClickRouter kind 15
            // and ClickDispatcher kind 22.
            enrollClickButton.setOnClickListener(new ClickRouter(this, 15));
        }
        SCMButton inviteUserButton = (SCMButton) findCachedViewById(R.id.btnInviteUser);
        if (inviteUserButton != null) {
            inviteUserButton.setOnClickListener(new ClickDispatcher(this, 22));
        }
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rcvGuestUser);
        if (recyclerView != null) {
            // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's
            // contents change.
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rcvGuestUser);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(R.id.rcvGuestUser);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedViewById(R.id.rcvGuestUser);
        if (recyclerView4 != null) {
            // Rows are spaced by the cell spacing dimension resource, truncated to whole pixels by
            // the int cast.
            recyclerView4.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.horizontal_vertical_cell_spacing), 1));
        }
    }

    @Override
    public ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        // Only a standalone screen shows its own toolbar
        if (getParentFragment() == null) {
            return BasePickerFragment.buildToolbarHeader$default(this, LabelUtils.getResourceText(R.string.ML_MYACCOUNT_InviteGuestUser), null, null, false, 14, null);
        }
        return null;
    }

    /**
     * The observers are tied to this fragment's lifecycle, so they receive updates only while it
     * is active and are removed when it is destroyed.
     */
    @Override
    public void onReset() {
        GuestUserViewModel guestUserViewModel = this.viewModel;
        guestUserViewModel.getGuestUsersLiveData().observe(this, new ResponseObserver(this, 13));
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.networkDataLoader.observe(this, new GuestUserErrorObserver(this));
    }

    /**
     * Returns the cached view for the id, or else looks it up in the root view and caches it if
     * found. It returns null before a view exists, after the view is destroyed, or when the id is
     * absent. Misses are not stored, so a later call tries the lookup again.
     */
    public final View findCachedViewById(int i) {
        LinkedHashMap map = this.viewCache100;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(i);
                if (view != null) {
                    map.put(Integer.valueOf(i), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same GuestUserViewModel on later
        // calls, including across configuration changes.
        this.viewModel = new ViewModelProvider(this).get(GuestUserViewModel.class);
    }

    @Override
    public void clearViewCache() {
        // Dropping the cached views makes the next lookups read from the current layout.
        this.viewCache100.clear();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Reload the list when the screen opened with request code 1003 returns OK
        if (i2 == Activity.RESULT_OK && i == 1003) {
            loadGuestUsers();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_guest_user, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the base class tears the view down, so no View from the old
        // layout is kept or returned for a new one.
        this.viewCache100.clear();
    }

    /** Rethrows any throwable, including checked ones, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the throwable is thrown unchanged. At the
        // call site T is inferred as an unchecked type, so no throws clause is needed.
        throw (T) thrown;
    }
}
