/*
 * A stepper listener that writes the step's label, unchanged, into the txt_stepper_title view
 * inside the given view. The step number is ignored, and nothing happens if that child is absent.
 */
package app.util2;

import android.view.View;
import android.widget.TextView;

import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class StepTitleSetter implements SCMStepper.StepChangeListener {

    public final View view;

    public StepTitleSetter(View view) {
        this.view = view;
    }

    @Override
    public final void onStepChanged(SCMStepper.StepNumber number, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        // The cast throws ClassCastException if that id names a view that is not an SCMTextView.
        TextView v = (SCMTextView) view.findViewById(R.id.txt_stepper_title);
        if (v != null) {
            v.setText((CharSequence) label);
        }
    }
}
