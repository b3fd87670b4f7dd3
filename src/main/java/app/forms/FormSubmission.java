package app.forms;

/**
 * The values a dynamic form collects for its submit request: who sends it, the account, the
 * message and visit details, and an optional image (its path and base64 text).
 */
public final class FormSubmission {
    public String accountNumber = "";
    public String customerName = "";
    public String email = "";
    public String subject = "";
    public String messageBody = "";
    public String comments = "";
    public String issueType = "";
    public String timeOfVisit = "";
    public String dateOfVisit = "";
    /**
     * Tells whether imagePath and base64Image carry an image.
     */
    public boolean hasImage;
    public String imagePath = "";
    /**
     * Unlike the other strings, this has no default and stays null until it is set.
     */
    public String base64Image;

    public void updateAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
