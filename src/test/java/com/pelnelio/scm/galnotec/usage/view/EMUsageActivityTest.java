package com.pelnelio.scm.galnotec.usage.view;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.galnotec.EvScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The EV usage screen as the navigator opens it: each usage module shows its own page. */
@RunWith(RobolectricTestRunner.class)
public class EMUsageActivityTest {
    @Test
    public void eachUsageModuleOpensItsPage() throws Exception {
        EvScreens.signedIn();
        String[][] pages = {{"EV_USAGE_OVERVIEW", "EMUsageOverviewFragment"}, {"EV_USAGE_HISTORY", "EMUsageHistoryFragment"},
                {"EV_USAGE_COMPARE", "EMUsageCompareFragment"}};
        for (String[] page : pages) {
            FragmentActivity usage = (FragmentActivity) EvScreens.open(page[0], null);
            EvScreens.texts(usage);
            assertNotNull(page[0], usage.getSupportFragmentManager().findFragmentByTag(page[1]));
        }
    }
}
