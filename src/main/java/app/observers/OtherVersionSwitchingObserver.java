/*
 * Passes one LiveData change to one of several screens, chosen by the kind fixed at construction.
 * Kind 5 rebuilds a mailing address fragment's state list and options. Kinds 6 and 8 act on an API
 * response's status in a usage chart or demand response fragment. Kind 7 shows a message in a high
 * usage alert dialog. Any other kind hands a detection result to a live detection activity for
 * mapping. Target and value are cast per kind, so each kind needs the matching target and value
 * types or the cast throws ClassCastException. All state read or written belongs to the target.
 */
package app.observers;

import kotlin.text.StringsKt;
import accountinfo.StateEntry;
import app.camera.capture.ActivityTaskRunner;
import app.usage6.AlertClickListener;
import app.demandresponse.DemandResponseFragment;
import app.usage6.HighUsageAlertDialogFragment;
import app.usage3.UsageChartFragment;
import detector.Processor;
import detector.ProcessorHelper;
import listeners.ResultListener;
import app.account.model.InputItem;
import mapping.ResultMapper;
import app.model3.ApiResponse;
import results.DetectionResult;
import app.serviceaccount.MailingAddressFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.demo.kotlin.ListenerAdapter;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scrocr.camerameter.LiveObjectDetectionActivity;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Branches of another version's observer, moved out of SwitchingObserver unchanged: nothing passes
 * these kinds (5, 6, 7, 8 and the old default) to SwitchingObserver; the screens they cast to
 * observe their data with their own lambdas here, and the types they name (StateEntry,
 * HighUsageAlertDialogFragment, DemandResponseRetryAction, detector/results/mapping) exist nowhere.
 */
