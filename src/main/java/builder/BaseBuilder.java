package builder;

/**
 * An abstract builder that extends `Options.Builder` with two option parts and two flags.
 */
public abstract class BaseBuilder<T extends BaseBuilder<T>> extends Options.Builder<T> {

  /**
   * Options for the primary part.
   */
  public CountVariant primaryPart;

  /**
   * Options for the secondary part.
   */
  public TextVariant secondaryPart;

  /**
   * Flags are public fields with no setters, so they are assigned directly.
   */
  public boolean expanded;

  public boolean clickable;
}
