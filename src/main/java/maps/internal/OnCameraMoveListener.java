/*
 * Marker interface for the camera move callback binder; it declares no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {}
