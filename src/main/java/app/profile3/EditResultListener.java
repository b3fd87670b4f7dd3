/*
 * Takes the text submitted from the single-text-field editor of one profile row and routes it by
 * that row's inputType. Before routing it stores the dialog on the fragment; e-mail types 5 and 6
 * go to updateEmail, user ID type 0 to updateUsername, and any other type is applied only to the
 * local list.
 */
package app.profile3;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.Objects;

import app.attachment.SingleTextFieldDialogFragment;
import profile.FieldConfig;

public final class EditResultListener implements SingleTextFieldDialogFragment.SingleTextFieldListener {

    public final MyProfileFragment fragment;
    public final FieldConfig item;

    @Override
    public final void onSubmit(String itemType, String newPassword, String confrmPassword, int type2, DialogFragment dialogFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemType, "itemType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        MyProfileFragment this$0 = fragment;
        // The editor does not close itself, so the fragment keeps the dialog to dismiss it once an
        // update call finishes.
        this$0.fragmentManager = dialogFragment;
        switch (item.inputType) {
            case 5:
            case 6: {
                this$0.updateEmail(newPassword, confrmPassword, type2, item.inputType);
                break;
            }
            case 0: {
                this$0.updateUsername(newPassword, confrmPassword);
                break;
            }
            // Any other type is applied locally only: the dialog is closed, the row's subtitle
            // becomes the entered text and the whole list is redrawn.
            default: {
                dialogFragment.dismiss();
                FieldConfig editedItem = this.item;
                Objects.requireNonNull(editedItem);
                editedItem.subTitle = newPassword;
                RecyclerView.Adapter adapter = ((RecyclerView) this$0._$_findCachedViewById(R.id.rcvMyAccount)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    public EditResultListener(MyProfileFragment myProfileFragment, FieldConfig item) {
        this.fragment = myProfileFragment;
        this.item = item;
    }
}
