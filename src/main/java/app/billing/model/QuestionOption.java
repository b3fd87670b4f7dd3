/*
 * Selection state of one option for one question, held as strings that start empty.
 */
package app.billing.model;

public final class QuestionOption {
    public String questionId = "";
    public String optionId = "";
    public String isSelected = "";
}
