/*
 * Helpers over MapFieldLite. mergeMaps folds a second map into a first and copies the first when
 * it is not mutable. checkEmptyMap inspects a map alongside its entry metadata.
 */
package app.face.proto;

import java.util.Iterator;
import java.util.Map;

public final class MapUtil {
    /**
     * Returns the first map untouched when the second is empty. Otherwise a non-mutable first map
     * is swapped for a new mutable one, either a copy or a fresh map if it was empty, before the
     * second's entries are added. Callers must therefore use the returned object.
     */
    public static final Object mergeMaps(Object obj, Object obj2) {
        MapFieldLite mapFieldLiteA = (MapFieldLite) obj;
        MapFieldLite mapFieldLiteB = (MapFieldLite) obj2;
        if (!mapFieldLiteB.isEmpty()) {
            if (!mapFieldLiteA.isMutable) {
                mapFieldLiteA = mapFieldLiteA.isEmpty() ? new MapFieldLite() : new MapFieldLite(mapFieldLiteA);
            }
            mapFieldLiteA.checkMutable();
            if (!mapFieldLiteB.isEmpty()) {
                mapFieldLiteA.putAll(mapFieldLiteB);
            }
        }
        return mapFieldLiteA;
    }

    public static final void checkEmptyMap(Object arg0, Object arg1) {
        MapFieldLite mapFieldLite = (MapFieldLite) arg0;
        MapEntryMetadata metadata = (MapEntryMetadata) arg1;
        // An empty map returns without reading the metadata.
        if (!mapFieldLite.isEmpty()) {
            Iterator iterator = mapFieldLite.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }
}
