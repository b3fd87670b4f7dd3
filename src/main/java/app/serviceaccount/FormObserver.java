/*
 * Reacts to lifecycle Observer updates for the link-account screen, with the branch fixed by the
 * type given at construction. Type 0 receives the registration form data. It replaces the
 * fragment's form list, sizes the stepper, presets default responses and shows the current step.
 * Every other type receives an API error response and shows either a session-expired dialog or the
 * response message. Both branches first dismiss the fragment's shared dialog.
 */
package app.serviceaccount;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import app.model3.ApiResponse;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMStepper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import registration.RegistrationField;
import registration.RegistrationForm;
import registration.RegistrationFormData;

import java.util.ArrayList;

public final class FormObserver implements Observer {
  public final int type;
  public final LinkAccountFragment fragment;
  
  public FormObserver(LinkAccountFragment paramLinkAccountFragment, int paramInt) {
    this.type = paramInt;
    this.fragment = paramLinkAccountFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject) {
    switch (this.type) {
      case 0: {
        LinkAccountFragment linkAccountFragment = this.fragment;
        RegistrationFormData formData = (RegistrationFormData)paramObject;
        LinkAccountFragment.Companion companion = LinkAccountFragment.companion;
        linkAccountFragment.dismissSharedDialog();
        // Clearing before addAll makes each update replace the list instead of appending to it;
        // FormClickListener reads this list when it submits a registration.
        linkAccountFragment.registrationForms.clear();
        linkAccountFragment.registrationForms.addAll(formData.registrationForms);
        int i;
        // An empty form list still gets a two-step stepper; otherwise there is one step per form,
        // so three forms give three steps.
        if (linkAccountFragment.registrationForms.size() != 0) {
          i = linkAccountFragment.registrationForms.size();
        } else {
          i = 2;
        } 
        View view = linkAccountFragment.getView();
        SCMStepper.StepNumber stepNumber = SCMStepper.Companion.stepNumberOf(i);
        FragmentManager fragmentManager = linkAccountFragment.getChildFragmentManager();
        ThemeUtils.setupStepper(view, stepNumber, fragmentManager);
        // Preselect checkboxes and disclaimers whose default value is "1"
        for (RegistrationForm registrationForm : linkAccountFragment.registrationForms) {
          ArrayList<RegistrationField> fields = registrationForm.fields;
          if (fields != null) {
            for (RegistrationField field : fields) {
              String fieldType = field.type;
              String knownType;
              // Only checkbox and disclaimerControl fields get a response, and only when their
              // value equals "1", ignoring case. Every other type is left without a preset
              // response.
              switch (fieldType.hashCode()) {
                case -1184689342:
                  if (!fieldType.equals("disclaimerControl") || !StringsKt.equals(field.value, "1", true))
                    continue; 
                  // The response is stored under the field's own control id with the value 1, the
                  // same value the mandatory checkbox check accepts.
                  field.setResponse(field.controlId, "1");
                  continue;
                case 99639:
                  knownType = "dob";
                  break;
                case 5318500:
                  // A radiogroup field gets no preset response here.
                  continue;
                case 100358090:
                  knownType = "input";
                  break;
                case 102727412:
                  knownType = "label";
                  break;
                case 1216985755:
                  knownType = "password";
                  break;
                case 1536891843:
                  if (!fieldType.equals("checkbox") || !StringsKt.equals(field.value, "1", true))
                    continue; 
                  field.setResponse(field.controlId, "1");
                  continue;
                default:
                  continue;
              } 
              fieldType.equals(knownType);
            } 
          } 
        } 
        // Called last, after the stepper and the preset responses are in place.
        linkAccountFragment.showCurrentStep();
        return;
      }
      default: {
        LinkAccountFragment linkAccountFragment = this.fragment;
        ApiResponse apiResponse = (ApiResponse)paramObject;
        LinkAccountFragment.Companion companion = LinkAccountFragment.companion;
        linkAccountFragment.dismissSharedDialog();
        SharedUser sharedUser = SharedUser.instance;
        // The session-expired dialog appears only for a 401 while a user is logged in. A 401 with
        // nobody logged in, and every other code, shows the server message instead.
        if (SharedUser.isLoggedIn() && apiResponse.code == 401) {
          ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
          FragmentActivity activity = linkAccountFragment.requireActivity();
          alertCompanion.showSessionExpired(activity);
        } else {
          ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
          String message = apiResponse.message;
          FragmentActivity activity = linkAccountFragment.requireActivity();
          ScmAlertDialog.Companion.showAlert(alertCompanion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        } 
        return;
      }
    } 
  }
}
