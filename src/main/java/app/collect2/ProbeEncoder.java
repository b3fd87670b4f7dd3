package app.collect2;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for ProbeModel with field tags 1 to 3, shared through INSTANCE.
 */
public final class ProbeEncoder implements ObjectEncoder {
	public static final ProbeEncoder INSTANCE;

	@Override
	public final void encode(Object value, Object context) throws IOException {
		ProbeModel timer = (ProbeModel) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
		// Always throws a NullPointerException after the casts, so no ProbeModel is written.
		throw null;
	}

	static {
		ConfigDefaults encoding = ConfigDefaults.DEFAULT;
		INSTANCE = new ProbeEncoder();
		Annotation annotation = new FieldTagAnnotation(1, encoding);
		HashMap hashMap = new HashMap();
		hashMap.put(annotation.annotationType(), annotation);
		// The unmodifiable copy is discarded, so the line has no lasting effect.
		Collections.unmodifiableMap(new HashMap(hashMap));
		Annotation annotation2 = new FieldTagAnnotation(2, encoding);
		HashMap hashMap2 = new HashMap();
		hashMap2.put(annotation2.annotationType(), annotation2);
		Collections.unmodifiableMap(new HashMap(hashMap2));
		FieldTagAnnotation lastField = new FieldTagAnnotation(3, encoding);
		HashMap lastMap = new HashMap();
		android.support.v4.media.e_2.o(lastField, lastMap, lastField, lastMap);
	}
}
