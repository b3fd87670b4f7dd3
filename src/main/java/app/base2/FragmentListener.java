/*
 * Back-stack listener whose target and action depend on kind. Kind 0 takes a FragmentManager and
 * leaves only the topmost fragment with a view exposed to accessibility. Kind 1 re-runs a
 * BasePickerFragment's onResume. Any other kind re-reads an SCMStepper's current fragment from its
 * container and refreshes the step.
 */
package app.base2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.tatapower.R;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class FragmentListener implements FragmentManager.OnBackStackChangedListener {
    public final int kind;
    /**
     * Its type must match kind: FragmentManager for 0, BasePickerFragment for 1 and SCMStepper
     * otherwise.
     */
    public final Object target;

    public FragmentListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.kind) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                List<Fragment> fragments = fragmentManager.getFragments();
                // Only the last fragment that has a view stays visible to accessibility services.
                ListIterator<Fragment> it = fragments.listIterator(fragments.size());
                while (it.hasPrevious()) {
                    Fragment last = it.previous();
                    if (last.getView() != null) {
                        // Example: with fragments [A, B, C] where C has no view, B is the one
                        // found. B is set to 1 (IMPORTANT_FOR_ACCESSIBILITY_YES), A to 4
                        // (NO_HIDE_DESCENDANTS), and C is skipped because it has no view.
                        for (Fragment fragment : fragmentManager.getFragments()) {
                            if (Objects.equals(fragment, last)) {
                                View view = fragment.getView();
                                if (view != null) {
                                    view.setImportantForAccessibility(1);
                                }
                            } else {
                                View otherView = fragment.getView();
                                if (otherView != null) {
                                    otherView.setImportantForAccessibility(4);
                                }
                            }
                        }
                        // Return after the first fragment with a view, so lower fragments are
                        // never picked as the top one.
                        return;
                    }
                }
                // Reached when no fragment has a view, including an empty back stack; nothing is
                // changed then.
                return;
            case 1:
                BasePickerFragment basePickerFragment = (BasePickerFragment) this.target;
                // onResume is called directly so the fragment refreshes whenever the back stack
                // changes.
                basePickerFragment.onResume();
                return;
            default:
                SCMStepper stepper = (SCMStepper) this.target;
                FragmentManager stepperManager = stepper.fragmentManager;
                // With no fragment manager the current fragment becomes null, and
                // refreshCurrentStep still runs.
                stepper.currentFragment = stepperManager == null ? null : stepperManager.findFragmentById(R.id.fragmentContainer);
                stepper.refreshCurrentStep();
                return;
        }
    }
}
