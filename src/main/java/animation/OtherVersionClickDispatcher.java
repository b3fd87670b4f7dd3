package animation;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.net.Uri;
import android.view.View;
import com.google.mlkit.vision.demo.EntryChoiceActivity;
import com.google.mlkit.vision.demo.java.CameraXSourceDemoActivity;
import com.google.mlkit.vision.demo.java.StillImageActivity;
import com.google.mlkit.vision.demo.kotlin.LivePreviewActivity;
import com.pelnelio.mediapicker.ui.camera.CameraActivity;
import com.pelnelio.mediapicker.ui.imagepicker.MediaPickerActivity;
import com.google.mlkit.vision.demo.kotlin.CameraXLivePreviewActivity;
import java.io.File;
import java.util.ArrayList;
import app.mediapicker.MediaPickerViewModel;
import model.MediaItem;
import kotlin.jvm.internal.Intrinsics;
import app.ui.options.ItemSelectionDialogFragment;
import app.booking4.BookingCancellationPolicyDialogFragment;

/**
 * Branches of another version's click dispatcher, moved out of ClickDispatcher unchanged: nothing
 * calls these types, and the classes they cast to (FadeChartTarget, the ML Kit sample activities, the
 * media picker's camera and picker activities) exist nowhere in this app. Cases 12 and 23 likewise:
 * app.ui.options.ItemSelectionDialogFragment exists nowhere, and this version's
 * BookingCancellationPolicyDialogFragment has no onFilter callback (its button calls onConfirm).
 */
public final class OtherVersionClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public OtherVersionClickDispatcher(Object target, int type) {
        // type selects the branch. The switch has no default, so a type with no case does nothing
        // on click.
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: {
                // Each case casts target to its own class, so a target that does not match the
                // type throws ClassCastException when the view is clicked.
                FadeChartTarget abstractChart = (FadeChartTarget) this.target;
                EditText searchEt = abstractChart.searchInput;
                // With no search field nothing happens, and the chart is not refreshed either. The
                // refresh runs only after the text is cleared, so it sees the empty query.
                if (searchEt != null) {
                    Editable t = searchEt.getText();
                    if (t != null) {
                        t.clear();
                    }

                    abstractChart.refreshChart();
                }
                return;
            }
            case 1: {
                EntryChoiceActivity entryActivity = (EntryChoiceActivity) this.target;
                EntryChoiceActivity.v(entryActivity, v);
                return;
            }
            case 2: {
                CameraXSourceDemoActivity cameraActivity = (CameraXSourceDemoActivity) this.target;
                CameraXSourceDemoActivity.v(cameraActivity, v);
                return;
            }
            case 3: {
                StillImageActivity imageActivity = (StillImageActivity) this.target;
                StillImageActivity.w(imageActivity, v);
                return;
            }
            case 4: {
                CameraXLivePreviewActivity previewActivity = (CameraXLivePreviewActivity) this.target;
                CameraXLivePreviewActivity.w(previewActivity, v);
                return;
            }
            case 5: {
                LivePreviewActivity liveActivity = (LivePreviewActivity) this.target;
                LivePreviewActivity.w(liveActivity, v);
                return;
            }
            case 6: {
                com.google.mlkit.vision.demo.kotlin.StillImageActivity kotlinImageActivity = (com.google.mlkit.vision.demo.kotlin.StillImageActivity) this.target;
                com.google.mlkit.vision.demo.kotlin.StillImageActivity.u(kotlinImageActivity, v);
                return;
            }
            case 7: {
                CameraActivity cameraActivity = (CameraActivity) this.target;
                int requestCode = CameraActivity.requestCode;
                // A "package" URI naming this app makes the system settings screen open on this
                // app's details page, where the user can grant permissions.
                Uri uri = Uri.fromParts("package", cameraActivity.getPackageName(), null);
                // The action and category literals are the values of
                // Settings.ACTION_APPLICATION_DETAILS_SETTINGS and Intent.CATEGORY_DEFAULT.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                intent.addCategory("android.intent.category.DEFAULT");
                // These three flags launch settings as a separate task and keep it off the history
                // and recent-apps lists. This matters because the camera activity may not be on a
                // task the system can return to.
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                cameraActivity.startActivity(intent);
                return;
            }
            case 8: {
                MediaPickerActivity mediaPickerActivity = (MediaPickerActivity) this.target;
                int requestCode = MediaPickerActivity.requestCode;
                MediaPickerViewModel mediaPickerViewModel = mediaPickerActivity.viewModel;
                // An unset view model is a hard failure here and is never treated as an empty
                // list. throwUninitialized is expected to throw, and the throw null that follows
                // only tells the compiler this path ends.
                if (mediaPickerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The value is read once, so the filtering below works on that one list object.
                // The cast requires the live data to hold an ArrayList, as a null value passes
                // through the cast unchanged.
                ArrayList arrayList = (ArrayList) mediaPickerViewModel.getItemsLiveData().getValue();
                // A null or empty list publishes a new empty list, so updateItems never receives
                // null.
                if (arrayList != null && !arrayList.isEmpty()) {
                    int i = 0;
                    // This drops items whose file no longer exists on disk. After a removal the
                    // index stays put, because the next item has shifted into that slot. For
                    // example, if [a, gone, b] is checked at index 1, "gone" is removed and b is
                    // then checked at index 1.
                    while (true) {
                        int index = i;
                        // The size is read again on every pass because each removal shrinks the
                        // list. The loop ends when the index reaches the current size.
                        if (index >= arrayList.size()) {
                            break;
                        }
                        // Every item's path must be non-null, since new File(null) throws
                        // NullPointerException and stops the click.
                        if (!new File(((MediaItem) arrayList.get(index)).path).exists()) {
                            arrayList.remove(index);
                            i = index;
                        } else {
                            i = index + 1;
                        }
                    }
                    // The same list object that was filtered in place is passed on, so the live
                    // data's value has already changed before this call.
                    mediaPickerActivity.updateItems(arrayList);
                    return;
                }
                mediaPickerActivity.updateItems(new ArrayList());
                return;
            }
            case 12: {
                ItemSelectionDialogFragment itemSelectionDialogFragment = (ItemSelectionDialogFragment) this.target;
                int i2 = ItemSelectionDialogFragment.DEFAULT_OPTION;
                // Dismisses the dialog without reporting any selection.
                itemSelectionDialogFragment.f1(false, false);
                return;
            }
            case 23: {
                BookingCancellationPolicyDialogFragment bookingCancellationPolicyDialogFragment = (BookingCancellationPolicyDialogFragment) this.target;
                int i8 = BookingCancellationPolicyDialogFragment.DEFAULT_STYLE;
                // The callback is optional. With none set, the f1 call below still runs.
                BookingCancellationPolicyDialogFragment.FilterCallback callback2 = bookingCancellationPolicyDialogFragment.actionListener;
                if (callback2 != null) {
                    callback2.onFilter();
                }
                bookingCancellationPolicyDialogFragment.f1(false, false);
                return;
            }
        }
    }
}
