/*
 * Final chain step: logs the chapter id and page count, then wraps the source's pages unchanged in
 * ChapterPages without calling any further step.
 */
package comic.chain;

import app.share.util.ShareUtils;

import app.comic.event.PageData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LogInterceptor implements Interceptor2 {

    @Override // comic.chain.Interceptor2
    public ChapterPages intercept(Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        // Because of this cast, every Chain passed here must be a RealChain, which is what
        // ChapterInterceptors and RealChain supply.
        RealChain realChain = (RealChain) chain;
        String chapterId = realChain.source.catalog.getChapterId();
        List<PageData> list = realChain.source.pages;
        Intrinsics.checkExpressionValueIsNotNull(list, "chain.source().pageDataList");
        ShareUtils.logComicLevel(4, "ComicLog-漫画响应时长", "章节原始内容插页完成, chapterId = %s, page size = %d", chapterId, Integer.valueOf(list.size()));
        return new ChapterPages(chapterId, list);
    }
}
