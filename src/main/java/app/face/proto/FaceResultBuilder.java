/*
 * Builds FaceConfig messages: both constructors start from FaceConfig's default instance, and each
 * setter writes one value into the current instance and returns this builder for chaining.
 */
package app.face.proto;

public final class FaceResultBuilder extends GeneratedBuilder {
    public FaceResultBuilder() {
        super(FaceConfig.getDefaultInstance());
    }

    public FaceResultBuilder(BuilderParent builderParent) {
        super(FaceConfig.getDefaultInstance());
    }

    public final FaceResultBuilder setHeight(int i) {
        // Every setter runs this guard first: while isBuilt is set it calls copyOnWrite and clears
        // the flag, so a run of setter calls copies at most once before writing.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        FaceConfig.setHeight((FaceConfig) this.instance, i);
        return this;
    }

    public final FaceResultBuilder setTimestampMicros(long j) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        FaceConfig.setTimestamp((FaceConfig) this.instance, j);
        return this;
    }

    public final FaceResultBuilder setWidth(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        FaceConfig.setWidth((FaceConfig) this.instance, i);
        return this;
    }

    public final FaceResultBuilder setLevel(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        FaceConfig.setLevel((FaceConfig) this.instance, i);
        return this;
    }
}
