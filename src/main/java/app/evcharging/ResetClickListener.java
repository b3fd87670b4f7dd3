/*
 * Click handler for the trip planner: id 0 resets the form and any other id requests the current
 * location. The reset clears the connector selection, both address fields and the location flags,
 * and disables Next. The source and destination text watchers are detached while the fields are
 * emptied. Tasks posted to the main thread reattach them half a second later.
 */
package app.evcharging;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.station.details.AmountBinding;
import app.booking.ConnectorAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements android.view.View.OnClickListener {

    public final int $r8$classId;
    public final TripPlannerFragment f$0;

    public ResetClickListener(TripPlannerFragment tripPlannerFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = tripPlannerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                TripPlannerFragment tripPlannerFragment = this.f$0;
                int i = TripPlannerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                AmountBinding binding = tripPlannerFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ConnectorAdapter connectorAdapter = tripPlannerFragment.getConnectorAdapter();
                // Position -1 drops the highlighted connector row.
                if (connectorAdapter != null) {
                    connectorAdapter.selectedPosition = -1;
                }
                if (connectorAdapter != null) {
                    connectorAdapter.notifyDataSetChanged();
                }
                binding.autocompleteConnectorType.setText("");
                // Watchers are removed first so emptying the fields below does not reach them as
                // if the user had edited the text.
                binding.sourceInput.removeTextChangedListener(tripPlannerFragment.getSourceWatcher());
                binding.destinationInput.removeTextChangedListener(tripPlannerFragment.getDestinationWatcher());
                binding.sourceInput.setText((CharSequence) null);
                binding.destinationInput.setText((CharSequence) null);
                binding.btnNext.setEnabled(false);
                tripPlannerFragment.setHasSourceLocation(false);
                tripPlannerFragment.setHasDestinationLocation(false);
                // Reattachment is delayed 500 ms on the main looper, so edits in that window are
                // not seen by the watchers.
                new Handler(Looper.getMainLooper()).postDelayed(new DestinationWatcherAttacher(binding, tripPlannerFragment, 0), 500);
                new Handler(Looper.getMainLooper()).postDelayed(new SourceWatcherAttacher(binding, tripPlannerFragment, 0), 500);
                return;
            default:
                TripPlannerFragment tripPlannerFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                int i2 = TripPlannerFragment.DEFAULT_VALUE;
                tripPlannerFragment2.requestCurrentLocation();
                return;
        }
    }
}