public final class OtherVersionSwitchingObserver implements Observer<Object> {
    /**
     * Selects the switch branch in onChanged; it never changes after construction.
     */
    public final int kind;
    /**
     * The screen the branch acts on, held as Object and cast inside the branch that kind selects.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public OtherVersionSwitchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object changedValue) {
        // Kinds 5 to 8 have their own cases; every other value, including anything below 5, falls
        // into the default branch.
        switch (this.kind) {
            case 5: {
                // With kind 5 the target must be a MailingAddressFragment and the value a list of
                // StateEntry.
                MailingAddressFragment mailingAddressFragment = (MailingAddressFragment) this.target;
                // The list is taken over as is; the previous list is cleared first, so other
                // holders of the old list see it empty.
                ArrayList<StateEntry> data = (ArrayList) changedValue;
                MailingAddressFragment.Companion companion = MailingAddressFragment.Companion;
                // A null target throws here, before any dialog is dismissed.
                Intrinsics.checkNotNullParameter(mailingAddressFragment, "this$0");
                mailingAddressFragment.dismissSharedDialog();
                ArrayList<StateEntry> arrList = mailingAddressFragment.stateList;
                // The identity check stops a list delivered again from being emptied right before
                // it is stored.
                if (arrList != null && arrList != data) {
                    arrList.clear();
                }
                mailingAddressFragment.stateList = data;
                InputItem inputItem = mailingAddressFragment.stateField;
                // The state is reselected from the field's current text; a null field gives the
                // string "null" from String.valueOf.
                mailingAddressFragment.selectStateByCode(String.valueOf(inputItem != null ? inputItem.getText() : null));
                // Options are rebuilt from scratch on each delivery, so a second delivery of the
                // same states does not duplicate them.
                mailingAddressFragment.stateOptions.clear();
                int size = 0;
                ArrayList<StateEntry> states = mailingAddressFragment.stateList;
                if (states != null) {
                    size = states.size();
                }
                // size is taken once before the loop; stateList is not reassigned inside it, so
                // the re-reads below see the same list.
                for (int i = 0; i < size; ++i) {
                    ArrayList<StateEntry> codeSource = mailingAddressFragment.stateList;
                    StateEntry codeEntry;
                    // The code is null when the list or the entry at i is null, which drops that
                    // entry in the check below.
                    String code = (codeSource != null && (codeEntry = codeSource.get(i)) != null) ? codeEntry.code : null;
                    ArrayList<StateEntry> labelSource = mailingAddressFragment.stateList;
                    StateEntry labelEntry;
                    String label = (labelSource != null && (labelEntry = labelSource.get(i)) != null) ? labelEntry.label : null;
                    String optionValue = null;
                    // In the option value "|" is replaced with ","; for example a code "A|B"
                    // becomes "A,B".
                    if (code != null) {
                        optionValue = StringsKt.replace(code, "|", ",", false);
                    }
                    // Entries missing a code or a label are skipped, so there can be fewer options
                    // than states.
                    if (optionValue != null && label != null) {
                        OptionItem stateOption = new OptionItemImpl(optionValue, label, null, false, 28);
                        mailingAddressFragment.stateOptions.add(stateOption);
                    }
                }
                // The address views are refreshed only after stateOptions holds the full new set.
                mailingAddressFragment.refreshAddressViews();
                break;
            }
            case 6: {
                UsageChartFragment usageChartFragment = (UsageChartFragment) this.target;
                // The response must not be null, because its status code is read without a check.
                ApiResponse apiResponse = (ApiResponse) changedValue;
                int i = UsageChartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(usageChartFragment, "this$0");
                usageChartFragment.dismissSharedDialog();
                // Only session expiry is handled here; other status codes are ignored apart from
                // dismissing the dialog.
                if (apiResponse.statusCode == 401) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    // requireActivity throws when the fragment is detached, so this path expects
                    // an attached fragment, unlike case 7, which checks getActivity.
                    FragmentActivity requireActivity = usageChartFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    dialogHelper.showSessionExpired(requireActivity);
                }
                break;
            }
            case 7: {
                HighUsageAlertDialogFragment highUsageAlertDialogFragment = (HighUsageAlertDialogFragment) this.target;
                String message = (String) changedValue;
                int i = HighUsageAlertDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(highUsageAlertDialogFragment, "this$0");
                // The progress dialog is dismissed even when no alert follows.
                highUsageAlertDialogFragment.dismissProgressDialog();
                // The alert is skipped when the dialog fragment is no longer attached to an
                // activity.
                FragmentActivity activity = highUsageAlertDialogFragment.getActivity();
                if (activity != null) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    Intrinsics.checkNotNullExpressionValue(message, "it");
                    // The alert's button click goes to an AlertClickListener built on this dialog
                    // fragment.
                    ScmAlertDialog.DialogHelper.showAlert(dialogHelper,
                            message,
                            activity,
                            null,
                            null,
                            new AlertClickListener(highUsageAlertDialogFragment, 1),
                            null,
                            null,
                            null,
                            null,
                            0,
                            0,
                            0,
                            0,
                            0,
                            262108
                    );
                }
                break;
            }
            case 8: {
                DemandResponseFragment demandResponseFragment = (DemandResponseFragment) this.target;
                ApiResponse apiResponse = (ApiResponse) changedValue;
                int i = DemandResponseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(demandResponseFragment, "this$0");
                demandResponseFragment.dismissSharedDialog();
                // 102 and 103 give a snackbar with Retry, 105 gives the no-connection dialog, 401
                // gives session expiry, and anything else falls to the alert path. For example,
                // status 500 on a request other than GET_DEMAND_RESPONSE shows errorMessage and
                // then calls refreshState, while the same status on GET_DEMAND_RESPONSE only calls
                // refreshState.
                int errorCode = apiResponse.statusCode;
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            // Failures of the demand-response read are not alerted, but
                            // refreshState still runs for every status that reaches this branch.
                            if (!Intrinsics.areEqual(apiResponse.requestType, "GET_DEMAND_RESPONSE")) {
                                FragmentActivity activity = demandResponseFragment.getActivity();
                                if (activity != null) {
                                    ScmAlertDialog.DialogHelper.showAlert(ScmAlertDialog.helper,
                                            apiResponse.errorMessage,
                                            activity,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            262140
                                    );
                                }
                            }
                            // Runs after the alert for any status other than 102, 103, 105 and
                            // 401.
                            demandResponseFragment.refreshState();
                        } else {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            FragmentActivity requireActivity = demandResponseFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            dialogHelper.showSessionExpired(requireActivity);
                        }
                    } else {
                        // The retry action is bound to this fragment and handed to the
                        // no-connection dialog.
                        DemandResponseFragment.DemandResponseRetryAction demandResponseRetryAction = new DemandResponseFragment.DemandResponseRetryAction(demandResponseFragment);
                        demandResponseFragment.showNoConnectionDialog(demandResponseRetryAction);
                    }
                } else {
                    FragmentActivity activity = demandResponseFragment.getActivity();
                    if (activity != null) {
                        // The snackbar carries the errorMessage and a Retry action labelled from
                        // ML_Retry, whose click goes to an ActionClickListener bound to this
                        // fragment; it is skipped when the fragment is detached.
                        CustomSnackbar.SnackbarUtils.show(activity, apiResponse.errorMessage, -2, demandResponseFragment.getMlString(R.string.ML_Retry), new demandresponse.ActionClickListener(demandResponseFragment, 1), 224);
                    }
                }
                break;
            }
            default: {
                // Any kind other than 5 to 8 needs a LiveObjectDetectionActivity target and a
                // DetectionResult value.
                LiveObjectDetectionActivity liveObjectDetectionActivity = (LiveObjectDetectionActivity) this.target;
                DetectionResult detectionResult = (DetectionResult) changedValue;
                int i = LiveObjectDetectionActivity.INDEX;
                Intrinsics.checkNotNullParameter(liveObjectDetectionActivity, "this$0");
                // A null result is ignored; nothing is dismissed on this path.
                if (detectionResult != null) {
                    Processor processor = liveObjectDetectionActivity.processor;
                    // The processor must exist when results arrive; a null processor throws here.
                    Intrinsics.checkNotNull(processor);
                    ResultListener resultListener = new ResultListener(liveObjectDetectionActivity);
                    // The mapping runs on the processor's executor, off the main thread.
                    Task task = Tasks.call(processor.executor, new ResultMapper(detectionResult, 3));
                    ProcessorHelper processorHelper = new ProcessorHelper(processor);
                    ListenerAdapter successListener = new ListenerAdapter(processorHelper, 6);
                    // Success is delivered on the main thread because the helper updates the UI;
                    // the failure listener uses the task's default executor.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                    // On failure, an ActivityTaskRunner receives the listener for the activity
                    // together with the same detection result.
                    task.addOnFailureListener(new ActivityTaskRunner(resultListener, detectionResult, 15));
                }
                break;
            }
        }
    }
}
