/*
 * Collection type that also exposes a Set view through keySetView.
 */
package app.booking.ui;

import java.util.Collection;
import java.util.Set;

public interface KeyedCollection extends Collection {
    Set keySetView();
}
