/*
 * Extends MessageBuilder with constructor overloads that each pick a default instance to build on;
 * the int and option-set overloads map a type number to one of several message types through
 * defaultInstanceFor.
 */
package app.messages;

import dt.OptionSet;
import be.OptionA;
import be.OptionB;
import be.OptionC;
import be.OptionD;
import be.OptionE;
import kotlin.jvm.internal.Intrinsics;
import v.ListUtils;

public final class PrimaryMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public PrimaryMessageBuilder() {
        super(FlagMessage.getDefaultInstance());
    }

    public PrimaryMessageBuilder(Intrinsics intrinsics, android.support.v4.media.a_2 media) {
        super(ReferralSelectListener.getDefaultInstance());
    }

    public PrimaryMessageBuilder(int type) {
        super(defaultInstanceFor(type));
    }

    public PrimaryMessageBuilder(Intrinsics intrinsics) {
        super(MessageU.getDefaultInstance());
    }

    public PrimaryMessageBuilder(OptionSet optionSet, int type) {
        super(defaultInstanceFor(optionSet, type));
    }

    public PrimaryMessageBuilder(ListUtils listUtils) {
        super(SessionInfo.getDefaultInstance());
    }

    /**
     * Mapping: 4 Record4, 5 Record5, 6 Record5B, 7 NestedMessage, 8 Record6B, 9 Record7 and any
     * other number Record3; e.g. 9 passes the checks for 4 to 8 and the ternary picks Record7.
     */
    private static final MessageBase defaultInstanceFor(int type) {
        if (type == 4) {
            return Record4.getDefaultInstance();
        }
        if (type == 5) {
            return Record5.getDefaultInstance();
        }
        if (type == 6) {
            return Record5B.getDefaultInstance();
        }
        if (type == 7) {
            return NestedMessage.getDefaultInstance();
        }
        if (type != 8) {
            return type != 9 ? Record3.getDefaultInstance() : Record7.getDefaultInstance();
        }
        return Record6B.getDefaultInstance();
    }

    /**
     * Depends only on type: 12 OptionA, 13 OptionB, 14 OptionC, 15 OptionD and any other number
     * OptionE.
     */
    private static final MessageBase defaultInstanceFor(OptionSet optionSet, int type) {
        if (type == 12) {
            return OptionA.getDefaultInstance();
        }
        if (type == 13) {
            return OptionB.getDefaultInstance();
        }
        if (type != 14) {
            return type != 15 ? OptionE.getDefaultInstance() : OptionD.getDefaultInstance();
        }
        return OptionC.getDefaultInstance();
    }
}
