/*
 * Defines a message class with a primitive records list that starts as the shared
 * PrimitiveArrayList.EMPTY, its default instance registered with LiteMessage on class load.
 * dynamicMethod shifts methodToInvoke by one, so 5 yields a new TokenBuilder.
 */
package app.model6;

public final class TokenMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final TokenMessage DEFAULT_INSTANCE;

static {
  TokenMessage defaultInstance = new TokenMessage();
  DEFAULT_INSTANCE = defaultInstance;
  LiteMessage.registerDefaultInstance(TokenMessage.class, defaultInstance);
}

private PrimitiveList records = PrimitiveArrayList.EMPTY;

@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
  // 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance.
  return switch (methodToInvoke - 1) {
    case 0 -> (byte) 1;
    case 2 -> {
      Object[] objects = {""};
      yield new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
    }
    case 3 -> new TokenMessage();
    // The casts on both nulls choose this TokenBuilder constructor.
    case 4 -> new TokenBuilder((BuildTarget) null, (android.support.v4.media.a_2) null);
    case 5 -> DEFAULT_INSTANCE;
    default -> null;
  };
}
public static TokenMessage getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

}
