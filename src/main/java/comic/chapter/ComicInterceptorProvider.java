/*
 * Gives the chapter interceptor chain a single DistributionInterceptor, which appends end-of-book
 * pages to a comic's last chapter.
 */
package comic.chapter;

import androidx.annotation.NonNull;

import app.settings.ssconfig.AppUtilsKt;
import comic.chain.ChapterInterceptors;
import comic.chain.Interceptor2;
import comic.distribution.DistributionInterceptor;

import java.util.List;

public final class ComicInterceptorProvider extends ChapterInterceptors {
    @NonNull
    @Override
    public List<Interceptor2> createInterceptors() {
        return AppUtilsKt.singletonListOf(new DistributionInterceptor());
    }
}
