/*
 * Shows the detail screen for one efficiency tip, whose fields travel to it as a single JSON
 * string inside the fragment arguments. Companion.toBundle writes that string from a
 * SettingsState, and onViewCreated reads it back into a new SettingsState stored in efficiencyTip,
 * so the JSON keys on both sides must stay in step. The tip's pageNumber, mapped through
 * LengthKind.toIndex, then chooses between two uses of the same views. Index 0 shows savings
 * figures and goal buttons, and index 1 shows like and view counts with a share button. Looked-up
 * views are memoized in viewCache, which onDestroyView empties so that a recreated view hierarchy
 * is searched again.
 */
package app.demandresponse;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.SettingsState;
import app.camera.capture.LengthKind;
import app.chooser2.ClickRouter;
import app.clicks2.ClickDispatcher;
import app.currency.CurrencyFormatter;
import app.util2.AppUtils;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.text.NumberFormat;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

/**
 * Expects arguments built by Companion.toBundle. The view setup and getHeaderConfig both read
 * efficiencyTip.pageNumber, which is assigned from those arguments.
 */
public final class TipDetailFragment extends BasePickerFragment {
    /**
     * Static holder, so callers can build the arguments bundle before any fragment instance
     * exists.
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned only in onViewCreated from the arguments JSON and null before that.
     */
    public SettingsState efficiencyTip;
    /**
     * Maps a boxed Integer view id to the View found for it. It is filled lazily by findCachedView
     * and emptied by clearViewCache.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    // Rethrows any throwable (e.g. a JSONException) without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates with its own type.
        // Callers write throw rethrow(e) only so the compiler sees that the branch ends.
        throw (T) thrown;
    }

    /**
     * Searches the fragment's root view only on the first request for an id and memoizes the hit.
     * Misses are never stored, so an id that is absent now is searched again on the next call.
     * With no root view, before onCreateView or after destruction, the result is null.
     */
    public final View findCachedView(int id) {
        View findViewById;
        LinkedHashMap map = viewCache;
        View view = (View) map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                findViewById = null;
            } else {
                findViewById = view2.findViewById(id);
            }
            if (findViewById == null) {
                return null;
            }
            // Only found views are cached, so a null result cannot stick in the map.
            map.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public static final class Companion {
        /**
         * Serializes the tip into one JSON string stored under a fixed argument key. Fields are
         * not paired with keys by name: title goes to TipID, loremText to Title, loremTextLong to
         * Description, scale to MaxSaving, timestamp to UsersEnrolled, lastSync to LikeCount,
         * lastUpdate to ViewCount, subtitle to ThumbImageUrl and hint to ImageUrl. onViewCreated
         * reverses exactly this pairing.
         */
        public final Bundle toBundle(SettingsState efficiencyTip) {
            try {
                Bundle args = new Bundle();
                JSONObject obj = new JSONObject();
                obj.put("TipID", efficiencyTip.title);
                obj.put("Title", efficiencyTip.loremText);
                obj.put("Description", efficiencyTip.loremTextLong);
                obj.put("MaxSaving", efficiencyTip.scale);
                obj.put("UsersEnrolled", efficiencyTip.timestamp);
                // The tip type is stored as a name string through tipTypeName and turned back into
                // a value with efficiencyTipTypeFromName when read.
                obj.put("TipType", android.support.v4.media.MiscUtils.tipTypeName(efficiencyTip.pageNumber));
                obj.put("AddedToGoal", efficiencyTip.enabled);
                obj.put("Liked", efficiencyTip.visible);
                obj.put("LikeCount", efficiencyTip.lastSync);
                obj.put("ViewCount", efficiencyTip.lastUpdate);
                obj.put("ThumbImageUrl", efficiencyTip.subtitle);
                obj.put("ImageUrl", efficiencyTip.hint);
                String jSONObject = obj.toString();
                args.putString("com.pelnelio.scm.TIP", jSONObject);
                return args;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A nested instance returns null, so no header of its own is built.
        if (getParentFragment() != null) {
            return null;
        }
        String str;
        // Index 0 titles the screen as savings tips and index 1 as educational tips. Any other
        // index throws NoWhenBranchMatchedException.
        switch (LengthKind.toIndex(efficiencyTip.pageNumber)) {
            case 0:
                str = getMlString(R.string.ML_Programs_Navigation_Savings_Tips);
                break;
            case 1:
                str = getMlString(R.string.ML_Programs_Navigation_Educational_Tips);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only the title is supplied here; the other header options take their default values.
        return BasePickerFragment.buildToolbarHeader$default(this, str, null, null, false, 14, null);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tip_detail, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Any throwable, including a JSONException from a malformed arguments string, is rethrown
        // unchanged at the end.
        try {
            super.onViewCreated(view, savedInstanceState);
            Bundle arguments = getArguments();
            String str = null;
            // A missing bundle gives null and a missing key gives the empty-string default. The
            // tip is parsed only when AppUtils.hasValue accepts the string; otherwise goBack is
            // called.
            String jsonStr = arguments == null ? null : arguments.getString("com.pelnelio.scm.TIP", "");
            if (AppUtils.hasValue(jsonStr)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                SettingsState efficiencyTip = new SettingsState();
                String optString = jsonObject.optString("TipID");
                efficiencyTip.title = optString;
                // optDouble falls back to 0.0 when MaxSaving is absent or not numeric.
                efficiencyTip.scale = jsonObject.optDouble("MaxSaving", 0.0d);
                String optString2 = jsonObject.optString("Title");
                efficiencyTip.loremText = optString2;
                String optString3 = jsonObject.optString("Description");
                efficiencyTip.loremTextLong = optString3;
                // Counts are read through optString and parseLongOrZero, so a long written by
                // toBundle comes back through its string form. For example, 1250 is read as "1250"
                // and parsed back to 1250.
                efficiencyTip.timestamp = AppUtils.parseLongOrZero(jsonObject.optString("UsersEnrolled"));
                // A missing TipType falls back to the name SAVINGS.
                String optString4 = jsonObject.optString("TipType", "SAVINGS");
                efficiencyTip.pageNumber = android.support.v4.media.MiscUtils.efficiencyTipTypeFromName(optString4);
                efficiencyTip.enabled = jsonObject.optBoolean("AddedToGoal");
                efficiencyTip.visible = jsonObject.optBoolean("Liked");
                efficiencyTip.lastSync = AppUtils.parseLongOrZero(jsonObject.optString("LikeCount"));
                efficiencyTip.lastUpdate = AppUtils.parseLongOrZero(jsonObject.optString("ViewCount"));
                String optString5 = jsonObject.optString("ThumbImageUrl");
                efficiencyTip.subtitle = optString5;
                String optString6 = jsonObject.optString("ImageUrl");
                efficiencyTip.hint = optString6;
                // The field is assigned only here. The local above shadows it, and every block
                // below reads the field.
                this.efficiencyTip = efficiencyTip;
            } else {
                goBack();
            }
            // Each following block picks its text by the same type index, 0 for savings and 1 for
            // educational. Lookups are null-checked because findCachedView returns null for an id
            // that is not in the inflated layout.
            SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnLikeOrShare);
            if (sCMButton != null) {
                switch (LengthKind.toIndex(efficiencyTip.pageNumber)) {
                    case 0:
                        str = getMlString(R.string.ML_Share);
                        break;
                    case 1:
                        str = getMlString(R.string.ML_LIKE);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                sCMButton.setText(str);
            }
            SCMTextView sCMTextView2 = (SCMTextView) findCachedView(R.id.lblMaxSavingsOrLikesCount);
            if (sCMTextView2 != null) {
                switch (LengthKind.toIndex(efficiencyTip.pageNumber)) {
                    case 0:
                        // This label comes from a plain string resource through getString, unlike
                        // the getMlString lookups around it.
                        str = getString(R.string.max_savings);
                        break;
                    case 1:
                        str = getMlString(R.string.ML_LabelLikes);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                sCMTextView2.setText(str);
            }
            SCMTextView sCMTextView3 = (SCMTextView) findCachedView(R.id.tvMaxSavingsOrLikesCount);
            if (sCMTextView3 != null) {
                switch (LengthKind.toIndex(efficiencyTip.pageNumber)) {
                    case 0:
                        // A savings tip shows scale, the MaxSaving value, through formatAmount. An
                        // educational tip shows lastSync, the LikeCount value, as a locale-grouped
                        // number, for example 1250 as 1,250 in an English locale.
                        str = CurrencyFormatter.instance.formatAmount(efficiencyTip.scale);
                        break;
                    case 1:
                        str = NumberFormat.getInstance().format(efficiencyTip.lastSync);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                sCMTextView3.setText(str);
            }
            SCMTextView sCMTextView4 = (SCMTextView) findCachedView(R.id.lblUsersEnrolledOrViewsCount);
            if (sCMTextView4 != null) {
                switch (LengthKind.toIndex(efficiencyTip.pageNumber)) {
                    case 0:
                        str = getString(R.string.users_enrolled);
                        break;
                    case 1:
                        str = getMlString(R.string.ML_LabelViews);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                sCMTextView4.setText(str);
            }
            SCMTextView sCMTextView5 = (SCMTextView) findCachedView(R.id.tvUsersEnrolledOrViewsCount);
            if (sCMTextView5 != null) {
                switch (LengthKind.toIndex(efficiencyTip.pageNumber)) {
                    case 0:
                        // A savings tip shows timestamp, the UsersEnrolled value, and an
                        // educational tip shows lastUpdate, the ViewCount value.
                        str = NumberFormat.getInstance().format(efficiencyTip.timestamp);
                        break;
                    case 1:
                        str = NumberFormat.getInstance().format(efficiencyTip.lastUpdate);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                sCMTextView5.setText(str);
            }
            SCMTextView sCMTextView6 = (SCMTextView) findCachedView(R.id.tvTipTitle);
            if (sCMTextView6 != null) {
                sCMTextView6.setText(efficiencyTip.loremText);
            }
            SCMTextView sCMTextView7 = (SCMTextView) findCachedView(R.id.tvTipDetail);
            if (sCMTextView7 != null) {
                sCMTextView7.setText(efficiencyTip.loremTextLong);
            }
            // For a savings tip, exactly one of Add to goal or Remove from goal is visible, chosen
            // by enabled, the AddedToGoal flag. An educational tip relabels the add button as
            // Share and hides the remove button. Any other index leaves both buttons as inflated.
            switch (LengthKind.toIndex(efficiencyTip.pageNumber)) {
                case 0:
                    SCMButton sCMButton2 = (SCMButton) findCachedView(R.id.btnAddToGoalOrShare);
                    if (sCMButton2 != null) {
                        sCMButton2.setText(getMlString(R.string.ML_Add_To_Goal));
                    }
                    SCMButton sCMButton3 = (SCMButton) findCachedView(R.id.btnRemoveFromGoal);
                    if (sCMButton3 != null) {
                        sCMButton3.setText(getMlString(R.string.ML_Remove_From_Goal));
                    }
                    SCMButton sCMButton4 = (SCMButton) findCachedView(R.id.btnRemoveFromGoal);
                    if (sCMButton4 != null) {
                        sCMButton4.setMLKey("");
                    }
                    if (efficiencyTip.enabled) {
                        SCMButton sCMButton5 = (SCMButton) findCachedView(R.id.btnRemoveFromGoal);
                        if (sCMButton5 != null) {
                            AppUtils.showView(sCMButton5);
                        }
                        SCMButton sCMButton6 = (SCMButton) findCachedView(R.id.btnAddToGoalOrShare);
                        if (sCMButton6 != null) {
                            AppUtils.setGone(sCMButton6);
                            // This break leaves the switch early. When the button is missing,
                            // control reaches the break after the if/else, so both paths end the
                            // same way.
                            break;
                        }
                    } else {
                        SCMButton sCMButton7 = (SCMButton) findCachedView(R.id.btnRemoveFromGoal);
                        if (sCMButton7 != null) {
                            AppUtils.setGone(sCMButton7);
                        }
                        SCMButton sCMButton8 = (SCMButton) findCachedView(R.id.btnAddToGoalOrShare);
                        if (sCMButton8 != null) {
                            AppUtils.showView(sCMButton8);
                            break;
                        }
                    }
                    break;
                case 1:
                    SCMButton sCMButton9 = (SCMButton) findCachedView(R.id.btnAddToGoalOrShare);
                    if (sCMButton9 != null) {
                        sCMButton9.setText(getMlString(R.string.ML_Share));
                    }
                    SCMButton sCMButton10 = (SCMButton) findCachedView(R.id.btnRemoveFromGoal);
                    if (sCMButton10 != null) {
                        AppUtils.setGone(sCMButton10);
                    }
                    SCMButton sCMButton11 = (SCMButton) findCachedView(R.id.btnAddToGoalOrShare);
                    if (sCMButton11 != null) {
                        AppUtils.showView(sCMButton11);
                        break;
                    }
                    break;
                default:
                    break;
            }
            SCMImageView sCMImageView = (SCMImageView) findCachedView(R.id.ivTipImage);
            if (sCMImageView != null) {
                // Loads the full image from hint, the ImageUrl value, and passes the placeholder
                // drawable for both image slots along with the layout's progress bar. The key is
                // the logged-in or the pre-login key, chosen by the current session state.
                Uri parse = Uri.parse(efficiencyTip.hint);
                String tipKey = SharedUser.isUserLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
                SCMImageView.loadUri(sCMImageView, parse, tipKey, R.drawable.placeholder, R.drawable.placeholder, null, (SCMProgressBar) findCachedView(R.id.pbImageLoader), 16, null);
            }
            SCMButton btnLikeOrShare = (SCMButton) findCachedView(R.id.btnLikeOrShare);
            if (btnLikeOrShare != null) {
                // Clicks are forwarded to router objects that receive this fragment and an int
                // code. The add and remove buttons use two different ClickDispatcher classes from
                // separate packages, both with code 14.
                btnLikeOrShare.setOnClickListener(new ClickRouter(this, 10));
            }
            SCMButton btnAddOrShare = (SCMButton) findCachedView(R.id.btnAddToGoalOrShare);
            if (btnAddOrShare != null) {
                btnAddOrShare.setOnClickListener(new app.attachment.ClickDispatcher(this, 14));
            }
            SCMButton btnRemoveOrShare = (SCMButton) findCachedView(R.id.btnRemoveFromGoal);
            if (btnRemoveOrShare != null) {
                btnRemoveOrShare.setOnClickListener(new ClickDispatcher(this, 14));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void clearViewCache() {
        // Clearing the map keeps references to views from a destroyed hierarchy from being
        // returned after the view is recreated.
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        // The superclass runs first, and the cache is cleared afterwards so that no old view
        // survives into the next onCreateView.
        super.onDestroyView();
        clearViewCache();
    }
}
