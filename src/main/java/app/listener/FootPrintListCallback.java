package app.listener;

import java.util.ArrayList;

import map.place.MapPlace;

/**
 * Receives the footprint locations when they have been loaded.
 */
public interface FootPrintListCallback {
  /**
   * Gets the footprint locations of the first load.
   */
  void onLocationsLoaded(ArrayList<MapPlace> locationList);
}
