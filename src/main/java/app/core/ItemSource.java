/*
 * Extends FragmentStopChargingBinding with getItems, which maps an Object argument to a raw List.
 */
package app.core;

import java.util.List;

public interface ItemSource extends FragmentStopChargingBinding {
    List getItems(Object obj);
}
