/*
 * Reports the end of a scanner task on the station map fragment with a short toast: a fixed
 * cancelled message when the task is cancelled, or the exception's message on failure. One
 * instance can serve as both listeners of the same task because it implements both interfaces.
 */
package app.evcharging;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelnelio.tatapower.R;

public final class ScanCallbacks implements OnCanceledListener, OnFailureListener {
    public final EmEVStationMapFragment fragment;

    @Override
    public final void onCanceled() {
        Fragment fragment = this.fragment;
        EmEVStationMapFragment.Companion companion = EmEVStationMapFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext needs the fragment to be attached when the task completes; otherwise it
        // throws instead of showing the toast.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_scanner_cancelled), Toast.LENGTH_SHORT).show();
    }

    public ScanCallbacks(EmEVStationMapFragment emEVStationMapFragment) {
        this.fragment = emEVStationMapFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        Fragment fragment = this.fragment;
        EmEVStationMapFragment.Companion companion = EmEVStationMapFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Toast.makeText(fragment.requireContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
