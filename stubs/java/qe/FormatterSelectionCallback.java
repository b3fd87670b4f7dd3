// Stand-in for the autocomplete library's click callback between presenter and Autocomplete (com.otaliastudios.autocomplete, not served here).
package qe;

/** Links a presenter to the formatter whose listener receives the picked item. */
public final class FormatterSelectionCallback implements SuggestionSelector.Callback {
    public final TextFormatter formatter;

    public FormatterSelectionCallback(TextFormatter formatter) {
        this.formatter = formatter;
    }
}
