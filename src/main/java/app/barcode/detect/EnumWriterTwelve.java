/*
 * Provides one shared ObjectEncoder for EncodedTypeFour values, with a static setup that builds
 * nine protobuf field annotations numbered 1 to 9, all using the default integer encoding. Tags 1
 * to 8 each follow the same steps: build the annotation, store it in a new map under its
 * annotation type, and wrap a copy of that map as unmodifiable. Tag 9 is handed to
 * UiHelpers.putTag.
 */
package app.barcode.detect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EnumWriterTwelve implements ObjectEncoder {
    /**
     * The single encoder instance, assigned once during class initialization.
     */
    public static final EnumWriterTwelve INSTANCE;

    @Override
    public final void encode(Object any, Object objectEncoderContext) throws IOException {
        // An argument that is not an EncodedTypeFour, or a context that is not an
        // ObjectEncoderContext, throws ClassCastException.
        EncodedTypeFour encodedTypeFour = (EncodedTypeFour) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        // One encoding value is used for all nine tags, so none is marked signed or fixed.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EnumWriterTwelve();
        // Tags start at 1 and rise by one per field with no gaps, so a new field would take tag
        // 10.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // Wrapping a fresh copy means later changes to map do not show through the view.
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        // Each annotation gets its own map, so every map holds exactly one entry.
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        Annotation annotation6 = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
        Map map12 = new HashMap<>();
        map12.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map12));
        Annotation annotation7 = AtProtobuf.builder().tag(8).intEncoding(encoding).build();
        Map map14 = new HashMap<>();
        map14.put(annotation7.annotationType(), annotation7);
        // Eight tags are built by this point; tag 9 is the only one handled differently.
        Collections.unmodifiableMap(new HashMap<>(map14));
        // The last tag is registered through the shared helper.
        Protobuf lastTag = AtProtobuf.builder().tag(9).intEncoding(encoding).build();
        HashMap map16 = new HashMap<>();
        UiHelpers.putTag(lastTag, map16, lastTag, map16);
    }
}
