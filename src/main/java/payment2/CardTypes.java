package payment2;

import java.util.regex.Pattern;

/**
 * The card brands the card form knows, each held as its ordinal + 1 (0 stands for none): 1 VISA,
 * 2 MASTERCARD, 3 AMERICAN EXPRESS, 4 DISCOVER, 5 MAESTRO. The names are the ones CardDetailFragment
 * picks the brand icon by; the form accepts the first four (CardNumberValidator).
 */
public final class CardTypes {
    private static final String[] NAMES = {"VISA", "MASTERCARD", "AMERICAN EXPRESS", "DISCOVER", "MAESTRO"};

    // The whole number of each brand, digits only.
    private static final String[] PATTERNS = {
            "^4[0-9]{12}(?:[0-9]{3}){0,2}$",
            "^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$",
            "^3[47][0-9]{13}$",
            "^6(?:011|5[0-9]{2}|4[4-9][0-9])[0-9]{12,15}$",
            "^(?:5[0678][0-9]{2}|6304|6390|67[0-9]{2})[0-9]{8,15}$"
    };

    // The leading digits that tell the brand while the number is still being typed.
    private static final String[] PREFIXES = {
            "^4.*", "^(?:5[1-5]|2[2-7]).*", "^3[47].*", "^6(?:011|5|4[4-9]).*", "^(?:5[0678]|6304|6390|67).*"
    };

    private CardTypes() {
    }

    /** All brands, in order. */
    static int[] values() {
        // Type n sits at index n - 1 in NAMES, PATTERNS and PREFIXES.
        return new int[]{1, 2, 3, 4, 5};
    }

    /** The brand's name, as the card icon and the stored card brand use it. */
    public static String name(int type) {
        // Type 0, the no-brand value detect returns, has no name: index -1 throws.
        return NAMES[type - 1];
    }

    /** The regex a complete number of the brand matches. */
    static String pattern(int type) {
        return PATTERNS[type - 1];
    }

    /** The brand a (possibly partly typed) number starts like, 0 when none; non-digits are ignored. */
    static int detect(String number) {
        // "4111 1111-1111" becomes "411111111111".
        String digits = number.replaceAll("[^0-9]+", "");
        if (digits.isEmpty()) {
            return 0;
        }
        // The prefixes do not overlap, so at most one brand matches whatever the order.
        for (int type : values()) {
            // A lone "5", "2", "3" or "6" gives 0 until the next digit; a lone "4" is already
            // VISA.
            if (Pattern.compile(PREFIXES[type - 1]).matcher(digits).matches()) {
                return type;
            }
        }
        return 0;
    }
}
