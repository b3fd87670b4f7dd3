/*
 * Passes each frame to every detector in its list, in insertion order. The constructor adds a
 * single DetectorImpl only when the options report enabled; otherwise the list stays empty and
 * detect does nothing.
 */
package app.barcode.detect;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class DetectorGroup implements DetectorInterface{
    public final ArrayList detectors = new ArrayList();

    public DetectorGroup(Context context, DetectorOptions detectorOptions) {
        if (detectorOptions.isEnabled()) {
            detectors.add(new DetectorImpl(context, detectorOptions));
        }
    }

    @Override
    public final void detect(DetectionFrame detectionFrame) {
        Iterator it = detectors.iterator();
        while (it.hasNext()) {
            ((DetectorInterface) it.next()).detect(detectionFrame);
        }
    }

}
