/*
 * Contract for ConnectorEntry types that turn one object into a List.
 */
package app.core2;

import java.util.List;

public interface ListConverter extends ConnectorEntry {
    List convert(Object obj);
}
