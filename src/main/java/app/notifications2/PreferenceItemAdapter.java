/*
 * RecyclerView adapter that shows one editable input row per ContactInputField, each with an
 * add/remove icon. Binding reuses or creates an InputItem helper kept as a tag on the row's edit
 * text, reconfigures it from inputType, and attaches an ItemTextWatcher that copies each edit back
 * into the field. Row 0 offers add while the list is shorter than maxCount, and every later row
 * offers remove. Icon clicks and text edits are reported to the optional ItemActionListener.
 */
package app.notifications2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import app.config.AccountLengthTask;
import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import app.account4.ContactInputField;
import app.util2.AppUtils;
import app.password.TextInputRules;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PreferenceItemAdapter extends RecyclerView.Adapter<PreferenceItemAdapter.ItemViewHolder> {

    /**
     * Read on every bind and by getItemCount, so its size decides the add/remove state of row 0.
     */
    public final ArrayList<ContactInputField> items;
    /**
     * Value 1 selects text input with extra allowed characters; every other value ends up as input
     * type 6 with a configured maximum length.
     */
    public final int inputType;
    /**
     * Defaults to 1, which hides the icon on every row, because isMultipleAllowed needs a value
     * above 1.
     */
    public int maxCount;
    /**
     * May be null; each use goes through a null check, either here or in AddRemoveClickListener
     * and ItemTextWatcher.
     */
    public ItemActionListener listener;

    public PreferenceItemAdapter(ArrayList<ContactInputField> items, int inputType) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.inputType = inputType;
        this.maxCount = 1;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ContactInputField preferenceItem = items.get(position);
        Intrinsics.checkNotNullExpressionValue(preferenceItem, "items[position]");

        int item_type = inputType;
        ItemActionListener myListener = listener;
        // Example: with maxCount 3 and 2 items, row 0 has canAdd true and row 1 has removable
        // true; once there are 3 items, row 0 is neither.
        boolean canAdd = position == 0 && getItemCount() < maxCount;
        boolean removable = position != 0;
        boolean isMultipleAllowed = maxCount > 1;

        holder.editText = holder.itemView.findViewById(R.id.eltInput);
        holder.addRemoveIcon = holder.itemView.findViewById(R.id.icAddRemove);
        // The helper is cached as a view tag, so a recycled row reuses its InputItem instead of
        // creating another one on each bind.
        Object tag = holder.editText != null ? holder.editText.getTag(R.id.tag_item_content_view) : null;
        holder.inputHelper = (tag instanceof InputItem) ? (InputItem) tag : null;

        if (holder.inputHelper == null) {
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNull(context);
            ExSCMEditText editText = holder.editText;
            Intrinsics.checkNotNull(editText);
            InputItem inputItem = new InputItem(context, editText);
            holder.inputHelper = inputItem;
            if (holder.editText != null) {
                holder.editText.setTag(R.id.tag_item_content_view, inputItem);
            }
        }

        InputItem inputHelper = holder.inputHelper;
        if (inputHelper != null) {
            // reset runs first because a recycled helper may still carry configuration from the
            // row bound to this view before.
            inputHelper.reset();
            // Traced: inputType 1 gives 2, inputType 2 to 4 gives 6, and anything else gives 8;
            // the branch below then sets 2 or 6 again.
            int rawType = item_type != 1 ? (item_type == 2 || item_type == 3 || item_type == 4) ? 6 : 8 : 2;
            inputHelper.setInputType(rawType, 1);
            inputHelper.setPattern((item_type == 2 || item_type == 3 || item_type == 4) ? "##########" : "");
            inputHelper.setHint(preferenceItem.hint);
            inputHelper.setText(preferenceItem.data);
            inputHelper.addWatcher(new ItemTextWatcher(preferenceItem, inputHelper, myListener));
            if (item_type == 1) {
                inputHelper.setInputType(2, 1);
                inputHelper.addAllowedChars("_@.+-", true);
            } else {
                inputHelper.setInputType(6, 1);
                // Maximum phone length is looked up from configuration; 10 digits when missing.
                AccountLengthTask callable = new AccountLengthTask("Phone", "Max_Length");
                // The lookup runs on its own single-thread executor, but future.get still blocks
                // this binding call until it finishes; shutdown only refuses new tasks.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future<?> future = executor.submit(callable);
                executor.shutdown();
                // Stays the empty string if get is interrupted or the task throws, and the result
                // is then converted with a default of 10.
                Object maxLength = "";
                try {
                    maxLength = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e2) {
                    ErrorLogger.log(e2);
                }
                Intrinsics.checkNotNullExpressionValue(maxLength, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
                int i = AppUtils.toIntOrDefault((String) maxLength, 10);

                // A configured length of 0 is treated the same as a missing one.
                if (i == 0) {
                    i = 10;
                }

                inputHelper.setMaxLength(i);
                inputHelper.setPattern("##########");
            }
            inputHelper.addValidatorList(preferenceItem.getValidators());
        }

        // Row 0 at capacity falls through to the last branch: it shows the add glyph, and the
        // enable step below disables it.
        if (canAdd) {
            TextView textView = holder.addRemoveIcon;
            if (textView != null) {
                textView.setText(R.string.scm_add_circle);
            }
        } else if (removable) {
            TextView textView = holder.addRemoveIcon;
            if (textView != null) {
                textView.setText(R.string.scm_remove_circle);
            }
        } else {
            TextView textView = holder.addRemoveIcon;
            if (textView != null) {
                textView.setText(R.string.scm_add_circle);
            }
        }

        IconTextView iconTextView = holder.addRemoveIcon;
        if (iconTextView != null) {
            iconTextView.setEnabled(canAdd || removable);
        }

        // The icon stays gone when maxCount is 1, whatever canAdd and removable say.
        if (isMultipleAllowed) {
            IconTextView iconTextView2 = holder.addRemoveIcon;
            if (iconTextView2 != null) {
                AppUtils.showView(iconTextView2);
            }
        } else {
            IconTextView iconTextView3 = holder.addRemoveIcon;
            if (iconTextView3 != null) {
                AppUtils.setGone(iconTextView3);
            }
        }

        IconTextView iconTextView4 = holder.addRemoveIcon;
        if (iconTextView4 != null) {
            // A new listener replaces the previous one on every bind, so the captured position and
            // item always match the current binding.
            iconTextView4.setOnClickListener(new AddRemoveClickListener(canAdd, myListener, position, removable, preferenceItem));
        }

        // Items still marked granted repeat requestPermissions with this row's validation manager
        // on each bind; any edit clears the flag through ItemTextWatcher.
        if (preferenceItem.granted && holder.inputHelper != null) {
            Context context2 = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            TextInputRules[] textInputRulesArr = new TextInputRules[1];
            InputItem inputItem = holder.inputHelper;
            Intrinsics.checkNotNull(inputItem);
            textInputRulesArr[0] = inputItem.getValidationManager();
            preferenceItem.requestPermissions(context2, textInputRulesArr);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ItemViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The fields are filled in onBindViewHolder, not in the constructor, so they stay null until
     * the first bind.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ExSCMEditText editText;
        public InputItem inputHelper;
        public IconTextView addRemoveIcon;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public static final class ItemTextWatcher implements TextWatcher {
        public final ContactInputField preferenceItem;
        public final ItemActionListener listener;

        public ItemTextWatcher(ContactInputField contactInputField, InputItem inputItem, ItemActionListener itemActionListener) {
            this.preferenceItem = contactInputField;
            this.listener = itemActionListener;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit overwrites data and clears granted; only items whose id is not 1 also
            // trigger onValueChanged.
            this.preferenceItem.data = String.valueOf(editable);
            this.preferenceItem.granted = false;
            if (this.preferenceItem.id != 1) {
                ItemActionListener itemActionListener = this.listener;
                if (itemActionListener != null) {
                    itemActionListener.onValueChanged();
                }
            }
        }
    }

    /**
     * onIconClick comes from row 0 when it can add, onItemClick from rows after 0, and
     * onValueChanged after edits to items whose id is not 1.
     */
    public interface ItemActionListener {
        void onIconClick(int i);

        void onItemClick(ContactInputField contactInputField, int i);

        void onValueChanged();
    }
}
