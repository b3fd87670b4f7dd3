/*
 * Marker interface for the camera-move-started callback binder, with no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {}
