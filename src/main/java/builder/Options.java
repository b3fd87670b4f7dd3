package builder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the option classes created from a {@link Builder}.
 *
 * Note: This class is not declared as final, allowing for extension.
 */
public class Options {

  /**
   * Creates an instance; the builder is only checked for null.
   *
   * @param builder The builder for these options.
   */
  public Options(Builder<?> builder) {
    // The builder's priority and weight are not copied here; only the null check runs.
    Intrinsics.checkNotNullParameter(builder, "builder");
  }

  /**
   * Builder holding a priority and a weight.
   *
   * @param <T> The concrete builder type returned for chaining.
   */
  public static abstract class Builder<T extends Builder<T>> {

    /**
     * Sets the priority of the options being built.
     *
     * @param priority The priority value to set.
     * @return The updated builder instance for chaining.
     */
    public final T setPriority(int priority) {
      this.priority = priority;
      // Returning self() keeps the subclass type through a chain of calls.
      return self();
    }

    /**
     * Sets the weight of the options being built.
     *
     * @param weight The weight value to set.
     * @return The updated builder instance for chaining.
     */
    public final T setWeight(float weight) {
      this.weight = weight;
      return self();
    }

    /**
     * Returns the current instance of the builder for method chaining.
     *
     * @return The current builder instance.
     */
    public abstract T self();

    public int priority;
    public float weight;
  }
}
