package app.database2;

import app.account.ControlResource;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room store of the LabelTable table (LabelDaoImpl): the labels of a language for a utility,
 * and their insertion.
 */
public interface UtilityDatabase {
    List<ControlResource> getLabels(String languageCode, int utilityId);

    /**
     * The parameter is an ArrayList, so callers must pass that concrete type, not any List.
     */
    void insertLabels(ArrayList<ControlResource> labels);
}
