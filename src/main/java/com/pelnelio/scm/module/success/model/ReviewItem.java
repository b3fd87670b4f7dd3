/*
 * Holds one review entry made of an icon, a title and a subtitle, and converts lists of entries to
 * and from a JSON array of objects keyed "icon", "title" and "sub_title". The nested codec's parse
 * builds one item per array element, while toJsonString serializes each item through toJson, so
 * both directions share the same three keys. JSON errors are rethrown unchecked through
 * sneakyThrow instead of being declared.
 */
package com.pelnelio.scm.module.success.model;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewItem {
    /**
     * Shared codec instance; callers reach parse and toJsonString through this field.
     */
    public static final ReviewItem.ReviewItemJsonCodec Companion = new ReviewItem.ReviewItemJsonCodec();
    private static final String KEY_ICON = "icon";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUB_TITLE = "sub_title";
    /**
     * The only field allowed to hold null, because the constructor checks title and subTitle but
     * not icon; equals and hashCode treat a null icon explicitly.
     */
    private final String icon;
    private final String title;
    private final String subTitle;

    public ReviewItem(String icon, String title, String subTitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            // With org.json, putting a null value removes the key, so an item with a null icon is
            // written without "icon", and parse then reads it back as "".
            jSONObject.put(KEY_ICON, this.icon);
            jSONObject.put(KEY_TITLE, this.title);
            jSONObject.put(KEY_SUB_TITLE, this.subTitle);
            return jSONObject;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw here only satisfies the compiler, and the
            // original throwable propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return "ReviewItem(icon=" + this.icon + ", title=" + this.title + ", subTitle=" + this.subTitle + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ReviewItem)) {
            return false;
        } else {
            ReviewItem item = (ReviewItem)other;
            // areEqual accepts null on either side, so two items with null icons compare equal
            // here.
            if(!Intrinsics.areEqual(this.icon, item.icon)) {
                return false;
            } else if(!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subTitle, item.subTitle);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.icon == null ? 0 : this.icon.hashCode();
        // Worked example with a null icon, title "a" (hash 97) and subTitle "b" (hash 98): (0 * 31
        // + 97) * 31 + 98 = 3105.
        result = (result * 31 + this.title.hashCode()) * 31 + this.subTitle.hashCode();
        return result;
    }

    // Rethrows checked exceptions (JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception such as JSONException escapes
        // as-is without being wrapped.
        throw (T) thrown;
    }

    public static final class ReviewItemJsonCodec {
        public final ArrayList<ReviewItem> parse(String str) {
            try {
                ArrayList arrayList = new ArrayList();
                // Text that is not a JSON array makes this constructor throw, and the error is
                // rethrown below rather than returning a partial list.
                JSONArray jSONArray = new JSONArray(str);
                if(jSONArray.length() > 0) {
                    int length = jSONArray.length();

                    for(int i = 0; i < length; ++i) {
                        // An element that is not an object throws here and aborts the whole parse.
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(jSONObject, "jsonArray.getJSONObject(index)");
                        // Missing keys fall back to "", so the constructor's non-null checks on
                        // title and subTitle always pass for parsed items.
                        String strOptString = jSONObject.optString(KEY_ICON, "");
                        Intrinsics.checkNotNullExpressionValue(strOptString, "jsonObject.optString(KEY_ICON, \"\")");
                        String strOptString2 = jSONObject.optString(KEY_TITLE, "");
                        Intrinsics.checkNotNullExpressionValue(strOptString2, "jsonObject.optString(KEY_TITLE, \"\")");
                        String strOptString3 = jSONObject.optString(KEY_SUB_TITLE, "");
                        Intrinsics.checkNotNullExpressionValue(strOptString3, "jsonObject.optString(KEY_SUB_TITLE, \"\")");
                        arrayList.add(new ReviewItem(strOptString, strOptString2, strOptString3));
                    }
                }

                return arrayList;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public final String toJsonString(ArrayList<ReviewItem> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            JSONArray jSONArray = new JSONArray();
            // Items keep their list order in the array; an empty list yields "[]".
            Iterator localIterator = items.iterator();

            while(localIterator.hasNext()) {
                ReviewItem reviewItem = (ReviewItem)localIterator.next();
                jSONArray.put(reviewItem.toJson());
            }

            String jSONArray2 = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(jSONArray2, "jsonArray.toString()");
            return jSONArray2;
        }

        public ReviewItemJsonCodec() {
        }
    }
}
