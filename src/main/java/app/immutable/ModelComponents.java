/*
 * Unpacks a ConnectorItemBinding's first three slots into source info, model type and options. A
 * slot holding another type throws ClassCastException.
 */
package app.immutable;

import j3.ConnectorItemBinding;

public final class ModelComponents {

    public final SourceInfo sourceInfo;
    public final EncodedTypeEight modelType;
    public final Record8B options;

    public ModelComponents(ConnectorItemBinding connectorItemBinding) {
        this.sourceInfo = (SourceInfo) connectorItemBinding.first;
        this.modelType = (EncodedTypeEight) connectorItemBinding.second;
        this.options = (Record8B) connectorItemBinding.third;
    }
}
