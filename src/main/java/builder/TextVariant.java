package builder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Options created from a {@link TextBuilder}.
 *
 * This class is declared as final, meaning it cannot be subclassed.
 */
public final class TextVariant extends Options {

  /**
   * Creates an instance; the builder is only checked for null.
   *
   * @param builder The `TextBuilder` for these options.
   */
  public TextVariant(TextBuilder<?> builder) {
    super(builder);
    // The null check repeats the one already done by the superclass constructor.
    Intrinsics.checkNotNullParameter(builder, "builder");
  }

  /**
   * An abstract builder that extends `Options.Builder` with a text value.
   */
  public static abstract class TextBuilder<T extends TextBuilder<T>> extends Builder<T> {

    /**
     * The text value.
     */
    public String text;
  }

  /**
   * A concrete implementation of the `TextBuilder` class.
   *
   * This class is declared as final, meaning it cannot be subclassed.
   */
  public static final class TextBuilderImpl extends TextBuilder {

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
