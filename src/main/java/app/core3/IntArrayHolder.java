/*
 * Pairs a zero-filled int array, sized by the constructor argument, with an owner reference that
 * starts null.
 */
package app.core3;

public final class IntArrayHolder {
    public IntArrayOwner owner;
    public int[] values;

    public IntArrayHolder(int i) {
        this.values = new int[i];
    }
}
