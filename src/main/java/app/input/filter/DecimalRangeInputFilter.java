/*
 * Validates an edit to an amount field by building the text the field would hold afterwards,
 * testing it against a regular expression rebuilt on each call from integerPlaces, decimalPlaces
 * and a currency symbol, then parsing the value with that symbol stripped. Returning null accepts
 * the edit, and an empty string drops the inserted text.
 */
package app.input.filter;

import kotlin.text.StringsKt;
import android.support.v4.media.SharedHelpers;
import android.text.InputFilter;
import android.text.Spanned;

import app.currency.CurrencySymbols;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts an edit only if the full resulting text matches an amount pattern and its value does
 * not exceed maxValue; a partial amount below minValue is allowed as it may still grow.
 */
public final class DecimalRangeInputFilter implements InputFilter{
	public final int    decimalPlaces;
	public final int    integerPlaces;
	public final double maxValue;
	public final double minValue;

	public DecimalRangeInputFilter(int decimalPlaces, int integerPlaces, double maxValue, double minValue){
		this.decimalPlaces = decimalPlaces;
		this.integerPlaces = integerPlaces;
		this.maxValue      = maxValue;
		this.minValue      = minValue;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd){
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(dest, "dest");
		// Applying the replacement to a copy of dest gives the candidate text; e.g. dest "12" with
		// destStart = destEnd = 2 and source "3" gives "123".
		StringBuilder builder = new StringBuilder(dest);
		builder.replace(destStart, destEnd, source.subSequence(start, end).toString());
		String text = builder.toString();
		Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
		StringBuilder patternBuilder = SharedHelpers.builderOf("(([");
		String currencySymbol = CurrencySymbols.getCurrencySymbol();
		String currencyPrefix = "\u20b9";
		// The default literal is used unless the current currency symbol contains it, in which
		// case the whole current symbol goes into the character class.
		if(StringsKt.contains(currencySymbol, "\u20b9", false)){
			currencyPrefix = CurrencySymbols.getCurrencySymbol();
			Intrinsics.checkNotNull(currencyPrefix);
		}
		patternBuilder.append(currencyPrefix);
		// Example: integerPlaces 5 and decimalPlaces 2 allow a leading digit or symbol, four more
		// digits and up to two decimals, so "123.45" matches and "123.456" does not. Every group
		// is optional, so empty text matches. integerPlaces must be at least 1 for the repeat
		// bound to be valid.
		patternBuilder.append("0-9]{1})([0-9]{0,");
		patternBuilder.append(this.integerPlaces - 1);
		patternBuilder.append("})?)?(\\.[0-9]{0,");
		patternBuilder.append(this.decimalPlaces);
		patternBuilder.append("})?");
		String patternText = patternBuilder.toString();
		Intrinsics.checkNotNullParameter(patternText, "pattern");
		Pattern pattern = Pattern.compile(patternText);
		Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
		if( !pattern.matcher(text).matches()){
			// An empty result cannot block a deletion, since the insertion is already empty, so
			// the removed span is handed back to restore it; e.g. with integerPlaces 2, deleting
			// the point from "12.5" would leave "125", so the "." is put back.
			if(source.length() == 0){
				return dest.subSequence(destStart, destEnd);
			}
			return "";
		}
		String candidate = builder.toString();
		Intrinsics.checkNotNullExpressionValue(candidate, "builder.toString()");
		// a trailing decimal point is rejected when no decimal places are allowed
		if(candidate.endsWith(".") && this.decimalPlaces == 0){
			return "";
		}
		try{
			String symbol = "\u20b9";
			if(StringsKt.contains(CurrencySymbols.getCurrencySymbol(), "\u20b9", false)){
				symbol = CurrencySymbols.getCurrencySymbol();
				Intrinsics.checkNotNull(symbol);
			}
			// A lone "." typed into an empty field fails to parse here and is refused. An emptied
			// field only arrives by deletion, where the empty result lets the deletion through.
			double parseDouble = Double.parseDouble(StringsKt.replace(candidate, symbol, "", false));
			// Only the upper bound is enforced here; e.g. with maxValue 500, typing "1" after "50"
			// gives 501 and is refused.
			if(parseDouble > this.maxValue){
				return "";
			}
			return null;
		} catch(NumberFormatException e){
			return "";
		}
	}
}
