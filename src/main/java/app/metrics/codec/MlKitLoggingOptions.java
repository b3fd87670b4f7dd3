/*
 * Holds a library name, a logging flag and an event type as immutable values, with value-based
 * equals, hashCode and toString.
 */
package app.metrics.codec;

public final class MlKitLoggingOptions extends LoggingOptions {

  public final String libraryName;

  public final boolean enableFirelog;

  public final int firelogEventType;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any LoggingOptions through its accessors, not only this class; a null libraryName
    // here throws NullPointerException.
    if (o instanceof LoggingOptions) {
      LoggingOptions that = (LoggingOptions) o;
      if (libraryName.equals(that.libraryName())
          && enableFirelog == that.enableFirelog()
          && firelogEventType == that.firelogEventType()) {
        return true;
      }
    }
    return false;
  }

  public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
    this.libraryName = libraryName;
    this.enableFirelog = enableFirelog;
    this.firelogEventType = firelogEventType;
  }

  @Override
  public int firelogEventType() {
    return firelogEventType;
  }

  @Override
  public String libraryName() {
    return libraryName;
  }

  @Override
  public boolean enableFirelog() {
    return enableFirelog;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field; the flag contributes 1231 when true and
    // 1237 when false, as Boolean.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= libraryName.hashCode();
    h *= 1000003;
    h ^= enableFirelog ? 1231 : 1237;
    h *= 1000003;
    h ^= firelogEventType;
    return h;
  }

  @Override
  public String toString() {
    String libraryName = this.libraryName;
    boolean enableFirelog = this.enableFirelog;
    int firelogEventType = this.firelogEventType;
    // The fixed text is 68 characters, plus at most 5 for the boolean and 11 for the int, giving
    // 84, so only the name length is added.
    StringBuilder sb = new StringBuilder(84 + libraryName.length());
    sb.append("MLKitLoggingOptions{libraryName=");
    sb.append(libraryName);
    sb.append(", enableFirelog=");
    sb.append(enableFirelog);
    sb.append(", firelogEventType=");
    sb.append(firelogEventType);
    sb.append("}");
    return sb.toString();
  }
}
