/*
 * Shows a full-screen dialog that lists the revised terms and privacy policy, with a link to each,
 * and sends the user's agreement to the server. onCreate gets the fragment-scoped
 * NotificationViewModel and observes its policy-agreement stream and its shared events stream.
 * onCreateView binds the layout, and onViewCreated fills the texts, adds both links and wires the
 * continue button. submitPolicyAgreement shows progress and sends a request tagged
 * "UPDATE_POLICY_AGREEMENT", the tag NoConnectionListener checks before it retries. The binding is
 * set in onCreateView and read in onViewCreated, and only onDestroy clears it.
 */
package dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.faq2.FaqAppInfoRequest;
import app.model.ActionCallback;
import app.base2.BaseDialogFragment;
import com.pelnelio.tatapower.databinding.EmUpdatedTermsPolicyDialogFragmentBinding;
import app.ui.clicks2.ClickDispatcher;
import app.util2.CommonHelper;
import app.api2.ApiRequest;
import galnotec.notification.NotificationViewModel;
import app.account.UserProfile;
import kotlin.jvm.internal.Intrinsics;
import app.immutable.ProfileManager;
import viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ChargingFragment extends BaseDialogFragment {
    /**
     * Null before onCreateView and after onDestroy; onViewCreated asserts it is non-null before
     * use.
     */
    public EmUpdatedTermsPolicyDialogFragmentBinding binding;
    public ActionCallback dialogHelper;
    /**
     * Assigned in onCreate; each read checks for null and throws
     * UninitializedPropertyAccessException, so no method that uses it may run before onCreate.
     */
    public NotificationViewModel dashboardViewModel;

    /**
     * Emptied by both clearCache and onDestroyView.
     */
    public LinkedHashMap cache = new LinkedHashMap<>();
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /**
     * Builds a four-entry map (UserID, UserName, ProfileId, ProfileType) and sends it; can run
     * again from NoConnectionListener.onRetry, which rebuilds the map from the current user state.
     */
    public final void submitPolicyAgreement() {
        showProgressDialog();
        NotificationViewModel notificationViewModel = this.dashboardViewModel;
        // Fallback for a missing current user: String.valueOf then gets null and puts the text
        // "null" under UserID, unlike the other fields, which fall back to an empty string.
        String userId = null;
        if (notificationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
            throw null;
        }
        FaqAppInfoRequest repository = notificationViewModel.getConnectorRepo();
        HashMap map = new HashMap<>();
        app.maintenance.UserProfile user = SharedUser.getCurrentUser();
        map.put("UserID", String.valueOf(user != null ? user.userId : userId));
        SharedUser sharedUser = SharedUser.INSTANCE;
        app.maintenance.UserProfile loginUser = SharedUser.getLoginUser();
        String profileType = "";
        String userName;
        // A missing login user and a null user name both give an empty UserName.
        if (loginUser == null || (userName = loginUser.userName) == null) {
            userName = "";
        }
        map.put("UserName", userName);
        ProfileManager accountHelper = ProfileManager.instance;
        UserProfile account = accountHelper.getDefaultProfile();
        String profileId;
        // Each account field is read from its own getDefaultProfile call. A missing account or
        // value is sent as an empty string.
        if (account == null || (profileId = account.getProfileId()) == null) {
            profileId = "";
        }
        map.put("ProfileId", profileId);
        UserProfile account1 = accountHelper.getDefaultProfile();
        // Without a default profile or a profile type, ProfileType keeps the empty string it was
        // given at declaration.
        if (account1 != null) {
            String type = account1.getProfileType();
            if (type != null) {
                profileType = type;
            }
        }
        map.put("ProfileType", profileType);
        // The request tag is the one NoConnectionListener matches, so a change here must be
        // mirrored there; the other arguments are passed through unchanged.
        ApiRequest.sendRequest(repository, "https://ev-services.example/EVAPI/UserAccount/UpdatePrivacyPolicy",
                "UPDATE_POLICY_AGREEMENT", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Style 0 is DialogFragment.STYLE_NORMAL; the style must be set in onCreate, before the
        // dialog is built.
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.AppTheme);
        // Scoped to this fragment, so the ViewModel survives configuration changes but is not
        // shared with the hosting activity.
        NotificationViewModel notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        this.dashboardViewModel = notificationViewModel;
        if (notificationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
            throw null;
        }
        // The fragment is the lifecycle owner, so both observers stop receiving values once the
        // fragment is destroyed.
        notificationViewModel.getPolicyAgreement().observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 21));
        BaseViewModel baseViewModel = this.dashboardViewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboardViewModel");
            throw null;
        }
        // NotificationViewModel is a BaseViewModel, so this stream carries every response it
        // posts, including the error responses of the policy request.
        baseViewModel.events.observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 20));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.em_updated_terms_policy_dialog_fragment, container, false);
        int viewId = R.id.btnContinue;
        SCMButton btnContinue = (SCMButton) ViewBindings.findChildViewById(root, viewId);
        if (btnContinue != null) {
            viewId = R.id.cbTermsAndConditions;
            SCMCheckBox cbTermsAndConditions = (SCMCheckBox) ViewBindings.findChildViewById(root, viewId);
            if (cbTermsAndConditions != null) {
                viewId = R.id.imgEV;
                AppCompatImageView imgEV = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
                if (imgEV != null) {
                    viewId = R.id.tvNew;
                    SCMTextView tvNew = (SCMTextView) ViewBindings.findChildViewById(root, viewId);
                    if (tvNew != null) {
                        viewId = R.id.tvPolicy;
                        SCMTextView tvPolicy = (SCMTextView) ViewBindings.findChildViewById(root, viewId);
                        if (tvPolicy != null) {
                            viewId = R.id.tvRemoveHeading;
                            SCMTextView tvRemoveHeading = (SCMTextView) ViewBindings.findChildViewById(root, viewId);
                            if (tvRemoveHeading != null) {
                                viewId = R.id.tvTerms;
                                SCMTextView tvTerms = (SCMTextView) ViewBindings.findChildViewById(root, viewId);
                                if (tvTerms != null) {
                                    viewId = R.id.tvTermsPolicyUpdate;
                                    SCMTextView tvTermsPolicyUpdate = (SCMTextView) ViewBindings.findChildViewById(root, viewId);
                                    if (tvTermsPolicyUpdate != null) {
                                        this.binding = new EmUpdatedTermsPolicyDialogFragmentBinding((RelativeLayout) root, btnContinue, cbTermsAndConditions, imgEV, tvNew, tvPolicy, tvRemoveHeading, tvTerms, tvTermsPolicyUpdate);
                                        RelativeLayout layout = this.binding.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvNew is absent, viewId is still R.id.tvNew here, and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here rather than in onDestroyView, so the binding outlives the view until the
        // fragment is destroyed.
        this.binding = null;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EmUpdatedTermsPolicyDialogFragmentBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        SCMTextView termsView = viewBinding.tvTerms;
        StringBuilder builder = SharedHelpers.builderOf("\u2022 ");
        CommonHelper.Utils utils = CommonHelper.helper;
        builder.append(utils.getString2(R.string.ML_Revised_Terms_Conditions));
        termsView.setText(builder.toString());
        viewBinding.tvPolicy.setText("\u2022 " + utils.getString2(R.string.ML_Revised_Privacy_Policy));
        SCMTextView updateView = viewBinding.tvTermsPolicyUpdate;
        Intrinsics.checkNotNullExpressionValue(updateView, "tvTermsPolicyUpdate");
        String termsLabel = utils.getString2(R.string.ML_CONNECTME_Lbl_Terms);
        String currentText = viewBinding.tvTermsPolicyUpdate.getText().toString();
        String label = termsLabel;
        // The two linkSpanText calls run in order on one view. The second re-reads the view's text
        // after the first call, so it works on whatever the first call left there.
        utils.linkSpanText(updateView, currentText, label, new TermsLinkClickListener(this));
        SCMTextView updateView2 = viewBinding.tvTermsPolicyUpdate;
        Intrinsics.checkNotNullExpressionValue(updateView2, "tvTermsPolicyUpdate");
        utils.linkSpanText(updateView2, viewBinding.tvTermsPolicyUpdate.getText().toString(), utils.getString2(R.string.ML_Msg_PrivacyPolicy), new PrivacyLinkClickListener(this));
        EmUpdatedTermsPolicyDialogFragmentBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        // The click handler gets both the binding and the fragment.
        viewBinding2.btnContinue.setOnClickListener(new ClickDispatcher(viewBinding2, this, 17));
    }

    @Override
    public void clearCache() {
        this.cache.clear();
    }

    @Override
    public void onDestroyView() {
        // Clears the cache but not the binding; the binding is cleared in onDestroy.
        super.onDestroyView();
        this.cache.clear();
    }
}
