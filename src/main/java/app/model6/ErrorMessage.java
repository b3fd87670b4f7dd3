/*
 * Defines a message class holding a details list that starts as the shared MessageArrayList.EMPTY,
 * with its default instance created and registered on class load. Its schema array lists
 * ErrorDetail.class after one entry.
 */
package app.model6;

public final class ErrorMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final ErrorMessage DEFAULT_INSTANCE;
static {
ErrorMessage defaultInstance = new ErrorMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(ErrorMessage.class, defaultInstance);
}
private MessageList details = MessageArrayList.EMPTY;
@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance.
return switch (methodToInvoke - 1) {
  case 0 -> (byte) 1;
  case 2 -> {
    Object[] objects = {"", ErrorDetail.class};
    yield new MessageSchemaInfo(
        DEFAULT_INSTANCE,
        "",
        objects);
  }
  case 3 -> new ErrorMessage();
  // The null is cast to BuildSource so that this CompactBuilder constructor is chosen; other
  // messages reach other constructors through other casts.
  case 4 -> new CompactBuilder((BuildSource) null);
  case 5 -> DEFAULT_INSTANCE;
  default -> null;
};
}
public static ErrorMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}

}
