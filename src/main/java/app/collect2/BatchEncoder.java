/*
 * Singleton ObjectEncoder for EmptyHolderB2 values; loading the class builds one tag-1 Protobuf
 * annotation with default int encoding and hands it, with an empty HashMap, to
 * GeneralUtils.putAnnotation.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class BatchEncoder implements ObjectEncoder {
	public static final BatchEncoder INSTANCE = new BatchEncoder();

	@Override
	public final void encode(Object value, Object context) throws IOException {
		// Callers must pass an EmptyHolderB2 and an ObjectEncoderContext; other types fail these
		// casts.
		EmptyHolderB2 model = (EmptyHolderB2) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
		throw null;
	}

	static {
		Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
		Protobuf lastField = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
		HashMap lastMap = new HashMap();
		app.core.GeneralUtils.putAnnotation(lastField, lastMap, lastField, lastMap);
	}
}
