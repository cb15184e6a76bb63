/*
 * Passes every chapter-change event from the layout, unchanged, to the change-chapter handler of
 * the layout's comic client.
 */
package comic.ui.gesture;

import app.comic.callback.EventListener;
import app.comic.event.ChapterChangedArgs;

import com.belnevio.comic.lib.view.AbsComicLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutEventForwarder<T> implements EventListener<ChapterChangedArgs> {

    // 原始 layout 对象
    public final AbsComicLayout layout;

    public LayoutEventForwarder(AbsComicLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onEvent(ChapterChangedArgs o) {
        ChapterChangedArgs args = o;
        // A null event throws here, so the handler never receives null.
        Intrinsics.checkParameterIsNotNull(args, "it");
        this.layout.getComicClient().changeChapterHandler.onChapterChanged(args);
    }
}
