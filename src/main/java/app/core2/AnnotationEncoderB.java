/*
 * Implements an ObjectEncoder whose encode casts its arguments to ABNRule and ObjectEncoderContext
 * and then throws. A static block runs once when the class initializes. It builds single-entry
 * read-only annotation maps from AccountHolder instances made with 1 through 5 and DEFAULT mode.
 * It then passes a sixth holder and a fresh raw HashMap to ProfileUtils.registerSerializer.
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

public final class AnnotationEncoderB implements ObjectEncoder {

    /**
     * Shared instance; it is assigned before the static block below runs, because static
     * initializers execute in textual order.
     */
    public static final AnnotationEncoderB INSTANCE = new AnnotationEncoderB();

    static {
        AccountHolder one = new AccountHolder(1, AnnotationMode.DEFAULT);
        Map<Class<? extends Annotation>, Annotation> oneMap = new HashMap<>();
        oneMap.put(one.annotationType(), one);
        // The map is keyed by the holder's annotationType and copied into a new HashMap before the
        // read-only wrap, so later changes to oneMap do not show through ONE.
        Map<Class<? extends Annotation>, Annotation> ONE =
                Collections.unmodifiableMap(new HashMap<>(oneMap));
        AccountHolder two = new AccountHolder(2, AnnotationMode.DEFAULT);
        Map<Class<? extends Annotation>, Annotation> twoMap = new HashMap<>();
        twoMap.put(two.annotationType(), two);
        Map<Class<? extends Annotation>, Annotation> TWO =
                Collections.unmodifiableMap(new HashMap<>(twoMap));
        AccountHolder three = new AccountHolder(3, AnnotationMode.DEFAULT);
        Map<Class<? extends Annotation>, Annotation> threeMap = new HashMap<>();
        threeMap.put(three.annotationType(), three);
        Map<Class<? extends Annotation>, Annotation> THREE =
                Collections.unmodifiableMap(new HashMap<>(threeMap));
        AccountHolder four = new AccountHolder(4, AnnotationMode.DEFAULT);
        Map<Class<? extends Annotation>, Annotation> fourMap = new HashMap<>();
        fourMap.put(four.annotationType(), four);
        Map<Class<? extends Annotation>, Annotation> FOUR =
                Collections.unmodifiableMap(new HashMap<>(fourMap));
        AccountHolder five = new AccountHolder(5, AnnotationMode.DEFAULT);
        Map<Class<? extends Annotation>, Annotation> fiveMap = new HashMap<>();
        fiveMap.put(five.annotationType(), five);
        Map<Class<? extends Annotation>, Annotation> FIVE =
                Collections.unmodifiableMap(new HashMap<>(fiveMap));
        AccountHolder six = new AccountHolder(6, AnnotationMode.DEFAULT);
        HashMap sixMap = new HashMap<>();
        // The sixth holder and its raw map are each passed twice, filling both pairs of argument
        // positions.
        ProfileUtils.registerSerializer(six, sixMap, six, sixMap);
    }

    @Override
    public final void encode(Object input, Object context) throws IOException {
        // An input that is not an ABNRule fails here with ClassCastException, before the throw
        // below.
        ABNRule abnRule = (ABNRule) input;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Encoding is not supported for this type; always fails.
        throw null;
    }
}
