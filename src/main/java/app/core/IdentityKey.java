/*
 * Final class that overrides equals and hashCode and has no fields of its own.
 */
package app.core;

public final class IdentityKey {

    @Override
	public final boolean equals(Object other) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
