/*
 * Reacts to LiveData values from the form fragment's service calls, with mode deciding the value's
 * type. Mode 0 passes payment data with the prepared submission into the connect-me request, mode
 * 1 stores saved values for prefill and then loads topics, mode 2 stores street light poles and
 * either loads the template or reports that none were found, and any other mode shows the submit
 * success dialog. Every branch hides the loader first.
 */
package app.reading;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.forms.FormSubmission;
import app.forms.ResponseItem;
import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ServiceDataObserver implements Observer {
    public final int mode;
    public final DynamicFormFragment owner;

    public ServiceDataObserver(DynamicFormFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                DynamicFormFragment owner = this.owner;
                String paymentData = (String) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                FormSubmission formSubmission = owner.getSubmission();
                // Throws if no submission was prepared before the payment data arrived.
                Intrinsics.checkNotNull(formSubmission);
                Intrinsics.checkNotNullExpressionValue(paymentData, "it");
                owner.submitConnectMeRequest(formSubmission, paymentData);
                return;
            }
            case 1: {
                DynamicFormFragment owner = this.owner;
                ArrayList items = (ArrayList) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                // Saved values replace any earlier pending values, so only the latest set is
                // prefilled once the topics and the template have loaded.
                owner.getPrefillValues().clear();
                owner.getPrefillValues().addAll(items);
                owner.loadTopics();
                return;
            }
            case 2: {
                DynamicFormFragment owner = this.owner;
                ArrayList arrayList = (ArrayList) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                // Stored before the empty check, so an empty result still replaces earlier poles.
                owner.streetLightPoles = arrayList;
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                if (!arrayList.isEmpty()) {
                    owner.loadTemplateResponse();
                } else {
                    ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                    String mlString = owner.getMlString(R.string.ML_streetlight_pole_notfound);
                    FragmentActivity requireActivity = owner.requireActivity();
                    // Mode 2 of that listener falls to its back-press branch, so acknowledging the
                    // alert leaves the screen.
                    FormNavigationClickListener okListener = new FormNavigationClickListener(owner, 2);
                    String mlString2 = owner.getMlString(R.string.ML_Others_Span_OK);
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.Companion.showAlert(alertCompanion, mlString, requireActivity, "", mlString2, okListener, null, null, null, null, 0, 0, 0, 0, 0, 262080);
                }
                return;
            }
            default: {
                DynamicFormFragment owner = this.owner;
                ResponseItem response = (ResponseItem) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                // The response message and encSaveId fill the dialog's message and id.
                owner.showSuccessDialog(owner.getMlString(R.string.ML_RequestSuccessfullySubmitted), response.message, response.encSaveId);
                return;
            }
        }
    }
}
