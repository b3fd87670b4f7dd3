/*
 * Drives the preferred-location search from the search field. Once the text is longer than two
 * characters, it debounces: it cancels everything pending on the dialog's handler, clears latLng,
 * stores the text and posts a search task 500 ms later. An empty field restores the idle layout
 * and hides the results. Separately, any text longer than one character shows the done control and
 * hides the current-location control.
 */
package app.location3;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;

import app.util2.AppUtils;

import app.camera.capture.TaskDispatcher;

import bindings.ChartSummaryBinding;

public final class SearchTextWatcher implements TextWatcher {
    public final PreferredLocationDialog fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        Integer num = null;
        if (editable != null) {
            num = Integer.valueOf(editable.length());
        }
        // The not-null check makes a null Editable throw here, before any of the branches below
        // can run.
        kotlin.jvm.internal.Intrinsics.checkNotNull(num);
        // Example: typing "Par" (3) schedules a search; "Pa" (2) schedules nothing but still shows
        // the done control through the check below; clearing to "" resets the layout.
        if (num.intValue() > 2) {
            // debounce the search by half a second
            Handler handler = this.fragment.handler;
            // Drops every pending runnable on this handler, including PlaceSelectListener's
            // delayed task, not only earlier searches.
            handler.removeCallbacksAndMessages(null);
            PreferredLocationDialog preferredLocationDialog = this.fragment;
            // Any qualifying edit invalidates a previously picked place, so saving needs a new
            // pick.
            preferredLocationDialog.latLng = null;
            preferredLocationDialog.searchText = editable.toString();
            Runnable taskDispatcher = new TaskDispatcher(this.fragment, editable, 22);
            Handler handler2 = this.fragment.handler;
            handler2.postDelayed(taskDispatcher, 500L);
        } else if (editable.length() == 0) {
            this.fragment.handler.removeCallbacksAndMessages(null);
            ChartSummaryBinding binding = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            PreferredLocationDialog preferredLocationDialog2 = this.fragment;
            AppUtils.setGone(binding.txtSearchDone);
            // Re-enables the field that PlaceSelectListener disabled, and brings back the
            // current-location control.
            binding.edtSearch.setEnabled(true);
            AppUtils.showView(binding.txtCurrentLocation);
            preferredLocationDialog2.latLng = null;
            AppUtils.setGone(binding.tvSearchResults);
            preferredLocationDialog2.hideSearchResults();
        }
        // Checked independently of the branches above; a length of exactly 1 changes neither
        // control.
        if (editable.length() > 1) {
            ChartSummaryBinding binding2 = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
            AppUtils.showView(binding2.txtSearchDone);
            ChartSummaryBinding binding3 = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
            AppUtils.setGone(binding3.txtCurrentLocation);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(PreferredLocationDialog preferredLocationDialog) {
        this.fragment = preferredLocationDialog;
    }
}
