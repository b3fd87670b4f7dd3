/*
 * Implements an ObjectEncoder whose encode casts its arguments to EncodeInputC and
 * ObjectEncoderContext and then throws. On class initialization, a static block builds read-only
 * single-entry annotation maps for holders 1 and 2. It then registers holder 3 with a raw map
 * through ProfileUtils.registerSerializer.
 */
package app.core2;

import app.profile.ProfileUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationEncoderC implements ObjectEncoder {

    public static final AnnotationEncoderC INSTANCE = new AnnotationEncoderC();

    static {
        AccountHolder one = new AccountHolder(1, AnnotationMode.DEFAULT);
        Map<Class<? extends Annotation>, Annotation> oneMap = new HashMap<>();
        oneMap.put(one.annotationType(), one);
        Map<Class<? extends Annotation>, Annotation> ONE =
                Collections.unmodifiableMap(new HashMap<>(oneMap));
        AccountHolder two = new AccountHolder(2, AnnotationMode.DEFAULT);
        Map<Class<? extends Annotation>, Annotation> twoMap = new HashMap<>();
        twoMap.put(two.annotationType(), two);
        Map<Class<? extends Annotation>, Annotation> TWO =
                Collections.unmodifiableMap(new HashMap<>(twoMap));
        AccountHolder three = new AccountHolder(3, AnnotationMode.DEFAULT);
        HashMap threeMap = new HashMap<>();
        // The holder and the raw map each fill two argument positions.
        ProfileUtils.registerSerializer(three, threeMap, three, threeMap);
    }

    @Override
    public final void encode(Object input, Object context) throws IOException {
        // A wrong input type fails here with ClassCastException first.
        EncodeInputC encodeInput = (EncodeInputC) input;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Encoding is not supported for this type; always fails.
        throw null;
    }
}
