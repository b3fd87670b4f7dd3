/*
 * Singleton ObjectEncoder for DeviceModel values; class loading builds one tag-1 Protobuf
 * annotation with default int encoding and passes it, with an empty HashMap, to MiscUtils.o.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class DeviceEncoder implements ObjectEncoder {
	public static final DeviceEncoder INSTANCE = new DeviceEncoder();

	@Override
	public final void encode(Object value, Object context) throws IOException {
		// Callers must pass a DeviceModel and an ObjectEncoderContext; other types fail these
		// casts.
		DeviceModel jsMemoryUsageModel = (DeviceModel) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
		throw null;
	}

	static {
		Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
		Protobuf lastField = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
		HashMap lastMap = new HashMap();
		android.support.v4.media.MiscUtils.o(lastField, lastMap, lastField, lastMap);
	}
}
