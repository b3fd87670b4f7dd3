package androidx.appcompat.widget;

/**
 * The app's obfuscated name for androidx.core's Pair (read through its first and second fields);
 * hands on to the real class.
 */
public class PairHolder<F, S> extends androidx.core.util.Pair<F, S> {

    public PairHolder(F first, S second) {
        super(first, second);
    }
}
