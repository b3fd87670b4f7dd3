/*
 * Defines a message with a count and an IntList of labels that starts as IntArrayList.EMPTY. Its
 * default instance is created and registered with BaseMessage.registerDefault at class
 * initialization.
 */
package app.model6;

public final class ProtoStats extends BaseMessage implements MessageContract {
    private static final ProtoStats DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private IntList labels;

    public ProtoStats() {
        labels = IntArrayList.EMPTY;
    }

    public static ProtoStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ProtoStats();
        BaseMessage.registerDefault(ProtoStats.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Code 1 answers byte 1, 3 schema info with StatsFieldVerifier.INSTANCE, 4 a new
        // ProtoStats, 5 StatsBuilder(3) and 6 the default instance; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return
                        new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatsFieldVerifier.INSTANCE, ""});
            case 3:
                return new ProtoStats();
            case 4:
                return
                        new StatsBuilder(3);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
