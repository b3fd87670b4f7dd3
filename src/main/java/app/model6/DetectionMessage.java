/*
 * Defines a message class whose shared default instance is built and registered with LiteMessage
 * while the class loads, so getDefaultInstance and case 5 return that one object. dynamicMethod
 * shifts methodToInvoke down by one: 3 reaches case 2 and builds a fresh schema on each call,
 * while 2 or 7 fall to default and return null.
 */
package app.model6;

public final class DetectionMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final DetectionMessage DEFAULT_INSTANCE;
static {
DetectionMessage defaultInstance = new DetectionMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(DetectionMessage.class, defaultInstance);
}
private int bitField0;
private int type;
private int category;
private int source;
private int stage;
private boolean enabled;
private float score;
@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance.
return switch (methodToInvoke - 1) {
  // Reports initialization as the byte 1 whatever the fields hold.
  case 0 -> (byte) 1;
  case 2 -> {
    Object[] objects = {
      "",
      "",
      DetectionTypeVerifier.INSTANCE,
      "",
      DetectionCategoryVerifier.INSTANCE,
      "",
      DetectionSourceVerifier.INSTANCE,
      "",
      DetectionStageVerifier.INSTANCE,
      "",
      ""
    };
    yield new MessageSchemaInfo(
        DEFAULT_INSTANCE,
        "",
        objects);
  }
  case 3 -> new DetectionMessage();
  case 4 -> new DetectionBuilder(10);
  case 5 -> DEFAULT_INSTANCE;
  default -> null;
};
}
public static DetectionMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}
}
