package delegates;

/**
 * The holder behind a property that must be set before it is read (Kotlin's Delegates.notNull()):
 * value stays null until the owner's setter stores one, and the owner's getter throws while it is
 * null.
 */
public final class NotNullDelegate {
    /**
     * Public and mutable; the owner reads and writes it directly.
     */
    public Object value;
}
