/*
 * Binds a list of Promotion entries to cards with a title, an HTML description in a WebView,
 * counters, an image and share, enroll and read-more controls. What each card shows depends on
 * whether a user is logged in, on the promotion's categoryId string ("1" to "4"), on its
 * programStatus, and on feature keys checked through CommonHelper.isInCurrentList. Clicks are not
 * handled here. They are forwarded, together with this adapter and the bound position, to the
 * three listener interfaces passed to the constructor. Because RecyclerView reuses cards, the bind
 * code sets both the shown and the hidden state for most views instead of only changing them.
 */
package app.demandresponse;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ActionClickListener2;
import app.billing.model.Promotion;
import app.ui.dispatch.ClickListener;
import app.image.GlideImageLoader;
import app.image.ImageLoader;
import app.ui.clicks.ListClickListener;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.util2.CommonHelper;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

/**
 * The list is held by reference, so its owner must notify the adapter after changing it for the
 * change to appear.
 */
public final class WaysToSaveAdapter extends RecyclerView.Adapter<WaysToSaveAdapter.ViewHolder> {
    public final Context context;
    public OnEnrollClickListener enrollListener;
    public OnItemClickListener itemClickListener;
    public final LayoutInflater mInflater;
    public OnShareClickListener shareListener;
    /**
     * Indexed directly by position on every bind, and its size is what getItemCount reports.
     */
    public final ArrayList<Promotion> waysToSaveDataList;

    public interface OnEnrollClickListener {
        void onEnrollClick(Promotion promotion);
    }

    public interface OnItemClickListener {
        void onItemClick(Promotion promotion);
    }

    public interface OnShareClickListener {
        void onShareClick(Promotion promotion);
    }

