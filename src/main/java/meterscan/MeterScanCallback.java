package meterscan;

import android.graphics.Bitmap;

/**
 * Receives what the meter scanner returned: the text read from the meter, the picture taken and
 * the path it was saved under (either may be missing).
 */
public interface MeterScanCallback {
    /**
     * Check bitmap and path for null before using them.
     */
    void onScanResult(String result, Bitmap bitmap, String path);
}
