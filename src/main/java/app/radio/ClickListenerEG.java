/*
 * Click handler for the utility selection sheet, where position chooses which pair of radio groups
 * is reset. Position 0 unchecks the odisha and mumbai groups, and any other position unchecks the
 * delhi and mumbai groups. Each path then collapses the sheet and, when a radio id is selected,
 * passes its utility code to the sheet's listener and saves the utility name with the code as
 * text. Every field read or written belongs to the owning sheet.
 */
package app.radio;

import android.view.View;

import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerEG implements View.OnClickListener {
    /**
     * Only 0 has its own case; any other value, negative ones included, runs the default branch.
     */
    public final int position;
    /**
     * Supplies the radio groups, the listener and the selection helpers used on each click.
     */
    public final UtilitySelectionSheet owner;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        int zero = 0;
        switch (position) {
            case 0:
                {
                    UtilitySelectionSheet owner = this.owner;
                    // Throws if this listener was created with a null sheet.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    FlexBoxRadioGroup radioGroup = owner.odishaRadioGroup;
                    // The condition holds when the group is null or has a checked id other than
                    // -1, and clearCheck then runs only if the group exists.
                    if ((radioGroup != null && radioGroup.getCheckedRadioButtonId() == -1 ? 1 : 0) == 0) {
                        FlexBoxRadioGroup radioGroup2 = owner.odishaRadioGroup;
                        if (radioGroup2 != null) {
                            radioGroup2.clearCheck();
                        }
                    }
                    // Position 0 resets mumbai as its second group, where the other listener
                    // resets delhi.
                    FlexBoxRadioGroup radioGroup3 = owner.mumbaiRadioGroup;
                    if ((radioGroup3 != null && radioGroup3.getCheckedRadioButtonId() == -1 ? 1 : zero) == 0) {
                        FlexBoxRadioGroup radioGroup4 = owner.mumbaiRadioGroup;
                        if (radioGroup4 != null) {
                            radioGroup4.clearCheck();
                        }
                    }
                    // The sheet collapses before the selection is read and stays collapsed even
                    // when nothing is selected.
                    owner.collapseSheet();
                    Integer num = owner.getSelectedRadioId();
                    // Both a null id and -1 stop here with no report and no save; any other id
                    // goes on, and each use below fetches it again.
                    if ((num == null || num.intValue() != -1) && owner.getSelectedRadioId() != null) {
                        UtilitySelectionSheet.SelectionListener selectionListener = owner.listener;
                        if (selectionListener != null) {
                            Integer selectedRadioId = owner.getSelectedRadioId();
                            Intrinsics.checkNotNull(selectedRadioId);
                            // A missing listener only skips this notification; the save below
                            // still runs.
                            selectionListener.onUtilitySelected(owner.getUtilityCode(selectedRadioId.intValue()));
                        }
                        Integer selectedRadioId2 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId2);
                        String utilityName = owner.getUtilityName(selectedRadioId2.intValue());
                        Integer selectedRadioId3 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId3);
                        // Name and code both come from the same id, with the code turned into a
                        // string, so a code of 12 is saved as "12".
                        owner.saveSelectedUtility(utilityName, String.valueOf(owner.getUtilityCode(selectedRadioId3.intValue())));
                        return;
                    }
                    return;
                }
            default:
                {
                    UtilitySelectionSheet owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Other positions reset the delhi group first, where position 0 resets odisha.
                    FlexBoxRadioGroup radioGroup = owner.delhiRadioGroup;
                    if ((radioGroup != null && radioGroup.getCheckedRadioButtonId() == -1 ? 1 : 0) == 0) {
                        FlexBoxRadioGroup radioGroup2 = owner.delhiRadioGroup;
                        if (radioGroup2 != null) {
                            radioGroup2.clearCheck();
                        }
                    }
                    // The mumbai group is reset on both branches.
                    FlexBoxRadioGroup radioGroup3 = owner.mumbaiRadioGroup;
                    if ((radioGroup3 != null && radioGroup3.getCheckedRadioButtonId() == -1 ? 1 : zero) == 0) {
                        FlexBoxRadioGroup radioGroup4 = owner.mumbaiRadioGroup;
                        if (radioGroup4 != null) {
                            radioGroup4.clearCheck();
                        }
                    }
                    // The rest matches the position 0 branch: collapse, then report and save only
                    // for a selected id.
                    owner.collapseSheet();
                    Integer num = owner.getSelectedRadioId();
                    if ((num == null || num.intValue() != -1) && owner.getSelectedRadioId() != null) {
                        UtilitySelectionSheet.SelectionListener selectionListener = owner.listener;
                        if (selectionListener != null) {
                            Integer selectedRadioId = owner.getSelectedRadioId();
                            Intrinsics.checkNotNull(selectedRadioId);
                            selectionListener.onUtilitySelected(owner.getUtilityCode(selectedRadioId.intValue()));
                        }
                        Integer selectedRadioId2 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId2);
                        String utilityName = owner.getUtilityName(selectedRadioId2.intValue());
                        Integer selectedRadioId3 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId3);
                        owner.saveSelectedUtility(utilityName, String.valueOf(owner.getUtilityCode(selectedRadioId3.intValue())));
                        return;
                    }
                    return;
                }
        }
    }

    public ClickListenerEG(UtilitySelectionSheet owner, int position) {
        this.position = position;
        this.owner = owner;
    }
}