    /**
     * Despite the parameter names, all three listeners are attached as plain click listeners in
     * onBindViewHolder.
     */
    public WaysToSaveAdapter(Context context2, ArrayList<Promotion> waysToSaveDataList2, OnItemClickListener itemLongClickListener, OnShareClickListener shareListener2, OnEnrollClickListener enrollLongClickListener) {
        this.context = context2;
        this.waysToSaveDataList = waysToSaveDataList2;
        this.itemClickListener = itemLongClickListener;
        this.shareListener = shareListener2;
        this.enrollListener = enrollLongClickListener;
        this.mInflater = LayoutInflater.from(context2);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = this.mInflater.inflate(R.layout.waystosave_item_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.waysToSaveDataList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        ViewHolder holder = viewHolder;
        // The listeners are copied into locals, so each click wrapper captures the ones that are
        // current at bind time.
        OnItemClickListener itemClickListener2 = this.itemClickListener;
        OnShareClickListener shareListener2 = this.shareListener;
        OnEnrollClickListener enrollClickListener = this.enrollListener;
        CommonHelper.helper.underlineText(holder.txtReadMore);
        holder.titleLabel.setText(this.waysToSaveDataList.get(position).getTitle());
        WebView subtitleWebView = holder.subtitleWebView;
        if (subtitleWebView != null) {
            Context context2 = this.context;
            TypedValue tv = android.support.v4.media.MiscUtils.createTypedValue(context2, "context");
            // With resolveRefs true, theme references are followed down to a final value, and its
            // type is checked next.
            context2.getTheme().resolveAttribute(R.attr.uiBackgroundColor, tv, true);
            // -1 is opaque white as an ARGB int. It is the fallback when uiBackgroundColor does
            // not resolve to a colour value, for example when it resolves to a drawable reference.
            int type = tv.type;
            // Use the theme colour only when the attribute resolved to a colour value.
            subtitleWebView.setBackgroundColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? tv.data : -1);
        }
        // The description is wrapped in a font tag, white in dark mode and dark grey otherwise. It
        // is loaded as UTF-8 HTML with a null base URL.
        if (CommonHelper.helper.isDarkMode()) {
            WebView subtitleWebView2 = holder.subtitleWebView;
            if (subtitleWebView2 != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("<html><font color='#FFFFFF'> ");
                sb.append(this.waysToSaveDataList.get(position).getDescription());
                sb.append(" </font></html>");
                subtitleWebView2.loadDataWithBaseURL((String) null, sb.toString(), "text/html", "utf-8", (String) null);
            }
        } else {
            WebView subtitleWebView3 = holder.subtitleWebView;
            if (subtitleWebView3 != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("<html><font color='#333333'>  ");
                sb2.append(this.waysToSaveDataList.get(position).getDescription());
                sb2.append(" </html></font>");
                subtitleWebView3.loadDataWithBaseURL((String) null, sb2.toString(), "text/html", "utf-8", (String) null);
            }
        }
        WebView subtitleWebView4 = holder.subtitleWebView;
        WebSettings settings = subtitleWebView4 != null ? subtitleWebView4.getSettings() : null;
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        holder.viewCountLabel.setText(this.waysToSaveDataList.get(position).getViews());
        holder.likeCountLabel.setText(this.waysToSaveDataList.get(position).getLikeCount());
        holder.enrollCountLabel.setText(this.waysToSaveDataList.get(position).getAddedCount());
        // Intrinsics.areEqual tolerates a null categoryId, but the equals calls further down need
        // it non-null. Category "1" turns the third counter into a saving: the label becomes Save
        // upto and the count becomes the rupee symbol followed by savingValue, for example "500"
        // shown after the symbol. Other categories restore the layout's original label and keep
        // addedCount.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.waysToSaveDataList.get(position).getCategoryId(), "1")) {
            TextView enrollLabel = holder.enrollLabel;
            if (enrollLabel != null) {
                enrollLabel.setText(CommonHelper.helper.getString2(R.string.ML_EnergyEfficiency_Lbl_SaveUpto));
            }
            String savingVal = CommonHelper.helper.getRupeeSymbol() + this.waysToSaveDataList.get(position).getSavingValue();
            TextView enrollCountLabel2 = holder.enrollCountLabel;
            if (enrollCountLabel2 != null) {
                enrollCountLabel2.setText(savingVal);
            }
        } else if (holder.enrollLabel != null) {
            holder.enrollLabel.setText(holder.enrollLabelDefault);
        }
        // The colour string is parsed on every bind. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        holder.shareButton.setTextColor(Color.parseColor(ThemeUtils.Companion.getButtonColor()));
        // The position is captured when the card is bound, so the listener reports the item that
        // was bound at that position.
        holder.shareButton.setOnClickListener(new ActionClickListener2(shareListener2, this, position, 4));
        String encKey = SharedUser.isUserLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
        GlideImageLoader instance = GlideImageLoader.INSTANCE;
        // The stored image path is expanded by buildImageUrl using the "Efficiency" segment and
        // the same session key. utility_co is passed as the fallback drawable.
        Uri parse = Uri.parse(CommonHelper.helper.buildImageUrl(this.waysToSaveDataList.get(position).getImageUrl(), "Efficiency", encKey));
        SCMImageView waysToSaveImage = holder.waysToSaveImage;
        ImageLoader.ImageLoaderDefaultImpls.loadUri(instance, parse, encKey, waysToSaveImage, R.drawable.utility_co, 0, null, null, 1, 112, null);
        holder.txtReadMore.setOnClickListener(new ListClickListener(itemClickListener2, this, position, 3));
        // Logged-out users see no share button, enroll button or enrolled message. Logged in,
        // category "2" hides enrolling. programStatus "1" shows the enrolled message: tip added
        // for category "1" and paperless enrolled otherwise. In all other cases the enroll button
        // appears, except for category "4", and is labelled Add tip for "1" and Enroll otherwise.
        if (!SharedUser.isUserLoggedIn()) {
            holder.shareButton.setVisibility(View.GONE);
            holder.enrollBtn.setVisibility(View.GONE);
            holder.enrolledLayout.setVisibility(View.GONE);
        } else {
            if (this.waysToSaveDataList.get(position).getCategoryId().equals("2")) {
                holder.enrollBtn.setVisibility(View.GONE);
                holder.enrolledLayout.setVisibility(View.GONE);
            } else if (this.waysToSaveDataList.get(position).getProgramStatus().equals("1")) {
                if (this.waysToSaveDataList.get(position).getCategoryId().equals("1")) {
                    holder.enrolledMessage.setText(CommonHelper.helper.getString2(R.string.ML_TIP_ADDED));
                } else {
                    holder.enrolledMessage.setText(CommonHelper.helper.getString2(R.string.ML_ENROLL_PAPERLESS));
                }
                holder.enrolledLayout.setVisibility(View.VISIBLE);
                holder.enrollBtn.setVisibility(View.GONE);
            } else {
                holder.enrolledLayout.setVisibility(View.GONE);
                if (!this.waysToSaveDataList.get(position).getCategoryId().equals("4")) {
                    holder.enrollBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.enrollBtn.setVisibility(View.GONE);
                }
                if (this.waysToSaveDataList.get(position).getCategoryId().equals("1")) {
                    holder.enrollBtn.setText(CommonHelper.helper.getString2(R.string.ML_SvngTips_Button_AddTip));
                } else {
                    holder.enrollBtn.setText(CommonHelper.helper.getString2(R.string.ML_Enroll));
                }
            }
            // These feature-key checks run after the status branch and can only hide the button.
            // Categories "3", "4" and "1" each need their own EditOnly key in the current list for
            // the button to stay visible.
            if (this.waysToSaveDataList.get(position).getCategoryId().equals("3")) {
                if (!CommonHelper.helper.isInCurrentList("WaysToSave.Rebates.Enroll Button.EditOnly")) {
                    Button enrollButton = holder.enrollBtn;
                    AppUtils.setGone(enrollButton);
                }
            }
            if (this.waysToSaveDataList.get(position).getCategoryId().equals("4")) {
                if (!CommonHelper.helper.isInCurrentList("WaysToSave.Program.Enroll Button.EditOnly")) {
                    Button enrollButton2 = holder.enrollBtn;
                    AppUtils.setGone(enrollButton2);
                }
            }
            if (this.waysToSaveDataList.get(position).getCategoryId().equals("1")) {
                if (!CommonHelper.helper.isInCurrentList("WaysToSave.SavingTips.AddTipButton.EditOnly")) {
                    Button enrollButton3 = holder.enrollBtn;
                    AppUtils.setGone(enrollButton3);
                }
            }
        }
        // The click listener is attached to every card, even when the button is hidden.
        holder.enrollBtn.setOnClickListener(new ClickListener(enrollClickListener, this, position, 5));
        // Category "4" hides both counter rows. Other categories show the view row, and show the
        // enroll row only for logged-in users outside category "2".
        if (this.waysToSaveDataList.get(position).getCategoryId().equals("4")) {
            RelativeLayout enrollLayout = holder.enrollrl;
            AppUtils.setGone(enrollLayout);
            RelativeLayout viewLayout = holder.viewrl;
            AppUtils.setGone(viewLayout);
        } else {
            RelativeLayout viewLayout2 = holder.viewrl;
            AppUtils.showView(viewLayout2);
            if (SharedUser.isUserLoggedIn()) {
                if (!this.waysToSaveDataList.get(position).getCategoryId().equals("2")) {
                    RelativeLayout enrollLayout2 = holder.enrollrl;
                    AppUtils.showView(enrollLayout2);
                }
            }
        }
        // Gives the icon-only share button a spoken label for accessibility.
        holder.shareButton.setContentDescription(CommonHelper.helper.getString2(R.string.ML_Share));
    }

    /**
     * Looks up every card view once, when the holder is created, so binding does no findViewById.
     * The image view uses an id taken from another package's R class.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final Button enrollBtn;
        public final TextView enrollCountLabel;
        public final RelativeLayout enrollrl;
        public final TextView enrollLabel;
        private final CharSequence enrollLabelDefault;
        public final LinearLayout enrolledLayout;
        public final TextView enrolledMessage;
        public final TextView likeCountLabel;
        public final TextView txtReadMore;
        public final IconTextView shareButton;
        public final TextView titleLabel;
        public final RelativeLayout viewrl;
        public final TextView viewCountLabel;
        public final SCMImageView waysToSaveImage;
        public final WebView subtitleWebView;

        public ViewHolder(View view) {
            super(view);
            this.titleLabel = (TextView) view.findViewById(R.id.lblTitle);
            this.subtitleWebView = (WebView) view.findViewById(R.id.tvSubTitle);
            this.txtReadMore = (TextView) view.findViewById(R.id.tvReadMore);
            this.waysToSaveImage = (SCMImageView) view.findViewById(com.karumi.dexter.R.id.icon);
            this.viewCountLabel = (TextView) view.findViewById(R.id.viewCountTv);
            this.enrollCountLabel = (TextView) view.findViewById(R.id.enrollCountTv);
            this.likeCountLabel = (TextView) view.findViewById(R.id.likeCountTv);
            this.enrollBtn = (Button) view.findViewById(R.id.enrollButton);
            this.enrolledLayout = (LinearLayout) view.findViewById(R.id.llEnrolled);
            this.enrolledMessage = (TextView) view.findViewById(R.id.enrolledMessage);
            this.shareButton = (IconTextView) view.findViewById(R.id.shareBtn);
            this.enrollrl = (RelativeLayout) view.findViewById(R.id.enroll_rl);
            this.viewrl = (RelativeLayout) view.findViewById(R.id.view_rl);
            this.enrollLabel = (TextView) view.findViewById(R.id.enrollTv);
            // Keeps the label text as inflated, so onBindViewHolder can restore it on a card that
            // was last bound to category "1". It is null when the layout has no enrollTv.
            this.enrollLabelDefault = this.enrollLabel != null ? this.enrollLabel.getText() : null;
        }
    }
}
