/*
 * Activity that routes booking module ids to fragments in fragmentContainer. onCreate takes
 * moduleId from the intent extras, defaulting to BOOK_SLOT, and on first creation sends it with
 * the extras to onEvent. onEvent copies the extras into a new argument Bundle and adds one of four
 * fragments: connector selection, tariff details, the booking host, or the manage bookings screen
 * for the three booking list ids. Unknown ids add nothing.
 */
package com.pelnelio.scm.galnotec.bookslot.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.booking4.BookingHostFragment;
import app.booking4.ManageBookingsFragment;
import app.callbacks2.EventListener;
import com.pelnelio.tatapower.R;
import app.dispatch.ConnectorSelectionFragment;
import app.dispatch.TariffOthersDetailsFragment;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;

public final class BookSlotActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    /**
     * Default module; replaced from the intent key whenever extras are present.
     */
    public String moduleId = "BOOK_SLOT";

    public static final class Companion {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        // The title always comes from BOOK_SLOT, whatever moduleId is in use.
        return createToolbar(ModuleMenu.INSTANCE.getModuleTitle("BOOK_SLOT"));
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Example: MY_BOOKINGS hits break, leaves the switch and reaches the
        // ManageBookingsFragment code below, tagged ManageBookingFragment; an id such as XYZ hits
        // default and returns with nothing added.
        switch (moduleId) {
            case "EV_CHARGER_SELECTION_BOOK_SLOT": {
                CommonHelper.Utils utils = CommonHelper.helper;
                ConnectorSelectionFragment.Companion companion = ConnectorSelectionFragment.Companion;
                ConnectorSelectionFragment connectorSelectionFragment = new ConnectorSelectionFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                connectorSelectionFragment.setArguments(arguments);
                // The last two addFragment flags are false, false here, while the tariff and
                // booking host cases pass false, true.
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, connectorSelectionFragment, "ConnectorSelectionFragment", false, false);
                return;
            }
            case "CANCELLED_BOOKINGS":
                break;
            case "EV_TARIFF_SELECTION_BOOK_SLOT": {
                CommonHelper.Utils utils = CommonHelper.helper;
                TariffOthersDetailsFragment.Companion companion = TariffOthersDetailsFragment.Companion;
                TariffOthersDetailsFragment tariffOthersDetailsFragment = new TariffOthersDetailsFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                tariffOthersDetailsFragment.setArguments(arguments);
                // Added under the same tag string as the connector selection fragment.
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, tariffOthersDetailsFragment, "ConnectorSelectionFragment", false, true);
                return;
            }
            case "BOOK_SLOT": {
                CommonHelper.Utils utils = CommonHelper.helper;
                BookingHostFragment.Companion companion = BookingHostFragment.Companion;
                BookingHostFragment bookingHostFragment = new BookingHostFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                bookingHostFragment.setArguments(arguments);
                // Tagged BookSlotDetailsFragment rather than after the class it adds, so any
                // lookup by tag must use that string.
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, bookingHostFragment, "BookSlotDetailsFragment", false, true);
                return;
            }
            case "ALL_UPCOMING_BOOKINGS":
                break;
            case "MY_BOOKINGS":
                break;
            default:
                return;
        }
        // All booking list modules share the manage bookings screen
        CommonHelper.Utils utils = CommonHelper.helper;
        ManageBookingsFragment.Companion companion = ManageBookingsFragment.Companion;
        ManageBookingsFragment manageBookingsFragment = new ManageBookingsFragment();
        // Copying into a fresh Bundle keeps the arguments non-null even when the event carries no
        // extras.
        Bundle arguments = new Bundle();
        if (bundle != null) {
            arguments.putAll(bundle);
        }
        manageBookingsFragment.setArguments(arguments);
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, manageBookingsFragment, "ManageBookingFragment", false, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Falls back to the current moduleId when the key is absent.
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            this.moduleId = string;
        }
        // Only on first creation; a restored instance keeps the fragments the fragment manager
        // brings back.
        if (bundle == null) {
            onEvent(this.moduleId, getIntent().getExtras());
        }
    }
}
