/*
 * Defines a lite protobuf message with four optional FeatureOption fields whose presence is
 * tracked in bitField0. One default instance is created and registered when the class loads, and
 * newBuilder and the runtime's dynamicMethod requests derive builders, fresh instances and schema
 * info from it. The static setters store a field and set its presence bit.
 */
package app.face.proto;

public final class FaceResult extends GeneratedMessageBase implements MessageMarker {
    private static final FaceResult DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 boundingBox, 2 landmarks, 4 contours and 8 classifications; setting
     * landmarks then contours gives 6, and the setters only OR bits in, never clearing them.
     */
    private int bitField0;
    private FeatureOption boundingBox;
    private FeatureOption classifications;
    private FeatureOption contours;
    private FeatureOption landmarks;

    static {
        FaceResult faceResult = new FaceResult();
        DEFAULT_INSTANCE = faceResult;
        GeneratedMessageBase.registerDefaultInstance(FaceResult.class, faceResult);
    }

    public static BillingFragment newBuilder() {
        return (BillingFragment) DEFAULT_INSTANCE.newBuilderInstance();
    }

    // Answers the generated-message operation selected by operationId.
    @Override // app.face.proto.GeneratedMessageBase
    public final Object dynamicMethod(int operationId, Object parameters) {
        // Ids are shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new empty
        // message, 5 a new builder, 6 the default instance, and 2 or any other id returns null.
        int i2 = operationId - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", ""};
            FaceResult faceResult = DEFAULT_INSTANCE;
            return new RawMessageInfo(faceResult, "", objArr);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new BillingFragment(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new FaceResult();
    }

    public static FaceResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setBoundingBox(FaceResult faceResult, FeatureOption featureOption) {
        faceResult.boundingBox = featureOption;
        faceResult.bitField0 |= 1;
    }

    public static void setLandmarks(FaceResult faceResult, FeatureOption featureOption) {
        faceResult.landmarks = featureOption;
        faceResult.bitField0 |= 2;
    }

    public static void setContours(FaceResult faceResult, FeatureOption featureOption) {
        faceResult.contours = featureOption;
        faceResult.bitField0 |= 4;
    }

    public static void setClassifications(FaceResult faceResult, FeatureOption featureOption) {
        faceResult.classifications = featureOption;
        faceResult.bitField0 |= 8;
    }
}
