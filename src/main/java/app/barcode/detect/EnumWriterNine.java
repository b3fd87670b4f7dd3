/*
 * Provides one shared ObjectEncoder for ModCountHolder values, together with a static setup that
 * builds twelve protobuf field annotations. The tags are numbered 1 to 12 and all use the default
 * integer encoding. Tags 1 to 11 each go through the same three steps: build the annotation with
 * the builder, put it into a new map keyed by its annotation type, and wrap a copy of that map as
 * unmodifiable. Tag 12 is built the same way but handed to UiHelpers.putTag.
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

public final class EnumWriterNine implements ObjectEncoder {
    /**
     * The single shared encoder, set once in the static initializer.
     */
    public static final EnumWriterNine INSTANCE;

    @Override
    public final void encode(Object any, Object objectEncoderContext) throws IOException {
        // Both arguments are cast, so a value that is not a ModCountHolder, or a context that is
        // not an ObjectEncoderContext, throws ClassCastException.
        ModCountHolder modCountHolder = (ModCountHolder) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        // One encoding value serves all twelve tags, so no field is declared signed or fixed.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EnumWriterNine();
        // The tags start at 1 and go up by one per field; adding a field means taking the next
        // number after 12.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // Wrapping a new HashMap detaches the view from map, so later puts on map would not show
        // through it.
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        // Every per-tag map holds exactly one entry, because each annotation gets a fresh map.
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
        Collections.unmodifiableMap(new HashMap<>(map14));
        Annotation annotation8 = AtProtobuf.builder().tag(9).intEncoding(encoding).build();
        Map map16 = new HashMap<>();
        map16.put(annotation8.annotationType(), annotation8);
        Collections.unmodifiableMap(new HashMap<>(map16));
        Annotation annotation9 = AtProtobuf.builder().tag(10).intEncoding(encoding).build();
        Map map18 = new HashMap<>();
        map18.put(annotation9.annotationType(), annotation9);
        Collections.unmodifiableMap(new HashMap<>(map18));
        Annotation annotation10 = AtProtobuf.builder().tag(11).intEncoding(encoding).build();
        Map map20 = new HashMap<>();
        map20.put(annotation10.annotationType(), annotation10);
        // This is the eleventh tag built with the map steps; tag 12 is the only one handled
        // differently.
        Collections.unmodifiableMap(new HashMap<>(map20));
        // The last tag is registered through the shared helper.
        Protobuf lastTag = AtProtobuf.builder().tag(12).intEncoding(encoding).build();
        // The lastTag annotation and this map are each passed twice to the helper.
        HashMap map22 = new HashMap<>();
        UiHelpers.putTag(lastTag, map22, lastTag, map22);
    }
}
