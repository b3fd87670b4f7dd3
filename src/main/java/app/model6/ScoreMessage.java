/*
 * Defines a message class with an int kind, a flag and two message fields, its default instance
 * registered with LiteMessage on class load. dynamicMethod shifts methodToInvoke by one, so 3
 * builds a new schema and 6 returns the default.
 */
package app.model6;

public final class ScoreMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final ScoreMessage DEFAULT_INSTANCE;
static {
ScoreMessage defaultInstance = new ScoreMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(ScoreMessage.class, defaultInstance);
}
private int bitField0;
private int kind;
private boolean enabled;
private SharedSpec spec;
private ScoreDetail detail;
@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance.
return switch (methodToInvoke - 1) {
  case 0 -> (byte) 1;
  case 2 -> {
    // ScoreKindVerifier is the only verifier in this array and is a shared singleton, not created
    // per call.
    Object[] objects = {
      "",
      "",
      ScoreKindVerifier.INSTANCE,
      "",
      "",
      ""
    };
    yield new MessageSchemaInfo(
        DEFAULT_INSTANCE,
        "",
        objects);
  }
  case 3 -> new ScoreMessage();
  case 4 -> new ScoreBuilder(null, 25);
  case 5 -> DEFAULT_INSTANCE;
  default -> null;
};
}
public static ScoreMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}
}
