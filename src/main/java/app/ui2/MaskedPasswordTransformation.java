/*
 * Replaces what a password field displays with a view that keeps the source's length but answers
 * '*' at every index, so only the on-screen characters change while the text itself stays as
 * typed.
 */
package app.ui2;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * TransformationMethod for password TextViews that shows every character as '*'.
 */
public final class MaskedPasswordTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(view, "view");
        return new MaskedText(source);
    }

    public final class MaskedText implements CharSequence {
        public final CharSequence source;

        @Override
        public final char charAt(int index) {
            // index is ignored, so no bounds check happens here; the valid range comes from
            // length().
            return '*';
        }

        public MaskedText(CharSequence source) {
            super();
            Intrinsics.checkNotNullParameter(source, "mSource");
            this.source = source;
        }

        @Override
        public final int length() {
            // Length follows the source, so if the source is edited the number of asterisks
            // follows it.
            return this.source.length();
        }

        @Override
        public final CharSequence subSequence(int startIndex, int endIndex) {
            // Returns the source slice, shown as asterisks.
            return new MaskedText(this.source.subSequence(startIndex, endIndex));
        }

    }
}
