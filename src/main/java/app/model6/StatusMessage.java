/*
 * Defines a message class with code, count, a flag and an entries list of StatusEntry, its default
 * instance registered on class load. It memoizes an initialization byte that case 0 returns and
 * the default case overwrites.
 */
package app.model6;

public final class StatusMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final StatusMessage DEFAULT_INSTANCE;
static {
StatusMessage defaultInstance = new StatusMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(StatusMessage.class, defaultInstance);
}
private int bitField0;
private int code;
private int count;
private boolean enabled;
/**
 * Starts at 2, which the default case never writes, so 2 is reported until a store.
 */
private byte memoizedIsInitialized = 2;
private MessageList entries = MessageArrayList.EMPTY;

@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance; anything else stores the initialization state.
return switch (methodToInvoke - 1) {
  case 0 -> memoizedIsInitialized;
  case 2 -> {
    Object[] objects = {"", "", "", StatusEntry.class, "", ""};
    yield new MessageSchemaInfo(
        DEFAULT_INSTANCE,
        "",
        objects);
  }
  case 3 -> new StatusMessage();
  case 4 -> new MultiBuilder((BuildVariant) null, (android.support.v4.media.c_2) null);
  case 5 -> DEFAULT_INSTANCE;
  default -> {
    // Example: methodToInvoke 0 shifts to -1, lands here and stores 0 when arg1 is null.
    memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
    yield null;
  }
};
}
public static StatusMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}
}
