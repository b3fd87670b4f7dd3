/*
 * Describes a typed value by its type, repeated flag and number.
 */
package app.face.proto;

public interface TypedValue2
{
    UnknownFieldSet2 getType();
    
    boolean isRepeated();
    
    int getNumber();
}
