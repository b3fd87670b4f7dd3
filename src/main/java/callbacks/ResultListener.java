package callbacks;

import uh.ChargerConnector;

/** Receives the charger connector picked (or unpicked) in a connector list. */
public interface ResultListener {
    void onResult(ChargerConnector connector);
}
