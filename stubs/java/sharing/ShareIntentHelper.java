// A stand-in for androidx.core's ShareCompat.Api16Impl (package-private in the library, which the
// app's inlined share code calls under this name): moves the shared streams into the intent's
// ClipData so the receiver is granted read access, or removes it.
package sharing;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareIntentHelper {
    private ShareIntentHelper() {
    }

    public static void attachStreams(Intent intent, ArrayList<Uri> streams) {
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        String htmlText = intent.getStringExtra(Intent.EXTRA_HTML_TEXT);
        ClipData clipData = new ClipData(null, new String[]{intent.getType()},
                new ClipData.Item(text, htmlText, null, streams.get(0)));
        for (int i = 1, size = streams.size(); i < size; i++) {
            clipData.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void clearStreams(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
