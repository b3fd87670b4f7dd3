/*
 * Final class whose hashCode and equals always throw NullPointerException.
 */
package app.booking.ui;

public final class Marker {

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final boolean equals(Object obj) {
    throw null;
  }
}
