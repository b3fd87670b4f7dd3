/*
 * Handles the back and next buttons of the stepped dynamic form. Mode 1 is the next button; every
 * other mode acts as a back press on the host activity. Mode 1 hides the keyboard and validates
 * the rendered fields: on failure it sets granted on each field that has field data, refreshes the
 * list and posts a scroll toward the first invalid row; on success it advances from step 0 or
 * submits from any later step. The ABOUT_MY_HOME and ABOUT_MY_BUSINESS modules skip steps and
 * submit straight after validation, and mode 1 ends by refreshing the navigation buttons.
 */
package app.reading;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.forms.FormField;
import app.forms.GarvaVioField;
import app.util2.AppUtils;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class FormNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final DynamicFormFragment owner;

    public FormNavigationClickListener(DynamicFormFragment owner, int mode) {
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
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppUtils.hideKeyboard(view);
                boolean isHomeModule = Intrinsics.areEqual(owner.getModuleId(), "ABOUT_MY_HOME");
                // Stays null when the list or the invalid row's child view cannot be found, and
                // the scroll task is then given null.
                Float fieldY = null;
                if (!isHomeModule && !Intrinsics.areEqual(owner.getModuleId(), "ABOUT_MY_BUSINESS")) {
                    int stepIndex = owner.getCurrentStep();
                    // Step 0 moves forward on success, any step above 0 submits, and a negative
                    // step does nothing but refresh the buttons below.
                    if (stepIndex == 0) {
                        int invalidIndex = owner.findInvalidFieldIndex(owner.getRenderingItems());
                        // -1 means every rendered field passed validation.
                        if (invalidIndex != -1) {
                            // Only fields with non-null fieldData are marked; the adapter refresh
                            // then rebinds all rows with the new flags.
                            for (FormField field : owner.getRenderingItems()) {
                                GarvaVioField smartField = field.fieldData;
                                if (smartField == null) {
                                    continue;
                                }
                                field.granted = true;
                            }
                            // An uninitialized adapter throws here rather than skipping the
                            // refresh.
                            RecyclerView.Adapter adapter = owner.recyclerViewAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                            ViewGroup formList = (RecyclerView) owner._$_findCachedViewById(R.id.rcvDynamicForms);
                            if (formList != null) {
                                // invalidIndex is used directly as a child position of the
                                // RecyclerView, whose getChildAt returns null when no child sits
                                // at that position.
                                View childAt = formList.getChildAt(invalidIndex);
                                if (childAt != null) {
                                    fieldY = childAt.getY();
                                }
                            }
                            View scrollView = (NestedScrollView) owner._$_findCachedViewById(R.id.nestedScroll);
                            if (scrollView != null) {
                                // Posting defers the scroll to a later pass of the UI thread,
                                // after this handler and the refresh it triggered.
                                scrollView.post(new NestedScrollOffsetTask(owner, fieldY));
                            }
                        } else {
                            // Example: a valid step 0 sets step 1 and re-renders, so the next
                            // valid press on step 1 reaches the submit branch.
                            owner.setCurrentStep(owner.getCurrentStep() + 1);
                            owner.renderForm();
                        }
                    } else if (stepIndex > 0) {
                        int invalidIndex = owner.findInvalidFieldIndex(owner.getRenderingItems());
                        if (invalidIndex != -1) {
                            for (FormField field : owner.getRenderingItems()) {
                                GarvaVioField smartField = field.fieldData;
                                if (smartField == null) {
                                    continue;
                                }
                                field.granted = true;
                            }
                            RecyclerView.Adapter adapter = owner.recyclerViewAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                            ViewGroup formList = (RecyclerView) owner._$_findCachedViewById(R.id.rcvDynamicForms);
                            if (formList != null) {
                                View childAt = formList.getChildAt(invalidIndex);
                                if (childAt != null) {
                                    fieldY = childAt.getY();
                                }
                            }
                            View scrollView = (NestedScrollView) owner._$_findCachedViewById(R.id.nestedScroll);
                            if (scrollView != null) {
                                scrollView.post(new NestedScrollOffsetTaskB(owner, fieldY));
                            }
                        } else {
                            // The shared active field is cleared before submitting, whichever
                            // submit path follows.
                            FormField.activeField = null;
                            // Template "672" is a street light complaint: its values are built
                            // into the complaint request, which is sent instead of the form.
                            if (Intrinsics.areEqual(owner.getTemplateId(), "672")) {
                                SharedUser sharedUser = SharedUser.INSTANCE;
                                // The analytics event is sent only for a logged-in user.
                                if (SharedUser.isLoggedIn()) {
                                    SharedUser.getUser();
                                    owner.trackEvent("Connect Me", "Street Light Complaint");
                                }
                                // The complaint parameters are built before the call that sends
                                // them, so this order must stay.
                                owner.buildStreetLightComplaintParams();
                                owner.submitStreetLightComplaint();
                            } else {
                                owner.prepareSubmission();
                            }
                        }
                    }
                } else {
                    // These two modules have no steps, so a valid press submits at once and an
                    // invalid one takes the same marking and scroll path.
                    int invalidIndex = owner.findInvalidFieldIndex(owner.getRenderingItems());
                    if (invalidIndex != -1) {
                        for (FormField field : owner.getRenderingItems()) {
                            GarvaVioField smartField = field.fieldData;
                            if (smartField == null) {
                                continue;
                            }
                            field.granted = true;
                        }
                        RecyclerView.Adapter adapter = owner.recyclerViewAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        ViewGroup formList = (RecyclerView) owner._$_findCachedViewById(R.id.rcvDynamicForms);
                        if (formList != null) {
                            View childAt = formList.getChildAt(invalidIndex);
                            if (childAt != null) {
                                fieldY = childAt.getY();
                            }
                        }
                        View scrollView = (NestedScrollView) owner._$_findCachedViewById(R.id.nestedScroll);
                        if (scrollView != null) {
                            scrollView.post(new NestedScrollOffsetTaskC(owner, fieldY));
                        }
                    } else {
                        owner.prepareSubmission();
                    }
                }
                // Runs after every outcome of mode 1, including failed validation and submission.
                owner.updateNavigationButtons();
                return;
            }
            default: {
                Fragment fragment = this.owner;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().onBackPressed();
                return;
            }
        }
    }
}
