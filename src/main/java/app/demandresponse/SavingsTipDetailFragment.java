/*
 * Shows one savings tip passed in the fragment arguments and wires its like, share and remove
 * buttons to click handlers. onCreate reads the tip and onRefresh obtains the efficiency view
 * model. onReset subscribes to the model's result streams, and onViewCreated fills the views,
 * colors the like button by the tip's like state and reports that the tip was viewed. Views are
 * looked up through an id-keyed cache that is emptied with the view. handleTipAction repeats a
 * like or delete by call type, the path a retry from the no-connection dialog takes.
 */
package app.demandresponse;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.attachment.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.PromotionItem;
import app.billing5.ObserverRouter;
import app.changepassword.ResultObserver;
import app.efficiency.EfficiencyViewModel;
import app.image.GlideImageLoader;
import app.image.ImageLoader;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import viewmodel.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SavingsTipDetailFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();

    /**
     * Assigned only in onRefresh; each use below raises the uninitialized-property error if
     * onRefresh has not run.
     */
    public EfficiencyViewModel viewModel;
    /**
     * Null when no data argument was passed; the text views then get null, and ids fall back to 0
     * or "0".
     */
    public PromotionItem tipData;
    /**
     * Action text sent with a like when handleTipAction repeats LIKE_EFFICIENCY; starts empty.
     */
    public String tipText = "";
    /**
     * Maps view ids to views found in the current root view; emptied when the view is destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    // Returns the view with the given id from the cache, looking it up in the root view on a miss
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        // A miss is not cached when the root view is absent or lacks the id, so null is returned
        // and a later call retries the lookup.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SharedUser sharedUser = SharedUser.INSTANCE;
        // Logged-in and pre-login sessions use different keys, and the chosen key goes both into
        // the image URL and to the loader.
        String encryptionKey = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
        CommonHelper.Utils companion = CommonHelper.Companion;
        PromotionItem promotionItem = this.tipData;
        String imageUrl;
        if (promotionItem == null || (imageUrl = promotionItem.imageUrl) == null) {
            imageUrl = "";
        }
        // A tip without an image path still gets a URL built from an empty path, so the load below
        // is still attempted.
        String fullImageUrl = companion.buildImageUrl(imageUrl, "Efficiency", encryptionKey);
        // Image loading needs the fragment attached to an activity; otherwise only the text fields
        // are filled.
        if (getActivity() != null) {
            GlideImageLoader glideImageLoader = GlideImageLoader.INSTANCE;
            Uri uri = Uri.parse(fullImageUrl);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(p)");
            SCMImageView detailImage = (SCMImageView) findCachedView(R.id.detail_image);
            Intrinsics.checkNotNullExpressionValue(detailImage, "detail_image");
            ImageLoader.ImageLoaderDefaultImpls.loadUri(glideImageLoader, uri, encryptionKey, detailImage, R.drawable.utility_co, 0, null, null, 1, 112, null);
        }
        TextView titleView = (SCMTextView) findCachedView(com.karumi.dexter.R.id.title);
        PromotionItem promotionItem2 = this.tipData;
        titleView.setText(promotionItem2 != null ? promotionItem2.title : null);
        TextView descriptionView = (SCMTextView) findCachedView(R.id.description);
        PromotionItem promotionItem3 = this.tipData;
        descriptionView.setText(promotionItem3 != null ? promotionItem3.description : null);
        ((IconTextView) findCachedView(R.id.shareBtn)).setOnClickListener(new ShareOrDeleteClickListener(this, 0));
        TextView savingCountView = (SCMTextView) findCachedView(R.id.savingCountTv);
        StringBuilder builder = new StringBuilder().append(companion.getRupeeSymbol());
        PromotionItem promotionItem4 = this.tipData;
        savingCountView.setText(builder.append(promotionItem4 != null ? promotionItem4.savingValue : null).toString());
        TextView likeCountView = (SCMTextView) findCachedView(R.id.likeCountTv);
        PromotionItem promotionItem5 = this.tipData;
        likeCountView.setText(promotionItem5 != null ? promotionItem5.likeCount : null);
        TextView enrollCountView = (SCMTextView) findCachedView(R.id.enrollCountTv);
        PromotionItem promotionItem6 = this.tipData;
        enrollCountView.setText(promotionItem6 != null ? promotionItem6.addedCount : null);
        TextView viewCountView = (SCMTextView) findCachedView(R.id.viewCountTv);
        PromotionItem promotionItem7 = this.tipData;
        viewCountView.setText(promotionItem7 != null ? promotionItem7.views : null);
        PromotionItem promotionItem8 = this.tipData;
        // Any value other than "0", including a missing tip or field, gets the theme button color,
        // and "0" greys the button. Example: promotionLike "1" gives the themed color, "0" gives
        // md_grey_400.
        if (!Intrinsics.areEqual(promotionItem8 != null ? promotionItem8.promotionLike : null, "0")) {
            ((IconTextView) findCachedView(R.id.btnLike)).setTextColor(Color.parseColor(ThemeUtils.Companion.getButtonColor()));
        } else {
            FragmentActivity activity = getActivity();
            // The grey branch needs an activity for the color lookup and is skipped when the
            // fragment is detached.
            if (activity != null) {
                int greyColor = ContextCompat.getColor(activity, R.color.md_grey_400);
                TextView likeButton = (IconTextView) findCachedView(R.id.btnLike);
                if (likeButton != null) {
                    likeButton.setTextColor(greyColor);
                }
            }
        }
        ((IconTextView) findCachedView(R.id.btnLike)).setOnClickListener(new ClickDispatcher(this, 12));
        ((SCMButton) findCachedView(R.id.btnRemove)).setOnClickListener(new app.clicks2.ClickDispatcher(this, 11));
        View detailImageView = (SCMImageView) findCachedView(R.id.detail_image);
        String mlString = getMlString(R.string.ML_Image);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Lowercased with the device's default locale before it is used as the image's content
        // description.
        String lowerCase = mlString.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        detailImageView.setContentDescription(lowerCase);
        ((IconTextView) findCachedView(R.id.btnLike)).setContentDescription(getMlString(R.string.ML_Like_Tip));
        ((IconTextView) findCachedView(R.id.shareBtn)).setContentDescription(getMlString(R.string.ML_Share_Tip));
        ((IconTextView) findCachedView(R.id.shareBtn)).setTextColor(Color.parseColor(ThemeUtils.Companion.getButtonColor()));
        hideLoader();
        PromotionItem promotionItem9 = this.tipData;
        // The view is reported only when the tip has an id. parseInt throws NumberFormatException
        // if that id is not a decimal integer.
        if (promotionItem9 != null) {
            String promotionId = promotionItem9.promotionId;
            if (promotionId != null) {
                EfficiencyViewModel efficiencyViewModel = this.viewModel;
                if (efficiencyViewModel != null) {
                    efficiencyViewModel.viewSavingTip(Integer.parseInt(promotionId));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onReset() {
        EfficiencyViewModel efficiencyViewModel = this.viewModel;
        if (efficiencyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each stream is observed with this fragment as lifecycle owner, so the observers are tied
        // to its lifecycle. They cover the getViews, getLikeData, getSavingTipsResult and
        // errorData streams.
        efficiencyViewModel.getViews().observe(this, new TipStatusObserver(this, 0));
        EfficiencyViewModel efficiencyViewModel2 = this.viewModel;
        if (efficiencyViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        efficiencyViewModel2.getLikeData().observe(this, new ObserverRouter(this, 15));
        EfficiencyViewModel efficiencyViewModel3 = this.viewModel;
        if (efficiencyViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        efficiencyViewModel3.getSavingTipsResult().observe(this, new ResultObserver(this, 11));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.errorData.observe(this, new TipStatusObserver(this, 1));
    }

    public final void handleTipAction(String callType) {
        // Dispatches on the request tag of a failed call; tags other than the two shown do
        // nothing.
        if (Intrinsics.areEqual(callType, "LIKE_EFFICIENCY")) {
            submitEfficiency(this.tipText);
        } else if (Intrinsics.areEqual(callType, "AddDeleteSavingTips")) {
            EfficiencyViewModel efficiencyViewModel = this.viewModel;
            if (efficiencyViewModel != null) {
                PromotionItem promotionItem = this.tipData;
                String promotionId;
                if (promotionItem == null || (promotionId = promotionItem.promotionId) == null) {
                    // A missing tip or id sends "0" as the id to delete.
                    promotionId = "0";
                }
                efficiencyViewModel.deleteSavingTip(promotionId);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Sends a like for the current tip with the given action text, the tip id as an int (0 if
     * absent), and the selected service address's account and customer numbers. Each number is an
     * empty string when there is no selected address or the value is null.
     */
    public final void submitEfficiency(String action) {
        String accountNumber;
        hideLoader();
        EfficiencyViewModel efficiencyViewModel = this.viewModel;
        String customerNumber = "";
        if (efficiencyViewModel != null) {
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            if (selectedAddress == null || (accountNumber = selectedAddress.getAccountNumber()) == null) {
                accountNumber = "";
            }
            PromotionItem promotionItem = this.tipData;
            String promotionId;
            int parseInt;
            if (promotionItem != null && (promotionId = promotionItem.promotionId) != null) {
                // Throws NumberFormatException if the id is not a decimal integer.
                parseInt = Integer.parseInt(promotionId);
            } else {
                parseInt = 0;
            }
            // The selected address is read again for the customer number, so this lookup and the
            // account-number lookup are separate.
            UtilityAccount selectedAddress2 = ServiceAddressHelper.getSelectedAddress();
            if (selectedAddress2 != null) {
                String number = selectedAddress2.getCustomerNumber();
                if (number != null) {
                    customerNumber = number;
                }
            }
            efficiencyViewModel.likeSavingTip(accountNumber, parseInt, action, customerNumber);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        PromotionItem promotionItem;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The tip arrives as a Parcelable under the data key; without arguments tipData stays
            // null.
            promotionItem = (PromotionItem) arguments.getParcelable("data");
        } else {
            promotionItem = null;
        }
        this.tipData = promotionItem;
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same instance for the fragment's
        // lifetime, so repeated calls do not create a new model.
        this.viewModel = new ViewModelProvider(this).get(EfficiencyViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.enlist_detail_view, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases cached views of the destroyed hierarchy so a recreated view is not served old
        // ones.
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Programs_Navigation_Savings_Tips), null, null, false, 14, null);
    }

    public static final class Companion {
    }
}
