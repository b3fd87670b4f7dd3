/*
 * Applies the add-screen click logic to ScheduleEditFragment. Actions 0 and 1 write preset hours
 * of "2" and "8" with blank minutes; any other action validates the form and calls updateSchedule.
 * Presets raise the fragment's isReady flag before writing. Validation reads timePicker, the hours
 * and minutes pickers, selectedIndex, selectedRepeat and the cgDays chips. Unlike the add screen,
 * the valid path neither hides the keyboard nor calls requireContext.
 */
package schedule2;

import kotlin.text.StringsKt;
import android.view.View;

import app.account.model.InputItem;
import app.station.details.ScheduleChargerBinding;
import app.util2.CustomSnackbar;
import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.tatapower.R;


import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final ScheduleEditFragment owner;

    /**
     * Chosen at construction: 0 and 1 are presets, every other value is the submit path.
     */
    public final int action;

    public SubmitClickListener(ScheduleEditFragment scheduleEditFragment, int n2) {
        this.action = n2;
        this.owner = scheduleEditFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z2 = true;
        switch (this.action) {
            case 0:
                ScheduleEditFragment scheduleEditFragment = this.owner;
                ScheduleEditFragment.Companion companion = ScheduleEditFragment.Companion;
                Intrinsics.checkNotNullParameter(scheduleEditFragment, "this$0");
                // isReady is raised before the picker text changes, so code reacting to those
                // edits already sees it set.
                scheduleEditFragment.isReady = true;
                InputItem inputItem = scheduleEditFragment.getHoursPicker();
                if (inputItem != null) {
                    inputItem.setLayoutText("2");
                }
                // inputItem is reused for the minutes picker; when there is none the case ends
                // early and the hours preset stays.
                if ((inputItem = scheduleEditFragment.getMinutesPicker()) == null) break;
                inputItem.setLayoutText("");
                break;
            case 1:
                ScheduleEditFragment scheduleEditFragment2 = this.owner;
                ScheduleEditFragment.Companion companion2 = ScheduleEditFragment.Companion;
                Intrinsics.checkNotNullParameter(scheduleEditFragment2, "this$0");
                scheduleEditFragment2.isReady = true;
                InputItem inputItem2 = scheduleEditFragment2.getHoursPicker();
                if (inputItem2 != null) {
                    inputItem2.setLayoutText("8");
                }
                if ((inputItem2 = scheduleEditFragment2.getMinutesPicker()) == null) break;
                inputItem2.setLayoutText("");
                break;
            default:
                ScheduleEditFragment scheduleEditFragment3 = this.owner;
                ScheduleEditFragment.Companion companion3 = ScheduleEditFragment.Companion;
                Intrinsics.checkNotNullParameter(scheduleEditFragment3, "this$0");
                InputItem inputItem3 = scheduleEditFragment3.timePicker;
                // Needs a time, hours or minutes, a repeat option and, for a custom repeat, at least one checked day
                validation:
                {
                    // z3 is true only for a present picker with empty text, since String.valueOf
                    // maps null to the four-letter "null".
                    boolean z3 = String.valueOf(inputItem3 != null ? inputItem3.getFilteredText() : null).length() == 0;
                    if (!z3) {
                        inputItem3 = scheduleEditFragment3.getHoursPicker();
                        boolean z4 = String.valueOf(inputItem3 != null ? inputItem3.getFilteredText() : null).length() == 0;
                        // Hours and minutes are alternatives: the form fails here only when both
                        // are empty, e.g. hours "" with minutes "30" goes on to the repeat check.
                        if (z4) {
                            inputItem3 = scheduleEditFragment3.getMinutesPicker();
                            boolean bl = String.valueOf(inputItem3 != null ? inputItem3.getFilteredText() : null).length() == 0;
                            if (bl) {
                                z2 = false;
                                break validation;
                            }
                        }
                        // selectedIndex of -1 means no repeat was chosen and marks the form
                        // invalid.
                        if (scheduleEditFragment3.selectedIndex != -1) {
                            OptionItem optionItem = scheduleEditFragment3.selectedRepeat;
                            String string = optionItem != null ? optionItem.getTitle() : null;
                            String string2 = scheduleEditFragment3.getMlString(R.string.ML_Custom);
                            // Case-insensitive match against the localized Custom label, so
                            // "custom" and "CUSTOM" both require a checked day chip.
                            if (StringsKt.equals(string, string2, true)) {
                                ScheduleChargerBinding scheduleChargerBinding = scheduleEditFragment3.binding;
                                // Throws if the binding is null, such as after the view is
                                // destroyed.
                                Intrinsics.checkNotNull(scheduleChargerBinding);
                                if (scheduleChargerBinding.cgDays.getCheckedChipIds().isEmpty()) {
                                    z2 = false;
                                }
                            }
                        } else {
                            z2 = false;
                        }
                    } else {
                        z2 = false;
                    }
                }
                // On success the fragment's updateSchedule runs; on failure a snackbar asks for
                // all fields, but only while the fragment still has a view.
                if (z2) {
                    scheduleEditFragment3.updateSchedule();
                } else {
                    View view2 = scheduleEditFragment3.getView();
                    if (view2 != null) {
                        String string3 = scheduleEditFragment3.getMlString(R.string.ML_Please_Fill_All_the_fields);
                        CustomSnackbar.SnackbarUtils.showMessage(view2, string3);
                    }
                }
        }
    }
}
