/*
 * Marker interface for the info window click callback binder, with no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface OnInfoWindowClickListener extends IInterface {}
