package app.codec;

// Integer encoding carried by the field tag annotations.
public enum IntegerEncoding {
    /**
     * Every encoder in this package uses DEFAULT for all of its tags.
     */
    DEFAULT,
    SIGNED,
    FIXED
}
