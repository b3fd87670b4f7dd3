/*
 * Filters inserted text one character at a time, always keeping letters and digits and judging
 * other characters by membership in allowedChars. With excludeAllowed true, listed characters are
 * kept and the rest are dropped; with false the list works the other way, dropping listed
 * characters and keeping unlisted ones. For example, with allowedChars "-", input "a-b!" becomes
 * "a-b" when true and "ab!" when false.
 */
package app.input.filter;

import kotlin.text.StringsKt;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AllowedCharsInputFilter implements InputFilter{
	public final String  allowedChars;
	public final boolean excludeAllowed;

	public AllowedCharsInputFilter(String allowedChars, boolean excludeAllowed){
		this.allowedChars   = allowedChars;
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
					if(Character.isLetterOrDigit(charAt) || StringsKt.contains(this.allowedChars, charAt, false)){
						rejected = false;
					} else{
						rejected = true;
					}
				} else{
					if(Character.isLetterOrDigit(charAt) || !StringsKt.contains(this.allowedChars, charAt, false)){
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
			// Null tells the framework to accept the source unchanged; otherwise the kept
			// characters replace it, carrying the source's spans when the source is Spanned.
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
