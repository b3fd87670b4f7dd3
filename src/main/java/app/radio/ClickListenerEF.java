/*
 * Click handler for the utility selection sheet, where position picks which two radio groups get
 * reset. Position 0 unchecks the odisha and delhi groups, and every other position unchecks the
 * delhi and mumbai groups. Both paths then collapse the sheet and, if a radio id is selected,
 * report its utility code to the sheet's listener and save the utility name and code. All state
 * read or changed lives in the owning sheet.
 */
package app.radio;

import android.view.View;

import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerEF implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is one case and every other value falls to default.
     */
    public final int position;
    /**
     * The sheet whose radio groups, listener and selection helpers each click works on.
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
                    // Throws if the listener was built with a null sheet.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    FlexBoxRadioGroup radioGroup = owner.odishaRadioGroup;
                    // True when the group is null or has a checked id other than -1; clearCheck
                    // then runs only for a non-null group, so a null group is skipped and a group
                    // with nothing checked is left as it is.
                    if ((radioGroup != null && radioGroup.getCheckedRadioButtonId() == -1 ? 1 : 0) == 0) {
                        FlexBoxRadioGroup radioGroup2 = owner.odishaRadioGroup;
                        if (radioGroup2 != null) {
                            radioGroup2.clearCheck();
                        }
                    }
                    // The delhi group gets the same reset.
                    FlexBoxRadioGroup radioGroup3 = owner.delhiRadioGroup;
                    if ((radioGroup3 != null && radioGroup3.getCheckedRadioButtonId() == -1 ? 1 : zero) == 0) {
                        FlexBoxRadioGroup radioGroup4 = owner.delhiRadioGroup;
                        if (radioGroup4 != null) {
                            radioGroup4.clearCheck();
                        }
                    }
                    // The groups are reset and the sheet collapsed before the selection is read,
                    // whether or not anything turns out to be selected.
                    owner.collapseSheet();
                    Integer num = owner.getSelectedRadioId();
                    // Continues only when the selected id is non-null and not -1; for example null
                    // or -1 skip the report and save, while 7 goes on. The getter is called again
                    // for each use below, so it must keep returning the same id.
                    if ((num == null || num.intValue() != -1) && owner.getSelectedRadioId() != null) {
                        UtilitySelectionSheet.SelectionListener selectionListener = owner.listener;
                        if (selectionListener != null) {
                            Integer selectedRadioId = owner.getSelectedRadioId();
                            Intrinsics.checkNotNull(selectedRadioId);
                            // The listener, if set, gets the numeric code; saving still happens
                            // when no listener is set.
                            selectionListener.onUtilitySelected(owner.getUtilityCode(selectedRadioId.intValue()));
                        }
                        Integer selectedRadioId2 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId2);
                        String utilityName = owner.getUtilityName(selectedRadioId2.intValue());
                        Integer selectedRadioId3 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId3);
                        // The code is saved as text: for an id whose code is 3, "3" is stored with
                        // the name looked up for that same id.
                        owner.saveSelectedUtility(utilityName, String.valueOf(owner.getUtilityCode(selectedRadioId3.intValue())));
                        return;
                    }
                    return;
                }
            default:
                {
                    UtilitySelectionSheet owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The default branch resets the delhi group first and then the mumbai group,
                    // instead of odisha and delhi.
                    FlexBoxRadioGroup radioGroup = owner.delhiRadioGroup;
                    if ((radioGroup != null && radioGroup.getCheckedRadioButtonId() == -1 ? 1 : 0) == 0) {
                        FlexBoxRadioGroup radioGroup2 = owner.delhiRadioGroup;
                        if (radioGroup2 != null) {
                            radioGroup2.clearCheck();
                        }
                    }
                    FlexBoxRadioGroup radioGroup3 = owner.mumbaiRadioGroup;
                    if ((radioGroup3 != null && radioGroup3.getCheckedRadioButtonId() == -1 ? 1 : zero) == 0) {
                        FlexBoxRadioGroup radioGroup4 = owner.mumbaiRadioGroup;
                        if (radioGroup4 != null) {
                            radioGroup4.clearCheck();
                        }
                    }
                    // From here the default branch collapses, reports and saves exactly as the
                    // position 0 branch does.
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

    public ClickListenerEF(UtilitySelectionSheet owner, int position) {
        this.position = position;
        this.owner = owner;
    }
}
