/*
 * Pairs one ReaderStateHolder, which holds the loading events, with one ReaderViewState, which
 * holds the touch and header state. getInstance returns the same object for repeated calls with
 * the same session id, so code that shares an id shares these observables.
 */
package comic.reader.state;

import app.image.AppLog2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/* 按 sessionId 缓存的阅读器状态 */
public final class ComicReaderState {
    public final ReaderStateHolder holder;
    public final ReaderViewState viewState;
    /**
     * Keyed by session id in insertion order. getInstance both reads and adds entries.
     */
    public static final Map<String, ComicReaderState> instances = new LinkedHashMap<>();
    public static final ComicReaderState instance = null;


    public ComicReaderState() {
        // The check is on a literal, so it never throws. The id is not stored, and the result
        // matches the sessionId constructor.
        Intrinsics.checkNotNullParameter("main_comic_reader", "sessionId");
        this.holder = new ReaderStateHolder();
        this.viewState = new ReaderViewState();
    }

    /* 取出该会话的状态，没有时新建并缓存 */
    public static final ComicReaderState getInstance(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Map<String, ComicReaderState> instances = ComicReaderState.instances;
        ComicReaderState state = instances.get(sessionId);
        if (state == null) {
            state = new ComicReaderState(sessionId);
            instances.put(sessionId, state);
            AppLog2.i("ComicReaderState", "get new instance, sessionId: " + sessionId + ", object: " + state);
        }
        return state;
    }

    /**
     * sessionId is only null-checked. The instance does not keep it, so its id is known only
     * through its key in the instances map.
     */
    public ComicReaderState(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.holder = new ReaderStateHolder();
        this.viewState = new ReaderViewState();
    }

    /**
     * Returns the same holder each time, so listeners registered through it persist for the life
     * of this state.
     */
    public final ReaderStateHolder getEvents() {
        return this.holder;
    }
}
