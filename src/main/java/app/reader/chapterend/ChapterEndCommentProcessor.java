/*
 * Appends a chapter-end comment block after the last line of a chapter's pages. This happens only
 * when the reader context's data controller has an attached comment delegate and the final page
 * has a last line. In special mode, meaning chapter end enabled with autoScroll, the block is
 * added to the final page with no space check. Otherwise the final page is tried first: the block
 * stays off it when that page already holds a page-middle ad line, and it gets an extra top margin
 * when the page ends with a chapter-end picture. A block not placed on the final page goes on a
 * new page of its own. The base transform then runs on result either way.
 */
package app.reader.chapterend;

import android.graphics.Rect;

import app.comment.model.CommentActions;
import app.config.model.SwitchConfig;
import app.debug.DebugFlags;
import app.image.AppLog2;
import app.image.ScreenUtils;
import app.reader.chapterend3.ChapterEndComment;
import app.reader.chapterpic.ChapterEndPicBlock;
import app.reader.core.ReaderContext;
import app.reader.paging.PagingProcessor;
import app.settings.ssconfig.SsConfigManager;
import app.ui.screen.UiUtils;
import app.ui.span.render.BasePage;
import app.view.host.ViewHost;
import chapter.BookData2;
import chapter.ChapterItem;
import reader.ReaderClient;
import reader.page.data.PageData;
import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;

