package mlkit.model;

import android.net.Uri;

import androidx.fragment.app.d0_2;

import java.util.Arrays;

import app.proto.DefaultSlot;

import java.util.Objects;

import values.Builder;

/**
 * A data class for model file info.
 */
public final class ModelFileInfo {

    /**
     * The absolute path of the custom model file on the device; otherwise {@code null}.
     */
    public final String absoluteFilePath;
    /**
     * The path of the custom model file in app package assets folder; otherwise {@code null}.
     */
    public final String assetFilePath;

    /**
     * The uri to the custom model file; otherwise {@code null}.
     */
    public final Uri uri;

    /**
     * Whether to treat this file as a manifest file.
     */
    public final boolean isManifestFile;

    /**
     * This constructor always leaves uri null, so two instances built here are equal exactly when
     * both paths and the manifest flag match.
     */
    public ModelFileInfo(String absoluteFilePath, String assetFilePath, boolean isManifestFile) {
        this.absoluteFilePath = absoluteFilePath;
        this.assetFilePath = assetFilePath;
        uri = null;
        this.isManifestFile = isManifestFile;
    }

    @Override
    public final boolean equals(Object object) {
        // A null argument is never equal. The fields are compared with Objects.equals, so null
        // paths can match each other.
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ModelFileInfo)) {
            return false;
        }
        ModelFileInfo modelFile = (ModelFileInfo) object;
        return Objects.equals(absoluteFilePath, modelFile.absoluteFilePath)
                && Objects.equals(assetFilePath, modelFile.assetFilePath)
                && Objects.equals(uri, modelFile.uri)
                && isManifestFile == modelFile.isManifestFile;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hashes.
        return Arrays.hashCode(
                new Object[]{absoluteFilePath, assetFilePath, uri, Boolean.valueOf(isManifestFile)});
    }

    @Override
    public final String toString() {
        // The output lists the four fields in the same order that equals compares them.
        d0_2 toStringHelper = new d0_2(ModelFileInfo.class.getSimpleName());
        toStringHelper.u("absoluteFilePath", absoluteFilePath);
        toStringHelper.u("assetFilePath", assetFilePath);
        toStringHelper.u("uri", uri);
        String manifestValue = String.valueOf(isManifestFile);
        // Appends the manifest flag as a new holder at the end of the helper's chain.
        Builder holder = new DefaultSlot();
        ((Builder) toStringHelper.t).next = holder;
        toStringHelper.t = holder;
        holder.value = manifestValue;
        holder.name = "isManifestFile";
        return toStringHelper.toString();
    }
}
