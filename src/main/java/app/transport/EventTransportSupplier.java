/*
 * Provider that asks a transport factory for a transport chosen by a fixed index. Every branch
 * passes the same log source name, FIREBASE_ML_SDK. The branches differ only in the payload
 * encoding name, proto or json, and in the transformer applied to events.
 */
package app.transport;

import app.model2.BytesConverter;
import app.model2.AppUtils;

import app.collect.JsonRecordTransformer;

public final class EventTransportSupplier implements app.async.Provider {
    /**
     * Set once in the constructor, it selects the switch case on every get call.
     */
    public final int index;

    public final p5.TransportFactory factory;

    @Override
    public final Object get() {
        // Indices 0 to 8 map to explicit cases. Any other value, negative or above 8, falls to the
        // default json transport with BytesConverter.INSTANCE_BYTES. For example, index 2 yields
        // json with JsonRecordTransformer, and index 9 takes the default.
        switch (this.index) {
            case 0:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), f0.ServiceItemListener.PROTO_TRANSFORMER);
            case 1:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), app.proto.ProtoLogTransformer.INSTANCE);
            case 2:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), JsonRecordTransformer.INSTANCE);
            case 3:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), AppUtils.PROTO_TRANSFORMER);
            case 4:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), u8.ProtoBytesTransformer.INSTANCE);
            case 5:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), u8.ProtoDataTransformer.INSTANCE);
            case 6:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), app.metrics.codec.ResourceUtils.INSTANCE);
            case 7:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), qb.JsonEntryTransformer.INSTANCE);
            case 8:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), v.ListUtils.PROTO_TRANSFORMER);
            default:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), BytesConverter.INSTANCE_BYTES);
        }
    }

    public EventTransportSupplier(p5.TransportFactory factory, int i) {
        this.index = i;
        this.factory = factory;
    }

}
