/*
 * List entry that is either a numbered card or a card type. The constructor taking two Strings
 * leaves cardSelected false and cardType at 0. The label-and-type constructor sets cardSelected
 * true and uses an empty cardNumber.
 */
package cards;

import android.support.v4.media.SharedHelpers;

import payment2.CardTypes;

public final class CardItem {
    public boolean cardSelected;
    public String cardNumber;
    public int cardType;
    public String label;

    public CardItem(String cardNumber, String label) {
        this.cardNumber = cardNumber;
        this.label = label;
    }

    @Override
    public final String toString() {
        // new CardItem("1234", "Main") prints "Main    >>    1234". A type entry prints the label
        // and the separator, then "card: " followed by CardTypes.name(cardType).
        return new StringBuilder().append(label).append("    >>    ")
                .append(cardSelected ? SharedHelpers.builderOf("card: ").append(CardTypes.name(cardType)).toString() : cardNumber).toString();
    }

    public CardItem(String label, int cardType) {
        SharedHelpers.checkEnumNotNull(cardType, "cardType");
        this.cardNumber = "";
        this.label = label;
        this.cardSelected = true;
        this.cardType = cardType;
    }
}
