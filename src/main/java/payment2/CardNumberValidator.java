/*
 * Validates the card number field of CardDetailFragment. It strips non-digits, then checks the
 * length, the Luhn checksum and a match against the CardTypes patterns in turn, and records the
 * first failure in a CardItem. A passing number is accepted only if the kind detected from the
 * field's current filtered text is also 1 to 4.
 */
package payment2;

import java.util.regex.Pattern;

import app.account.model.InputItem;
import app.validation.BaseValidator;
import cards.CardItem;

public final class CardNumberValidator extends BaseValidator {
    public final CardDetailFragment fragment;

    @Override
    public final boolean isValid(String input) {
        Pattern pattern = Pattern.compile("[^0-9]+");
        String digits = pattern.matcher(input).replaceAll("");
        CardItem cardItem;
        // Only 8 to 19 digits pass; an empty string or 20 digits fails the length check.
        if (digits.length() >= 8 && digits.length() <= 19) {
            // Luhn checksum: every second digit counted from the right is doubled
            int length = digits.length();
            // parity lines the doubled positions up from the right. With 16 digits parity is 0, so
            // indexes 0, 2, ..., 14 are doubled; with 15 digits the odd indexes are.
            int parity = length & 1;
            long sum = 0L;
            boolean luhnValid = true;
            for (int index = 0; index < length; index++) {
                int digit;
                try {
                    digit = Integer.parseInt("" + digits.charAt(index));
                } catch (NumberFormatException e) {
                    luhnValid = false;
                    break;
                }
                if (((index & 1) ^ parity) == 0) {
                    digit *= 2;
                    // Subtracting 9 equals adding the two digits of the product; for example, 7
                    // doubles to 14 and counts as 5.
                    if (digit > 9) {
                        digit -= 9;
                    }
                }
                sum += (long) digit;
            }
            if (luhnValid) {
                // An all-zero number sums to 0 and is rejected, even though 0 is divisible by 10.
                luhnValid = sum != 0L && sum % 10 == 0L;
            }
            if (!luhnValid) {
                cardItem = new CardItem(digits, "failed luhn check");
            } else {
                int matchedType = 0;
                // The types are tried in the order CardTypes.values() returns them, and the first
                // pattern that matches the whole digit string wins.
                for (int type : CardTypes.values()) {
                    if (Pattern.compile(CardTypes.pattern(type)).matcher(digits).matches()) {
                        matchedType = type;
                        break;
                    }
                }
                cardItem = matchedType == 0 ? new CardItem(digits, "failed card company check") : new CardItem(digits, matchedType);
            }
        } else {
            cardItem = new CardItem(digits, "failed length check");
        }
        boolean valid = false;
        // Besides cardSelected on the result, the kind detected from the field's filtered text
        // must map to 1 to 4. A null field is read as the text "null".
        if (cardItem.cardSelected) {
            InputItem cardNumberInput = this.fragment.cardNumberField;
            int cardKind = CardTypes.detect(String.valueOf(cardNumberInput != null ? cardNumberInput.getFilteredText() : null));
            int mapped = cardKind == 0 ? -1 : cardKind;
            if (mapped == 1 || mapped == 2 || mapped == 3 || mapped == 4) {
                valid = true;
            }
        }
        return valid;
    }

    public CardNumberValidator(CardDetailFragment cardDetailFragment, String str) {
        super(str);
        this.fragment = cardDetailFragment;
    }
}
