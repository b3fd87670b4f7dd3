/*
 * Provider that returns a transport from the given factory, picked by an index fixed at
 * construction. Each case logs under the FIREBASE_ML_SDK source and differs in encoding name and
 * event transformer.
 */
package app.transport;

public final class TransportSupplier implements app.async.Provider {
    /**
     * The index chooses the case. The factory is asked again on each get call, with a fresh
     * Encoding object.
     */
    public final int index;

    public final p5.TransportFactory factory;

    @Override
    public final Object get() {
        // Cases 0 to 10 are explicit, and any other index, negative or 11 and above, takes the
        // default proto transport with ProtoMessageTransformer. Json is used for 0 to 3, 6 and 8,
        // and proto for 4, 5, 7, 9, 10 and the default. For example, index 7 gives proto with
        // ProtoEventTransformer.
        switch (this.index) {
            case 0:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), bt.CryptoHelper.JSON_TRANSFORMER);
            case 1:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), app.proto.EncoderConfig.primary);
            case 2:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), u8.JsonPayloadTransformer.INSTANCE);
            case 3:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), e.SetHashing.JSON_TRANSFORMER);
            case 4:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), app.proto.ProtoConfigurator.BYTES_INSTANCE);
            case 5:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), u8.ProtoPayloadTransformer.INSTANCE);
            case 6:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), z7.JsonEventTransformer.INSTANCE);
            case 7:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), app.booking.ui.ProtoEventTransformer.INSTANCE);
            case 8:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("json"), app.camera.capture.ApiUtils.JSON_TRANSFORMER);
            case 9:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), app.core3.ProtoRecordTransformer.INSTANCE);
            case 10:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), app.core3.ProtoEntryTransformer.INSTANCE);
            default:
                return this.factory.create("FIREBASE_ML_SDK", new p5.Encoding("proto"), app.core.ProtoMessageTransformer.INSTANCE);
        }
    }

    public TransportSupplier(p5.TransportFactory factory, int i) {
        this.index = i;
        this.factory = factory;
    }

}
