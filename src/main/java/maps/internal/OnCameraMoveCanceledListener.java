/*
 * Marker interface for the camera-move-canceled callback binder, with no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveCanceledListener extends IInterface {}
