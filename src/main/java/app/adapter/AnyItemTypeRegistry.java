package app.adapter;

/**
 * An {@link ItemTypeRegistry} that leaves the type of the item list open.
 */
public class AnyItemTypeRegistry extends ItemTypeRegistry<Object> {
}
