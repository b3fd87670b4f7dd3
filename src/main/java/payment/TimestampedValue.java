package payment;

/**
 * Mutable holder of one string value, starting as "".
 */
public final class TimestampedValue {
    public String value = "";

    public TimestampedValue() {
        // The current time is read but not kept.
        System.currentTimeMillis();
    }
}
