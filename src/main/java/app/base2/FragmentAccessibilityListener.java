/*
 * On every back stack change, the last fragment in the manager's list that has a view is taken as
 * the visible one. Its view is marked important for accessibility, and the view trees of all other
 * fragments are hidden from accessibility services, so screen readers see only the top screen.
 * Fragments without views are skipped in both the search and the update.
 */
package app.base2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentAccessibilityListener implements FragmentManager.OnBackStackChangedListener {

    public final FragmentManager fragmentManager;

    public FragmentAccessibilityListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onBackStackChanged() {
        List<Fragment> fragments = this.fragmentManager.getFragments();
        // The last fragment that has a view is the visible one
        ListIterator<Fragment> iterator = fragments.listIterator(fragments.size());
        while (iterator.hasPrevious()) {
            Fragment visibleFragment = iterator.previous();
            if (visibleFragment.getView() != null) {
                // A second pass over the list compares each fragment with the visible one using
                // equals.
                for (Fragment fragment : this.fragmentManager.getFragments()) {
                    if (Intrinsics.areEqual(fragment, visibleFragment)) {
                        View view = fragment.getView();
                        if (view == null) continue;
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    } else {
                        View view = fragment.getView();
                        if (view == null) continue;
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                }
                // Stopping after the first match keeps earlier fragments that have views from
                // being treated as visible.
                return;
            }
        }
        // Reached when no fragment has a view, for example an empty fragment list; there is
        // nothing to update.
        return;
    }
}
