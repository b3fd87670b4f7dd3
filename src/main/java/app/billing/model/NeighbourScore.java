/*
 * Serializable score row: the user's value, efficient and all neighbours' values, and a score
 * range.
 */
package app.billing.model;

import java.io.Serializable;

public final class NeighbourScore implements Serializable {
    public String you = "";
    public String effecientNeighbor = "";
    public String allNeighbor = "";
    public String scoreRange = "";
}
