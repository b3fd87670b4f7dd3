/*
 * Runs one of three view setups chosen by the kind fixed at construction. Kind 21 builds the guest
 * module grid, 22 ties a calendar to a campaign filter sheet's date, and 23 wires a usage compare
 * radio group and its apply button. Each branch looks up its views when it runs and returns
 * quietly if they are gone, so a late run after the view is destroyed does nothing. target must
 * have the type its kind expects, or the cast throws ClassCastException.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.CalendarView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.ApplyStateClickListener;
import app.filter.CampaignFilterSheet;
import app.filter.UsageCompareSheet;
import app.help.GuestLoginFragment;
import app.help.GuestServiceNavigator;
import app.help.ModuleListAdapter;
import app.usage2.CompareFilterState;
import app.util2.ModuleMenu;

import com.pelnelio.tatapower.R;

import java.util.Calendar;

/**
 * The app's merged Runnable under an obfuscated appcompat name (like ScreenRunnable): the kind picks what
 * runs once the posting view is laid out.
 */
public final class FragmentRunnable implements Runnable {
    /**
     * Cast in run to the type each kind needs; the runnable keeps this reference until it runs.
     */
    public final Object target;
    /**
     * Only 21, 22 and 23 are handled.
     */
    public final int kind;

    public FragmentRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21: {
                // Guest screen: the pre-login module grid, sized from the laid-out list's width;
                // picks go through the guest navigator.
                GuestLoginFragment fragment = (GuestLoginFragment) target;
                RecyclerView list = (RecyclerView) fragment.findCachedView(R.id.rcvBottomList);
                // A null list means the view is gone, and no adapter is built.
                if (list == null) {
                    return;
                }
                // getWidth is 0 until the list has been laid out, so the grid gets its real width
                // only if this runs after layout.
                ModuleListAdapter adapter = new ModuleListAdapter(fragment.requireContext(), ModuleMenu.INSTANCE.getMenuItemsForUser(), list.getWidth());
                adapter.listener = new GuestServiceNavigator(fragment);
                list.setAdapter(adapter);
                return;
            }
            case 22: {
                // Campaign filter: the calendar shows the sheet's date, and a picked day becomes
                // the date the apply button hands on.
                CampaignFilterSheet sheet = (CampaignFilterSheet) target;
                View root = sheet.getView();
                // getView is null before the view is created and after it is destroyed, so both
                // lookups are guarded.
                CalendarView calendar = root == null ? null : root.findViewById(R.id.calendarView);
                if (calendar == null) {
                    return;
                }
                // setDate takes milliseconds since the epoch, hence getTime on the sheet's Date.
                calendar.setDate(sheet.getToday().getTime());
                calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
                    // The listener's month is zero-based, as Calendar.set expects, so it passes
                    // through unchanged. The time of day stays that of the moment the day is
                    // picked.
                    Calendar picked = Calendar.getInstance();
                    picked.set(year, month, dayOfMonth);
                    sheet.setToday(picked.getTime());
                });
                return;
            }
            case 23: {
                // Usage compare: the radio buttons show the current comparison; a change enables
                // the apply button, which hands the chosen comparison to the listener.
                UsageCompareSheet sheet = (UsageCompareSheet) target;
                View root = sheet.getView();
                if (root == null) {
                    return;
                }
                RadioGroup group = root.findViewById(R.id.rgCompareType);
                View apply = root.findViewById(R.id.btnApplyFilters);
                CompareFilterState state = sheet.getSelectedMeter();
                if (group == null || apply == null) {
                    return;
                }
                // With no saved state no button is checked; if several flags are true, the first
                // in the order Me, All, Utility, Zip wins.
                if (state != null) {
                    if (state.compareMe) {
                        group.check(R.id.rbCompareMe);
                    } else if (state.compareAll) {
                        group.check(R.id.rbCompareAll);
                    } else if (state.compareUtility) {
                        group.check(R.id.rbCompareUtility);
                    } else if (state.compareZip) {
                        group.check(R.id.rbCompareZip);
                    }
                }
                // The initial check calls above run before the change listener is attached, so
                // they do not count as a user change.
                apply.setEnabled(false);
                ApplyStateClickListener enableApply = new ApplyStateClickListener(sheet, 0);
                group.setOnCheckedChangeListener((radioGroup, checkedId) -> enableApply.onClick(apply));
                apply.setOnClickListener(v -> {
                    // An existing state object is changed in place, so the sheet and the listener
                    // end up holding the same object.
                    CompareFilterState chosen = sheet.getSelectedMeter();
                    if (chosen == null) {
                        chosen = new CompareFilterState();
                    }
                    // A checked button sets exactly one flag; getCheckedRadioButtonId returns -1
                    // when none is checked, which clears all four.
                    int checked = group.getCheckedRadioButtonId();
                    chosen.compareMe = checked == R.id.rbCompareMe;
                    chosen.compareAll = checked == R.id.rbCompareAll;
                    chosen.compareUtility = checked == R.id.rbCompareUtility;
                    chosen.compareZip = checked == R.id.rbCompareZip;
                    sheet.setSelectedMeter(chosen);
                    UsageCompareSheet.MeterSelectionListener listener = sheet.getListener();
                    // Without a listener the choice is still saved and the sheet still dismisses.
                    if (listener != null) {
                        listener.onMeterSelected(chosen);
                    }
                    sheet.dismiss();
                });
                return;
            }
            default:
                // Any other kind fails only when the runnable runs, not when it is constructed.
                throw new IllegalArgumentException("FragmentRunnable: unknown kind " + kind);
        }
    }
}
