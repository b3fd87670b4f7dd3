package app.map;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.pelnelio.tatapower.R;

/**
 * The map style used in night mode (a dark style kept in res/raw).
 */
public final class MapStyleHelper {

    private MapStyleHelper() {
    }

    public static MapStyleOptions getMapStyle(Context context) {
        // The style is read again from res/raw on every call. Nothing is cached.
        return MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_night);
    }
}
