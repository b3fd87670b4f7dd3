/*
 * Pairs a list of bitmap holders with an items listener. A static bitmap cache is shared across
 * every instance.
 */
package app.util2;

import android.graphics.Bitmap;

import app.callbacks2.ItemsListener;
import app.usage2.BitmapHolder;

import java.util.HashMap;
import java.util.List;

public final class WeatherBundle {
    public static final Marker marker = new Marker();
    /**
     * Static, so cached bitmaps outlive any single bundle.
     */
    public static final HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    public final List<BitmapHolder> weatherData;
    public final ItemsListener listener;

    @SuppressWarnings("unchecked")
    public WeatherBundle(List<? extends BitmapHolder> weatherData, ItemsListener listener) {
        // The given list is kept as passed, not copied, so later changes to it show through.
        this.weatherData = (List<BitmapHolder>) weatherData;
        this.listener = listener;
    }

    public static final class Marker {}
}
