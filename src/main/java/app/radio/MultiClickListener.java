/*
 * Click handler for the utility selection sheet with three outcomes chosen by position. Position 0
 * cancels: it collapses the sheet and tells the listener, touching no radio group and saving
 * nothing. Position 1 and every other position run identical steps: uncheck the delhi and mumbai
 * groups, collapse the sheet and, when a radio id is selected, report its utility code to the
 * listener and save the name and code. All state belongs to the owning sheet.
 */
package app.radio;

import android.view.View;

import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 cancels, 1 has its own case, and every other value falls to default, which repeats case 1.
     */
    public final int position;
    /**
     * Holds the groups, listener and selection helpers that each branch uses.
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
                    // The cancel path collapses the sheet even when no listener is set; no radio
                    // group is touched and nothing is saved.
                    owner.collapseSheet();
                    UtilitySelectionSheet.SelectionListener selectionListener = owner.listener;
                    if (selectionListener != null) {
                        selectionListener.onCancel();
                    }
                    return;
                }
            // Case 1 and default run the same steps, so positions 1, 2 and higher all behave
            // alike.
            case 1:
                {
                    UtilitySelectionSheet owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    FlexBoxRadioGroup radioGroup = owner.delhiRadioGroup;
                    // True for a null group or one whose checked id is not -1; only a non-null
                    // group is then cleared, so a missing group causes no error.
                    if ((radioGroup != null && radioGroup.getCheckedRadioButtonId() == -1 ? 1 : 0) == 0) {
                        FlexBoxRadioGroup radioGroup2 = owner.delhiRadioGroup;
                        if (radioGroup2 != null) {
                            radioGroup2.clearCheck();
                        }
                    }
                    // The mumbai group gets the same reset.
                    FlexBoxRadioGroup radioGroup3 = owner.mumbaiRadioGroup;
                    if ((radioGroup3 != null && radioGroup3.getCheckedRadioButtonId() == -1 ? 1 : zero) == 0) {
                        FlexBoxRadioGroup radioGroup4 = owner.mumbaiRadioGroup;
                        if (radioGroup4 != null) {
                            radioGroup4.clearCheck();
                        }
                    }
                    // Collapsing comes after both resets and before the selection is read, so
                    // getSelectedRadioId runs with those groups already unchecked.
                    owner.collapseSheet();
                    Integer num = owner.getSelectedRadioId();
                    // Null or -1 stop here without a report or save; for any other id, such as 7,
                    // each use below fetches it again and expects the same value.
                    if ((num == null || num.intValue() != -1) && owner.getSelectedRadioId() != null) {
                        UtilitySelectionSheet.SelectionListener selectionListener = owner.listener;
                        if (selectionListener != null) {
                            Integer selectedRadioId = owner.getSelectedRadioId();
                            Intrinsics.checkNotNull(selectedRadioId);
                            // Reported only when a listener is set; the save below does not depend
                            // on it.
                            selectionListener.onUtilitySelected(owner.getUtilityCode(selectedRadioId.intValue()));
                        }
                        Integer selectedRadioId2 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId2);
                        String utilityName = owner.getUtilityName(selectedRadioId2.intValue());
                        Integer selectedRadioId3 = owner.getSelectedRadioId();
                        Intrinsics.checkNotNull(selectedRadioId3);
                        // The code is stored as text next to the name for the same id, so a code
                        // of 5 becomes "5".
                        owner.saveSelectedUtility(utilityName, String.valueOf(owner.getUtilityCode(selectedRadioId3.intValue())));
                        return;
                    }
                    return;
                }
            default:
                {
                    UtilitySelectionSheet owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The default branch repeats case 1 step for step, starting with the delhi
                    // group.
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
                    // From here on it collapses the sheet and, for a selected id, reports and
                    // saves just as case 1 does.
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

    public MultiClickListener(UtilitySelectionSheet owner, int position) {
        this.position = position;
        this.owner = owner;
    }
}
