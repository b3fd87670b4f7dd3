/*
 * Declares no fields or constructors; only equals and hashCode are overridden.
 */
package app.collect2;

public final class KeyHolder {
	@Override
	public final boolean equals(Object obj) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
