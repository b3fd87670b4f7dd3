package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.scm.application.widget.SCMStepper;

/**
 * Ensure stepper contains reference to currFragment
 */
public final class StepperFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        r4.d_2.j(fm, "fm");
        r4.d_2.j(f, "f");
        // The fragment is stored before refreshSteps so the refresh sees the new fragment.
        stepper.setCurrFragment(f);
        stepper.refreshSteps();
    }

    public StepperFragmentCallbacks(SCMStepper stepper) {
        this.stepper = stepper;
    }
public final SCMStepper stepper;
}
