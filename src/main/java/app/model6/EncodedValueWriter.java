/*
 * Exposes one shared ObjectWriter for EncodedValue values through INSTANCE. Class loading builds
 * AtProtobuf annotations for tags 1 and 2 with NumberEncoding.DEFAULT; tag 1 is wrapped in a
 * copied unmodifiable map. write receives the value and an ObjectWriterContext as plain Objects
 * and casts both.
 */
package app.model6;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import codec.ObjectWriter;
import codec.ObjectWriterContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import util.MapSupport;

public final class EncodedValueWriter implements ObjectWriter {
public static final EncodedValueWriter INSTANCE;

// Builds the field tag descriptors for tags 1 and 2; the results are not kept.
static {
NumberEncoding defaultEncoding =
    NumberEncoding.DEFAULT;
INSTANCE = new EncodedValueWriter();
Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
Map firstMap = new HashMap<>();
firstMap.put(firstTag.annotationType(), firstTag);
Collections.unmodifiableMap(new HashMap<>(firstMap));
Protobuf secondTag = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
HashMap secondMap = new HashMap<>();
// The last tag here is 2, and it alone goes to MapSupport.putAnnotation with its map.
MapSupport.putAnnotation(secondTag, secondMap, secondTag, secondMap);
}

@Override
public final void write(Object obj, Object arg1) throws IOException {
EncodedValue value = (EncodedValue) obj;

// A wrong-typed argument fails its cast with ClassCastException; null passes.
ObjectWriterContext objectWriterContext = (ObjectWriterContext) arg1;

throw null;
}
}
