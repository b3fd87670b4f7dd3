package app.model2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation type under which ProtobufEncoderContext finds a field's FieldAnnotation (its
 * protobuf number and integer encoding) among a field descriptor's properties.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtobufAnnotation {
    /**
     * The protobuf field number. FieldAnnotation.tag() returns its number.
     */
    int tag();
}
