/*
 * Unpacks a five-slot ObjectTuple into typed final fields, in order: header, detector info, model
 * info, component bundle and inference event. A slot holding another type throws
 * ClassCastException.
 */
package app.immutable;

import v3.ObjectTuple;

public final class EventComponents {

    public final DetectorInfo detectorInfo;
    public final MessageEight header;
    public final ModelInfo modelInfo;
    public final ModelComponents componentBundle;
    public final FocusListener2 inferenceEvent;

    public EventComponents(ObjectTuple tuple) {
        this.header = (MessageEight) tuple.first;
        this.detectorInfo = (DetectorInfo) tuple.second;
        this.modelInfo = (ModelInfo) tuple.third;
        this.componentBundle = (ModelComponents) tuple.fourth;
        this.inferenceEvent = (FocusListener2) tuple.fifth;
    }
}
