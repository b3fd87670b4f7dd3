/*
 * Abstract stub base for the TextRecognizerCreator interface, holding a zero flags constant.
 */
package app.model2;

public abstract class AbstractRemoteBase extends AbstractStub implements TextRecognizerCreator {
    /**
     * Because it is assigned in a static block rather than by an initializer, this is not a
     * compile-time constant, so other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
