/*
 * Link click handler that asks the usage chart fragment's communication listener to handle a
 * WAYS_TO_SAVE event, passing a Bundle whose Tab entry is 2.
 */
package app.usage6;

import android.os.Bundle;
import android.view.View;

import app.callbacks2.EventListener;
import app.text.LinkSpan;
import kotlin.jvm.internal.Intrinsics;

public final class WaysToSaveLinkListener implements LinkSpan.OnLinkClickListener {
    public final UsageChartFragment2 fragment;

    public WaysToSaveLinkListener(UsageChartFragment2 rv) {
        this.fragment = rv;
    }

    @Override
    public final void onLinkClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();
        bundle.putInt("Tab", 2);
        EventListener commListener = this.fragment.getCommListener();
        // Without a communication listener, the click has no effect.
        if (commListener != null) {
            commListener.onEvent("WAYS_TO_SAVE", bundle);
        }
    }
}
