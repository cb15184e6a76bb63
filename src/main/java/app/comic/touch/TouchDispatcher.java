/*
 * Turns touch events on the comic RecyclerView into clicks: each MotionEvent is wrapped with the
 * view in ClickArgs and handed to the comic client's clickHandler, and handleClick's result
 * becomes the function's return value.
 */
package app.comic.touch;

import android.view.MotionEvent;

import app.comic.event.ClickArgs;

import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TouchDispatcher extends Lambda implements Function1 {
    public final ComicRecyclerView recyclerView;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        // A null event fails the Kotlin parameter check before any handler runs.
        Intrinsics.checkParameterIsNotNull(motionEvent, "it");
        return ComicRecyclerView.getComicClient(this.recyclerView).clickHandler.handleClick(new ClickArgs(this.recyclerView, motionEvent));
    }

    public TouchDispatcher(ComicRecyclerView comicRecyclerView) {
        super(1);
        this.recyclerView = comicRecyclerView;
    }
}
