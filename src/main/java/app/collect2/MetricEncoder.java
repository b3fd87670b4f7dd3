/*
 * Singleton ObjectEncoder for StateModel values. Loading the class creates INSTANCE and builds
 * Protobuf annotations for tags 1 to 3, all with default int encoding; tags 1 and 2 each go into a
 * map keyed by annotationType() that is copied into an unmodifiable map, and tag 3 is passed with
 * an empty map to MiscUtils.o.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class MetricEncoder implements ObjectEncoder {
	public static final MetricEncoder INSTANCE;

	@Override
	public final void encode(Object value, Object context) throws IOException {
		// Callers must pass a StateModel and an ObjectEncoderContext; any other type fails these
		// casts.
		StateModel displayState = (StateModel) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
		throw null;
	}

	static {
		Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
		INSTANCE = new MetricEncoder();
		Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
		HashMap hashMap = new HashMap();
		hashMap.put(annotation.annotationType(), annotation);
		Collections.unmodifiableMap(new HashMap(hashMap));
		Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
		HashMap hashMap2 = new HashMap();
		hashMap2.put(annotation2.annotationType(), annotation2);
		Collections.unmodifiableMap(new HashMap(hashMap2));
		Protobuf lastField = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
		HashMap lastMap = new HashMap();
		android.support.v4.media.MiscUtils.o(lastField, lastMap, lastField, lastMap);
	}
}
