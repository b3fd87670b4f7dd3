package charging.listener;

import app.booking3.PlaceResult;

/** A screen that is told which searched place is selected. */
public interface SelectedPlaceAware {
    PlaceResult getSelectedPlace();

    /**
     * A place set here is what getSelectedPlace is expected to return afterwards.
     */
    void setSelectedPlace(PlaceResult place);
}
