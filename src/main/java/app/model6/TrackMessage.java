/*
 * Defines a message class with header, spec and state fields, its default instance built and
 * registered with LiteMessage on class load. dynamicMethod shifts methodToInvoke by one, so 4
 * makes a new instance and 6 returns the default.
 */
package app.model6;

public final class TrackMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final TrackMessage DEFAULT_INSTANCE;
static {
TrackMessage defaultInstance = new TrackMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(TrackMessage.class, defaultInstance);
}
private int bitField0;
private TrackHeader header;
private SharedSpec spec;
private TrackState state;
@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance.
return switch (methodToInvoke - 1) {
  // Reports initialization as the byte 1 whatever the fields hold.
  case 0 -> (byte) 1;
  case 2 -> {
    Object[] objects = {"", "", "", ""};
    yield new MessageSchemaInfo(
        DEFAULT_INSTANCE,
        "",
        objects);
  }
  case 3 -> new TrackMessage();
  case 4 -> new TrackBuilder(19);
  case 5 -> DEFAULT_INSTANCE;
  default -> null;
};
}
public static TrackMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}
}
