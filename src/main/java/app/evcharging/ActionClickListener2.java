/*
 * Routes a click to one of two actions on a ChargingStationsFragment2. The integer given to the
 * constructor picks the action, and one listener class serves both buttons.
 */
package app.evcharging;

import android.view.View;

import app.base2.BaseBottomSheetFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final ChargingStationsFragment2 owner;

    @Override
    public final void onClick(View view) {
    	switch (action) {
		// Action 0 opens the profile selection sheet. The null check throws at once if the
		// listener was built without an owner fragment.
		case 0:
	        BaseBottomSheetFragment this_ = owner;
	        ChargingStationsFragment2.Companion companion = ChargingStationsFragment2.Companion;
	        Intrinsics.checkNotNullParameter(this_, "this$0");
	        this_.showProfileSelectionSheet();
			break;
		// Every value other than 0, negatives included, falls through to this branch and starts
		// location setup.
		default:
        ChargingStationsFragment2 this_2 = owner;
        Intrinsics.checkNotNullParameter(this_2, "this$0");
        ChargingStationsFragment2.Companion companion2 = ChargingStationsFragment2.Companion;
        this_2.initLocation();
			break;
		}        
    }

    public ActionClickListener2(ChargingStationsFragment2 fragment, int i) {
        action = i;
        owner = fragment;
    }
}
