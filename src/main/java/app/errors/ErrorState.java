package app.errors;

/**
 * The check a validator makes on the text of one input (FormValidator calls it as isValid). The
 * validators name their one check differently: isValid, validate, accepts, isInvalid or
 * isValueValid. Each name hands on to the next, round the ring, so a call under any name reaches
 * the one that a validator overrides. A validator must override one of them.
 */
public interface ErrorState {
    default boolean isValid(String text) {
        return validate(text);
    }

    default boolean validate(String text) {
        return accepts(text);
    }

    default boolean accepts(String text) {
        return isInvalid(text);
    }

    default boolean isInvalid(String text) {
        return isValueValid(text);
    }

    /**
     * This closes the ring back to isValid. A validator that overrides none of the five recurses
     * until StackOverflowError.
     */
    default boolean isValueValid(String text) {
        return isValid(text);
    }
}
