// Kotlin's Delegates.notNull() holder (kotlin.properties.NotNullVar, private in the stdlib) under the obfuscated
// name the app's code imports; the app reads and writes its value and makes the not-initialized check itself.
package delegates;

public final class NotNullDelegate {
    public Object value;
}
