/*
 * Shows an account screen with email, GST, phone and pin code sections, and lets the user ask for
 * a verification e-mail. onCreateView inflates the layout and checks it. onRefresh creates the
 * view model, and onReset and onResume both read it, so onRefresh must have run before either one
 * or they throw the uninitialized-property exception. onReset hooks three observers to the view
 * model's live data, and onResume asks the user repository for fresh details.
 * requestVerificationEmail sends a request tagged GET_VERIFIED, which VerifyCallback can replay on
 * retry. Between onAttach and onDetach, a listener registered with Analytics turns string events
 * into snackbars.
 */
package app.booking.detail;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.evaccount.EvAccountViewModel;
import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;
import app.immutable.ProfileManager;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.metrics.codec.UiHelpers;
import app.mediapicker.DispatchingObserver;
import app.model3.ApiResponse;
import app.profile.ProfileHandlerHolder;
import app.response.UserRepository;
import app.station.details.DetailScrollBinding;
import app.util2.CustomSnackbar;
import app.util2.ModuleMenu;
import viewmodel.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r_2;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Overrides the BasePickerFragment hooks onRefresh, onReset, getHeaderConfig and clearViewCache,
 * so the order in which the base calls them decides whether viewModel is set when it is read.
 */
public final class EvAccountFragment extends BasePickerFragment {

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * Assigned only in onRefresh; every reader in this class checks it and throws the
     * uninitialized-property exception rather than going on with null.
     */
    public EvAccountViewModel viewModel;
    public boolean dataLoaded;
    public EVUserDetails userDetails;
    /**
     * Filled in onCreateView once every required view has been found, and set back to null in
     * onDestroy.
     */
    public DetailScrollBinding binding;

