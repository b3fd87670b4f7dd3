/*
 * Contract for attaching camera, cluster and marker listeners, set up from an outage bundle, an
 * outage report and a tab respectively.
 */
package outage.map;

import app.outage.data.OutageBundle;
import app.outage.data.OutageReport;
import app.outage2.OutageFragment;

public interface MapListener {
    void setCameraListener(OutageBundle outageBundle);
    void setClusterListener(OutageReport outageReport);
    void setMarkerListener(OutageFragment.Tabs.Tab tab);
}
