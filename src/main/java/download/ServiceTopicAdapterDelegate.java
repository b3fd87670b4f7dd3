package download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import com.pelnelio.tatapower.R;
import support.SupportReason;

/**
 * The topic rows of the service options screen (ServiceOptionsFragment): each row shows a
 * topic's name, and a tap hands the topic to the listener (GarvaVioLauncher opens its form).
 */
public final class ServiceTopicAdapterDelegate extends AdapterDelegate<List<?>> {

    /** Told which topic was tapped. */
    public interface ItemClickListener {
        /**
         * Receives the topic bound to the tapped row, not its position.
         */
        void onItemClick(SupportReason supportReason);
    }

    /**
     * Only groups the row type; it holds no state of its own.
     */
    public static final class ServiceTopicModule {

        /** One topic row. */
        public static final class ModuleData implements AdapterItem {
            public final SupportReason data;

            public ModuleData(SupportReason data) {
                this.data = data;
            }
        }
    }

    /**
     * One listener shared by every row this delegate binds.
     */
    public final ItemClickListener listener;

    public ServiceTopicAdapterDelegate(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<?> items, int position) {
        // Claims only topic rows; anything else is left to the other delegates.
        return items.get(position) instanceof ServiceTopicModule.ModuleData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Final so the click handler captures this bind's topic; a recycled row gets a new handler
        // on each bind.
        final SupportReason topic = ((ServiceTopicModule.ModuleData) items.get(position)).data;
        // Not null-checked: service_topic_item must hold tvTopicName, or setText throws.
        TextView name = holder.itemView.findViewById(R.id.tvTopicName);
        name.setText(topic.reasonName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(topic);
            }
        });
    }
}
