/*
 * Singleton ObjectEncoder for ConfigModel values. Its static initializer runs once when the class
 * loads: it creates INSTANCE first, then builds Protobuf annotations for tags 1 to 7 that all
 * carry the DEFAULT int encoding.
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

public final class RecordEncoder implements ObjectEncoder {
	public static final RecordEncoder INSTANCE;

	@Override
	public final void encode(Object value, Object context) throws IOException {
		// Callers must pass a ConfigModel and an ObjectEncoderContext; any other type fails these
		// casts with ClassCastException.
		ConfigModel sessionClientMessage = (ConfigModel) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
		throw null;
	}

	static {
		// One IntEncoding value is reused for every tag, so all seven annotations share the same
		// encoding.
		Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
		INSTANCE = new RecordEncoder();
		// Tags 1 to 6 follow one pattern: build the annotation, put it into a fresh HashMap keyed
		// by its annotationType(), and copy that map into an unmodifiable map.
		Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
		HashMap hashMap = new HashMap();
		hashMap.put(annotation.annotationType(), annotation);
		Collections.unmodifiableMap(new HashMap(hashMap));
		Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
		HashMap hashMap2 = new HashMap();
		hashMap2.put(annotation2.annotationType(), annotation2);
		Collections.unmodifiableMap(new HashMap(hashMap2));
		Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
		HashMap hashMap3 = new HashMap();
		hashMap3.put(annotation3.annotationType(), annotation3);
		Collections.unmodifiableMap(new HashMap(hashMap3));
		Annotation annotation4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
		HashMap hashMap4 = new HashMap();
		hashMap4.put(annotation4.annotationType(), annotation4);
		Collections.unmodifiableMap(new HashMap(hashMap4));
		Annotation annotation5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
		HashMap hashMap5 = new HashMap();
		hashMap5.put(annotation5.annotationType(), annotation5);
		Collections.unmodifiableMap(new HashMap(hashMap5));
		Annotation annotation6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
		HashMap hashMap6 = new HashMap();
		hashMap6.put(annotation6.annotationType(), annotation6);
		Collections.unmodifiableMap(new HashMap(hashMap6));
		// Tag 7 goes to MiscUtils.o together with its map instead of being wrapped here.
		Protobuf lastField = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
		// This map starts empty and nothing is put into it before the call.
		HashMap lastMap = new HashMap();
		android.support.v4.media.MiscUtils.o(lastField, lastMap, lastField, lastMap);
	}
}
