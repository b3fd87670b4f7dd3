/*
 * Builder class that hands one message's default instance to the CacheWriteTask constructor, so
 * the constructor chosen decides which message type it builds. The overloads differ only by
 * parameter types, and none reads its object arguments. Only the int variant arguments change the
 * choice, through equality tests. A caller passing nulls must cast them to pick the overload.
 */
package proto;

import android.support.v4.media.a_2;
import android.support.v4.media.b_2;
import android.support.v4.media.c_2;

import androidx.biometric.a0_2;

import choice.ConsumerVariant;
import app.immutable.ProfileManager;
import selector.VariantSelector;
import variant.DetailsVariant;

public final class MessageAdapter extends CacheWriteTask implements MessageOrBuilder {
    public MessageAdapter() {
        // The no-argument form builds MessageDetailFragment messages.
        super(MessageDetailFragment.getDefaultInstance());
    }

    public MessageAdapter(int variant) {
        // variant 3 selects AccountHolder; every other value selects OftenPaidClickListener.
        super(variant != 3 ? OftenPaidClickListener.getDefaultInstance() : AccountHolder.getDefaultInstance());
    }

    public MessageAdapter(VariantSelector selector, int variant) {
        // The nested tests map 25 to TrackMessage, 26 to PayloadPart, 27 to GeneratedMessage3 and
        // 28 to SummaryMessage; any other value, e.g. 0 or 29, falls through to
        // ReferralSelectListener.
        super(variant != 25 ? (variant != 26 ? (variant != 27 ? (variant != 28 ? ReferralSelectListener.getDefaultInstance() : SummaryMessage.getDefaultInstance()) : GeneratedMessage3.getDefaultInstance()) : PayloadPart.getDefaultInstance()) : TrackMessage.getDefaultInstance());
    }

    public MessageAdapter(a0_2 tag) {
        super(OptionsMessage.getDefaultInstance());
    }

    public MessageAdapter(a0_2 tag, a_2 secondTag) {
        super(CounterMessage.getDefaultInstance());
    }

    public MessageAdapter(DetailsVariant detailsVariant) {
        super(AccountDetails.getDefaultInstance());
    }

    public MessageAdapter(DetailsVariant detailsVariant, a_2 secondTag) {
        super(RegionMessage.getDefaultInstance());
    }

    public MessageAdapter(ProfileManager profileManager) {
        super(ProfileMessage.getDefaultInstance());
    }

    public MessageAdapter(ProfileManager profileManager, int variant) {
        // variant 9 selects ProtoMessageFive; every other value selects ImmutableCollection.
        super(variant != 9 ? ImmutableCollection.getDefaultInstance() : ProtoMessageFive.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings) {
        super(DetectorRecordBuilder.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, int variant) {
        // variant 12 selects AmountInputFragment, 13 selects ImmutableListIterator, and any other
        // value selects ViewModel.
        super(variant != 12 ? (variant != 13 ? ViewModel.getDefaultInstance() : ImmutableListIterator.getDefaultInstance()) : AmountInputFragment.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, a_2 secondTag) {
        super(ImmutableSubList.getDefaultInstance());
    }

    /**
     * With a BillRequestSettings and an a_2 second tag, the third tag's type picks
     * ListItemMessage, SegmentMessage or SeriesMessage.
     */
    public MessageAdapter(BillRequestSettings billRequestSettings, a_2 secondTag, a_2 thirdTag) {
        super(ListItemMessage.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, a_2 secondTag, b_2 thirdTag) {
        super(SegmentMessage.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, a_2 secondTag, c_2 thirdTag) {
        super(SeriesMessage.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, b_2 secondTag) {
        super(IntAnnotation.getDefaultInstance());
    }

    /**
     * With a b_2 second tag, the third tag's type picks LocationMessage, ChargingStationFragment
     * or RecordMessage.
     */
    public MessageAdapter(BillRequestSettings billRequestSettings, b_2 secondTag, a_2 thirdTag) {
        super(LocationMessage.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, b_2 secondTag, b_2 thirdTag) {
        super(ChargingStationFragment.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, b_2 secondTag, c_2 thirdTag) {
        super(RecordMessage.getDefaultInstance());
    }

    public MessageAdapter(BillRequestSettings billRequestSettings, c_2 secondTag) {
        super(EntryFields.getDefaultInstance());
    }

    public MessageAdapter(ConsumerVariant consumerVariant, int variant) {
        // variant 6 selects MessageU; every other value selects ConsumerDetailsFragment.
        super(variant != 6 ? ConsumerDetailsFragment.getDefaultInstance() : MessageU.getDefaultInstance());
    }
}
