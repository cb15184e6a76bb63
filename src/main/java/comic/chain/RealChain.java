/*
 * Chain state: the shared interceptor list, the index of the step to run next and the source for
 * the current step.
 */
package comic.chain;

import androidx.annotation.NonNull;

import java.util.List;

public class RealChain implements Interceptor2.Chain {

    public final List<Interceptor2> interceptors;
    public final int index;

    public final ChapterSource source;

    public RealChain(ChapterSource chapterSource, List<Interceptor2> interceptors, int index) {
        this.source = chapterSource;
        this.interceptors = interceptors;
        this.index = index;
    }


    @NonNull
    public ChapterPages proceed(@NonNull ChapterSource chapterSource) {
        return interceptors.get(index).intercept(new RealChain(chapterSource, interceptors, index + 1));
    }
}
