/*
 * Focus listener for the source address field on the two trip planner screens. Gaining focus
 * attaches the fragment's source watcher, and losing focus detaches it.
 */
package app.evcharging;

import app.base2.BasePickerFragment;
import app.station.details.AmountBinding;
import app.station.details.DropDownBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Attaches the source text watcher only while the source input has focus, so text set by code
 * while unfocused does not trigger it. An id of 0 means the AmountBinding screen, and any other id
 * the DropDownBinding screen.
 */
public final class TextWatcherFocusListener implements android.view.View.OnFocusChangeListener {

    public final int $r8$classId;
    public final Object f$0;
    /**
     * Fragment owning the source watcher; cast to TripPlannerFragment for id 0 and to
     * TripPlannerFragment2 otherwise.
     */
    public final BasePickerFragment f$1;

    public TextWatcherFocusListener(Object obj, BasePickerFragment basePickerFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = basePickerFragment;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean z) {
        switch (this.$r8$classId) {
            case 0:
                AmountBinding this_with = (AmountBinding) this.f$0;
                TripPlannerFragment fragment = (TripPlannerFragment) this.f$1;
                int i = TripPlannerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (z) {
                    // TextView keeps watchers in a list that allows duplicates, so each focus gain
                    // adds one instance and each loss removes one.
                    this_with.sourceInput.addTextChangedListener(fragment.getSourceWatcher());
                    return;
                } else {
                    this_with.sourceInput.removeTextChangedListener(fragment.getSourceWatcher());
                    return;
                }
            default:
                DropDownBinding this_with2 = (DropDownBinding) this.f$0;
                TripPlannerFragment2 fragment2 = (TripPlannerFragment2) this.f$1;
                TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (z) {
                    // Same behavior as case 0, but the watcher is read from a field instead of a
                    // getter.
                    this_with2.sourceInput.addTextChangedListener(fragment2.sourceWatcher);
                    return;
                } else {
                    this_with2.sourceInput.removeTextChangedListener(fragment2.sourceWatcher);
                    return;
                }
        }
    }
}
