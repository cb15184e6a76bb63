/*
 * Bundles a touch on the comic list: the recycler view that was touched and the motion event,
 * which may be null. Equality and hashing use both fields, so two args holding different
 * MotionEvent objects compare through that class's own equals.
 */
package app.comic.event;

import android.view.MotionEvent;

import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ClickArgs {
    public final ComicRecyclerView comicRecyclerView;
    public final MotionEvent event;

    public ClickArgs(ComicRecyclerView comicRecyclerView, MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(comicRecyclerView, "comicRecyclerView");
        this.comicRecyclerView = comicRecyclerView;
        this.event = motionEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClickArgs) {
                ClickArgs clickArgs = (ClickArgs) other;
                if (Intrinsics.areEqual(this.comicRecyclerView, clickArgs.comicRecyclerView) && Intrinsics.areEqual(this.event, clickArgs.event)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ComicRecyclerView comicRecyclerView = this.comicRecyclerView;
        int i = 0;
        // The hash is the view hash times 31 plus the event hash, with a null event counting as 0.
        int hashCode = (comicRecyclerView != null ? comicRecyclerView.hashCode() : 0) * 31;
        MotionEvent motionEvent = this.event;
        if (motionEvent != null) {
            i = motionEvent.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ClickArgs(comicRecyclerView=");
        builder.append(this.comicRecyclerView);
        // The event is labelled ev in the output.
        builder.append(", ev=");
        builder.append(this.event);
        builder.append(")");
        return builder.toString();
    }
}
