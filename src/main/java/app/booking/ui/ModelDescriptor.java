/*
 * Copies a model's type and version out of a ModelInfo, casting them to ModelType and Integer, so
 * other runtime types throw ClassCastException.
 */
package app.booking.ui;

import app.common.ModelInfo;

public final class ModelDescriptor {
    public final ModelType modelType;
    public final Integer modelVersion;

    public ModelDescriptor(ModelInfo id) {
        this.modelType = (ModelType) id.type;
        this.modelVersion = (Integer) id.version;
    }
}
