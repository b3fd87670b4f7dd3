package builder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Options created from a {@link CountBuilder}.
 *
 * This class is declared as final, meaning it cannot be subclassed.
 */
public final class CountVariant extends Options {

  /**
   * Creates an instance; the builder is only checked for null.
   *
   * @param builder The `CountBuilder` for these options.
   */
  public CountVariant(CountBuilder<?> builder) {
    super(builder);
    // The null check repeats the one already done by the superclass constructor.
    Intrinsics.checkNotNullParameter(builder, "builder");
  }

  /**
   * An abstract builder that extends `Options.Builder` with a count value.
   */
  public static abstract class CountBuilder<T extends CountBuilder<T>> extends Builder<T> {

    /**
     * The count value.
     */
    public int count;
  }

  /**
   * A concrete implementation of the `CountBuilder` class.
   *
   * This class is declared as final, meaning it cannot be subclassed.
   */
  public static final class CountBuilderImpl extends CountBuilder {

    /**
     * Returns the current instance of the builder for method chaining.
     *
     * @return The current builder instance.
     */
    @Override
    public final Builder self() {
      return this;
    }
  }
}
