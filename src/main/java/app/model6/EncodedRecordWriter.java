package app.model6;

import codec.ObjectWriter;
import codec.ObjectWriterContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import util.MapSupport;

public final class EncodedRecordWriter implements ObjectWriter {
public static final EncodedRecordWriter INSTANCE;
// Builds the field tag descriptors for tags 1 to 3; the results are not kept.
static {
NumberEncoding defaultEncoding =
    NumberEncoding.DEFAULT;
INSTANCE = new EncodedRecordWriter();
Annotation firstTag = new ProtoFieldTag(1, defaultEncoding);
Map firstMap = new HashMap<>();
firstMap.put(firstTag.annotationType(), firstTag);
Collections.unmodifiableMap(new HashMap<>(firstMap));
Annotation secondTag = new ProtoFieldTag(2, defaultEncoding);
Map secondMap = new HashMap<>();
secondMap.put(secondTag.annotationType(), secondTag);
Collections.unmodifiableMap(new HashMap<>(secondMap));
ProtoFieldTag thirdTag = new ProtoFieldTag(3, defaultEncoding);
HashMap thirdMap = new HashMap<>();
MapSupport.putAnnotation(thirdTag, thirdMap, thirdTag, thirdMap);
}

@Override
public final void write(Object obj, Object arg1) throws IOException {
EncodedRecord value = (EncodedRecord) obj;

ObjectWriterContext objectWriterContext = (ObjectWriterContext) arg1;

throw null;
}
}
