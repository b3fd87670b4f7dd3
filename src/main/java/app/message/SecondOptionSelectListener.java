package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.chooser.OptionItem;

import options.OnOptionSelectedListener;

public final class SecondOptionSelectListener implements OnOptionSelectedListener {
    public final AppState owner;

    public SecondOptionSelectListener(AppState appState) {
        this.owner = appState;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        this.owner.selectedSecondaryOptions.clear();
        this.owner.selectedSecondaryOptions.add(optionItem);
        RecyclerView.Adapter adapter = this.owner.secondaryOptionsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
