/*
 * Defines a message class with source, format and layout fields, its default instance built and
 * registered with LiteMessage on class load. dynamicMethod shifts methodToInvoke down by one, so 4
 * creates a new instance and 6 returns the shared default.
 */
package app.model6;

import app.util2.AppUtils;

public final class ImageMessage extends LiteMessage implements LiteMessageOrBuilder {
private static final ImageMessage DEFAULT_INSTANCE;
static {
ImageMessage defaultInstance = new ImageMessage();
DEFAULT_INSTANCE = defaultInstance;
LiteMessage.registerDefaultInstance(ImageMessage.class, defaultInstance);
}
private int bitField0;
private ImageSource source;
private ImageFormat format;
private ImageLayout layout;
@Override
public final Object dynamicMethod(int methodToInvoke, Object arg1) {
// 0: initialization state, 2: field schema, 3: new instance, 4: builder, 5: default instance.
return switch (methodToInvoke - 1) {
  case 0 -> (byte) 1;
  case 2 -> {
    Object[] objects = {
      "",
      "",
      "",
      ""
    };
    yield new MessageSchemaInfo(
        DEFAULT_INSTANCE,
        "",
        objects);
  }
  case 3 -> new ImageMessage();
  // The casts on the three nulls pick this MultiBuilder constructor; StatusMessage reaches a
  // different one through other casts.
  case 4 -> new MultiBuilder(
      (AppUtils) null, (android.support.v4.media.a_2) null,
      (android.support.v4.media.a_2) null);
  case 5 -> DEFAULT_INSTANCE;
  default -> null;
};
}
public static ImageMessage getDefaultInstance() {
return DEFAULT_INSTANCE;
}
}
