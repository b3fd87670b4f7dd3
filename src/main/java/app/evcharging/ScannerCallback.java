/*
 * Reports the end of a Google Play services Task started from a MapFragment as a short toast.
 * Cancellation shows a fixed scanner-cancelled string, and failure shows the exception's own
 * message. Both use requireContext, so the fragment must still be attached when the task
 * completes.
 */
package app.evcharging;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelnelio.tatapower.R;

/**
 * Shows a toast when a scan is cancelled or fails.
 */
public final class ScannerCallback implements com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnFailureListener {
    public final MapFragment owner;

    public ScannerCallback(MapFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onCanceled() {
        Fragment host = owner;
        MapFragment.Companion companion = MapFragment.Companion;
        Toast.makeText(host.requireContext(), host.getString(R.string.error_scanner_cancelled), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Exception exception) {
        Fragment host = owner;
        MapFragment.Companion companion = MapFragment.Companion;
        Toast.makeText(host.requireContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
