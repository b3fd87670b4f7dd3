/*
 * Final class whose only members override Object's equals and hashCode.
 */
package app.proto;

/**
 * Null equality stub.
 *
 */
public final class EqualityStub {
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
