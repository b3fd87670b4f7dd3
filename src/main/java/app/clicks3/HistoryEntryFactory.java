package app.clicks3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.billing4.RewardStatement;
import com.pelnelio.tatapower.R;

/**
 * One row of the rewards points history (the statement tab of the rewards screen): the event, its
 * date and the points it earned.
 */
public final class HistoryEntryFactory extends AdapterDelegate<List<AdapterItem>> {

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // This delegate claims only positions that hold an Item.Model. Other item kinds in the
        // same list fall through to other delegates.
        return items.get(position) instanceof Item.Model;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_statement_cell_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast holds because this delegate is bound only to positions that isForViewType
        // accepted.
        RewardStatement.StatementEntry entry = ((Item.Model) items.get(position)).entry;
        View itemView = holder.itemView;
        // Payloads are ignored, so every bind rewrites all three texts.
        TextView name = itemView.findViewById(R.id.tvEventName);
        TextView date = itemView.findViewById(R.id.tvEventDate);
        TextView points = itemView.findViewById(R.id.tvAmount);
        name.setText(entry.eventName);
        date.setText(entry.eventDate);
        // The points are turned into text first, because a number passed to setText would be taken
        // as a string resource id.
        points.setText(String.valueOf(entry.rewardsPoint));
    }

    public static final class Item {
        public static final class Model implements AdapterItem {
            public final RewardStatement.StatementEntry entry;

            public Model(RewardStatement.StatementEntry entry) {
                this.entry = entry;
            }
        }
    }
}
