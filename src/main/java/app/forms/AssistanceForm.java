package app.forms;

import app.billing.model.ToggleText;
import com.pelnelio.scm.application.chooser.OptionItem;

/**
 * The second step of the energy assistance form: dwelling, ownership, the landlord's details and
 * the three yes/no answers, each starting with an empty label. The host activity keeps it between
 * the steps.
 */
public final class AssistanceForm {
    /** The form step these answers belong to. */
    public final int step;
    /**
     * Each answer gets its own ToggleText, so no two fields share state and none is null when the
     * form is created.
     */
    public ToggleText dwellingType = new ToggleText();
    /** The chosen ownership option ("1" owner, "2" renter); null until one is picked. */
    public OptionItem ownership;
    public ToggleText landlordName = new ToggleText();
    public ToggleText landlordMobile = new ToggleText();
    public ToggleText landlordAddress = new ToggleText();
    public ToggleText subsidizedHousing = new ToggleText();
    public ToggleText lowIncomeAssistance = new ToggleText();
    public ToggleText residentialHealth = new ToggleText();

    /**
     * The step is fixed here, but the answers stay writable while the host keeps the form between
     * steps.
     */
    public AssistanceForm(int step) {
        this.step = step;
    }
}
