/*
 * Treats an integer as valid when ListUtils.lookupFlags returns a nonzero value for it, and
 * invalid when it returns zero.
 */
package app.face.proto;

import util.ListUtils;

public final class EnumValueChecker implements SessionMessage {
    public static final EnumValueChecker INSTANCE = new EnumValueChecker();

    @Override // app.face.proto.SessionMessage
    public final boolean isValid(int i) {
        if (ListUtils.lookupFlags(i) != 0) {
            return true;
        }
        return false;
    }
}
