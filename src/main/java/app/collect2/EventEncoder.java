package app.collect2;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for EventModel with two field tags, 1 and 2, shared through INSTANCE.
 */
public final class EventEncoder implements ObjectEncoder {
	public static final EventEncoder INSTANCE;

	@Override
	public final void encode(Object value, Object context) throws IOException {
		EventModel model = (EventModel) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
		// Always throws a NullPointerException, so no event is ever written.
		throw null;
	}

	static {
		ConfigDefaults encoding = ConfigDefaults.DEFAULT;
		INSTANCE = new EventEncoder();
		Annotation annotation = new FieldTagAnnotation(1, encoding);
		HashMap hashMap = new HashMap();
		hashMap.put(annotation.annotationType(), annotation);
		// The returned map is discarded.
		Collections.unmodifiableMap(new HashMap(hashMap));
		FieldTagAnnotation lastField = new FieldTagAnnotation(2, encoding);
		HashMap lastMap = new HashMap();
		android.support.v4.media.e_2.o(lastField, lastMap, lastField, lastMap);
	}
}
