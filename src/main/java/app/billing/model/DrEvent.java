package app.billing.model;

import savings.SavingDetails;

/**
 * One demand response event of the "r1" list of the savings report. Fields keep their defaults
 * when the response lacks the key.
 */
public final class DrEvent {
    /**
     * With these empty-string defaults, a missing key reads as "" rather than null.
     */
    public String programName = "";
    public String campaignUserEventId = "";
    public String eventDate = "";
    public String countDown = "";
    public String optStatus = "";
    public String duration = "";
    public String endDate = "";
    public String curtailment = "";
    public SavingDetails eventSaving = new SavingDetails(2);
}
