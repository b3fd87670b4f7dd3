/*
 * Defines a message class with start and end RangeEndpoint fields, its default instance registered
 * with LiteMessage on class load. dynamicMethod maps methodToInvoke minus one to its cases, so 6
 * returns the shared default and 4 returns a new instance.
 */
package app.model6;

public final class RangeMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final RangeMessage DEFAULT_INSTANCE;
static {
RangeMessage defaultInstance = new RangeMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(RangeMessage.class, defaultInstance);
}
private int bitField0;
private RangeEndpoint start;
private RangeEndpoint end;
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
  case 3 -> new RangeMessage();
  // The casts on both nulls pick this CompactBuilder constructor.
  case 4 -> new CompactBuilder((BuildStage) null, (android.support.v4.media.b_2) null);
  case 5 -> DEFAULT_INSTANCE;
  default -> null;
};
}
public static RangeMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}

}
