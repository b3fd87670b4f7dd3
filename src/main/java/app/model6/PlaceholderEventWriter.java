/*
 * Exposes one shared ObjectWriter for PlaceholderEvent values through INSTANCE. Loading the class
 * builds AtProtobuf tag annotations 1 to 3 that share one NumberEncoding.DEFAULT value. Tags 1 and
 * 2 are wrapped in copied unmodifiable maps. write accepts the event and an ObjectWriterContext as
 * plain Objects and casts both before anything else.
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

public final class PlaceholderEventWriter implements ObjectWriter {
public static final PlaceholderEventWriter INSTANCE;

// Builds the field tag descriptors for tags 1 to 3; the results are not kept.
static {
NumberEncoding defaultEncoding =
    NumberEncoding.DEFAULT;
INSTANCE = new PlaceholderEventWriter();
Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
Map firstMap = new HashMap<>();
firstMap.put(firstTag.annotationType(), firstTag);
Collections.unmodifiableMap(new HashMap<>(firstMap));
Annotation secondTag = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
Map secondMap = new HashMap<>();
secondMap.put(secondTag.annotationType(), secondTag);
Collections.unmodifiableMap(new HashMap<>(secondMap));
Protobuf thirdTag = AtProtobuf.builder().tag(3).intEncoding(defaultEncoding).build();
HashMap thirdMap = new HashMap<>();
// Tag 3 alone is handed, with its raw map, to MapSupport.putAnnotation instead of into an
// unmodifiable copy.
MapSupport.putAnnotation(thirdTag, thirdMap, thirdTag, thirdMap);
}

@Override
public final void write(Object obj, Object arg1) throws IOException {
PlaceholderEvent value = (PlaceholderEvent) obj;

// Passing a non-context object fails here with ClassCastException, but a null casts without error.
ObjectWriterContext objectWriterContext = (ObjectWriterContext) arg1;

throw null;
}
}
