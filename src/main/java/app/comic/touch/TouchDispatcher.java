package app.comic.touch;

import android.view.MotionEvent;

import app.comic.event.ClickArgs;

import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

public final class TouchDispatcher extends Lambda implements Function1 {
    public final ComicRecyclerView recyclerView;

    @Override // z.x.b.Function1
    public Object invoke(Object obj) {
        // Wraps the event with the view and returns the client click handler's result unchanged,
        // unlike PageTapHandler, which returns Unit.
        MotionEvent motionEvent = (MotionEvent) obj;
        Intrinsics.h(motionEvent, "it");
        return ComicRecyclerView.getComicClient(this.recyclerView).clickHandler.handleClick(new ClickArgs(this.recyclerView, motionEvent));
    }

    public TouchDispatcher(ComicRecyclerView comicRecyclerView) {
        super(1);
        this.recyclerView = comicRecyclerView;
    }
}
