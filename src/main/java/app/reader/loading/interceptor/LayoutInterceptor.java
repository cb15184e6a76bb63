/*
 * Post-processes a chapter's pagination result after the rest of the chain has run: every page
 * gets the chapter id, the total page count and a display name.
 */
package app.reader.loading.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;
import reader.paging.layout.PageChain;
import reader.paging.layout.PageProcessor;
import reader.page.data.PageData;

// 对分页的结果逻辑处理
public class LayoutInterceptor implements PageProcessor {
    @Override
    @NonNull
    public ChapterPages process(@NonNull PageProcessor.ProcessChain chain) throws Exception {
        PageChain pageChain = (PageChain) chain;
        LayoutRequest request = pageChain.request;
        // The chain proceeds first, so this step edits the pages returned by the rest of the
        // chain.
        ChapterPages response = pageChain.proceed(request);
        // 这个章节当前的章节名
        String itemName = request.readerContext.chapterNavigator.getChapterById(response.chapterId).getChapterName();
        int totalIndex = response.pages.size();
        String chapterId = response.chapterId;
        // 这个章节的名字
        String realTitle = request.chapter.chapterName;
        for (PageData pageData : response.pages) {
            pageData.setChapterId(chapterId);
            pageData.count = totalIndex;
            // The first page always shows the navigator's current name. Later pages use the
            // request's chapter name and fall back to the navigator name when it is empty. For
            // example, with 5 pages each page gets count 5.
            if (pageData.index == 0) {
                pageData.setName(itemName);
            } else {
                if (TextUtils.isEmpty(realTitle)) {
                    pageData.setName(itemName);
                } else {
                    pageData.setName(realTitle);
                }
            }
        }
        return response;
    }
}
