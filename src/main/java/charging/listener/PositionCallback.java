/*
 * Receives position updates as latitude and longitude. The static helper in DefaultImpls lets
 * callers pass extra arguments but forwards only the two coordinates.
 */
package charging.listener;

public interface PositionCallback {
    public static final class DefaultImpls {
        // The optional arguments are accepted but not used.
        public static void onPositionUpdate$default(PositionCallback positionCallback, double latitude, double longitude, boolean animate, int mask, Object handler) {
            positionCallback.onPositionUpdate(latitude, longitude);
        }
    }

    void onPositionUpdate(double latitude, double longitude);
}
