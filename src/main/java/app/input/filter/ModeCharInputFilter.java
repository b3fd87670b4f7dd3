/*
 * Applies one of two per-character rules chosen by mode. Mode 0 refuses the whole insertion if any
 * character has a forbidden type, and every other mode strips each occurrence of one escaped
 * character while keeping the rest.
 */
package app.input.filter;

import kotlin.text.StringsKt;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ModeCharInputFilter implements InputFilter{
	public final int mode;

	public ModeCharInputFilter(int mode){
		this.mode = mode;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd){
		switch(this.mode){
			case 0:
				Intrinsics.checkNotNullParameter(source, "source");
				// rejects surrogate (19) and other-symbol (28) characters
				while(start < end){
					int type = Character.getType(source.charAt(start));
					if(type == 19 || type == 28){
						return "";
					}
					start++;
				}
				// Reaching the end means no character had a forbidden type, so null accepts the
				// source as it is.
				return null;
			default:
				Intrinsics.checkNotNullParameter(source, "source");
				try{
					StringBuilder sb = new StringBuilder(end - start);
					boolean unchanged = true;
					for( int i = start; i < end; i++){
						if(StringsKt.contains(String.valueOf(source.charAt(i)), "\u03c0", false)){
							unchanged = false;
						} else{
							sb.append(source.charAt(i));
						}
					}
					// Null accepts the source untouched when nothing was removed; otherwise the
					// kept characters are returned, carrying the source's spans when it is
					// Spanned.
					if(unchanged){
						return null;
					}
					if(source instanceof Spanned){
						SpannableString spannableString = new SpannableString(sb);
						TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, spannableString, 0);
						return spannableString;
					}
					return sb;
				} catch(NumberFormatException e){
					return "";
				}
		}
	}
}
