/*
 * Declares one method that returns an integer number for an implementing value.
 */
package app.face.proto;

public interface NumberedEnum {
    int getNumber();
}
