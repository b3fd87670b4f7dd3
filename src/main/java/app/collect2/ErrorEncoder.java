/*
 * Singleton ObjectEncoder for PlaceholderC values. Its static initializer creates INSTANCE, builds
 * a tag-1 Protobuf annotation with default int encoding, puts it into a map keyed by
 * annotationType() and copies that into an unmodifiable map; tag 2 goes with an empty map to
 * MiscUtils.o.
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

public final class ErrorEncoder implements ObjectEncoder {
	public static final ErrorEncoder INSTANCE;

	@Override
	public final void encode(Object value, Object context) throws IOException {
		// Callers must pass a PlaceholderC and an ObjectEncoderContext; other types fail these
		// casts.
		PlaceholderC metric = (PlaceholderC) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
		throw null;
	}

	static {
		Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
		INSTANCE = new ErrorEncoder();
		Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
		HashMap hashMap = new HashMap();
		hashMap.put(annotation.annotationType(), annotation);
		Collections.unmodifiableMap(new HashMap(hashMap));
		Protobuf lastField = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
		HashMap lastMap = new HashMap();
		android.support.v4.media.MiscUtils.o(lastField, lastMap, lastField, lastMap);
	}
}
