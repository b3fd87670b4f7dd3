/*
 * Immutable pair of title and subtitle with value equality. Two instances are equal when both
 * strings are equal, and hashCode combines the two string hashes with the usual multiplier of 31
 * so equal pairs hash alike.
 */
package app.model4;

import kotlin.jvm.internal.Intrinsics;

public final class HomeGenerationLastUpdatedData {
  public final String title;

  public final String subTitle;

  public HomeGenerationLastUpdatedData(String title, String subTitle) {
    this.title = title;
    this.subTitle = subTitle;
  }

  @Override
  public String toString() {
    return "HomeGenerationLastUpdatedData(title=" + this.title + ", subTitle=" + this.subTitle + (char) 41;
  }

  @Override
  public int hashCode() {
    return this.title.hashCode() * 31 + this.subTitle.hashCode();
  }

  @Override
  public boolean equals(Object p1) {
    if (this == p1) {
      return true;
    } else if (!(p1 instanceof HomeGenerationLastUpdatedData)) {
      return false;
    } else {
      HomeGenerationLastUpdatedData other = (HomeGenerationLastUpdatedData)p1;
      // Intrinsics.areEqual compares with equals and treats two nulls as equal.
      if (!Intrinsics.areEqual(this.title, other.title)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.subTitle, other.subTitle);
      }
    }
  }
}
