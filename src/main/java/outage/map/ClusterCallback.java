/*
 * Callback that receives the list of OutageSummary clusters once they have loaded.
 */
package outage.map;

import app.outage.data.OutageSummary;

import java.util.ArrayList;

public interface ClusterCallback {
    void onClustersLoaded(ArrayList<OutageSummary> clusters);
}
