/*
 * Reacts to reader touch events by toggling the fragment's bars, with the event type's ordinal
 * choosing the case.
 */
package app.comic.reader.ui;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.comic.page.ComicFragment;

import comic.reader.state.Observer2;
import comic.reader.state.event.ComicReaderTouchData;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderTouchListener implements Observer2<ComicReaderTouchData> {
    public final ComicFragment fragment;

    public ReaderTouchListener(ComicFragment comicFragment) {
        this.fragment = comicFragment;
    }

    @Override
    public void onChanged(ComicReaderTouchData value) {
        ComicReaderTouchData touchData = value;
        Intrinsics.checkNotNullParameter(touchData, "value");
        int ordinal = touchData.eventType.ordinal();
        // Ordinal 3 always toggles the bars, and ordinal 1 does so only while the frame is shown;
        // every other type is only logged. The cases follow the enum's declaration order, so
        // reordering its constants changes this behaviour.
        if (ordinal != 1) {
            if (ordinal != 3) {
                LogUtils2.infoLogAlt("ComicFragment", "reader touche event type = " + touchData.eventType);
                return;
            }
            ComicFragment.toggleBars(this.fragment, true, false);
        } else if (this.fragment.isFrameShown.invoke().booleanValue()) {
            ComicFragment.toggleBars(this.fragment, true, false);
        }
    }
}
