/*
 * Runs the app's InputFilters through a real EditText rather than calling filter() directly, so
 * the framework decides the source, the range and the destination. type appends one character at a
 * time, and each character is filtered against what is already kept. paste appends the whole
 * string in one insert, and the filters judge it as a single source. The same filter can give
 * different results under the two, as the surrogate-pair and emoji cases show.
 */
package app.input.filter;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input rules of the app's text fields, applied by an EditText as the screens set them. */
@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    private static String type(String text, InputFilter... filters) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(filters);
        for (char c : text.toCharArray()) {
            // Each append is a separate edit, so a refused character drops only itself.
            field.getText().append(String.valueOf(c));
        }
        return field.getText().toString();
    }

    private static String paste(String text, InputFilter... filters) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(filters);
        field.getText().append(text);
        return field.getText().toString();
    }

    @Test
    public void referralCodeFieldKeepsSixCapitalLettersAndDigits() {
        // the login and pay-bill screens' referral field
        assertEquals("AB12CD", type("ab-12 cd99", new InputFilter.AllCaps(), new InputFilter.LengthFilter(6),
                new AllowedCharsInputFilter("abcdefghijklmnopqrstuvwxyz1234567890", true)));
        // With false, the listed "@" and "#" are the characters removed and everything else
        // passes.
        assertEquals("ab?c", paste("a@b?#c", new AllowedCharsInputFilter("@#", false)));
    }

    @Test
    public void amountStaysWithinOneToMax() {
        // Typing 4, 45 and 450 is accepted, but 4500 is above 500 and the last 0 is refused.
        assertEquals("450", type("4500", new IntRangeInputFilter(500)));
        // A lone leading 0 is below 1 and is refused, so the 5 that follows stands alone.
        assertEquals("5", type("05", new IntRangeInputFilter(500)));
    }

    @Test
    public void amountTypedOverTheWholeOldAmountIsJudgedAsTheNewAmount() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new IntRangeInputFilter(500)});
        field.setText("450");
        // Replacing all three characters with "5" is judged as the result 5, within range, not as
        // text added to 450.
        field.getText().replace(0, 3, "5");
        assertEquals("5", field.getText().toString());
    }

    @Test
    public void nameFieldsKeepLettersAndTreatSpaceByMode() {
        // In true mode the space stays and the digit and dot go; in false mode the space is the
        // character removed.
        assertEquals("Ravi K", paste("Ravi K2.", new LetterOnlyInputFilter(true)));
        assertEquals("RaviK2.", paste("Ravi K2.", new LetterOnlyInputFilter(false)));
    }

    @Test
    public void lengthCapCutsAnInsertWithoutSplittingASurrogatePair() {
        assertEquals("abcde", paste("abcdefg", new MaxLengthInputFilter(5)));
        // After abcd one slot is left, but the emoji needs two chars, so it is dropped whole
        // rather than leaving half a pair.
        assertEquals("abcd", paste("abcd\uD83D\uDE00", new MaxLengthInputFilter(5)));
    }

    @Test
    public void modeZeroRefusesEmojiAndOtherModesDropPi() {
        // Mode 0 refuses the whole paste when it holds an emoji, not just the emoji.
        assertEquals("", paste("hi\uD83D\uDE00", new ModeCharInputFilter(0)));
        assertEquals("hi", paste("hi", new ModeCharInputFilter(0)));
        // Mode 1 removes only that character and keeps the digit and the letter.
        assertEquals("2r", paste("2\u03c0r", new ModeCharInputFilter(1)));
    }
}
