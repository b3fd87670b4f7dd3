/*
 * Collection that adds one method, elementSet, returning a Set.
 */
package app.metrics.codec;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
    Set elementSet();
}
