/*
 * Acts as a value key built from a builder's fields: a MessageMa source and an Integer size hint.
 * Equality and hashing both cover exactly these two values plus two fixed null slots.
 */
package app.model2;

import java.util.Arrays;
import java.util.Objects;

public final class CacheKey {
  public final MessageMa source;
  public final Integer sizeHint;

  /**
   * Casts the builder's r_3 and s fields. A value of another type fails here with
   * ClassCastException, while nulls are stored as they are.
   */
  public CacheKey(androidx.appcompat.widget.k_2 builder) {
    this.source = (MessageMa) builder.r_3;
    this.sizeHint = (Integer) builder.s;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CacheKey)) {
      return false;
    }
    CacheKey other = (CacheKey) obj;
    Object otherSource = other.source;
    MessageMa source = this.source;
    // Objects.equals lets a null field match only another null field, so two keys with null
    // sources and equal size hints are equal.
    if (Objects.equals(source, otherSource)) {
      Object otherSizeHint = other.sizeHint;
      Integer sizeHint = this.sizeHint;
      if (Objects.equals(sizeHint, otherSizeHint)) {
        // The two remaining key slots are always null.
        if (Objects.equals(null, null)) {
          if (Objects.equals(null, null)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same four slots that equals compares, so equal keys always give equal hash codes.
    return Arrays.hashCode(new Object[]{this.source, this.sizeHint, null, null});
  }
}
