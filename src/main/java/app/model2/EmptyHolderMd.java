/*
 * Final class holding nothing, with just a public no-argument constructor.
 */
package app.model2;

public final class EmptyHolderMd {

    public EmptyHolderMd()
    {
    }
}
