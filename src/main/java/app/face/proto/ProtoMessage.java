/*
 * Cloneable MessageLite that adds a method returning a ProtoMessage copy.
 */
package app.face.proto;

public interface ProtoMessage extends Cloneable, MessageLite {

    ProtoMessage copyMessage();
}
