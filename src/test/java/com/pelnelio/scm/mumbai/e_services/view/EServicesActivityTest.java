/*
 * Robolectric tests of the e-services registration screen. Each test signs a user in, builds the
 * activity through setup(), and then polls with SignedIn.await until state that loads
 * asynchronously has been applied. The first test chooses the bill-generation e-mail alert,
 * submits, and waits for the confirmation naming the account. It then builds a new instance, which
 * must show the choice and the address again. The second test moves the pager to its second page
 * and checks that a loading dialog appeared while that page loaded.
 */
package com.pelnelio.scm.mumbai.e_services.view;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import support.Screen;
import support.SignedIn;

/** Register for e-services (the account menu's REGISTER_FOR_ESERVICE): e-mail alerts chosen are registered and shown again. */
@RunWith(RobolectricTestRunner.class)
public class EServicesActivityTest {
    @Test
    public void billAlertsByEmailAreRegisteredForTheAccount() throws Exception {
        SignedIn.user();
        EServicesActivity activity = Robolectric.buildActivity(EServicesActivity.class).setup().get();
        // Polls until the first e-mail radio is present and checked, so the clicks below act on
        // the screen after its initial load, not before it.
        SignedIn.await(() -> activity.findViewById(R.id.rb_EmailOne) != null && ((CompoundButton) activity.findViewById(R.id.rb_EmailOne)).isChecked());
        // performClick toggles the box, so the test relies on it starting unchecked; a click on a
        // checked box would clear it and the check at the end would fail.
        activity.findViewById(R.id.checkbox_BillGeneration).performClick();
        SignedIn.type(activity.findViewById(R.id.etEmailOne), "asha.rao@example.com");
        activity.findViewById(R.id.btnSubmit).performClick();
        SignedIn.await(() -> Screen.texts(activity).contains("E-services registered for " + SignedIn.account));

        // This is a separate instance built after the submit, so the assertions below read what
        // this new screen loads rather than the first instance's views.
        EServicesActivity again = Robolectric.buildActivity(EServicesActivity.class).setup().get();
        SignedIn.await(() -> ((CompoundButton) again.findViewById(R.id.checkbox_BillGeneration)).isChecked());
        assertTrue(Screen.texts(again).contains("asha.rao@example.com"));
    }

    @Test
    public void theSmsPageShowsTheLoaderWhileItsSettingsAreFetched() throws Exception {
        SignedIn.user();
        EServicesActivity activity = Robolectric.buildActivity(EServicesActivity.class).setup().get();
        SignedIn.await(() -> activity.findViewById(R.id.rb_EmailOne) != null && ((CompoundButton) activity.findViewById(R.id.rb_EmailOne)).isChecked());
        // Dialogs shown so far are counted so that only dialogs shown after the page switch are
        // inspected below.
        int before = ShadowDialog.getShownDialogs().size();
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The checked first mobile radio is taken as the sign that the second page's settings have
        // arrived.
        SignedIn.await(() -> activity.findViewById(R.id.rb_MobileOne) != null && ((CompoundButton) activity.findViewById(R.id.rb_MobileOne)).isChecked());

        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertTrue(shown.subList(before, shown.size()).stream().anyMatch(d -> d.findViewById(R.id.id_tv_loadingmsg) != null));
    }
}
