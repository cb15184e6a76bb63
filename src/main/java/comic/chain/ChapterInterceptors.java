/*
 * Runs chapter pages through an ordered list of Interceptor2 steps, rebuilt on each client change
 * from createInterceptors with a LogInterceptor appended last. execute calls the first step with a
 * RealChain whose index 1 points at the next step.
 */
package comic.chain;

import app.comic.ComicReader;
import app.comic.listener.ClientListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ChapterInterceptors implements ClientListener {

    public final ArrayList<Interceptor2> interceptors = new ArrayList<>();

    @Override // app.comic.listener.ClientListener
    public void onClientChanged(ComicReader comic) {
        Intrinsics.checkParameterIsNotNull(comic, "comicClient");
        interceptors.clear();
        List<Interceptor2> list = createInterceptors();
        if (list != null) {
            interceptors.addAll(kotlin.collections.CollectionsKt.requireNoNulls(list));
        }
        // LogInterceptor never calls proceed, so being appended last it ends every chain.
        interceptors.add(new LogInterceptor());
    }

    public final ChapterPages execute(ChapterSource chapterSource) {
        Intrinsics.checkParameterIsNotNull(chapterSource, "pagingSource");
        final List<Interceptor2> list = this.interceptors;
        // onClientChanged must have run first, because on an empty list get(0) throws.
        return list.get(0).intercept(new RealChain(chapterSource, list, 1));
    }


    public List<Interceptor2> createInterceptors() {
        return null;
    }
}
