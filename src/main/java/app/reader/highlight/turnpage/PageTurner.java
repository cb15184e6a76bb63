package app.reader.highlight.turnpage;

import java.util.List;

import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightResult;
import reader.marking.span.TargetTextBlock;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface PageTurner {
    boolean isTurning();

    /** isTurning under the name the speech-follow service asks it by: a turn it started itself is running. */
    default boolean isAutoTurning() {
        return isTurning();
    }

    void turnTo(HighlightResult highlightResult, List<? extends Pair<Integer, ? extends HighlightTrigger>> list, ForceType forceType);

    void cancel2();

    /** cancel2 under the name the turn page helper and the user-turn intercept call it by. */
    default void cancel() {
        cancel2();
    }

    boolean handleHighlight(String chapterId, TargetTextBlock target, ForceType forceType);

    void destroy();

    void setChapterListener(Function2<? super String, ? super TargetTextBlock, Unit> function2);

    void setAnimationListener(Function1<? super Boolean, Unit> function1);

    void stop();

    enum ForceType {
        NONE,
        JUMP,
        ANIM,
    }
}
