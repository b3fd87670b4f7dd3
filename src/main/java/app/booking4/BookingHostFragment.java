/*
 * Runs a booking flow inside a child fragment container. When its view is created it shows a
 * ConfirmationFragment. When a slot is chosen it writes the chosen times, booking details and slot
 * count into its own arguments Bundle, then pushes a BookingConfirmFragment that receives that
 * same Bundle. backStackDepth counts the screens in the flow: it starts at 1 and rises with each
 * push. isEnabled and onStarted use that count and the child back stack to decide whether back
 * pops a child screen or leaves the host, and after each pop the screen tagged
 * "BookingDetailsFragment" is told through Callback.execute when it implements Callback.
 */
package app.booking4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.booking2.BookingDetails;
import app.booking3.EvseStation;
import app.callback2.Callback;
import app.callbacks2.EnabledChecker;
import app.callbacks2.LifecycleCallbacks;
import app.welteren.TariffItem;
import app.model.records.TimeOptionItem;
import app.util2.CommonHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BookingHostFragment extends BasePickerFragment implements LifecycleCallbacks, EnabledChecker, ConfirmationFragment.SlotSelectionListener {
    /**
     * Single shared instance through which callers build the arguments for this fragment.
     */
    public static final Companion Companion = new Companion();
    /**
     * Emptied by clearViewCache, which onDestroyView calls, so nothing kept here outlives the
     * view.
     */
    public LinkedHashMap viewCache;
    /**
     * Starts at 1 for the first child screen; onFinished adds one and popChildFragment takes one
     * away, and isEnabled only pops while it is above 1.
     */
    public int backStackDepth;

    public static final class Companion {
        /**
         * Builds the Bundle that this host hands on unchanged to both child screens. Bit 4 of mask
         * forces isHousingSociety to false and bit 8 forces isFromWelteRen to false, whatever was
         * passed; for example, mask 12 stores false for both. isFromWelteRen is stored under the
         * key "IS_FROM_CHARGE_NOW".
         */
        public static Bundle createArguments(
                TariffItem tariffItem,
                boolean isHousingSociety,
                boolean isFromWelteRen,
                BookingDetails bookingInfo,
                int mask
        ) {
            if ((mask & 4) != 0) {
                isHousingSociety = false;
            }
            if ((mask & 8) != 0) {
                isFromWelteRen = false;
            }
            BookingHostFragment.Companion companion = BookingHostFragment.Companion;
            Bundle bundle = new Bundle();
            bundle.putParcelable("SELECTED_TARRIF_ITEM", tariffItem);
            bundle.putBoolean("IS_FROM_CHARGE_NOW", isFromWelteRen);
            bundle.putBoolean("IS_HOUSING_SOCIETY", isHousingSociety);
            bundle.putParcelable("ADVANCE_RESERVATION_BOOKING_INFO", bookingInfo);
            return bundle;
        }
    }

    public BookingHostFragment() {
        super();
        this.viewCache = new LinkedHashMap();
        this.backStackDepth = 1;
    }

    /**
     * Returns true when back was handled here. With depth 2 (confirm screen on top) it pops and
     * returns true; with depth 1 it returns false and leaves back to the caller.
     */
    @Override
    public final boolean isEnabled() {
        if (this.backStackDepth > 1) {
            popChildFragment();
            return true;
        }
        return false;
    }

    /**
     * When the child back stack has entries, this pops one and lowers the depth. When it is empty,
     * it calls goBack and leaves the depth unchanged. popBackStack only enqueues the pop, so the
     * tag lookup that follows runs before the pop is carried out.
     */
    public final void popChildFragment() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.backStackDepth--;
            getChildFragmentManager().popBackStack();
            Fragment existingFragment = getChildFragmentManager().findFragmentByTag("BookingDetailsFragment");
            if (existingFragment instanceof Callback) {
                ((Callback) existingFragment).execute();
            }
        } else {
            goBack();
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Starting triggers the same single-step pop as back.
     */
    @Override
    public final void onStarted() {
        popChildFragment();
    }

    /**
     * Stores the choice in the host's own arguments, which onFinished passes to the confirm
     * screen, so that screen reads these values. Only optionEndTime is checked for null; the other
     * values may be stored as null. If the host has no arguments, nothing is stored, but the
     * confirm screen is still pushed.
     */
    @Override
    public final void onSlotSelected(EvseStation selectedEVSE, TimeOptionItem optionStartTime, TimeOptionItem optionEndTime, BookingDetails advanceReservationBookingDetails, int countOfSlots) {
        Intrinsics.checkNotNullParameter(optionEndTime, "optionEndTime");
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putParcelable("START_TIME_OPTION_ITEM", optionStartTime);
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            arguments2.putParcelable("END_TIME_OPTION_ITEM", optionEndTime);
        }
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            arguments3.putParcelable("ADVANCED_BOOKING_INFO", advanceReservationBookingDetails);
        }
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            arguments4.putInt("COUNT_OF_SLOTS", countOfSlots);
        }
        onFinished();
    }

    @Override
    public final void onFinished() {
        // Raised before the push so that the next back press sees depth 2 and pops the confirm
        // screen instead of leaving.
        this.backStackDepth++;
        Bundle arguments = getArguments();
        BookingConfirmFragment confirmBookingDetailsFragment = new BookingConfirmFragment();
        confirmBookingDetailsFragment.setArguments(arguments);
        CommonHelper.Utils utils = CommonHelper.Companion;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The tag "ConfirmBookingDetailsFragment" differs from "BookingDetailsFragment", so the
        // lookup in popChildFragment finds the first screen, not this one.
        utils.addFragment(childFragmentManager, R.id.fragmentContainer, confirmBookingDetailsFragment, "ConfirmBookingDetailsFragment", true, true);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_pay_bill, container, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The first screen gets the same arguments as the host, including the values built by
        // createArguments.
        ConfirmationFragment confirmationFragment = new ConfirmationFragment();
        confirmationFragment.setArguments(arguments);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        CommonHelper.Companion.showFragment(childFragmentManager, confirmationFragment, "BookingDetailsFragment");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view, so cached entries never point at a
        // destroyed view afterwards.
        clearViewCache();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }
}
