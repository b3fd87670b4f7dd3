/*
 * Callback contract that reports which direction route was chosen and its position in the list.
 */
package app.evcharging;

import app.booking3.DirectionRoute;

public interface DirectionSelectionListener {
    public abstract void onDirectionSelected(DirectionRoute directionRoute, int index);
}
