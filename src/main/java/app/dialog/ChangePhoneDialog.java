package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.account2.ClickDispatcher;
import app.base2.BaseDialogFragment;
import app.base2.ToolbarViews;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import profile.UserDetail;
import profile.viewmodel.ProfileViewModel;

/**
 * Edits the profile's primary (mobile) or secondary (home) phone number. The number is sent with
 * the profile's other phone and e-mails through ProfileViewModel.updatePhoneEmail; once the
 * server accepts it, the listener gets the new number and this dialog to close.
 */
public final class ChangePhoneDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    public PhoneChangeListener phoneChangeListener;
    public InputItem phoneInputHelper;
    /** The number the dialog opened with. */
    public String initialValue = "";
    /** The primary number is required, so it is always validated; the secondary may be cleared. */
    public boolean isPrimary = true;
    private int maxLength;
    private UserDetail userDetail;
    private ProfileViewModel profileViewModel;

    public interface PhoneChangeListener {
        void onPhoneChanged(String phone, ChangePhoneDialog dialog);
    }

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.change_phone_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isPrimary = args.getBoolean("IS_PRIMARY_KEY", true);
            // AccountActionListener stores the row's maximum length under this key.
            maxLength = args.getInt("PHONE_TYPE_KEY", 10);
            initialValue = args.getString("INITIAL_VALUE_KEY", "");
            userDetail = args.getParcelable("UserDetail");
        }
        String title = CommonHelper.helper.getString2(isPrimary ? R.string.ML_CustomerRegistration_Lbl_PrimaryPhone : R.string.ML_AlternatePhone_Number);
        ToolbarViews.ToolbarConfig toolbarConfig = new ToolbarViews.ToolbarConfig()
                .withLeftIcon(getString(R.string.scm_arrow_left), new ClickHandler(this, 0), 1, getString(R.string.go_back))
                .withCenterText(title)
                .withToolbarDescription(title);
        if (getContext() instanceof Activity) {
            ToolbarViews.applyToolbarToView((Activity) getContext(), toolbarConfig, view);
        }

        phoneInputHelper = new InputItem(view.getContext(), view.findViewById(R.id.eltPhoneNumber));
        phoneInputHelper.setHint(title);
        phoneInputHelper.setInputType(3, 1);
        phoneInputHelper.setMaxLength(maxLength > 0 ? maxLength : 10);
        phoneInputHelper.addValidatorList(CommonHelper.helper.getPhoneValidators(isPrimary, false));
        phoneInputHelper.setText(initialValue);

        SCMButton btnNext = view.findViewById(R.id.btnNext);
        btnNext.setText(CommonHelper.helper.getString2(R.string.ML_ACCOUNT_Button_Update));
        btnNext.setOnClickListener(new ClickDispatcher(this, 21));
        SCMButton btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setText(CommonHelper.helper.getString2(R.string.ML_Cancel));
        btnCancel.setOnClickListener(new ClickHandler(this, 1));

        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        profileViewModel.getPhoneEmailUpdate().observe(getViewLifecycleOwner(), result -> {
            hideProgressDialog();
            if (phoneChangeListener != null) {
                phoneChangeListener.onPhoneChanged(phoneInputHelper.getFilteredText(), this);
            }
        });
        profileViewModel.errorResponse.observe(getViewLifecycleOwner(), response -> {
            hideProgressDialog();
            ScmAlertDialog.DialogHelper.showAlert(ScmAlertDialog.helper, response.message, requireActivity(),
                    null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        });
    }

    /**
     * Sends the entered number in place of the edited one; the other phone, the e-mails and the
     * phone types go as the profile holds them.
     */
    public final void submitPhoneNumber() {
        if (userDetail == null) {
            return;
        }
        String phone = phoneInputHelper.getFilteredText();
        showProgressDialog();
        profileViewModel.updatePhoneEmail(userDetail,
                isPrimary ? phone : userDetail.mobilePhone,
                isPrimary ? userDetail.homePhone : phone,
                userDetail.emailId, userDetail.alternateEmailId,
                userDetail.mobilePhoneType, userDetail.homePhoneType, "", "", 0);
    }
}
