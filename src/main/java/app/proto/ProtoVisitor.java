package app.proto;

/**
 * Callback that receives the ProtoWriter doing the writing.
 */
public interface ProtoVisitor {
    void visit(ProtoWriter protoWriter);
}
