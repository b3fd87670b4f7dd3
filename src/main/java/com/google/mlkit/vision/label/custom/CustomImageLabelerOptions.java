/*
 * Holds the settings for an image labeler driven by a custom model, given either as a local source
 * or as a remote listener. Builder checks the model reference and the max result count, and build
 * copies them into an immutable options object on top of the base class's threshold and executor.
 * equals, hashCode and toString all cover the base state, the max result count and both model
 * references.
 */
package com.google.mlkit.vision.label.custom;

import androidx.fragment.app.d0_2;

import com.google.mlkit.vision.label.ImageLabelerOptionsBase;

import holders.PrimitiveValueHolder;

import immutable.ProfileManager;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

import common.AbstractMultiMap;

import model.ServiceItemListener;
import model.LocalModelSource;

public class CustomImageLabelerOptions extends ImageLabelerOptionsBase {

    private final LocalModelSource zzb;
    private final int zza;
    private final ServiceItemListener zzc;

    public static class Builder extends ImageLabelerOptionsBase.Builder<Builder> {
        private LocalModelSource zza;
        /**
         * Used when setMaxResultCount is never called.
         */
        private int zzc = 10;
        private ServiceItemListener zzb;

        /**
         * Each constructor sets only its own model and leaves the other null, so a built options
         * object has exactly one non-null model.
         */
        public Builder(LocalModelSource localModel) {
            Objects.requireNonNull(localModel, "null reference");
            this.zza = localModel;
        }

        public Builder(ServiceItemListener remoteModel) {
            Objects.requireNonNull(remoteModel, "null reference");
            this.zzb = remoteModel;
        }

        public Builder setMaxResultCount(int maxResultCount) {
            // Zero and negative counts are rejected, e.g. 0 fails with "maxResultCount value 0
            // should be positive".
            AbstractMultiMap.checkArgument(maxResultCount > 0, "maxResultCount value %d should be positive", maxResultCount);
            this.zzc = maxResultCount;
            return this;
        }

        @Override
        public Builder setConfidenceThreshold(float confidenceThreshold) {
            return super.setConfidenceThreshold(confidenceThreshold);
        }

        @Override
        public CustomImageLabelerOptions build() {
            return new CustomImageLabelerOptions(this, null);
        }

        @Override
        public Builder setExecutor(Executor executor) {
            return super.setExecutor(executor);
        }

        /**
         * These static accessors let the options constructor read the builder's private fields.
         */
        public static int zzc(Builder builder) {
            return builder.zzc;
        }

        public static ServiceItemListener zzd(Builder builder) {
            return builder.zzb;
        }

        public static LocalModelSource zze(Builder builder) {
            return builder.zza;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomImageLabelerOptions)) {
            return false;
        }
        CustomImageLabelerOptions customImageLabelerOptions = (CustomImageLabelerOptions) o;
        // Both models go through Objects.equals, so two options whose remote model is null still
        // compare equal when the rest matches.
        return super.equals(customImageLabelerOptions) && this.zza == customImageLabelerOptions.getMaxResultCount() && Objects.equals(this.zzb, customImageLabelerOptions.zzb) && Objects.equals(this.zzc, customImageLabelerOptions.zzc);
    }

    @Override
    public int hashCode() {
        // Folds the base hash in with the count and both models, matching the fields equals
        // compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(super.hashCode()), Integer.valueOf(this.zza), this.zzb, this.zzc});
    }

    @Override
    public String toString() {
        text.Builder builder = new text.Builder(getClass().getSimpleName(), (ProfileManager) null);
        builder.add("localModel", this.zzb);
        // primitive values are appended by hand to the end of the helper's holder chain
        String maxResultCountValue = String.valueOf(this.zza);
        // Setting the old tail's t before moving tail keeps the chain in order: localModel,
        // maxResultCount, confidenceThreshold, remoteModel.
        d0_2 maxResultCountHolder = new PrimitiveValueHolder();
        ((d0_2) builder.tail).t = maxResultCountHolder;
        builder.tail = maxResultCountHolder;
        maxResultCountHolder.s = maxResultCountValue;
        maxResultCountHolder.r = "maxResultCount";
        String confidenceThresholdValue = String.valueOf(super.getConfidenceThreshold());
        d0_2 confidenceThresholdHolder = new PrimitiveValueHolder();
        ((d0_2) builder.tail).t = confidenceThresholdHolder;
        builder.tail = confidenceThresholdHolder;
        confidenceThresholdHolder.s = confidenceThresholdValue;
        confidenceThresholdHolder.r = "confidenceThreshold";
        builder.add("remoteModel", this.zzc);
        return builder.toString();
    }

    /**
     * The base constructor runs first to take the threshold and executor; the three builder values
     * are then copied, so later builder changes don't reach this object.
     */
    public CustomImageLabelerOptions(Builder builder, zza marker) {
        super(builder);
        this.zza = Builder.zzc(builder);
        this.zzb = Builder.zze(builder);
        this.zzc = Builder.zzd(builder);
    }

    public LocalModelSource getLocalModel() {
        return this.zzb;
    }

    public int getMaxResultCount() {
        return this.zza;
    }

    public ServiceItemListener getRemoteModel() {
        return this.zzc;
    }
}