import com.fenrivel.novel.advert.chapterinsidead.api.ChapterInsideAdDelegator;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterEndCommentProcessor extends PagingProcessor {
    /**
     * Top margin in pixels given to the comment when it follows a chapter-end picture; 16 dp
     * converted once at class load.
     */
    public static final int commentMargin;

    static {
        ScreenUtils.dpToPx(24.0F);
        commentMargin = ScreenUtils.dpToPx(16.0F);
        Object config = SsConfigManager.getValue("chapter_end_comment_compress_v375", new SwitchConfig(false, 1));
        Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
        SwitchConfig switchConfig = (SwitchConfig) config;
    }

    public ChapterEndCommentProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    @Override // app.reader.paging.PagingProcessor
    public String getBusinessName() {
        return "ChapterEndCommentProcessor";
    }

    @Override // app.reader.paging.PagingProcessor
    public void prepareSource(LayoutRequest source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    @Override // app.reader.paging.PagingProcessor
    public ChapterPages transform(LayoutRequest source, ChapterPages result) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(result, "result");
        String chapterId = source.chapterInfo.chapterId;
        ReaderClient readerClient = source.readerClient;
        Intrinsics.checkNotNullExpressionValue(readerClient, "source.readerClient");
        ViewHost viewHost = this.readerContext.dataController;
        if (viewHost != null) {
            CommentActions commentActions = viewHost.getDelegate();
            if (commentActions != null && commentActions.isAttached()) {
                PageData finalPage = UiUtils.getLastItem(result.pageList);
                if (finalPage != null && finalPage.getLastLine() != null) {
                    BasePage finalLine = finalPage.getLastLine();
                    if (finalLine != null) {
                        boolean isSpecialMode = readerClient.settings.isChapterEndEnabled() && readerClient.settings.getThemeColors().autoScroll;
                        // A copy of the reader rect, so lowering its bottom by the page padding
                        // leaves the provider's rect unchanged.
                        Rect rect = new Rect(readerClient.rectProvider.getRect());
                        rect.bottom -= finalPage.padding;
                        ChapterEndComment chapterEndComment = new ChapterEndComment(this.readerContext, chapterId);
                        if (!isSpecialMode) {
                            // Measured before placement. It grows by commentMargin below when a
                            // picture precedes the block.
                            float height = chapterEndComment.getHeight();
                            // Example: a padded bottom of 1900 and a last line ending at 1500
                            // leave 400, so a block of 380 fits. After a picture, with a 48 px
                            // margin, it needs 428 and goes to a new page.
                            float remainHeight = rect.bottom - finalLine.getBounds().bottom;
                            // This block only logs the chapter name. The navigator's book must
                            // already be set, or it throws.
                            if (DebugFlags.verboseEnabled) {
                                BookData2 book = readerClient.chapterNavigator.book;
                                if (book == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("book");
                                    throw null;
                                }
                                ChapterItem chapterItem = book.chapters.get(finalPage.chapterId);
                                AppLog2.infoLogAlt("chapter_e_c_p", "[tryToInsertInSamePage]chapterId = " + finalPage.chapterId
                                        + ",chapterName = " + (chapterItem != null ? chapterItem.getChapterName() : null));
                            }
                            Iterable lines = finalPage.getLineList();
                            Intrinsics.checkNotNullExpressionValue(lines, "finalPage.lineList");
                            Iterator it = lines.iterator();
                            Object adLine;
                            // A linear search for the first line the ad delegator marks as a
                            // page-middle ad; adLine ends null when no line matches.
                            while (true) {
                                if (!it.hasNext()) {
                                    adLine = null;
                                    break;
                                } else {
                                    adLine = it.next();
                                    BasePage line = (BasePage) adLine;
                                    Intrinsics.checkNotNullExpressionValue(line, "it");
                                    if (ChapterInsideAdDelegator.INSTANCE.isPageMiddleAdLine(line)) {
                                        break;
                                    }
                                }
                            }
                            boolean inserted;
                            // Any such ad line keeps the comment off the final page.
                            if (((BasePage) adLine) != null) {
                                AppLog2.infoLogAlt("chapter_e_c_p", "[tryToInsertInSamePage]finalPage has adLine,just return");
                                inserted = false;
                            } else {
                                if (finalLine instanceof ChapterEndPicBlock) {
                                    // The margin is set on the block only in this branch, so a
                                    // block that then moves to a new page keeps it.
                                    chapterEndComment.topMargin = commentMargin;
                                    height += commentMargin;
                                }
                                if (remainHeight >= height) {
                                    AppLog2.infoLogAlt("chapter_e_c_p", "space:" + (rect.bottom - finalLine.getBounds().bottom) + ",lineheight:" + chapterEndComment.getHeight() + ", insert,current lastLine:" + finalLine);
                                    chapterEndComment.setBounds(finalLine.getBounds().left, finalLine.getBounds().bottom, rect.width());
                                    // The last line's bottom padding is cleared when the comment
                                    // is added beneath it.
                                    finalLine.paddingBottom = 0.0F;
                                    finalPage.getLineList().add(chapterEndComment);
                                    inserted = true;
                                } else {
                                    AppLog2.infoLogAlt("chapter_e_c_p", "[tryToInsertInSamePage] checkHeightEnough false, remainHeight=" + remainHeight + " needHeight=" + height);
                                    inserted = false;
                                }
                            }
                            // The new page holds only the comment, placed at the top-left of the
                            // padded rect. It copies the final page's chapter id, name and padding
                            // and takes the next index, and singlePage marks the comment as
                            // standing alone.
                            if (!inserted) {
                                BasePage basePage = finalPage.getLastLine();
                                if (basePage != null) {
                                    AppLog2.infoLogAlt("chapter_e_c_p", "[insertInNewPage]space:" + (rect.bottom - basePage.getBounds().bottom) + ",lineheight:" + chapterEndComment.getHeight() + ", no room for insert, create new page,current chapter:" + finalPage.getName());
                                    ArrayList<BasePage> arrayList = new ArrayList<>();
                                    arrayList.add(chapterEndComment);
                                    chapterEndComment.setBounds(rect.left, rect.top, rect.width());
                                    PageData pageData = new PageData(finalPage.chapterId, finalPage.index + 1, finalPage.getName(), arrayList);
                                    pageData.padding = finalPage.padding;
                                    result.pageList.add(pageData);
                                    chapterEndComment.singlePage = true;
                                }
                            }
                        } else {
                            // In special mode the width comes from the final page's content rect,
                            // and neither the ad check nor the space check applies.
                            chapterEndComment.setBounds(finalLine.getBounds().left, finalLine.getBounds().bottom, finalPage.getContentRect().width());
                            finalLine.paddingBottom = 0.0F;
                            finalPage.getLineList().add(chapterEndComment);
                        }
                    }
                }
            }
        }
        super.transform(source, result);
        return result;
    }
}
