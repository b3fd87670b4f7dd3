/*
 * Handles a click by choosing an action from the id fixed at construction and casting the stored
 * target to the screen type that action expects. Id 0 resets a usage filter to today's weekday and
 * the first connector, then redraws both lists. Id 1 copies seven fragment flags into a new
 * FilterData and passes it to the fragment's listener. Id 12 logs a screen event and finishes the
 * host activity, and id 22 starts the review callback. A target of the wrong type for its id fails
 * with ClassCastException when the click arrives.
 */
package app.brameza;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Ref;
import app.wallet.SelectedOptionAdapter;
import app.wallet.PaytmWebFragment;
import app.wallet.PaymentHistoryFragment;
import app.wallet.BillingFragment;
import app.wallet.PendingPaymentsFragment;
import app.address.ServiceAddressHelper;
import app.address.ServiceAddressListLoader;
import app.evcharging.EmEVStationMapFragment;
import app.evcharging.ElectricVehicleFragment;
import app.evcharging.MapFragment;
import app.evcharging.DestinationWatcherAttacher;
import app.evcharging.SourceWatcherAttacher;
import app.evcharging.TripPlannerFragment;
import app.evcharging.EvDirectionsFragment;
import app.evcharging.ChargingStationListFragment;
import app.evcharging.TripPlannerFragment2;
import app.evcharging.ChargingStationsFragment;
import app.evcharging.AddTextWatcherRunnable;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import app.station.details.AmountBinding;
import app.station.details.DropDownBinding;
import com.pelnelio.tatapower.databinding.EmStationMapFragmentBinding;
import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import app.util2.DateUtils;
import app.util2.ThemeUtils;
import app.camera.capture.TaskDispatcher;
import app.proto.EmUsageFilterBinding;
import com.pelnelio.tatapower.databinding.EmChargingStationListFragmentBinding;
import app.binding.BindingHolder;
import app.rfid3.RfidRegisterStepOneFragment;
import app.rfid3.RfidRegisterReviewFragment;
import app.rfid3.RfidPaymentSelectionFragment;
import app.rfid3.SubmitCallbacks;
import app.callbacks2.LifecycleCallbacks;
import app.base2.DialogDismissClickListener;
import app.paperless.ApplyFilterClickListener;
import app.ui.clicks.ActionClickListener;
import app.ui.clicks.OptionItemAdapter;
import app.model.ActionCallback;
import app.account.model.InputItem;
import app.password.TextInputRules;
import app.password.FormValidator;
import app.account.UtilityAccount;
import app.account2.ServiceAccountFragment;
import app.account2.PaymentMethodFragment;
import accountinfo.ServiceAddress;
import app.location3.PreferredLocationDialog;
import app.location3.PreferredLocationDetailFragment;
import app.location3.ReturnToStackCallback;
import app.login2.RegisterFragment;
import app.payment.ui.SuccessFragment;
import schedule2.AddScheduleFragment;
import schedule2.ScheduleEditFragment;
import app.usage3.PeriodFilterSheet;
import app.profile.ProfileUtils;
import kotlin.collections.CollectionsKt;
import decoration.SpacingDecoration;
import wallet.payment.adapter.PaymentMethodAdapter;
import transaction.TransactionFragment;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Branches of app.brameza.ClickDispatcher (ids 0, 1, 12 and 22) from another version of the app: no caller
 * passes these ids (EmUsageFilterDialogFragment and TripPlannerFilterFragment now use lambdas, no caller
 * of RfidRegisterReviewFragment uses the dispatcher), and EmUsageFilterBinding, transaction.TransactionFragment,
 * TripPlannerFilterFragment's isApplied/isDirty/... flags and RfidRegisterReviewFragment.callBack exist nowhere
 * in this tree. Kept verbatim; left out of the build.
 */
public final class OtherVersionClickDispatcher {
    /**
     * Picks the branch in onClick; it is final and set once, so one instance always performs the
     * same action.
     */
    public final int id;
    /**
     * The object the chosen branch acts on; it is stored untyped and cast only when a click
     * arrives, so a mismatch with id surfaces at click time, not at construction.
     */
    public final Object target;

