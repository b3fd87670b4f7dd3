/*
 * Abstract getters for a library name, firelog flag and event type.
 */
package app.collect2;

public abstract class LoggingOptionsBase {
	public abstract int getFirelogEventType();

	public abstract String getLibraryName();

	public abstract boolean isEnableFirelog();
}
