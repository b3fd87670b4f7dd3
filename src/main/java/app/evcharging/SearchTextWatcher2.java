/*
 * Drives the station panel's place search from the search box text. Input longer than two
 * characters is debounced on the panel's handler. An emptied box tears the search results down and
 * brings the banners back, and the done icon tracks whether any text is present.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.pelnelio.scm.application.widget.IconTextView;

import app.binding.BindingHolder;
import app.lambda.DeferredToolbarUpdate;
import app.util2.AppUtils;
import ev.charging.viewmodel.EvChargingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher2 implements TextWatcher {

    public final ChargingStationPanel owner;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable fails the checkNotNull below, so this watcher expects the framework to
        // always pass text.
        Integer length = null;
        if (s != null) {
            length = s.length();
        }
        Intrinsics.checkNotNull(length);
        int length2 = length.intValue();
        if (length2 > 2) {
            // This clears every pending callback on the shared handler, not only this watcher's,
            // so only the last keystroke within 500 ms triggers the deferred update. For example,
            // typing a third and then a fourth character quickly posts only once, for the
            // four-character text.
            owner.handler.removeCallbacksAndMessages((Object) null);
            ChargingStationPanel panel = owner;
            panel.handler.postDelayed(new DeferredToolbarUpdate((Object) panel, (Editable) s, (int) 21), 500L);
        } else {
            // Lengths 1 and 2 do nothing in this block; for them, only the icon check at the end
            // applies.
            boolean isEmpty = s.length() == 0;
            if (isEmpty) {
                ChargingStationPanel panel = owner;
                EvChargingViewModel viewModel = panel.stationViewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.getPlacesSearchData();
                    if (data != null) {
                        // Detaching the panel's places observer keeps results that arrive after
                        // the box was cleared from reopening the list.
                        data.removeObserver(panel.getPlacesLiveData());
                    }
                }

                LinearLayout llPlacesData = owner.binding.llPlacesData;
                Intrinsics.checkNotNullExpressionValue(llPlacesData, "binding.llPlacesData");
                AppUtils.setGone(llPlacesData);

                IconTextView txtSearchDone = (IconTextView) ((BindingHolder) owner.binding.layOutageSearch).txtSearchDone;
                Intrinsics.checkNotNullExpressionValue(txtSearchDone, "binding.layOutageSearch.txtSearchDone");
                AppUtils.setGone(txtSearchDone);

                LinearLayout llBanners = owner.binding.llBanners;
                Intrinsics.checkNotNullExpressionValue(llBanners, "binding.llBanners");
                AppUtils.showView(llBanners);
            }
        }

        // Any non-empty text shows the done icon, so for one or two characters this is the only
        // visible change.
        if (s.length() > 0) {
            IconTextView txtSearchDone = (IconTextView) ((BindingHolder) owner.binding.layOutageSearch).txtSearchDone;
            Intrinsics.checkNotNullExpressionValue(txtSearchDone, "binding.layOutageSearch.txtSearchDone");
            AppUtils.showView(txtSearchDone);
        }
    }

    public SearchTextWatcher2(ChargingStationPanel owner) {
        super();
        this.owner = owner;
    }
}
