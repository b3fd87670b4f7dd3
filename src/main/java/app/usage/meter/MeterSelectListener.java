/*
 * Stores the meter picked from an option list on the download fragment and refreshes its views.
 */
package app.usage.meter;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.module.usage.model.UsageMeterData;

import app.ui.options.OptionSelectListener;

public final class MeterSelectListener implements OptionSelectListener {
    public final GreenButtonDownloadFragment fragment;

    public MeterSelectListener(GreenButtonDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        GreenButtonDownloadFragment fragment = this.fragment;
        // The cast assumes every option offered in this list is a UsageMeterData; any other
        // OptionItem throws here.
        fragment.setMeter((UsageMeterData) item);
        fragment.updateViews();
    }
}
