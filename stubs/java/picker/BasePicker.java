// Stand-in for the autocomplete library's RecyclerViewPresenter (com.otaliastudios.autocomplete, not served here).
package picker;

import android.content.Context;

/** A suggestion source whose list is a RecyclerView; subclasses search in onSearch. */
public abstract class BasePicker<T> extends qe.SuggestionSource {
    public BasePicker(Context context) {
        super(context);
    }

    public Context getContext() {
        return context;
    }

    public PickerHelper.Config createConfig() {
        return new PickerHelper.Config();
    }
}
