/*
 * Defines a message class with message, int, long and list fields, its default instance created
 * and registered with LiteMessage on class load. Unlike messages that report a constant byte, it
 * keeps a memoized initialization byte that case 0 reads and the default case writes.
 */
package app.model6;

public final class SettingsMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final SettingsMessage DEFAULT_INSTANCE;
static {
SettingsMessage defaultInstance = new SettingsMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
}
private int bitField0;
private SourceMessage source;
private Flags flags;
private OptionsMessage options;
private LimitsMessage limits;
private ResultMessage result;
private int level;
private int stage;
private int state;
private ContextMessage context;
private long amount;
private int count;
/**
 * Starts at 2, a value the default case never writes, so case 0 returns 2 until a call that falls
 * to default stores 0 or 1.
 */
private byte memoizedIsInitialized = 2;
private MessageList entries = MessageArrayList.EMPTY;

@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance; anything else stores the initialization state.
return switch (methodToInvoke - 1) {
  case 0 -> memoizedIsInitialized;
  case 2 -> {
    Object[] objects = {
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      LevelVerifier.INSTANCE,
      "",
      StageVerifier.INSTANCE,
      "",
      EntryMessage.class,
      "",
      StateVerifier.INSTANCE,
      "",
      "",
      ""
    };
    yield new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
  }
  case 3 -> new SettingsMessage();
  case 4 -> new ServiceItemListener((BuildVariant) null, 29, (android.support.v4.media.a_2) null);
  case 5 -> DEFAULT_INSTANCE;
  default -> {
    // Example: methodToInvoke 2 shifts to 1, lands here, stores 1 for a non-null arg1 or 0 for
    // null, and returns null.
    memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
    yield null;
  }
};
}
public static SettingsMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}
}
