/*
 * Pager adapter with exactly one page, which is a new GoalVsSavingFragment.
 */
package app.clicks2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.demandresponse.GoalVsSavingFragment;

public final class IncomeDetailPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public IncomeDetailPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
    }

    @Override
    public final int getCount() {
        // The count is fixed at 1, so getItem is only asked for position 0.
        return 1;
    }

    @Override
    public final Fragment getItem(int position) {
        // The position is ignored; each call builds a fresh fragment instance.
        return new GoalVsSavingFragment();
    }
}
