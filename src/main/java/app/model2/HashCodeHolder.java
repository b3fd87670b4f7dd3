/*
 * Declares a final class whose equals and hashCode both throw NullPointerException.
 */
package app.model2;

public final class HashCodeHolder {

  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
