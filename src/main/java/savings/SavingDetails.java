package savings;

/**
 * Units, amount and incentive saved, as the texts the server sends. type tells the kind of
 * saving it was read for: 1 the account's monthly saving, 2 one demand response event's saving.
 */
public final class SavingDetails {
    public final int type;
    public String savedUnits = "";
    public String savedAmount = "";
    public String incentiveEarned = "";

    public SavingDetails(int type) {
        this.type = type;
    }

    public void setSavedUnits(String savedUnits) {
        this.savedUnits = savedUnits;
    }

    public void setSavedAmount(String savedAmount) {
        this.savedAmount = savedAmount;
    }

    public void setIncentiveEarned(String incentiveEarned) {
        this.incentiveEarned = incentiveEarned;
    }
}
