package delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.AnyAdapterDelegate;
import app.adapter.BaseViewHolder;
import com.pelnelio.tatapower.R;
import registration.RegistrationField;

import java.util.List;

/**
 * Registration form rows of view type 10: a "list" field, shown as its title over the "listItem"
 * review rows that follow it. Rows must be ModuleData; the registration step of this version adds
 * none (it drops "list" fields), so the delegate only takes part in the view type lookup.
 */
public final class ListItemAdapterDelegate extends AnyAdapterDelegate {

    @Override
    public boolean isForViewType(Object items, int position) {
        // Claims any ModuleData row, so other row types must not use ModuleData.
        return ((List<?>) items).get(position) instanceof ModuleData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_dynamic_form_label, parent, false));
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ModuleData item = (ModuleData) ((List<?>) items).get(position);
        // findViewById gives null if the layout lacks this id; the row then stays blank instead of
        // throwing.
        TextView title = holder.itemView.findViewById(R.id.txtLabelTitle);
        if (title != null) {
            title.setText(item.field.title);
        }
    }

    /** One "list" field of the form. */
    public static final class ModuleData implements AdapterItem {
        /**
         * Only its title is read when the row is bound.
         */
        public final RegistrationField field;

        public ModuleData(RegistrationField field) {
            this.field = field;
        }
    }
}
