/*
 * Unpacks six fields of a FootprintViewHolder into typed final fields, each by a cast.
 */
package app.model2;

import app.proto.FootprintViewHolder;

/** Holds the components taken from a {@link FootprintViewHolder}. */
public final class Components {
    public final LoggingOptions loggingOptions;
    public final ModelKey modelKey;
    public final ProtoMessageX protoMessageX;
    public final RecognizerComponents recognizerComponents;
    public final ProtoMessageE protoMessageE;
    public final TripleHolder tripleHolder;

    
    /**
     * Each cast throws ClassCastException if that holder field holds an object of another type,
     * while null values pass through as null.
     */
    public Components(FootprintViewHolder footprint) {
        loggingOptions = (LoggingOptions) footprint.behavior;
        modelKey = (ModelKey) footprint.context;
        protoMessageX = (ProtoMessageX) footprint.llOutageCount;
        recognizerComponents = (RecognizerComponents) footprint.tvFootPrintCount;
        protoMessageE = (ProtoMessageE) footprint.llFootPrintLocationType;
        tripleHolder = (TripleHolder) footprint.tvLocationType;
    }
}
