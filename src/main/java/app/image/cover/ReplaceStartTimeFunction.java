/*
 * Regex replacement callback that puts the owner's middle size into each match. Every copy of
 * group 1's text is replaced by middleWidth, and every copy of group 2's text by middleHeight,
 * with case-sensitive matching. Example: a match "300x400" with groups "300" and "400", and a
 * middle size of 332x472, becomes "332x472".
 */
package app.image.cover;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

import kotlin.text.StringsKt;

public final class ReplaceStartTimeFunction extends Lambda<String> implements Function1<MatchResult, String> {
    public final BookCoverLoader owner;

    public ReplaceStartTimeFunction(BookCoverLoader optPlan1Loader) {
        super(1);
        this.owner = optPlan1Loader;
    }

    @Override
    public String invoke(MatchResult it) {
        // Width is replaced before height, so a group 2 text that also appears in the new width
        // would be changed again.
        return StringsKt.replace(StringsKt.replace(it.getValue(), it.getGroupValues().get(1), String.valueOf(owner.middleWidth), false), it.getGroupValues().get(2), String.valueOf(owner.middleHeight), false);
    }
}
