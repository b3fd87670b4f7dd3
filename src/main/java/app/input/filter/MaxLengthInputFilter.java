/*
 * Caps a field's length by trimming inserted text to the room left after the edit, returning null
 * when it all fits and an empty string when none of it does.
 */
package app.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLengthInputFilter implements InputFilter{
	public final int maxLength;

	public MaxLengthInputFilter(int maxLength){
		this.maxLength = maxLength;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd){
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(dest, "dest");
		// Room is maxLength minus the text that survives the edit; e.g. max 10 with dest 8 chars
		// and 2 of them replaced leaves room for 4.
		int length = this.maxLength - (dest.length() - (destEnd - destStart));
		if(length <= 0){
			return "";
		}
		if(length >= end - start){
			return null;
		}
		int cutoff = length + start;
		// do not split a surrogate pair at the cut
		if(Character.isHighSurrogate(source.charAt(cutoff - 1)) && --cutoff == start){
			return "";
		}
		return source.subSequence(start, cutoff);
	}
}
