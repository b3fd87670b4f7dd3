package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.chooser.OptionItem;

import options.OnOptionSelectedListener;

public final class OptionSelectListener implements OnOptionSelectedListener {
    public final AppState owner;

    public OptionSelectListener(AppState appState) {
        this.owner = appState;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        this.owner.selectedOptions.clear();
        this.owner.selectedOptions.add(optionItem);
        RecyclerView.Adapter adapter = this.owner.optionsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
