/*
 * Drives a RecyclerView in one of two modes, fixed at construction by kind: 0 shows selectable
 * option rows from ValueRecord items, and 1 shows a message thread from MailMessage items. Because
 * items and callback are untyped, each method casts them for its mode, so mixing modes and element
 * types fails at bind time. In message mode each cell binds the sender, the date, an HTML body in
 * a WebView colored to match night mode, and a nested RecyclerView of attachments. That nested
 * adapter is created on bind, removed on detach and restored on attach when it is missing.
 */
package app.clicks2;

import kotlin.text.StringsKt;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment2.AttachmentListViewHolder;
import app.base2.ActionClickListener;
import app.billing.model.ValueRecord;
import app.clicks3.AttachmentAdapter;
import app.mailbox.MailAttachment;
import app.mailbox.MailMessage;
import app.profile.ProfileUtils;
import app.ui.options.OptionViewHolder;
import app.util2.AppUtils;
import events.ItemEventListener;
import compat.ColorResolver;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 binds option rows, 1 binds message thread cells
    public final int kind;
    /**
     * Raw list: ValueRecord elements in mode 0 and MailMessage elements in mode 1.
     */
    public List items;
    /**
     * Holds a Callback in mode 0 or an ItemEventListener in mode 1; only mode 1 casts it, to hand
     * it to each nested AttachmentAdapter.
     */
    public Object callback;

    /**
     * Option mode: items hold ValueRecord rows and callback is a Callback.
     */
    public MultiTypeAdapter(List optionList, Callback callback) {
        kind = 0;
        Intrinsics.checkNotNullParameter(optionList, "optionList");
        this.items = optionList;
        this.callback = callback;
    }

    /**
     * Message mode: items hold MailMessage entries and callback is passed to each nested
     * AttachmentAdapter.
     */
    public MultiTypeAdapter(ArrayList messages, ItemEventListener callback) {
        kind = 1;
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.items = messages;
        this.callback = callback;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any kind other than 0 takes the message branch, and viewType is ignored, so all rows of
        // one adapter share one layout.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                Intrinsics.checkNotNull(from);
                // Option rows are inflated without a parent, so the XML root's layout_ attributes
                // are dropped; message cells are inflated against the parent without attaching,
                // which keeps those attributes.
                View inflate = from.inflate(R.layout.option_row, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)!!.i….layout.option_row, null)");
                return new OptionViewHolder(inflate);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.message_thread_cell, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");

                return new AttachmentListViewHolder(view);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (kind) {
            case 0: {
                OptionViewHolder holder = (OptionViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(holder, "holder");
                // The label comes from the record's third field, with each "%20" turned into a
                // space and both ends trimmed: "%20Gas%20Bill%20" becomes "Gas Bill".
                ValueRecord optionItem = (ValueRecord) this.items.get(holder.getAdapterPosition());

                ((SCMTextView) holder.itemView.findViewById(R.id.option)).setText(StringsKt
                        .trim((CharSequence) StringsKt.replace(optionItem.third, "%20", " ", false)).toString());
                ((LinearLayout) holder.itemView.findViewById(R.id.optionItemRow)).setOnClickListener(new ActionClickListener(this, optionItem, holder, 8));
                // Both branches set text color and background, since a recycled holder keeps the
                // previous row's look. Enabled rows get white text on a solid blue shape; other
                // rows get a themed text color on the survey background.
                if (optionItem.enabled) {
                    ((SCMTextView) holder.itemView.findViewById(R.id.option)).setTextColor(ColorResolver.Colors.resolve(GlobalAccess.Companion.getAppContext(), R.color.white));
                    ((LinearLayout) holder.itemView.findViewById(R.id.optionItemRow)).setBackground(
                            ColorResolver.Drawables.load(((LinearLayout) holder.itemView.findViewById(R.id.optionItemRow)).getContext(), R.drawable.solid_blue_color_rectangle));
                } else {
                    SCMTextView optionText = (SCMTextView) holder.itemView.findViewById(R.id.option);
                    Context context = ((SCMTextView) holder.itemView.findViewById(R.id.option)).getContext();
                    TypedValue typedValue = android.support.v4.media.SharedHelpers.newTypedValue(context, "holder.itemView.option.context");
                    context.getTheme().resolveAttribute(R.attr.endIconFontResColor, typedValue, true);
                    // A theme value that is not a color int falls back to -1, which as an ARGB int
                    // is opaque white.
                    optionText.setTextColor((typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data);
                    LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.optionItemRow);
                    linearLayout.setBackground(ColorResolver.Drawables.load(((LinearLayout) holder.itemView.findViewById(R.id.optionItemRow)).getContext(), R.drawable.efficiency_survey_background));
                }
                return;
            }
            default: {
                AttachmentListViewHolder holder = (AttachmentListViewHolder) viewHolder;
                WebSettings settings;

                Intrinsics.checkNotNullParameter(holder, "holder");
                // This mode reads the position argument, while option mode uses
                // getAdapterPosition.
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "messages[position]");
                final MailMessage message = (MailMessage) item;
                ItemEventListener callback = (ItemEventListener) this.callback;

                // With attachments, the nested list gets a new layout manager and a new adapter on
                // every bind. Without them, its adapter is cleared so that a recycled cell does
                // not keep another message's attachments.
                if (!message.attachments.isEmpty()) {
                    RecyclerView recyclerView = holder.attachmentList;
                    if (recyclerView != null) {
                        recyclerView.setHasFixedSize(true);
                    }

                    RecyclerView recyclerView2 = holder.attachmentList;
                    if (recyclerView2 != null) {
                        holder.itemView.getContext();
                        recyclerView2.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                    }

                    RecyclerView recyclerView3 = holder.attachmentList;
                    if (recyclerView3 != null) {
                        ArrayList<MailAttachment> attachments = message.attachments;
                        recyclerView3.setAdapter(new AttachmentAdapter(attachments, callback, false));
                    }
                } else {
                    RecyclerView recyclerView4 = holder.attachmentList;
                    if (recyclerView4 != null) {
                        recyclerView4.setAdapter(null);
                    }
                }

                // Each view is looked up and null-checked, so a cell layout that lacks one of them
                // still binds the rest.
                TextView textView3 = (TextView) holder.itemView.findViewById(R.id.tvMessageSender);
                if (textView3 != null) {
                    textView3.setText(message.from);
                }

                TextView textView4 = (TextView) holder.itemView.findViewById(R.id.tvMessageDate);
                if (textView4 != null) {
                    textView4.setText(message.date);
                }

                WebView webView2 = (WebView) holder.itemView.findViewById(R.id.wbMessageDetails);
                if (webView2 != null) {
                    Context context = holder.itemView.getContext();
                    TypedValue typedValue = android.support.v4.media.SharedHelpers.newTypedValue(context, "itemView.context");
                    context.getTheme().resolveAttribute(R.attr.uiBackgroundColor, typedValue, true);
                    webView2.setBackgroundColor((typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data);
                }
                // Masking with 48 (0x30) keeps the night bits of uiMode: 0 is undefined, 16 is no
                // and 32 is yes. The test below is true only for 32; for 0 or 16 it is false, so
                // undefined and light both get the light body.
                int nightMode = GlobalAccess.Companion.getAppContext().getResources().getConfiguration()
                        .uiMode & 48;
                boolean isDarkmode = !(nightMode == 0 || nightMode == 16 || nightMode != 32);
                // The body is wrapped in a font tag, white in dark mode and #333333 otherwise, and
                // loaded as UTF-8 text/html with no base URL.
                if (isDarkmode) {
                    if (webView2 != null) {
                        webView2.loadDataWithBaseURL(null, ProfileUtils.appendStrings(android.support.v4.media.SharedHelpers.builderOf("<html><font color='#FFFFFF'> "), message.body, " </font></html>"), "text/html", "utf-8", null);
                    }
                } else if (webView2 != null) {
                    webView2.loadDataWithBaseURL(null, ProfileUtils.appendStrings(android.support.v4.media.SharedHelpers.builderOf("<html><font color='#333333'>  "), message.body, " </html></font>"), "text/html", "utf-8", null);
                }
                if (webView2 != null) {
                    settings = webView2.getSettings();
                } else {
                    settings = null;
                }
                // JavaScript is switched off on each bind whenever the WebView exists.
                if (settings != null) {
                    settings.setJavaScriptEnabled(false);
                }
                // Only the first message gets the themed background, a hidden spacer and a shown
                // divider; other cells get a transparent background, a shown spacer and a hidden
                // divider. Each branch sets all three because holders are reused.
                if (holder.getAdapterPosition() == 0) {
                    View itemView = holder.itemView;
                    Context context2 = itemView.getContext();
                    TypedValue typedValue2 = android.support.v4.media.SharedHelpers.newTypedValue(context2, "itemView.context");
                    context2.getTheme().resolveAttribute(R.attr.uiBackgroundColor, typedValue2, true);
                    itemView.setBackgroundColor((typedValue2.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue2.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue2.data);
                    View view = holder.itemView.findViewById(R.id.spaceView);
                    if (view != null) {
                        AppUtils.setGone(view);
                    }

                    View divider = holder.itemView.findViewById(R.id.divider);
                    if (divider != null) {
                        AppUtils.showView(divider);
                    }
                } else {
                    holder.itemView.setBackgroundColor(0);
                    View spaceView = holder.itemView.findViewById(R.id.spaceView);
                    if (spaceView != null) {
                        AppUtils.showView(spaceView);
                    }

                    View divider = holder.itemView.findViewById(R.id.divider);
                    if (divider != null) {
                        AppUtils.setGone(divider);
                    }
                }
                return;
            }
        }
    }

    /**
     * In message mode the nested adapter and layout manager are dropped on detach;
     * onBindViewHolder or onViewAttachedToWindow sets both again when there are attachments.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        switch (kind) {
            case 1: {
                AttachmentListViewHolder holder = (AttachmentListViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(holder, "holder");
                super.onViewDetachedFromWindow(holder);
                RecyclerView recyclerView = holder.attachmentList;
                if (recyclerView != null) {
                    recyclerView.setAdapter(null);
                }

                RecyclerView recyclerView2 = holder.attachmentList;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(null);
                }
                return;
            }
            // Option mode has no nested state to drop.
            default:
                super.onViewDetachedFromWindow(viewHolder);
                return;
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        if (kind == 1) {
            AttachmentListViewHolder holder = (AttachmentListViewHolder) viewHolder;
            int position = holder.getAdapterPosition();
            RecyclerView recyclerView = holder.attachmentList;
            // Restores the nested list only after a detach has removed its adapter. The
            // NO_POSITION check stops a holder that is being removed from indexing items with -1.
            if (recyclerView != null && recyclerView.getAdapter() == null && position != RecyclerView.NO_POSITION) {
                MailMessage message = (MailMessage) this.items.get(position);
                // A message without attachments leaves the nested list with neither an adapter nor
                // a layout manager.
                if (!message.attachments.isEmpty()) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                    recyclerView.setAdapter(new AttachmentAdapter(message.attachments, (ItemEventListener) this.callback, false));
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return this.items.size();
            default:
                // Both branches return the list size; the message branch casts to ArrayList,
                // matching the message constructor's parameter type.
                return ((ArrayList) this.items).size();
        }
    }
}
