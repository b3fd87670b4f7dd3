/*
 * Applies a place chosen from the location search list to the preferred-location dialog. It puts
 * the place name into the search field and locks it, detaches the dialog's text watcher, hides the
 * keyboard, and stores the place and its coordinates on the dialog; SaveLocationClickListener
 * later checks those coordinates through latLng. It then notifies the global result callback if
 * one is registered, and schedules a follow-up task on the dialog's handler half a second later.
 */
package app.location3;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMEditText;

import app.booking3.PlaceResult;

import app.util2.AppUtils;

import app.location.adapters.LocationSearchAdapterDelegate;

import app.camera.capture.TaskRunnable;

import bindings.ChartSummaryBinding;


public final class PlaceSelectListener implements LocationSearchAdapterDelegate.LocationSearchCallback {
    public final PreferredLocationDialog fragment;

    @Override
    public final void onLocationSelected(PlaceResult placeResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeResult, "placeData");
        ChartSummaryBinding binding = this.fragment.binding;
        // The binding must be non-null, meaning the dialog's view still exists; otherwise this
        // throws before anything changes.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        PreferredLocationDialog preferredLocationDialog = this.fragment;
        binding.edtSearch.setText(placeResult.getDisplayName());
        binding.edtSearch.setEnabled(false);
        binding.edtSearch.clearFocus();
        // The text is set while the watcher is still attached, so the watcher reacts to the
        // display name once; only later edits no longer reach it.
        binding.edtSearch.removeTextChangedListener(preferredLocationDialog.getTextWatcher());
        SCMEditText sCMEditText = binding.edtSearch;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sCMEditText, "edtSearch");
        preferredLocationDialog.requireContext();
        AppUtils.hideKeyboard(sCMEditText);
        preferredLocationDialog.selectedPlace = placeResult;
        // Assigned after the watcher has already run for the new text. Any clearing of latLng that
        // the watcher did for that text is overwritten here, so the pick stays valid.
        preferredLocationDialog.latLng = new LatLng(placeResult.latitude, placeResult.longitude);
        GlobalAccess.Companion companion = GlobalAccess.Companion;
        GlobalAccess globalAccess = GlobalAccess.instance;
        // Both the global instance and its callback may be absent; either null simply skips the
        // notification.
        if (globalAccess != null) {
            GlobalAccess.ResultCallback resultCallback = globalAccess.getResultCallback();
            if (resultCallback != null) {
                resultCallback.onResult();
            }
        }
        // Runs 500 ms later on the same handler that SearchTextWatcher clears with
        // removeCallbacksAndMessages(null), so a qualifying edit in that window drops this task.
        Runnable taskRunnable = new TaskRunnable(binding, preferredLocationDialog, 17);
        Handler handler = preferredLocationDialog.handler;
        handler.postDelayed(taskRunnable, 500L);
    }

    public PlaceSelectListener(PreferredLocationDialog preferredLocationDialog) {
        this.fragment = preferredLocationDialog;
    }
}
