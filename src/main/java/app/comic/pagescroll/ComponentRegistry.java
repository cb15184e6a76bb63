/*
 * Assigns an integer id to each page data class that collectHandlers reports when the reader
 * changes, mapping class to id and id to its Marker. Ids come from a counter that is never reset,
 * so each reader change hands out ids after the last one used, and repeated classes get their new
 * id in idByClass.
 */
package app.comic.pagescroll;

import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.listener.ClientListener;
import app.comic.listener.Marker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public class ComponentRegistry implements ClientListener {
    public final AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * Linked maps keep insertion order, so iteration follows the order in which ids were assigned.
     */
    public final Map<Class<?>, Integer> idByClass = new LinkedHashMap();
    public final Map<Integer, Marker> handlerById = new LinkedHashMap();
    /** The same maps under the names the comic adapter reads them by. */
    public final Map<Class<?>, Integer> typesByClass = idByClass;
    public final Map<Integer, Marker> factoriesByType = handlerById;

    @Override
    public void onClientChanged(ComicReader comicReader) {
        Intrinsics.checkParameterIsNotNull(comicReader, "comicClient");
        Map<Class<? extends PageData>, Marker> collectHandlers = collectHandlers(comicReader);
        if (!(collectHandlers == null || collectHandlers.isEmpty())) {
            for (Map.Entry<Class<? extends PageData>, Marker> entry : collectHandlers.entrySet()) {
                // Example: two classes on the first call get ids 1 and 2; the next call starts at
                // 3.
                int incrementAndGet = this.idCounter.incrementAndGet();
                Class cls = (Class) entry.getKey();
                Marker marker = entry.getValue();
                this.idByClass.put(cls, incrementAndGet);
                this.handlerById.put(incrementAndGet, marker);
            }
        }
    }

    public Map<Class<? extends PageData>, Marker> collectHandlers(ComicReader comicReader) {
        throw null;
    }
}
