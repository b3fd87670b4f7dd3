package settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Screen;
import support.SignedIn;

/** App settings of a signed-in user (the menu's APP_SETTING): paperless billing chosen is saved for the account. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private static CommonActivity open() {
        // The activity is built through CommonActivity's factory with APP_SETTING, the same id the
        // menu passes.
        Intent intent = CommonActivity.FACTORY.createIntent(RuntimeEnvironment.getApplication(), "APP_SETTING", null);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    private static String paperless(FragmentActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_paperlessbill_value)).getText().toString();
    }

    @Test
    public void paperlessBillingChosenIsSavedForTheAccount() throws Exception {
        SignedIn.user();
        CommonActivity activity = open();
        // The label stays empty until the account's settings arrive, so reading it earlier would
        // see a blank.
        SignedIn.await(() -> paperless(activity).length() > 0);
        // An account with no saved choice shows as not enrolled.
        assertEquals(activity.getString(R.string.ML_ADDRESS_DETAIL_ITEM_NOT_ENROLLED), paperless(activity));

        activity.findViewById(R.id.ll_paperlessbill).performClick();
        // The dialog is added as a fragment after the click, so it is awaited rather than read at
        // once.
        SignedIn.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ItemSelectionDialogFragment));
        ItemSelectionDialogFragment dialog = (ItemSelectionDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItemSelectionDialogFragment).findFirst().get();
        RecyclerView options = dialog.requireView().findViewById(R.id.rvOptionItem);
        // Rows exist only after the list is laid out.
        SignedIn.await(() -> options.getChildCount() > 0);
        options.getChildAt(0).performClick(); // Enroll
        dialog.requireView().findViewById(R.id.btnDone).performClick();
        SignedIn.await(() -> Screen.texts(activity).contains("Settings saved"));

        // A new screen shows what the server saved, not the first screen's state.
        CommonActivity again = open();
        SignedIn.await(() -> paperless(again).length() > 0);
        assertEquals(activity.getString(R.string.ML_ENROLL_PAPERLESS), paperless(again));
    }
}
