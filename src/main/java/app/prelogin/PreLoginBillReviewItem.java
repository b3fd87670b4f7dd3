/*
 * Immutable value for one row of the pre-login bill review list: a view type, an optional icon,
 * and a required title and subtitle. Equality, hashing and text are all built from these four
 * fields.
 */
package app.prelogin;

import app.core.GeneralUtils;

import android.support.v4.media.StringBuilderFactory;

import checks.NullChecks;

public final class PreLoginBillReviewItem {
    public final String icon;
    public final String title;
    public final String subTitle;
    public final int viewType;

    /**
     * Only title and subTitle are checked, so icon may be null. The first argument becomes
     * viewType.
     */
    public PreLoginBillReviewItem(int i, String icon, String title, String subTitle) {
        NullChecks.checkParameter(title, "title");
        NullChecks.checkParameter(subTitle, "subTitle");
        this.viewType = i;
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PreLoginBillReviewItem)) return false;
        PreLoginBillReviewItem other = (PreLoginBillReviewItem) object;
        if (viewType != other.viewType) return false;
        if (!NullChecks.areEqual(icon, other.icon)) return false;
        if (!NullChecks.areEqual(title, other.title)) return false;
        if (!NullChecks.areEqual(subTitle, other.subTitle)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // viewType, icon and title are folded in with a factor of 31, the last two through
        // GeneralUtils.hashCombine. subTitle is added last through its own hashCode(), which
        // relies on the constructor's check that it is present.
        int result = viewType * 31;
        result = GeneralUtils.hashCombine(icon, result, 31);
        result = GeneralUtils.hashCombine(title, result, 31);
        result += subTitle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Fields are written in the order viewType, icon, title, subTitle. GeneralUtils.appendChar
        // adds subTitle and the closing ')' and returns the finished string.
        StringBuilder builder = StringBuilderFactory.create("PreLoginBillReviewItem(viewType=");
        builder.append(viewType);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", title=");
        builder.append(title);
        builder.append(", subTitle=");
        return GeneralUtils.appendChar(builder, subTitle, ')');
    }
}
