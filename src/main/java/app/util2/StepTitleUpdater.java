/*
 * A stepper listener that writes a title into the txt_stepper_title view inside the given view.
 * The title is the ML_Step resource text, the step's number and then the label. Nothing happens if
 * that child is absent.
 */
package app.util2;

import android.view.View;
import android.widget.TextView;

import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

public final class StepTitleUpdater implements SCMStepper.StepChangeListener {

    public final View view;

    public StepTitleUpdater(View view) {
        this.view = view;
    }

    @Override
    public final void onStepChanged(SCMStepper.StepNumber step, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        TextView v = (SCMTextView) view.findViewById(R.id.txt_stepper_title);
        if (v != null) {
            // If the resource text were "Step", step value 2 and label "Address" would give "Step
            // 2: Address".
            v.setText(AppUtils.getResourceText(R.string.ML_Step) + ' ' + step.value + ": " + label);
        }
    }
}
