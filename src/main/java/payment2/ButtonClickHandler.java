/*
 * Click handler shared by two buttons on the bank detail screen, with the type chosen at
 * construction. Type 0 hides the keyboard and opens an item selection dialog filled with the
 * fragment's options, selection listener and current selection. Any other type opens the
 * attachment viewer on an image bundled in the app's assets. Both paths read the fragment's state
 * only when the click happens. The type 0 path needs the fragment to be attached, because it shows
 * the dialog through its child fragment manager.
 */
package payment2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.karumi.dexter.R;
import com.pelnelio.scm.module.common.view.AttachmentViewerActivity;

import app.model2.AppUtils;


import app.ui.options.ItemSelectionDialogFragment2;

import app.mailbox.MailAttachment;

import app.base2.BasePickerFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickHandler implements View.OnClickListener {
    
    public final int type;
    public final BankDetailFragment fragment;
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                {
                    BankDetailFragment this$0 = fragment;
                    BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The container is looked up through the fragment's view cache; if it is
                    // missing, the keyboard step is skipped but the dialog still opens.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this$0._$_findCachedViewById(R.id.container);
                    if (coordinatorLayout != null) {
                        Context it = view.getContext();
                        app.util2.AppUtils.hideKeyboard(coordinatorLayout);
                    }
                    ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
                    builder.setPageTitle(AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ml_dynamicform_dynamickey_154));
                    // The current selection is passed so the dialog can mark it; the last argument
                    // is left null.
                    builder.setItems(this$0.getOptions(), this$0.getOptionSelectListener(), this$0.getSelectedOption(), null);
                    FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // Showing the dialog on the child fragment manager ties its lifetime to this
                    // fragment.
                    builder.show(childFragmentManager);
                    
                    break;
                }
            default:
                {
                    BasePickerFragment this$0 = fragment;
                    BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The attachment wraps an asset file rather than a downloaded one, with its
                    // type fixed at 1.
                    MailAttachment attachment = new MailAttachment();
                    attachment.type = 1;
                    attachment.uri = Uri.parse("file:///android_asset/routing.png");
                    // The path holds a localized label text, not a file path.
                    attachment.setPath(this$0.getMlString(com.pelnelio.tatapower.R.string.ML_Route_No));
                    AttachmentViewerActivity.Companion companion = AttachmentViewerActivity.Companion;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    // The viewer is started from the clicked view's context, with false as the
                    // third argument.
                    companion.getLauncher().start(context, attachment, false);
                    
                    break;
                }
        }
        
        
    }
    
    public ButtonClickHandler(BankDetailFragment owner, int p2) {
        type = p2;
        fragment = owner;
    }
}
