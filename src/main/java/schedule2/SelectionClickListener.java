/*
 * Handles clicks on the add-schedule screen, with the behaviour chosen by the action index fixed
 * at construction. Two presets write a fixed hours value and blank the minutes; any other action
 * validates the form and then calls submitSchedule on the fragment. Presets raise hasCustomRepeat
 * first, the flag ChipTextWatcher reads. The submit path reads the time, hours and minutes
 * pickers, the selected repeat option and the cgDays chips, all held by the fragment.
 */
package schedule2;

import kotlin.text.StringsKt;
import android.view.View;

import app.account.model.InputItem;
import app.station.details.ScheduleChargerBinding;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.tatapower.R;


import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final AddScheduleFragment owner;

    /**
     * 0 writes hours "2", 1 writes hours "8", and every other value runs validation and submit.
     */
    public final int action;

    public SelectionClickListener(AddScheduleFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        boolean valid = true;

        switch (action) {
            case 0: {
                AddScheduleFragment owner = this.owner;
                AddScheduleFragment.Companion companion = AddScheduleFragment.Companion;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Set before the pickers are written so a ChipTextWatcher reacting to this write
                // resets the flag instead of clearing cgTime.
                owner.hasCustomRepeat = true;
                InputItem hoursPicker = owner.getHoursPicker();
                if (hoursPicker != null) {
                    String repeatValue = "2";
                    hoursPicker.setLayoutText(repeatValue);
                }
                InputItem minutesPicker = owner.getMinutesPicker();
                if (minutesPicker != null) {
                    // Minutes are blanked so the preset is an hours-only interval, which still
                    // passes validation because only one of hours or minutes must be filled.
                    minutesPicker.setLayoutText("");
                }
                break;
            }
            case 1: {
                AddScheduleFragment owner = this.owner;
                AddScheduleFragment.Companion companion = AddScheduleFragment.Companion;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hasCustomRepeat = true;
                InputItem hoursPicker = owner.getHoursPicker();
                if (hoursPicker != null) {
                    String repeatValue = "8";
                    hoursPicker.setLayoutText(repeatValue);
                }
                InputItem minutesPicker = owner.getMinutesPicker();
                if (minutesPicker != null) {
                    minutesPicker.setLayoutText("");
                }
                break;
            }
            default: {
                AddScheduleFragment owner = this.owner;
                AddScheduleFragment.Companion companion = AddScheduleFragment.Companion;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                InputItem timePicker = owner.timePicker;
                // Needs a time, hours or minutes, a repeat option and, for a custom repeat, at least one checked day
                validation:
                {
                    // String.valueOf turns a null picker or null text into "null", four characters
                    // long, so only a present picker with empty text fails here.
                    if (!(String.valueOf(timePicker != null ? timePicker.getFilteredText() : null).length() == 0)) {
                        InputItem hoursPicker = owner.getHoursPicker();
                        if (String.valueOf(hoursPicker != null ? hoursPicker.getFilteredText() : null).length() == 0) {
                            InputItem minutesPicker = owner.getMinutesPicker();
                            if (String.valueOf(minutesPicker != null ? minutesPicker.getFilteredText() : null).length() == 0) {
                                valid = false;
                                break validation;
                            }
                        }
                        // -1 means no repeat option is selected, which fails validation whatever
                        // the time fields hold.
                        if (owner.selectedPosition != -1) {
                            OptionItem optionItem = owner.selectedRepeat;
                            String key = optionItem != null ? optionItem.getTitle() : null;
                            String customString = owner.getMlString(R.string.ML_Custom);
                            // Compared to the localized Custom label ignoring case; only a custom
                            // repeat needs a checked cgDays chip, so Custom with no days fails
                            // while any other repeat passes.
                            if (StringsKt.equals(key, customString, true)) {
                                ScheduleChargerBinding binding = owner.binding;
                                Intrinsics.checkNotNull(binding);
                                if (binding.cgDays.getCheckedChipIds().isEmpty()) {
                                    valid = false;
                                }
                            }
                        } else {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                }

                if (valid) {
                    Intrinsics.checkNotNullExpressionValue(v, "it");
                    // requireContext throws if the fragment is detached, so submitSchedule is not
                    // reached then; the keyboard is hidden through the clicked view.
                    owner.requireContext();
                    AppUtils.hideKeyboard(v);
                    owner.submitSchedule();
                } else {
                    // Without a view there is nothing to anchor the snackbar to, so an invalid
                    // form then gives no message.
                    View view = owner.getView();
                    if (view != null) {
                        String message = owner.getMlString(R.string.ML_Please_Fill_All_the_fields);
                        CustomSnackbar.SnackbarUtils.showMessage(view, message);
                    }
                }
            }
        }
    }
}
