/*
 * Binds a list of ConfigEntry modules into rows that each show a label and an icon drawn as text.
 * Each row's click goes to an ActionClickListener2 built from this adapter, the entry and its
 * position. Entries keyed CONTACT_SUPPORT get a fixed localized label and phone glyph, while all
 * other entries use their own label and resource index. The item count follows the list size and
 * is zero while the list is null.
 */
package app.help;

import app.base2.ActionClickListener2;
import app.config.ConfigEntry;
import app.model2.LabelUtils;
import app.metrics.codec.UiHelpers;
import app.util2.AppUtils;
import app.util2.ThemeUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ModuleViewHolder> {
    public LayoutInflater inflater;
    /**
     * Receives the selected module; this class does not call it directly, but it passes itself to
     * each row's click handler.
     */
    public OnModuleClickListener listener;
    /**
     * May be null, in which case getItemCount reports zero; onBindViewHolder, however, requires
     * the list to be non-null.
     */
    public ArrayList<ConfigEntry> modules;

    public interface OnModuleClickListener {
        void onModuleSelected(ConfigEntry configEntry);
    }

    public final class ModuleViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        /**
         * Shows a glyph taken from a string resource, tinted with the theme color during binding.
         */
        public final TextView iconText;
        public static final int ITEM_VIEW_TYPE = 0;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvModuleName);
            iconText = (TextView) itemView.findViewById(R.id.icModuleIcon);
        }
    }

    public ModuleListAdapter(Context context, ArrayList<ConfigEntry> arrayList, int i) {
        this.modules = arrayList;
        // The inflater is created once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        // When i is positive the list must be non-null, because the checks below assert it.
        if (i > 0) {
            ArrayList<ConfigEntry> arrayList2 = this.modules;
            Intrinsics.checkNotNull(arrayList2);
            if (arrayList2.size() > 0) {
                ArrayList<ConfigEntry> arrayList3 = this.modules;
                Intrinsics.checkNotNull(arrayList3);
                int size = arrayList3.size();
                int i2 = 2;
                if (size < 2) {
                    ArrayList<ConfigEntry> arrayList4 = this.modules;
                    Intrinsics.checkNotNull(arrayList4);
                    i2 = arrayList4.size();
                }
                int i3 = i / i2;
            }
        }
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder moduleViewHolder, int i) {
        Intrinsics.checkNotNullParameter(moduleViewHolder, "holder");
        ArrayList<ConfigEntry> arrayList = this.modules;
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "this.mModuleList!![position]");
        ConfigEntry configEntry = (ConfigEntry) obj;
        // CONTACT_SUPPORT is matched by key and shown with the localized Contact label instead of
        // its configured label.
        moduleViewHolder.nameText.setText(Intrinsics.areEqual(configEntry.key, "CONTACT_SUPPORT") ? LabelUtils.getResourceText(R.string.ML_Contact) : configEntry.label);
        // For any other entry, its index field is passed as the resource id of the glyph string.
        moduleViewHolder.iconText.setText(Intrinsics.areEqual(configEntry.key, "CONTACT_SUPPORT") ? UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_phone_contact_us, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)") : UiHelpers.getResourceString(GlobalAccess.Companion, configEntry.index, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"));
        // Color.parseColor throws IllegalArgumentException if the theme color string is not a
        // valid color.
        moduleViewHolder.iconText.setTextColor(Color.parseColor(ThemeUtils.INSTANCE.getThemeColor()));
        View view = moduleViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppUtils.applyPrimaryForeground(view);
        // A new click listener is set on every bind, so a recycled row does not keep the previous
        // entry or position.
        moduleViewHolder.itemView.setOnClickListener(new ActionClickListener2(this, configEntry, i, 6));
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // Inflated with a null parent, so the layout params of the XML root are not applied and
        // RecyclerView supplies default ones.
        View inflate = layoutInflater.inflate(R.layout.cell_login_bottom_list_new, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(inflate, "this.mInflater!!.inflate\u2026in_bottom_list_new, null)");
        return new ModuleViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        ArrayList<ConfigEntry> arrayList = this.modules;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
