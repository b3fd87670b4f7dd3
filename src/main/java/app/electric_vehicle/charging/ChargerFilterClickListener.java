/*
 * Handles clicks for two buttons of the charging filter fragment, picking an action from the kind
 * value given at construction. Kind 0 reads the checked button of the charger-type radio group,
 * maps it to a filter string and passes that string to the fragment's listener. Any other kind
 * calls the fragment's e1 method.
 */
package app.electric_vehicle.charging;

import android.view.View;

import checks.NullChecks;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.tatapower.R;

public final class ChargerFilterClickListener implements View.OnClickListener {

    public final int kind;
    public final ChargingFilterFragment filterFragment;

    /**
     * Reads the radio group through the fragment's view cache, so this works only while the
     * fragment's view exists.
     */
    private static void applyFilter(ChargingFilterFragment fragment, View view) {
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        FlexBoxRadioGroup t = (FlexBoxRadioGroup) fragment.findCachedView(R.id.rgChargerType);
        // Null when the radio group is not found, and the chain below treats that like an
        // unmatched id.
        Integer selectedId = t != null ? t.getCheckedRadioButtonId() : null;
        String type = "";
        // Checks the ids in order: rbAll gives "All", rbLevel1 gives "Level1", rbLevel2 gives
        // "Level2" and rbDCFast gives "DC". A null or any other id falls through to "All", so
        // checking the DC fast button yields "DC" and an empty selection yields "All".
        if (selectedId == null || selectedId.intValue() != R.id.rbAll) {
            if (selectedId == null || selectedId.intValue() != R.id.rbLevel1) {
                if (selectedId == null || selectedId.intValue() != R.id.rbLevel2) {
                    type = (selectedId == null || selectedId.intValue() != R.id.rbDCFast) ? "All" : "DC";
                } else {
                    type = "Level2";
                }
            } else {
                type = "Level1";
            }
        } else {
            type = "All";
        }
        ChargingFilterFragment.OnFilterSelectedListener onFilterSelectedListener = fragment.getListener();
        // With no listener set, the filter string is computed and then dropped.
        if (onFilterSelectedListener != null) {
            onFilterSelectedListener.onFilterSelected(type);
        }
    }

    private static void closeFilter(ChargingFilterFragment fragment, View view) {
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        fragment.e1();
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 applies the filter, and every other value goes to closeFilter.
        switch (kind) {
            case 0:
                ChargerFilterClickListener.applyFilter(filterFragment, view);
                break;
            default:
                ChargerFilterClickListener.closeFilter(filterFragment, view);
        }
    }

    public ChargerFilterClickListener(ChargingFilterFragment chargingFilterFragment, int n2) {
        kind = n2;
        filterFragment = chargingFilterFragment;
    }
}
