/*
 * Handles values from four of DynamicFormFragment's observable streams, with the branch chosen by
 * the eventType fixed at construction. Branch 0 routes ApiResponse failures by request tag and
 * status code, and branch 1 shows a string in an alert. Branch 2 saves the fragment's meter bitmap
 * and reports it to meterScanListener, and any other value is a ResponseItem shown as a success.
 * Every branch first dismisses the shared dialog. Each cast assumes registration on the matching
 * stream, and any other value type throws ClassCastException.
 */
package app.reading;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.base2.BasePickerFragment;
import app.clicks.ClickHandler;
import app.clicks2.ClickListener;
import app.forms.ResponseItem;
import app.image2.ImageSaveCallback;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.response.UserRepository;
import app.success.EmployeeSuccessFragment;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultObserver implements Observer<Object> {
    /**
     * Values other than 0, 1 and 2 all fall to the ResponseItem branch.
     */
    public final int eventType;
    public final DynamicFormFragment fragment;

    public FragmentResultObserver(DynamicFormFragment dynamicFormFragment, int eventType) {
        this.eventType = eventType;
        this.fragment = dynamicFormFragment;
    }

    @Override
    public final void onChanged(Object value) {
        String str = null;
        // eventType selects which of the fragment's LiveData streams this observer handles
        switch (this.eventType) {
            case 0:
                ApiResponse response = (ApiResponse) value;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismissSharedDialog();
                // A failed saved-response fetch shows no error: the topics load and the form opens
                // without saved values.
                if (Intrinsics.areEqual(response.requestTag, "GET_TEMPLATE_RESPONSE")) {
                    this.fragment.loadTopics();
                    return;
                }
                // The tag check above runs before any status check, so this tag never reaches the
                // error handling below, whatever its status.
                int statusCode = response.statusCode;
                // 102 or 103 falls through to the retry snackbar at the end, 105 offers a
                // no-connection dialog, and 401 re-authenticates or reports an expired session.
                // Any other status shows an error: status 500 with tag GET_READ_METER_DETAILS
                // gives the plain alert, and status 500 with another tag gives the failure sheet.
                if (statusCode != 102 && statusCode != 103) {
                    if (statusCode == 105) {
                        this.fragment.showNoConnectionDialog(new SuccessCallback(this.fragment, response));
                        return;
                    } else if (statusCode != 401) {
                        if (Intrinsics.areEqual(response.requestTag, "GET_READ_METER_DETAILS")) {
                            ScmAlertDialog.Companion dialogHelper = ScmAlertDialog.companion;
                            String message = response.message;
                            FragmentActivity requireActivity = this.fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            ScmAlertDialog.Companion.show3$default(dialogHelper, message, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            return;
                        }
                        // The failure result carries the failure icon text, the failure colour,
                        // the ML_FAILURE label and the server's message. It is shown as a
                        // SuccessFragment on the child fragment manager, with a
                        // RequiredActivityFinisher as its callback.
                        SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                        successArgsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        successArgsBuilder.statusColor = this.fragment.requireContext().getColor(R.color.scm_failure_color);
                        successArgsBuilder.showStatusColor = true;
                        successArgsBuilder.transactionStatusLabel = this.fragment.getMlString(R.string.ML_FAILURE);
                        successArgsBuilder.setTransactionMessage(response.message);
                        Bundle bundle = successArgsBuilder.toBundle();
                        SuccessFragment.FACTORY.show(this.fragment.getChildFragmentManager(), bundle, new RequiredActivityFinisher(this.fragment), null);
                        return;
                    } else {
                        SharedUser sharedUser = SharedUser.INSTANCE;
                        // A 401 while logged out caches the request tag on BasePickerFragment and
                        // hides the loader before fetching the user id, and
                        // LoginTokenResultListener receives the fragment and the failed response.
                        // A 401 while logged in ends at the session-expired dialog.
                        if (!SharedUser.isLoggedIn()) {
                            BasePickerFragment.cachedTag = String.valueOf(response.requestTag);
                            this.fragment.hideLoader();
                            new UserRepository(new LoginTokenResultListener(this.fragment, response)).fetchUserId();
                            return;
                        }
                        ScmAlertDialog.Companion dialogHelper2 = ScmAlertDialog.companion;
                        FragmentActivity requireActivity2 = this.fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        dialogHelper2.showSessionExpired(requireActivity2);
                        return;
                    }
                }
                // 102 and 103 offer a retry
                FragmentActivity activity = this.fragment.getActivity();
                // Without an attached activity, the retry offer is dropped and nothing is shown.
                if (activity != null) {
                    CustomSnackbar.SnackbarUtils.show$default(activity, response.message, -2, this.fragment.getMlString(R.string.ML_Retry), new ClickListener(this.fragment, response, 25), 224);
                    return;
                }
                return;
            case 1:
                String str2 = (String) value;
                DynamicFormFragment.Companion companion3 = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismissSharedDialog();
                // If the fragment has no activity, the message is dropped. Otherwise a null
                // message fails the non-null check below with a NullPointerException.
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    ScmAlertDialog.Companion dialogHelper3 = ScmAlertDialog.companion;
                    Intrinsics.checkNotNullExpressionValue(str2, "it");
                    ScmAlertDialog.Companion.show3$default(dialogHelper3, str2, activity2, null, null, new ClickHandler(activity2, 26), null, null, null, null, 0, 0, 0, 0, 0, 258012);
                    return;
                }
                return;
            case 2:
                String str3 = (String) value;
                DynamicFormFragment.Companion companion4 = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismissSharedDialog();
                // str stays null when there is no bitmap, so the listener below still runs but
                // receives a null path, and the log shows null1.
                Bitmap bitmap = this.fragment.getMeterBitmap();
                if (bitmap != null) {
                    // Store the captured meter image as a JPEG under cutouts/
                    Date date = new Date();
                    // str is reset to empty once a bitmap exists. If neither files directory is
                    // available it stays empty, the file steps below fail inside the try, and the
                    // listener gets an empty path.
                    str = "";
                    try {
                        // The name ends with the capture time in yyyyMMdd_HHmmss form and has no
                        // file extension, so a second save within the same second writes to the
                        // same path.
                        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date);
                        // getExternalFilesDir(null) can return null when external storage is
                        // unavailable, and the internal files directory is then the fallback.
                        if (this.fragment.requireContext().getExternalFilesDir(null) != null) {
                            str = this.fragment.requireContext().getExternalFilesDir(null) + "/cutouts/CUTOUT_IMAGE__" + format;
                        } else if (this.fragment.requireContext().getFilesDir() != null) {
                            str = this.fragment.requireContext().getFilesDir().toString() + "/cutouts/CUTOUT_IMAGE__" + format;
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                        File file = new File(str);
                        File parentDir = file.getParentFile();
                        if (parentDir != null) {
                            // mkdirs creates cutouts and any missing parents. Its result is not
                            // checked, so a missing directory shows up as an exception from the
                            // calls below.
                            parentDir.mkdirs();
                        }
                        // createNewFile returns false for an existing file, and the
                        // FileOutputStream that follows overwrites that file.
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                        fileOutputStream.close();
                    } catch (IOException e10) {
                        e10.printStackTrace();
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                }
                ImageSaveCallback imageSaveCallback = this.fragment.meterScanListener;
                if (imageSaveCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(str3, "it");
                    // The first argument is the string from the stream, and the bitmap is fetched
                    // from the fragment again instead of reusing the local one.
                    imageSaveCallback.onImageSaved(str3, this.fragment.getMeterBitmap(), str);
                }
                Log.d("meterReadingPath", str + "1");
                return;
            default:
                ResponseItem responseItem = (ResponseItem) value;
                DynamicFormFragment.Companion companion5 = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismissSharedDialog();
                String topicName = responseItem.topicName;
                if (!Intrinsics.areEqual(topicName, "Rebates")) {
                    Intrinsics.areEqual(topicName, "Programs");
                }
                // Results are acted on only for the DYNAMIC_FORM_CONNECT_ME module. For any other
                // module, only the dialog dismissal above takes effect.
                if (Intrinsics.areEqual(this.fragment.getModuleId(), "DYNAMIC_FORM_CONNECT_ME")) {
                    if (Intrinsics.areEqual(this.fragment.getTemplateId(), "670")) {
                        // For template 670, the bundle holds the builder's defaults plus the
                        // response detail under EmployeeVerification. It is shown in an
                        // EmployeeSuccessFragment whose callback is an ActivityFinisher.
                        Bundle bundle2 = new SuccessArgsBuilder().toBundle();
                        bundle2.putParcelable("EmployeeVerification", responseItem.detail);
                        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                        ActivityFinisher activityFinisher = new ActivityFinisher(this.fragment);
                        if (childFragmentManager != null) {
                            EmployeeSuccessFragment employeeSuccessFragment = new EmployeeSuccessFragment();
                            employeeSuccessFragment.setArguments(bundle2);
                            employeeSuccessFragment.callback = activityFinisher;
                            employeeSuccessFragment.show(childFragmentManager, "EmployeeVerificationSuccessFragment");
                            return;
                        }
                        return;
                    }
                    SharedUser sharedUser2 = SharedUser.INSTANCE;
                    String str4 = responseItem.message;
                    // For utility type four, the work order number is appended: message Submitted
                    // with saveId 123 becomes Submitted, a colon, the localized work order label,
                    // a space and 123.
                    if (SharedUser.isUtilityTypeFour()) {
                        str4 = str4 + ": " + this.fragment.getMlString(R.string.ML_Work_Order_Number) + " " + responseItem.saveId;
                    }
                    this.fragment.showSuccessDialog(this.fragment.getMlString(R.string.ML_RequestSuccessfullySubmitted), str4, responseItem.saveId);
                    return;
                }
                return;
        }
    }
}
