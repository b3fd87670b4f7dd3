/*
 * Maps service-type codes to string resources and keeps a shared, mutable, static list of item
 * strings.
 */
package support;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ServiceTypeLabels {
    public static final ServiceTypeLabels INSTANCE = null;
    public static ArrayList<String> items = new ArrayList<>();
    /**
     * The keys are strings, so a lookup needs the code as text. For example, get("310") finds the
     * move-out label, while an integer key finds nothing.
     */
    public static final Map<String, Integer> labelsByCode = MapsKt.mapOf(new Pair<>("262", R.string.scm_move_in), new Pair<>("310", R.string.scm_move_out), new Pair<>("309", R.string.scm_service_transfer));
}