    /**
     * Raw-typed map that clearViewCache empties; onDestroyView calls that after the base teardown.
     */
    public LinkedHashMap cachedViews = new LinkedHashMap();
    // Shows string event payloads as a snackbar.
    public final EventCallback eventListener = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            // The event itself must not be null, but its payload may be; a null or non-String
            // payload fails the instanceof test and is ignored.
            Intrinsics.checkNotNullParameter(event, "event");
            if (event.payload instanceof String) {
                // requireActivity throws IllegalStateException when no activity is attached, so
                // this relies on onDetach removing the listener.
                FragmentActivity activity = EvAccountFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                CustomSnackbar.SnackbarUtils.show(activity, (String) event.payload, 0, null, null, 252);
            }
        }
    };

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // onDetach passes the same key 24 and the same eventListener instance to
        // unregisterListener, so the two calls pair up and a change to one must be copied to the
        // other.
        Analytics.INSTANCE.registerListener(24, this, this.eventListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Passes false so the view is not attached to container here; the returned root is handed
        // back to the fragment framework instead.
        View inflate = inflater.inflate(R.layout.em_myaccount_fragment, container, false);
        // i always holds the ID of the lookup in progress, so when any lookup returns null the
        // nested ifs fall through to the throw with that ID; for example, if btnEdit is found but
        // btnVerify is not, i is R.id.btnVerify when the exception is built.
        int i = R.id.btnEdit;
        SCMButton btnEdit = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnEdit);
        if (btnEdit != null) {
            i = R.id.btnVerify;
            SCMButton btnVerify = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnVerify);
            if (btnVerify != null) {
                // The inflated root is cast to ScrollView, so the layout's top element must be a
                // ScrollView or this throws ClassCastException; the same root is given to the
                // binding in two argument positions.
                ScrollView root = (ScrollView) inflate;
                i = R.id.itvAccountImage;
                SCMImageView itvAccountImage = (SCMImageView) ViewBindings.findChildViewById(inflate, R.id.itvAccountImage);
                if (itvAccountImage != null) {
                    i = R.id.itvStatus;
                    IconTextView itvStatus = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvStatus);
                    if (itvStatus != null) {
                        i = R.id.ldEmail;
                        View ldEmail = ViewBindings.findChildViewById(inflate, R.id.ldEmail);
                        if (ldEmail != null) {
                            // Each of the four included sections (email, GST, phone, pin code) is
                            // wrapped in its own r_2 instance before it reaches the binding.
                            r_2 ldEmailBinding = new r_2(ldEmail);
                            i = R.id.ldGST;
                            View ldGST = ViewBindings.findChildViewById(inflate, R.id.ldGST);
                            if (ldGST != null) {
                                r_2 ldGSTBinding = new r_2(ldGST);
                                i = R.id.ldPhone;
                                View ldPhone = ViewBindings.findChildViewById(inflate, R.id.ldPhone);
                                if (ldPhone != null) {
                                    r_2 ldPhoneBinding = new r_2(ldPhone);
                                    i = R.id.ldPinCode;
                                    View ldPinCode = ViewBindings.findChildViewById(inflate, R.id.ldPinCode);
                                    if (ldPinCode != null) {
                                        r_2 ldPinCodeBinding = new r_2(ldPinCode);
                                        i = R.id.llEmailDetails;
                                        // llEmailDetails, llVerifiedStatus, tvEmailHeading,
                                        // tvGSTTitle, tvPhoneTitle and tvPinCodeTitle must exist,
                                        // because a missing one ends in the throw, yet none of
                                        // them is passed into the binding.
                                        LinearLayout llEmailDetails = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llEmailDetails);
                                        if (llEmailDetails != null) {
                                            i = R.id.llPhone;
                                            LinearLayout llPhone = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llPhone);
                                            if (llPhone != null) {
                                                i = R.id.llPinCode;
                                                LinearLayout llPinCode = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llPinCode);
                                                if (llPinCode != null) {
                                                    i = R.id.llVerifiedStatus;
                                                    LinearLayout llVerifiedStatus = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llVerifiedStatus);
                                                    if (llVerifiedStatus != null) {
                                                        i = R.id.rlGSTDetails;
                                                        RelativeLayout rlGSTDetails = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlGSTDetails);
                                                        if (rlGSTDetails != null) {
                                                            i = R.id.tvEmailHeading;
                                                            SCMTextView tvEmailHeading = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvEmailHeading);
                                                            if (tvEmailHeading != null) {
                                                                i = R.id.tvEmailValue;
                                                                SCMTextView tvEmailValue = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvEmailValue);
                                                                if (tvEmailValue != null) {
                                                                    i = R.id.tvEmailVerificationStatus;
                                                                    SCMTextView tvEmailVerificationStatus = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvEmailVerificationStatus);
                                                                    if (tvEmailVerificationStatus != null) {
                                                                        i = R.id.tvGSTTitle;
                                                                        SCMTextView tvGSTTitle = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvGSTTitle);
                                                                        if (tvGSTTitle != null) {
                                                                            i = R.id.tvGSTValue;
                                                                            SCMTextView tvGSTValue = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvGSTValue);
                                                                            if (tvGSTValue != null) {
                                                                                i = R.id.tvName;
                                                                                SCMTextView tvName = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                                                                                if (tvName != null) {
                                                                                    i = R.id.tvPhoneTitle;
                                                                                    SCMTextView tvPhoneTitle = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPhoneTitle);
                                                                                    if (tvPhoneTitle != null) {
                                                                                        i = R.id.tvPhoneValue;
                                                                                        SCMTextView tvPhoneValue = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPhoneValue);
                                                                                        if (tvPhoneValue != null) {
                                                                                            i = R.id.tvPinCodeTitle;
                                                                                            SCMTextView tvPinCodeTitle = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPinCodeTitle);
                                                                                            if (tvPinCodeTitle != null) {
                                                                                                i = R.id.tvPinCodeValue;
                                                                                                SCMTextView tvPinCodeValue = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPinCodeValue);
                                                                                                if (tvPinCodeValue != null) {
                                                                                                    i = R.id.tvProfileType;
                                                                                                    SCMTextView tvProfileType = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvProfileType);
                                                                                                    if (tvProfileType != null) {
                                                                                                        i = R.id.tvStateCity;
                                                                                                        SCMTextView tvStateCity = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStateCity);
                                                                                                        if (tvStateCity != null) {
                                                                                                            // Reached only when every lookup above found its
                                                                                                            // view; the binding is stored on the fragment before
                                                                                                            // the root is returned.
                                                                                                            this.binding = new DetailScrollBinding(root, btnEdit, btnVerify, root, itvAccountImage, itvStatus, ldEmailBinding, ldGSTBinding, ldPhoneBinding, ldPinCodeBinding, llPhone, llPinCode, rlGSTDetails, tvEmailValue, tvEmailVerificationStatus, tvGSTValue, tvName, tvPhoneValue, tvPinCodeValue, tvProfileType, tvStateCity);
                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID left in i into its resource name, so the message points at
        // the first view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; any code that reads binding after this point sees null.
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics.INSTANCE.unregisterListener(24, this.eventListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the user details are requested again each time the screen comes
        // back to the foreground.
        hideLoader();
        EvAccountViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            // This call always throws; the throw null after it only closes the branch.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The repository is taken from the view model with get() on each resume rather than kept
        // on the fragment.
        viewModel.userRepository.get().fetchUserDetails();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title text comes from ModuleMenu under the key EV_MY_ACCOUNT, and the back icon text
        // comes from the scm_pointed_arrow_back string resource.
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("EV_MY_ACCOUNT"), UiHelpers.getResourceString(GlobalAccess.appContext, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), null, false, 12, null);
    }

    @Override
    public final void onReset() {
        EvAccountViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each observe call takes this fragment as its lifecycle owner; verifyLiveData goes to a
        // DispatchingObserver, userLiveData to a MultiTypeObserver and messageLiveData to a
        // SharedObserver, each built with this fragment and its own integer key.
        viewModel.verifyLiveData.observe(this, new DispatchingObserver(this, 11));
        EvAccountViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel2.userLiveData.observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 7));
        // messageLiveData is reached through the BaseViewModel type, the supertype of the same
        // viewModel instance.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.messageLiveData.observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 10));
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the existing instance for this owner
        // when one exists, so calling this again keeps the same live data.
        this.viewModel = new ViewModelProvider(this).get(EvAccountViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base view teardown, so a recreated view starts with an empty cache.
        clearViewCache();
    }

    /**
     * Builds a four-key parameter map and sends it through the view model's profile handler under
     * the tag GET_VERIFIED; VerifyCallback.onRetry matches that tag to call this method again.
     */
    public final void requestVerificationEmail() {
        hideLoader();

        EvAccountViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ProfileHandlerHolder profileHandler = viewModel.profileHandlerLazy.get();
        // Fails with NullPointerException before any parameter is built if the handler comes back
        // null.
        Objects.requireNonNull(profileHandler);

        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // str2 starts as the ProfileType default and is overwritten only when a non-null type is
        // found; this gives the same empty-string result as the other fields on any missing link.
        String str2 = "";
        String str;
        // Short-circuit: a missing selected address and a null user ID both leave UserID as an
        // empty string, so all four keys are always present in the map.
        if (selectedAddress == null || (str = selectedAddress.getUserId()) == null) {
            str = "";
        }
        params.put("UserID", str);
        SharedUser instance = SharedUser.instance;

        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str3;
        if (loginData == null || (str3 = loginData.userName) == null) {
            str3 = "";
        }

        params.put("UserName", str3);

        ProfileManager profileManager = ProfileManager.INSTANCE;

        // The active profile is fetched once for ProfileId and again for ProfileType, so each
        // field reflects what getActiveProfile returns at that call.
        UserProfile activeProfile = profileManager.getActiveProfile();
        String str4;
        if (activeProfile == null || (str4 = activeProfile.getProfileId()) == null) {
            str4 = "";
        }

        params.put("ProfileId", str4);

        UserProfile activeProfile2 = profileManager.getActiveProfile();
        String str5;
        if (activeProfile2 != null && (str5 = activeProfile2.getProfileType()) != null) {
            str2 = str5;
        }

        params.put("ProfileType", str2);

        // Sent through profileHandler rather than this fragment, so the GET_VERIFIED response goes
        // wherever that handler delivers its results.
        ApiRequest.sendRequest(profileHandler, "https://svc.example/EVAPI/UserAccount/SendVerificationEmail", "GET_VERIFIED", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Retry hook for the no-connection dialog; it keeps the fragment and the failed response so
     * onRetry can decide what to resend.
     */
    public static final class VerifyCallback implements NoConnectionDialogFragment.RetryListener {
        public final EvAccountFragment fragment;
        public final ApiResponse response;

        public VerifyCallback(EvAccountFragment fragment, ApiResponse apiResponse) {
            this.fragment = fragment;
            this.response = apiResponse;
        }

        @Override
        public final void onRetry() {
            EvAccountFragment evAccountFragment = this.fragment;
            String requestType = this.response.requestType;
            Companion companion = EvAccountFragment.Companion;
            Objects.requireNonNull(evAccountFragment);

            // Only GET_VERIFIED is replayed; any other request type, or a null one, makes the
            // retry do nothing.
            if (Intrinsics.areEqual(requestType, "GET_VERIFIED")) {
                evAccountFragment.requestVerificationEmail();
            }
        }
    }
}
