/*
 * Immutable snapshot of a settings builder, made by casting each builder field into a final field.
 * Reassigning builder fields afterwards does not change it. LogEncoder builds one on every encode
 * call, after writing the format flags.
 */
package app.core2;

import app.transport.DropDownBinding;

public final class SessionSettings {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String extraText;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    /**
     * True when LogEncoder.encode was called with 0.
     */
    public final Boolean jsonFormat;
    public final Integer firstNumber;
    public final Integer secondNumber;
    /**
     * The same list object the builder holds, taken as a reference, not as a copy.
     */
    public final BackingList entries;

    public SessionSettings(DropDownBinding builder) {
        this.firstText = (String) builder.firstText;
        this.secondText = (String) builder.secondText;
        this.thirdText = (String) builder.thirdText;
        this.fourthText = (String) builder.fourthText;
        this.entries = (BackingList) builder.entries;
        this.extraText = (String) builder.extraText;
        this.firstFlag = (Boolean) builder.firstFlag;
        this.secondFlag = (Boolean) builder.secondFlag;
        this.jsonFormat = (Boolean) builder.jsonFormat;
        this.firstNumber = (Integer) builder.firstNumber;
        this.secondNumber = (Integer) builder.secondNumber;
    }
}
