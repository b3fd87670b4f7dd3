package scan;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.attachments.SFInputAdapterDelegate;

/**
 * Clicks on the views a form cell's module holds. Kind 16: a tap on the captured meter photo shows
 * it full screen, as a tap on an attached photo opens it elsewhere in the forms; a tap on the
 * preview closes it.
 */
public final class ModuleClickListener implements View.OnClickListener {
    public final Object module;
    public final int kind;

    public ModuleClickListener(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 16) {
            showMeterImage();
        }
    }

    private void showMeterImage() {
        ImageView meterImage = ((SFInputAdapterDelegate.MyAdapterDelegateModule) module).getMeterImage();
        // Before a photo is captured the view holds nothing to show.
        if (meterImage == null || meterImage.getDrawable() == null) {
            return;
        }
        Drawable.ConstantState state = meterImage.getDrawable().getConstantState();
        Dialog dialog = new Dialog(meterImage.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView preview = new ImageView(meterImage.getContext());
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageDrawable(state != null ? state.newDrawable() : meterImage.getDrawable());
        preview.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(preview);
        dialog.show();
    }
}
