/*
 * Click listener for the form fragment with four actions chosen by mode: 0 is a back press on the
 * host activity, 1 reloads the template response, 2 steps the form back one page or closes the
 * activity, and any other value opens a single-choice dialog listing the loaded topics. The topic
 * dialog marks the option matching the owner's current topic id and reports picks to an
 * OptionSelectListener bound to the owner.
 */
package app.reading;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.options.ItemSelectionDialogFragment2;
import app.util2.AppUtils;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import support.SupportReason;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final DynamicFormFragment owner;

    public OptionClickListener(DynamicFormFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Fragment fragment = this.owner;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                DynamicFormFragment owner = this.owner;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadTemplateResponse();
                return;
            }
            case 2: {
                DynamicFormFragment owner = this.owner;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppUtils.hideKeyboard(view);
                // Outside the home and business modules a step above 0 moves back one and
                // re-renders; step 0, a negative step, or either of those modules finishes the
                // activity. Example: step 2 becomes 1, while step 0 closes the screen.
                if (!Intrinsics.areEqual(owner.getModuleId(), "ABOUT_MY_HOME") && !Intrinsics.areEqual(owner.getModuleId(), "ABOUT_MY_BUSINESS")) {
                    int stepIndex = owner.getCurrentStep();
                    if (stepIndex > 0) {
                        stepIndex--;
                        owner.setCurrentStep(stepIndex);
                        owner.renderForm();
                    } else {
                        // getActivity is null once the fragment is detached, in which case nothing
                        // is finished.
                        Activity activity = owner.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else {
                    Activity activity = owner.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                DynamicFormFragment owner = this.owner;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ArrayList arrayList = new ArrayList<>();
                OptionItemImpl selectedItem = null;
                for (SupportReason supportReason : owner.getTopics()) {
                    // Option ids are the reason ids as text and labels are the reason names.
                    OptionItemImpl optionItemImpl = new OptionItemImpl(String.valueOf(supportReason.reasonId), supportReason.reasonName, null, false, 28);
                    arrayList.add(optionItemImpl);
                    // Compared as strings against the topic id; if no topic matches, the dialog
                    // opens with nothing preselected, and if several match, the last one wins.
                    if (Intrinsics.areEqual(optionItemImpl.getOptionId(), String.valueOf(owner.getTopicId()))) {
                        selectedItem = optionItemImpl;
                    }
                }
                ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
                builder.setTitle(owner.getMlString(R.string.ML_Select));
                builder.setItems(arrayList, new OptionSelectListener(owner), selectedItem, null);
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                FragmentManager childFragmentManager = owner.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                builder.show(childFragmentManager);
                return;
            }
        }
    }
}
