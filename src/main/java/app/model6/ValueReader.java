/*
 * Reads one JSON value from a JsonTokenReader through JsonAdapters.ELEMENT, returning
 * EmptyExtensionRegistry.INSTANCE for input with no tokens and wrapping each listed failure in
 * zzwl or zzwf.
 */
package app.model6;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzwf;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzwi;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzwl;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzyl;

import java.io.EOFException;
import java.io.IOException;

public final class ValueReader {
    public static JsonNode readValue(JsonTokenReader reader) throws zzwi {
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return JsonAdapters.ELEMENT.read(reader);
        } catch (EOFException e) {
            // Only an input that ends before its first token reads as the empty value
            if (!isEmpty) {
                throw new zzwl(e);
            }
            return EmptyExtensionRegistry.INSTANCE;
        } catch (zzyl e) {
            throw new zzwl(e);
        } catch (IOException e2) {
            // EOFException is caught first because it is an IOException, so this branch gets every
            // other I/O failure.
            throw new zzwf(e2);
        } catch (NumberFormatException e3) {
            throw new zzwl(e3);
        }
    }
}
