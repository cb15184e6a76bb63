/*
 * Page layer that returns PairPageLayer's flag pair and its inherited left and right pages
 * unchanged, throwing NullPointerException when any of them is null.
 */
package app.page;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import reader.args.PairPageLayer;
import reader.page.data.PageData;

public class NavigationHolder extends PairPageLayer {
    /**
     * Only the null check is added; the pair's contents come from the parent untouched.
     */
    @Override
    public Pair<Integer, Boolean> getFlagPair(int n) {
        Pair<Integer, Boolean> pair2 = super.getFlagPair(n);
        Intrinsics.checkNotNullExpressionValue(pair2, "super.isOperationBlockedWithDirection(direction)");
        return pair2;
    }

    @Override
    public PageData getRight() {
        PageData pageData = right;
        if (pageData != null) {
            pageData.isValid();
        }
        Intrinsics.checkNotNullExpressionValue(pageData, "next");
        return pageData;
    }

    @Override
    public PageData getLeft() {
        PageData pageData = left;
        if (pageData != null) {
            pageData.isValid();
        }
        Intrinsics.checkNotNullExpressionValue(pageData, "previous");
        return pageData;
    }

    /**
     * Protected, so only subclasses or classes in this package create it; the parent receives
     * three nulls.
     */
    protected NavigationHolder() {
        super(null, null, null);
    }
}
