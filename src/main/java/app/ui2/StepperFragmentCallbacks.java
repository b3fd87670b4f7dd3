/*
 * Registered as fragment lifecycle callbacks, it makes each resumed fragment the stepper's current
 * fragment and then refreshes its steps; the assignment comes first so refreshSteps runs with the
 * resumed fragment already set.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.scm.application.widget.SCMStepper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ensure stepper contains reference to currFragment
 */
public final class StepperFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        stepper.setCurrFragment(f);
        stepper.refreshSteps();
    }

    public StepperFragmentCallbacks(SCMStepper stepper) {
        this.stepper = stepper;
    }
public final SCMStepper stepper;
}
