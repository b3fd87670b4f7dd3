package builder;

/**
 * A concrete implementation of {@link BaseBuilder}.
 *
 * This class is declared as final, meaning it cannot be subclassed.
 */
public final class SimpleBuilder extends BaseBuilder {

  /**
   * Returns the current instance of the `SimpleBuilder` for method chaining.
   *
   * @return The current `SimpleBuilder` instance.
   */
  @Override
  public final Options.Builder self() {
    // Returns this so chained setters keep working on this builder.
    return this;
  }

}
