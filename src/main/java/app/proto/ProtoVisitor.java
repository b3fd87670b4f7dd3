/*
 * Single-method callback that receives a ProtoWriter, so it can be written as a lambda.
 */
package app.proto;

import app.messages.ProtoWriter;

public interface ProtoVisitor {
    void visit(ProtoWriter protoWriter);
}
