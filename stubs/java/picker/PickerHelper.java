// Stand-in for the autocomplete library's AutocompletePresenter.PopupDimensions (com.otaliastudios.autocomplete, not served here).
package picker;

import android.view.ViewGroup;

public final class PickerHelper {
    private PickerHelper() {
    }

    /** Size limits of the suggestion list; by default as wide and as high as its content. */
    public static final class Config {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;
    }
}
