package app.listener;

import java.util.ArrayList;

import map.place.MapPlace;

/**
 * Receives the footprint locations again after a refresh.
 */
public interface FootPrintListener {
  /**
   * Gets the locations of a refresh, kept apart from the first load in FootPrintListCallback.
   */
  void onLocationsRefreshed(ArrayList<MapPlace> locationList);
}
