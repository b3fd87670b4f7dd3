/*
 * Runs on each change of the card number text in CardDetailFragment. It works out a card kind,
 * sets the input mask for that kind, and keeps the fragment's cardType, card icon and
 * paymentMethodData brand in step. Kind 0 means no kind was found, and it clears the type and the
 * icon.
 */
package payment2;

import kotlin.text.StringsKt;
import java.util.Locale;

import app.account.model.InputItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CardNumberFormatter extends Lambda implements Function1 {
    public final CardDetailFragment $fragment;
    public final InputItem $inputLayout;

    @Override
    public final Object invoke(Object p1) {
        return invoke((String) p1);
    }

    public CardNumberFormatter(CardDetailFragment cardDetailFragment, InputItem inputItem) {
        super(1);
        this.$fragment = cardDetailFragment;
        this.$inputLayout = inputItem;
    }

    public final Object invoke(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        // In edit mode the kind comes from the stored brand, upper-cased with Locale.ROOT: VISA is
        // 1, MASTERCARD 2, AMERICAN EXPRESS 3, DISCOVER 4, and any other brand falls back to 2.
        // Outside edit mode the kind is detected from the typed number.
        int cardKind = this.$fragment.isEditMode() ? Intrinsics.areEqual(this.$fragment.paymentMethodData.getCardBrand().toUpperCase(Locale.ROOT), "VISA") ? 1 : Intrinsics.areEqual(this.$fragment.paymentMethodData.getCardBrand().toUpperCase(Locale.ROOT), "MASTERCARD") ? 2 : Intrinsics.areEqual(this.$fragment.paymentMethodData.getCardBrand().toUpperCase(Locale.ROOT), "AMERICAN EXPRESS") ? 3 : Intrinsics.areEqual(this.$fragment.paymentMethodData.getCardBrand().toUpperCase(Locale.ROOT), "DISCOVER") ? 4 : 2 : CardTypes.detect(cardNumber);
        if (cardKind != 0) {
            String mask;
            // Kind 2 gets four groups of four (16 digits) and kind 3 gets groups of 4, 6 and 5 (15
            // digits). Every other non-zero kind gets a 4-4-4-4-3 mask of 19 digits.
            switch (cardKind) {
                case 2:
                    mask = "#### #### #### ####";
                    break;
                case 3:
                    mask = "#### ###### #####";
                    break;
                default:
                    mask = "#### #### #### #### ###";
                    break;
            }
            this.$inputLayout.setPattern(mask);
            // The type and icon are refreshed only when the name differs ignoring case, so further
            // keystrokes of the same kind leave them alone.
            if (!StringsKt.equals(this.$fragment.cardType, CardTypes.name(cardKind), true)) {
                this.$fragment.cardType = CardTypes.name(cardKind);
                this.$fragment.setupCardIcon();
            }
        }
        if (cardKind == 0) {
            this.$fragment.cardType = "";
            this.$fragment.setupCardIcon();
        }
        // The brand is written on every call, including an empty brand for kind 0, so
        // paymentMethodData always follows the latest text.
        this.$fragment.paymentMethodData.setCardBrand(cardKind != 0 ? CardTypes.name(cardKind) : "");
        return Unit.INSTANCE;
    }
}
