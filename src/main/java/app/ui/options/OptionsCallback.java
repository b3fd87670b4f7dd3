/*
 * Callback that receives the loaded list of OptionItem entries.
 */
package app.ui.options;

import com.pelnelio.scm.application.chooser.OptionItem;

import java.util.ArrayList;

public interface OptionsCallback {
    void onOptionsLoaded(ArrayList<OptionItem> options);
}
