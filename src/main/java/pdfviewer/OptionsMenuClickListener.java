/*
 * Click handler for the PDF viewer's toolbar buttons, chosen by type: 0 acts as back, and any
 * other value opens the options popup. The popup lists Save and Share items whose ids are the
 * strings OptionsItemClickListener matches, and that listener receives both the activity and the
 * popup so it can dismiss it after a choice.
 */
package pdfviewer;

import android.view.Gravity;
import android.view.View;

import app.base2.BaseActivity;
import app.model2.AppUtils;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsMenuClickListener implements View.OnClickListener {
    public final int type;
    public final PDFViewerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BaseActivity activity = this.activity;
                PDFViewerActivity.Companion companion = PDFViewerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through onBackPressed rather than finish, so the activity's own back
                // handling applies.
                activity.onBackPressed();
                return;
            }
            default: {
                PDFViewerActivity viewerActivity = this.activity;
                PDFViewerActivity.Companion companion = PDFViewerActivity.companion;
                Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
                ArrayList<MenuItem2> arrayList = new ArrayList<>();
                String controlName = AppUtils.getResourceText(R.string.ML_View_Pdf_Download);
                String instanceContext = viewerActivity.getString(R.string.scm_download_data);
                // The id "Save" must stay equal to the string checked in OptionsItemClickListener,
                // or choosing the item does nothing; the label comes from the AppUtils text lookup
                // and the third value from the activity's resources.
                arrayList.add(new MenuItem2("Save", controlName, instanceContext, 8));
                String controlName2 = AppUtils.getResourceText(R.string.ML_Share);
                String instanceContext2 = viewerActivity.getString(R.string.scm_share);
                arrayList.add(new MenuItem2("Share", controlName2, instanceContext2, 8));
                Intrinsics.checkNotNullExpressionValue(view, "it");
                HelpMenuPopup helpMenuPopup = new HelpMenuPopup(viewerActivity, view);
                helpMenuPopup.setItems(arrayList);
                helpMenuPopup.listener = new OptionsItemClickListener(viewerActivity, helpMenuPopup);
                helpMenuPopup.show(Gravity.END);
                return;
            }
        }
    }

    public OptionsMenuClickListener(PDFViewerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