    /**
     * Takes the target first and the id second; both are stored unchanged and nothing is checked
     * here.
     */
    public OtherVersionClickDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Only id decides what happens; the clicked view is not consulted, and an id other than 0, 1,
     * 12 or 22 falls through the switch and returns without effect.
     */
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                EmUsageFilterDialogFragment usageFilterFragment = (EmUsageFilterDialogFragment) obj;
                int requestCode = EmUsageFilterDialogFragment.REQUEST_CODE;
                // Kotlin's parameter check throws NullPointerException at once if the target was
                // null, before any date work or selection change.
                Intrinsics.checkNotNullParameter(usageFilterFragment, "this$0");
                DateUtils dateUtils = DateUtils.instance;
                // Today comes from the device clock in the default time zone; for example, on a
                // Tuesday in an English locale the formatted text below is Tuesday.
                Date time = Calendar.getInstance().getTime();
                Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
                // The pattern "EEEE" gives the full weekday name in the default locale, so day
                // option values must use that same text to match.
                String formatDate = dateUtils.formatDate(time, "EEEE");
                // The day selection is cleared before the search. If no option matches today, the
                // selection stays empty and the exception below is thrown.
                usageFilterFragment.selectedDays.clear();
                // Selects the first day option matching today; fails when none matches
                for (OptionItem dayOption : usageFilterFragment.dayOptions) {
                    // areEqual is a null-safe equals, so an option whose value is null just fails
                    // to match instead of throwing.
                    if (Intrinsics.areEqual(dayOption.getValue(), formatDate)) {
                        // Only the first match is added, because the branch returns before the
                        // loop continues; later options with the same value stay unselected.
                        usageFilterFragment.selectedDays.add(dayOption);
                        // Clearing before adding keeps exactly one connector selected; if
                        // connectorOptions is empty, first throws NoSuchElementException after
                        // this clear, leaving the day selected and no connector.
                        usageFilterFragment.selectedConnectors.clear();
                        // The connector selection is reset to the first connector option only once
                        // a day has matched.
                        usageFilterFragment.selectedConnectors.add(CollectionsKt.first(usageFilterFragment.connectorOptions));
                        EmUsageFilterBinding emUsageFilterBinding = usageFilterFragment.binding;
                        // checkNotNull throws NullPointerException when the binding is null, for
                        // example once the fragment's view is gone, and by then both selections
                        // have already changed.
                        Intrinsics.checkNotNull(emUsageFilterBinding);
                        // Both lists are refreshed so they redraw the new selection.
                        RecyclerView.Adapter connectorAdapter = ((RecyclerView) emUsageFilterBinding.connectorList).getAdapter();
                        // A list whose adapter is not set is skipped instead of failing, and the
                        // day list is still refreshed.
                        if (connectorAdapter != null) {
                            connectorAdapter.notifyDataSetChanged();
                        }
                        EmUsageFilterBinding dayListBinding = usageFilterFragment.binding;
                        Intrinsics.checkNotNull(dayListBinding);
                        RecyclerView.Adapter dayAdapter = ((RecyclerView) dayListBinding.dayList).getAdapter();
                        if (dayAdapter != null) {
                            dayAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }
                // This is reached only when no day option's value equals today's name.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            case 1:
                TripPlannerFilterFragment tripPlannerFilterFragment = (TripPlannerFilterFragment) obj;
                TripPlannerFilterFragment.Companion filterCompanion = TripPlannerFilterFragment.Companion;
                // A null target throws NullPointerException here, before any flag is read.
                Intrinsics.checkNotNullParameter(tripPlannerFilterFragment, "this$0");
                // All seven flags are read into locals before FilterData is built, so the listener
                // sees their values as they stood at click time.
                boolean applied = tripPlannerFilterFragment.isApplied;
                boolean dirty = tripPlannerFilterFragment.isDirty;
                boolean enabled = tripPlannerFilterFragment.isEnabled;
                boolean changed = tripPlannerFilterFragment.isChanged;
                boolean visible = tripPlannerFilterFragment.isVisible;
                boolean expanded = tripPlannerFilterFragment.isExpanded;
                boolean loaded = tripPlannerFilterFragment.isLoaded;
                // The fragment flags map onto the filter fields crosswise; for example, isDirty
                // fills park and isApplied fills unavailableParking. The checkbox listener classes
                // set these flags, so change both sides together.
                TripPlannerFilterFragment.FilterData filterData = new TripPlannerFilterFragment.FilterData();
                // For example, with isDirty true and every other flag false, only park is true in
                // the data passed to onApply.
                filterData.park = dirty;
                filterData.unavailableParking = applied;
                filterData.coffee = expanded;
                filterData.excludeHomeCharger = changed;
                filterData.excludeParking = visible;
                filterData.toilet = loaded;
                filterData.store = enabled;
                TripPlannerFilterFragment.FilterListener filterListener = tripPlannerFilterFragment.listener;
                // With no listener, nothing is applied, but the fragment's e1 calls below still
                // run.
                if (filterListener != null) {
                    // onApply finishes before either e1 call starts.
                    filterListener.onApply(filterData);
                }
                tripPlannerFilterFragment.e1();
                tripPlannerFilterFragment.e1();
                return;
            case 12:
                TransactionFragment transactionFragment = (TransactionFragment) obj;
                int requestId = TransactionFragment.REQUEST_ID;
                // A null target throws NullPointerException here, before the screen is logged.
                Intrinsics.checkNotNullParameter(transactionFragment, "this$0");
                // The screen is logged before the host activity is finished.
                Analytics.INSTANCE.logScreen(6);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached; the log call above has already run by then.
                transactionFragment.requireActivity().finish();
                return;
            case 22:
                RfidRegisterReviewFragment rfidRegisterReviewFragment = (RfidRegisterReviewFragment) obj;
                int defaultIndex = RfidRegisterReviewFragment.DEFAULT_INDEX;
                // A null target throws NullPointerException here, before callBack is read.
                Intrinsics.checkNotNullParameter(rfidRegisterReviewFragment, "this$0");
                // callBack is read once into a local, so the null test and the onStarted call see
                // the same object.
                LifecycleCallbacks reviewCallBack = rfidRegisterReviewFragment.callBack;
                if (reviewCallBack != null) {
                    // A set callback gets onStarted and nothing else happens in this branch.
                    reviewCallBack.onStarted();
                    return;
                } else {
                    // Same rule as the payment selection step: callBack must be set before the
                    // click.
                    Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    // The Kotlin helper throws UninitializedPropertyAccessException naming
                    // callBack; throw null only marks for the compiler that this branch cannot
                    // continue.
                    throw null;
                }
        }
    }
}
