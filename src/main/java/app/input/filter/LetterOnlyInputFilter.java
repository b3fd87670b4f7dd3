/*
 * Filters inserted text one character at a time, always keeping letters and judging everything
 * else against a fixed list of lowercase letters plus a space. Listed letters already pass, so
 * excludeAllowed true keeps only letters and spaces, while false drops only spaces; "ab 1" becomes
 * "ab " or "ab1" respectively.
 */
package app.input.filter;

import kotlin.text.StringsKt;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LetterOnlyInputFilter implements InputFilter{

	public final String  allowedChars;
	public final boolean excludeAllowed;

	public LetterOnlyInputFilter(boolean excludeAllowed){
		this.allowedChars   = "abcdefghijklmnopqrstuvwxyz ";
		this.excludeAllowed = excludeAllowed;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd){
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(dest, "dest");
		try{
			boolean rejected;
			StringBuilder sb = new StringBuilder(end - start);
			CharSequence spannableString = sb;
			boolean isAllOk = true;
			for( int i = start; i < end; i++){
				char charAt = source.charAt(i);
				if(this.excludeAllowed){
					if(Character.isLetter(charAt) || StringsKt.contains(this.allowedChars, charAt, false)){
						rejected = false;
					} else{
						rejected = true;
					}
				} else{
					if(Character.isLetter(charAt) || !StringsKt.contains(this.allowedChars, charAt, false)){
						rejected = false;
					} else{
						rejected = true;
					}
				}
				if(rejected){
					isAllOk = false;
				} else{
					sb.append(charAt);
				}
			}
			// Null accepts the source unchanged when nothing was dropped; otherwise the kept
			// characters are returned, with source spans copied onto them when the source is
			// Spanned.
			if(isAllOk){
				spannableString = null;
			} else if(source instanceof Spanned){
				SpannableString styled = new SpannableString(spannableString);
				TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, styled, 0);
				spannableString = styled;
			}
			return spannableString;
		} catch(NumberFormatException e){
			return "";
		}
	}
}
