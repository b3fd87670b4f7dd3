package app.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts an edit only while the typed number stays within the range from 1 to max, with the
 * bounds swapped if max is below 1.
 */
public final class IntRangeInputFilter implements InputFilter{
	public final int min;
	public final int max;

	public IntRangeInputFilter(int max){
		this.min = 1;
		this.max = max;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd){
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(dest, "dest");
		try{
			// The replaced range of dest is swapped for the new source text, so the number judged
			// is the one the field would hold after the edit.
			int parseInt = Integer.parseInt(dest.subSequence(0, destStart) + "" + source.subSequence(start, end) + dest.subSequence(destEnd, dest.length()));
			int min = this.min;
			int max = this.max;
			if(max > min ? !(min > parseInt || parseInt > max) : !(max > parseInt || parseInt > min)){
				return null;
			}
		} catch(NumberFormatException e){
		}
		// Text that does not parse, such as an empty field or an overflowing number, is also
		// rejected.
		return "";
	}
}
