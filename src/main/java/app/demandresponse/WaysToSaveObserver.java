/*
 * Serves two observed feeds of WaysToSaveFragment, chosen by kind. Kind 0 takes a promotion list
 * and any other kind takes a string. Both first hide the fragment's progress indicator. The list
 * branch stores the list on the fragment, sorts it in place by sortType, then shows either the
 * empty-state views or the list together with the optional more-information link, and installs a
 * new adapter wired to the fragment's click, like and share actions. The string branch joins the
 * value with the current account number and the fragment's template name, encrypts the result with
 * the stored key and IV, and opens the portal page in a browser with that text as a query
 * parameter.
 */
package app.demandresponse;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.account.UtilityAccount;
import app.billing.model.Promotion;
import app.config2.Constants;
import app.config2.PreferenceStore;
import app.crypto.CryptoHelper;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.UrlBuilder;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class WaysToSaveObserver implements Observer {
    /**
     * 0 selects the promotion-list branch; every other value falls to the default branch.
     */
    public final int kind;
    public final WaysToSaveFragment owner;

    public WaysToSaveObserver(WaysToSaveFragment waysToSaveFragment, int kind) {
        this.owner = waysToSaveFragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                WaysToSaveFragment fragment = this.owner;
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideProgress();
                // The old list is cleared only when it is a different object, because clearing the
                // same instance would empty the incoming data before it is stored.
                if (fragment.promotionList != list && fragment.promotionList.size() > 0) {
                    fragment.promotionList.clear();
                }
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // From here the fragment holds the incoming list itself, so the sorting below
                // changes that same list in place.
                fragment.promotionList = list;
                int sortType = fragment.sortType;
                // sortType 1 sorts ascending and 2 descending with the fragment's comparators; any
                // other value keeps arrival order. sortedWith returns a new list, so clearing
                // promotionList, which is the same object as list, does not lose the sorted items
                // before addAll copies them back.
                if (sortType == 1) {
                    List sorted = CollectionsKt.sortedWith(list, new WaysToSaveFragment.AscendingComparator<>());
                    fragment.promotionList.clear();
                    fragment.promotionList.addAll(sorted);
                } else if (sortType == 2) {
                    List sorted = CollectionsKt.sortedWith(list, new WaysToSaveFragment.DescendingComparator<>());
                    fragment.promotionList.clear();
                    fragment.promotionList.addAll(sorted);
                }
                // True only for an empty list, since a size is never negative.
                if (fragment.promotionList.size() <= 0) {
                    TextView noTextView = (SCMTextView) fragment._$_findCachedViewById(R.id.noTextFound);
                    if (noTextView != null) {
                        // The tab's ordinal picks the message: 0 rebates, 1 programs, 2 savings, 3
                        // the education-tip no-data text. Any higher ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = fragment.selectedTab.ordinal();
                        String message;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    message = fragment.getMlString(R.string.ML_Efficiency_EducationTip_NoData);
                                } else {
                                    message = fragment.getMlString(R.string.ML_EnergyEfficiency_ErrMsg_Savings);
                                }
                            } else {
                                message = fragment.getMlString(R.string.ML_EnergyEfficiency_ErrMsg_Programs);
                            }
                        } else {
                            message = fragment.getMlString(R.string.ML_EnergyEfficiency_ErrMsg_Rebates);
                        }
                        noTextView.setText(message);
                    }
                    RelativeLayout notFoundLayout = (RelativeLayout) fragment._$_findCachedViewById(R.id.rlTextNotFound);
                    if (notFoundLayout != null) {
                        AppUtils.show(notFoundLayout);
                    }
                    // Unlike the layout checked just above, the message view and the list are
                    // asserted non-null, so both must exist in the fragment's view when this
                    // observer fires.
                    SCMTextView noTextFound = (SCMTextView) fragment._$_findCachedViewById(R.id.noTextFound);
                    Intrinsics.checkNotNullExpressionValue(noTextFound, "noTextFound");
                    AppUtils.show(noTextFound);
                    RecyclerView listView = (RecyclerView) fragment._$_findCachedViewById(R.id.rcvWaysToSaveList);
                    Intrinsics.checkNotNullExpressionValue(listView, "rcvWaysToSaveList");
                    AppUtils.hide(listView);
                } else {
                    RelativeLayout notFoundLayout = (RelativeLayout) fragment._$_findCachedViewById(R.id.rlTextNotFound);
                    if (notFoundLayout != null) {
                        AppUtils.hide(notFoundLayout);
                    }
                    SCMTextView noTextFound = (SCMTextView) fragment._$_findCachedViewById(R.id.noTextFound);
                    Intrinsics.checkNotNullExpressionValue(noTextFound, "noTextFound");
                    AppUtils.hide(noTextFound);
                    RecyclerView listView = (RecyclerView) fragment._$_findCachedViewById(R.id.rcvWaysToSaveList);
                    Intrinsics.checkNotNullExpressionValue(listView, "rcvWaysToSaveList");
                    AppUtils.show(listView);
                    // The link is shown and underlined only when program info is enabled and the
                    // PROGRAMS tab is selected; in every other non-empty case it is hidden.
                    if (SharedUser.isProgramInfoEnabled() && fragment.selectedTab == WaysToSaveFragment.TabTypes.Tab.PROGRAMS) {
                        SCMTextView moreInformation = (SCMTextView) fragment._$_findCachedViewById(R.id.moreInformation);
                        Intrinsics.checkNotNullExpressionValue(moreInformation, "moreInformation");
                        AppUtils.show(moreInformation);
                        SCMTextView moreInformationLink = (SCMTextView) fragment._$_findCachedViewById(R.id.moreInformation);
                        Intrinsics.checkNotNullExpressionValue(moreInformationLink, "moreInformation");
                        AppUtils.underline(moreInformationLink);
                    } else {
                        SCMTextView moreInformation = (SCMTextView) fragment._$_findCachedViewById(R.id.moreInformation);
                        Intrinsics.checkNotNullExpressionValue(moreInformation, "moreInformation");
                        AppUtils.hide(moreInformation);
                    }
                }
                RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(R.id.rcvWaysToSaveList);
                Context context = ((RecyclerView) fragment._$_findCachedViewById(R.id.rcvWaysToSaveList)).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "rcvWaysToSaveList.context");
                ArrayList<Promotion> promotions = fragment.promotionList;
                WaysToSaveFragment.ItemClickAction clickAction = new WaysToSaveFragment.ItemClickAction(fragment);
                WaysToSaveFragment.ItemLikeAction likeAction = new WaysToSaveFragment.ItemLikeAction(fragment);
                WaysToSaveFragment.ItemShareAction shareAction = new WaysToSaveFragment.ItemShareAction(fragment);
                // A new adapter is set on every emission, the empty one included, and it is given
                // the fragment's own list object rather than a copy.
                recyclerView.setAdapter(new WaysToSaveAdapter(context, promotions, clickAction, likeAction, shareAction));
                return;
            }
            default: {
                WaysToSaveFragment fragment = this.owner;
                // This branch expects a String; a value of any other type makes the cast throw
                // ClassCastException.
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideProgress();
                CryptoHelper keyEncoder = new CryptoHelper();
                StringBuilder builder = new StringBuilder(value).append('&');
                CommonHelper.Utils utils = CommonHelper.helper;
                UtilityAccount account = utils.getCurrentUserData();
                // A missing current account appends the text null. For example, value abc, account
                // 123 and template T give abc&123&connect-me_template.aspx?Ct='T'&isEncryption=1.
                String plainText = builder.append(account != null ? account.getAccountNumber() : null)
                        .append("&connect-me_template.aspx?Ct='").append(fragment.templateName).append("'&isEncryption=1").toString();
                CryptoHelper encryptor = new CryptoHelper();
                // One helper turns both the stored encryption key and Constants.IVKEY into byte
                // arrays; a second helper does the encryption with them.
                byte[] keyBytes = keyEncoder.getKeyBytes(SharedUser.getEncryptionKey());
                String encrypted = encryptor.encrypt(plainText, keyBytes, keyEncoder.getKeyBytes(Constants.IVKEY));
                Intrinsics.checkNotNullExpressionValue(encrypted, "DataEncryptDecrypt().Enc\u2026ants.IVKEY)\n            )");
                // Any \n or \r characters at the start or end of the encrypted text are removed,
                // so the value is a single line when it goes into the URL.
                String webViewKey = StringsKt.trim(encrypted, '\n', '\r');
                UrlBuilder urlBuilder = new UrlBuilder("https://customerportal.example/portal/default.aspx");
                // The language code is read from preferences and falls back to EN when none is
                // stored.
                UrlBuilder.addParam(urlBuilder, "LanguageCode", (String) PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN"));
                if (utils.isDarkMode()) {
                    // The dark-mode check picks 2 here and 1 otherwise.
                    urlBuilder.withMobileRequest(2);
                } else {
                    urlBuilder.withMobileRequest(1);
                }
                UrlBuilder.addParam(urlBuilder, "WebViewKey", webViewKey);
                String url = urlBuilder.build();
                HashMap<String, String> headers = new HashMap<>();
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the value arrives.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The URL opens with an empty header map, the contact-us string as title, and the
                // final flag set to true.
                utils.openUrlInBrowser(context, url, headers, fragment.getMlString(R.string.ML_CONTACT_US), true);
                return;
            }
        }
    }
}
