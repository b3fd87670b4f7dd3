/*
 * Provides the shared LogEventL encoder. Six FieldAnnotation tags, numbered 1 to 6 with
 * IntegerEncoding.DEFAULT, are created when the class loads. Tags 1 through 5 are each placed
 * under their annotation type in a one-entry map and copied into an unmodifiable map, and tag 6 is
 * passed to GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEventLEncoder implements ObjectEncoder {
    public static final LogEventLEncoder INSTANCE;

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;

        INSTANCE = new LogEventLEncoder();

        // The copy made by new HashMap is what gets wrapped, so later changes to fred would not
        // show through unmodifiableFred.
        FieldAnnotation fredAnnotation = new FieldAnnotation(1, clickListener);
        Map<Class<?>, Annotation> fred = new HashMap<>();
        fred.put(fredAnnotation.annotationType(), fredAnnotation);
        Map<Class<?>, Annotation> unmodifiableFred = Collections.unmodifiableMap(new HashMap<>(fred));

        FieldAnnotation barneyAnnotation = new FieldAnnotation(2, clickListener);
        Map<Class<?>, Annotation> barney = new HashMap<>();
        barney.put(barneyAnnotation.annotationType(), barneyAnnotation);
        Map<Class<?>, Annotation> unmodifiableBarney = Collections.unmodifiableMap(new HashMap<>(barney));

        FieldAnnotation wilmaAnnotation = new FieldAnnotation(3, clickListener);
        Map<Class<?>, Annotation> wilma = new HashMap<>();
        wilma.put(wilmaAnnotation.annotationType(), wilmaAnnotation);
        Map<Class<?>, Annotation> unmodifiableWilma = Collections.unmodifiableMap(new HashMap<>(wilma));

        // Tag 4 uses the name foobar but follows the same steps as the other tags.
        FieldAnnotation foobarAnnotation = new FieldAnnotation(4, clickListener);
        Map<Class<?>, Annotation> foobar = new HashMap<>();
        foobar.put(foobarAnnotation.annotationType(), foobarAnnotation);
        Map<Class<?>, Annotation> unmodifiableFoobar = Collections.unmodifiableMap(new HashMap<>(foobar));

        FieldAnnotation dinoAnnotation = new FieldAnnotation(5, clickListener);
        Map<Class<?>, Annotation> dino = new HashMap<>();
        dino.put(dinoAnnotation.annotationType(), dinoAnnotation);
        Map<Class<?>, Annotation> unmodifiableDino = Collections.unmodifiableMap(new HashMap<>(dino));

        FieldAnnotation bettyAnnotation= new FieldAnnotation(6, clickListener);
        HashMap<Class<?>, Annotation> betty = new HashMap<>();
        // Tag 6 and an empty HashMap are each supplied twice in the argument list.
        GeneralUtils.registerEncoder(bettyAnnotation, betty, bettyAnnotation, betty);

    }
    @Override
    public void encode(Object toEncode, Object localCtx) throws IOException {
        // An argument of any other type makes these casts throw ClassCastException.
        LogEventL event = (LogEventL) toEncode;
        ObjectEncoderContext ctx = (ObjectEncoderContext) localCtx;
        throw null;
    }
}
