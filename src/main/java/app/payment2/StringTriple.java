/*
 * Holds three string values, each starting as an empty string.
 */
package app.payment2;

public final class StringTriple {
    public String first, second, third;

    public StringTriple() {
        super();
        this.first = "";
        this.second = "";
        this.third = "";
    }
}
