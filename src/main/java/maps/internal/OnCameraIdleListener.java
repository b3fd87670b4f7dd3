/*
 * Marker interface for the camera idle callback binder; it declares no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {}
