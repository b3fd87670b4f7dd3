package faq;

/**
 * Model class for a FAQ item with question and answer
 */
public final class FaqItem implements java.io.Serializable {

    /**
     * Gson maps the JSON key "SrNo" onto this field, so renaming the Java field does not change
     * the wire format. There is a setter for it but no getter.
     */
    @com.google.gson.annotations.SerializedName("SrNo")  private int srNo;

    /**
     * Defaults to an empty string. A response that omits "FAQ" can still leave this empty, though
     * Gson may write an explicit null over it.
     */
    @com.google.gson.annotations.SerializedName("FAQ") private String question = "";

    @com.google.gson.annotations.SerializedName("Answer") private String answer = "";

    /**
     * Gets the answer text for this FAQ item.
     * @return answer text
     */
    public final String getAnswer() { return answer; }

    /**
     * Gets the question text for this FAQ item.
     * @return question text
     */
    public final String getQuestion() { return question; }

    /**
     * Sets the answer text for this FAQ item.
     * @param answer answer text to set
     */
    public final void setAnswer(String answer) { this.answer = answer; }

    /**
     * Sets the question text for this FAQ item.
     * @param question question text to set
     */
    public final void setQuestion(String question) { this.question = question; }

    /**
     * Sets the serial number for this FAQ item.
     * @param srNo serial number to set
     */
    public final void setSrNo(int srNo) { this.srNo = srNo; }

}
