/*
 * Immutable LoggingOptionsBase implementation holding a library name, firelog flag and event type.
 * equals accepts any LoggingOptionsBase and compares through its getters, and libraryName must be
 * non-null because equals, hashCode and toString dereference it.
 */
package app.collect2;

public final class LoggingOptions extends LoggingOptionsBase {
	public final String libraryName;
	public final boolean enableFirelog;
	public final int firelogEventType;

	public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
		this.libraryName = libraryName;
		this.enableFirelog = enableFirelog;
		this.firelogEventType = firelogEventType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof LoggingOptionsBase) {
			LoggingOptionsBase loggingOptionsBase = (LoggingOptionsBase) obj;
			if (this.libraryName.equals(loggingOptionsBase.getLibraryName()) && this.enableFirelog == loggingOptionsBase.isEnableFirelog() && this.firelogEventType == loggingOptionsBase.getFirelogEventType()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int getFirelogEventType() {
		return this.firelogEventType;
	}

	@Override
	public final String getLibraryName() {
		return this.libraryName;
	}

	@Override
	public final int hashCode() {
		int flagHash;
		// Mixes fields with the 1000003 multiplier and XOR; 1231 and 1237 are the values
		// Boolean.hashCode gives for true and false.
		int hashCode = (this.libraryName.hashCode() ^ 1000003) * 1000003;
		if (true != this.enableFirelog) {
			flagHash = 1237;
		} else {
			flagHash = 1231;
		}
		return ((hashCode ^ flagHash) * 1000003) ^ this.firelogEventType;
	}

	@Override
	public final boolean isEnableFirelog() {
		return this.enableFirelog;
	}

	@Override
	public final String toString() {
		String name = this.libraryName;
		boolean firelog = this.enableFirelog;
		int eventType = this.firelogEventType;
		// Reserves the name length plus 84 characters for the fixed labels and the two other
		// values, so typical output needs no buffer growth.
		StringBuilder sb = new StringBuilder(name.length() + 84);
		sb.append("MLKitLoggingOptions{libraryName=");
		sb.append(name);
		sb.append(", enableFirelog=");
		sb.append(firelog);
		sb.append(", firelogEventType=");
		sb.append(eventType);
		sb.append("}");
		return sb.toString();
	}
}
