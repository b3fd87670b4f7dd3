/*
 * Supplies a ViewPager2 with two alert settings pages, creating each page fragment on demand
 * through FragmentStateAdapter.
 */
package app.emailsettings;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class SmsAlertPagerAdapter extends FragmentStateAdapter {
    public SmsAlertPagerAdapter(@org.jetbrains.annotations.NotNull FragmentManager fm, @org.jetbrains.annotations.NotNull Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment is asked only for positions 0 and 1.
        return 2;
    }

    // Page 0 holds the e-mail alert form, page 1 the SMS alert form
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        return position == 0 ? new EmailAlertFragment() : new SmsAlertFragment();
    }
}
