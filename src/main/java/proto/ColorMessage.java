/*
 * Defines a message type with a shared default instance, registered when the class loads, and a
 * ListConverter built at the same time. Its fields start at alpha 1, red 4, green 240 and blue 0,
 * and unknownFields starts as the shared empty IntArrayList. dynamicMethod returns the
 * initialization byte, message info, a new instance, a builder or the default instance, depending
 * on the code.
 */
package proto;

import convert.ColorListConverter;

public final class ColorMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ListConverter DEFAULT_TYPE_REGISTRY;
    private static final ColorMessage DEFAULT_INSTANCE;
    private int alpha_ = 1;
    private int bitField0_;
    private int blue_;
    private IntList unknownFields = IntArrayList.EMPTY;
    private int green_ = 240;
    private int red_ = 4;

    static {
        // The converter is assigned before the default instance is built, so it is already set
        // when the constructor runs.
        DEFAULT_TYPE_REGISTRY = new ColorListConverter();
        DEFAULT_INSTANCE = new ColorMessage();
        GeneratedMessageBase.registerDefaultInstance(ColorMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array puts the ModeVerifier and ListEntryVerifier instances among its
                // string entries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", "", "", "", ListEntryVerifier.INSTANCE});
            case 3:
                return new ColorMessage();
            case 4:
                // The builder is made with a null ColorVariant.
                return new ColorBuilder((ColorVariant) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ColorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
