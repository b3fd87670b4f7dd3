/*
 * A final class with no declared state whose only members override equals and hashCode.
 */
package app.collect2;

public final class KeyValueHolder {
	@Override
	public final boolean equals(Object obj) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
