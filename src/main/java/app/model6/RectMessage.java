/*
 * Defines a message class with two int values, its default instance built and registered with
 * LiteMessage on class load. dynamicMethod shifts methodToInvoke by one, so 5 yields a new
 * CompactBuilder and 1 reports initialization.
 */
package app.model6;

public final class RectMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final RectMessage DEFAULT_INSTANCE;
static {
RectMessage defaultInstance = new RectMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(RectMessage.class, defaultInstance);
}
private int bitField0;
private int primaryValue;
private int secondaryValue;
@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance.
return switch (methodToInvoke - 1) {
  case 0 -> (byte) 1;
  case 2 -> {
    Object[] objects = {"", "", ""};
    yield new MessageSchemaInfo(
        DEFAULT_INSTANCE, "", objects);
  }
  case 3 -> new RectMessage();
  // The BuildTarget cast on the null chooses this CompactBuilder constructor.
  case 4 -> new CompactBuilder((BuildTarget) null);
  case 5 -> DEFAULT_INSTANCE;
  default -> null;
};
}
public static RectMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}
}
