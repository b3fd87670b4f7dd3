/*
 * Reacts to two kinds of LiveData values for a RegistrationStep1Fragment, picking the branch from
 * the int given at construction. With 0 the value is newly loaded registration data: it replaces
 * the fragment's form list, hands the security questions and phone types to two lazily created
 * adapters, refreshes the stepper, presets some field responses, then refreshes the step UI. With
 * any other number the value is an ApiResponse: its message is shown in an alert, two fields'
 * responses are blanked and the whole list is redrawn. Both branches first dismiss the fragment's
 * shared dialog.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.validation3.ContactTypeAdapterDelegate;
import app.validation3.FormSectionState;
import app.model.PhoneType;
import app.model.SecurityQuestion;
import app.model3.ApiResponse;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;



import registration.RegistrationField;
import registration.RegistrationForm;
import registration.RegistrationFormData;

public final class FormDataObserver implements Observer {
    public final RegistrationStep1Fragment fragment;
    /**
     * Selects the branch in onChanged: 0 for form data, every other value for an API response.
     */
    public final int type;

    public FormDataObserver(RegistrationStep1Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            RegistrationStep1Fragment fragment = this.fragment;
            RegistrationFormData registrationFormData = (RegistrationFormData) obj;
            RegistrationStep1Fragment.Companion companion = RegistrationStep1Fragment.Companion2;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismissSharedDialog();
            // Clearing before addAll makes each emission replace the list rather than append to
            // it, so a repeated load leaves no duplicate forms.
            fragment.registrationForms.clear();
            fragment.registrationForms.addAll(registrationFormData.registrationForms);
            // getValue on the lazy holder creates the adapter on first use; requireNonNull then
            // throws if that yields null.
            FormSectionState questionAdapter = (FormSectionState) fragment.questionAdapterLazy.getValue();
            ArrayList<SecurityQuestion> securityQuestions = registrationFormData.securityQuestions;
            Objects.requireNonNull(questionAdapter);
            Intrinsics.checkNotNullParameter(securityQuestions, "<set-?>");
            questionAdapter.setItems(securityQuestions);
            ContactTypeAdapterDelegate contactTypeAdapter = (ContactTypeAdapterDelegate) fragment.contactTypeAdapterLazy.getValue();
            ArrayList<PhoneType> phoneTypes = registrationFormData.phoneTypes;
            Objects.requireNonNull(contactTypeAdapter);
            Intrinsics.checkNotNullParameter(phoneTypes, "<set-?>");
            contactTypeAdapter.setPhoneTypes(phoneTypes);
            // Runs after the form list is replaced, so anything here that reads registrationForms
            // sees the new data.
            fragment.updateStepper();
            Iterable<RegistrationForm> iterable = fragment.registrationForms;
            Iterator<RegistrationForm> it = iterable.iterator();
            while (it.hasNext()) {
                ArrayList<RegistrationField> arrayList = it.next().fields;
                // Forms whose field list is null are skipped.
                if (arrayList != null) {
                    Iterator<RegistrationField> it2 = arrayList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        RegistrationField next = it2.next();
                        // Every field must have a non-null type, since a String switch on null
                        // throws NullPointerException.
                        switch (next.type) {
                            case "disclaimerControl":
                                // The suffix is compared with "1" ignoring case, and a null suffix
                                // simply fails the match. For example, suffix "1" stores response
                                // "1" under the field's own controlId, while suffix "0" leaves the
                                // field untouched.
                                if (StringsKt.equals(next.suffix, "1", true)) {
                                    next.setResponse(next.controlId, "1");
                                }
                                break;
                            case "checkbox":
                                if (StringsKt.equals(next.suffix, "1", true)) {
                                    next.setResponse(next.controlId, "1");
                                }
                                break;
                            // A radiogroup field gets no preset response here.
                            case "radiogroup":
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // Called only after the presets are applied, so the step UI is refreshed with those
            // responses already in place.
            fragment.updateStepUi();
        } else {
            RegistrationStep1Fragment fragment2 = this.fragment;
            ApiResponse apiResponse = (ApiResponse) obj;
            RegistrationStep1Fragment.Companion companion2 = RegistrationStep1Fragment.Companion2;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            fragment2.dismissSharedDialog();
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String str2 = apiResponse.message;
            FragmentActivity requireActivity = fragment2.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.show3(dialogHelper, str2, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            // Fields keyed "18" and "115" get their responses cleared to an empty string; a key
            // with no matching field is skipped.
            RegistrationField findFieldByKey = fragment2.findFieldByKey("18", false);
            if (findFieldByKey != null) {
                findFieldByKey.setResponse("18", "");
            }
            RegistrationField findFieldByKey2 = fragment2.findFieldByKey("115", false);
            if (findFieldByKey2 != null) {
                findFieldByKey2.setResponse("115", "");
            }
            // The whole list is redrawn because two rows may have changed; if recyclerViewAdapter
            // was never set, the uninitialized-property exception is thrown instead.
            RecyclerView.Adapter adapter = fragment2.recyclerViewAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                // throwUninitializedPropertyAccessException always throws, so the next line is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                throw null;
            }
        }
    }
}
