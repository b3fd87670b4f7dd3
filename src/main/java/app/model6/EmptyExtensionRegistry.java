/*
 * Shares one INSTANCE; equals accepts any EmptyExtensionRegistry and hashCode uses the class's
 * hash, so equal instances always hash alike.
 */
package app.model6;

/** Stateless registry; every instance equals every other. */
public final class EmptyExtensionRegistry extends RegistryBase {

  public static final EmptyExtensionRegistry INSTANCE = new EmptyExtensionRegistry();

  @Deprecated
  public EmptyExtensionRegistry() {}

  @Override
  public final boolean equals(final Object other) {
    return (this == other) || (other instanceof EmptyExtensionRegistry);
  }

  @Override
  public final int hashCode() {
    return EmptyExtensionRegistry.class.hashCode();
  }
}
