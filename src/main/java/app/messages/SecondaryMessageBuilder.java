/*
 * Extends MessageBuilder with constructor overloads that each pick a default instance to build on;
 * the int and option-set overloads turn a type number into a message type through
 * defaultInstanceFor.
 */
package app.messages;

import dt.OptionSet;
import be.OptionF;
import be.OptionG;
import be.OptionH;
import kotlin.jvm.internal.Intrinsics;
import v.ListUtils;

public final class SecondaryMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public SecondaryMessageBuilder() {
        super(RegistrationFragment.getDefaultInstance());
    }

    public SecondaryMessageBuilder(Intrinsics intrinsics) {
        super(MessageDetailFragment.getDefaultInstance());
    }

    public SecondaryMessageBuilder(int type) {
        super(defaultInstanceFor(type));
    }

    public SecondaryMessageBuilder(OptionSet optionSet, int type) {
        super(defaultInstanceFor(optionSet, type));
    }

    public SecondaryMessageBuilder(ListUtils listUtils) {
        super(QueryModel.getDefaultInstance());
    }

    /**
     * Mapping: 3 Record2, 4 Record4B, 5 Record5C, 6 Record6C, 7 LongFieldsMessage, 8 Record8 and
     * any other number Record9; 7 is the value LongFieldsMessage's builder request passes.
     */
    private static final MessageBase defaultInstanceFor(int type) {
        if (type == 3) {
            return Record2.getDefaultInstance();
        }
        if (type == 4) {
            return Record4B.getDefaultInstance();
        }
        if (type == 5) {
            return Record5C.getDefaultInstance();
        }
        if (type == 6) {
            return Record6C.getDefaultInstance();
        }
        if (type == 7) {
            return LongFieldsMessage.getDefaultInstance();
        }
        if (type != 8) {
            return Record9.getDefaultInstance();
        }
        return Record8.getDefaultInstance();
    }

    /**
     * Depends only on type: 11 OptionG, 12 OptionH and any other number OptionF.
     */
    private static final MessageBase defaultInstanceFor(OptionSet optionSet, int type) {
        if (type == 11) {
            return OptionG.getDefaultInstance();
        }
        if (type != 12) {
            return OptionF.getDefaultInstance();
        }
        return OptionH.getDefaultInstance();
    }
}
