/*
 * Extends ABNRule with one lookup that returns a List of values for a key.
 */
package app.model2;

import java.util.List;

public interface MultiValueLookup extends ABNRule {
    List getValues(Object key);
}
