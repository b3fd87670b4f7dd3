package app.listener;

import java.util.ArrayList;

import map.place.MapPlace;

/**
 * A footprint map that shows the locations it is given.
 */
public interface FootPrintMapCallback {
  /**
   * Shows exactly the locations passed in this call.
   */
  void showLocationList(ArrayList<MapPlace> locationList);
}
