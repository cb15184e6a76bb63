/*
 * Decides whether a reader survey question should appear at the end of a chapter while the user
 * turns pages, and places it either as an extra line on the chapter's last page or as a separate
 * page between two chapters. The reader calls onChaptersLoaded and onBeforeTurn as pages load and
 * turn. The gating rules read remote config, daily counters kept in private preferences, and a
 * per-book entry in QuestionCache. The question line calls back through the QuestionnaireContract
 * methods (getQuestionByIndex, showResult, saveAnswer, reportAnswer, updateQuestion) to pick,
 * report and count questions. Questions are loaded by onBookInfoReady, whose consumers fill the
 * candidate and pending lists.
 */
package app.reader.chapterquestion

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.LruCache
import analytics.event.Params
import app.book.data.BookDataRepository
import app.channel.ChannelChecker
import app.config.model.ChapterAdShowConfig
import app.config4.ChapterFillConfig
import app.debug.DebugSettings
import app.feedback.view.ShareDialog2
import app.image.AppLog2
import app.image.JsonUtils
import app.network.intercept.NetworkManager
import app.page.NavigationHolder
import app.player.callback.AppUtils
import app.reader.api2.ReaderFeature
import app.reader.api2.ReaderPageCallback
import app.reader.config2.ReaderConfigSegment
import app.reader.core.AbsReaderCare
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.model.ReaderBaseModel
import app.reader.paging.ReaderPageView
import app.reader.questionnaire.QuestionnaireCallback
import app.reader.questionnaire.QuestionnaireModel
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.formatDate
import app.widget.scheme.ServiceLocator
import reader.ReaderClient
import app.reader.loading.PageLayoutManager as DefaultFrameController
import app.reader.loading.RectProvider
import chapter.ChapterItem
import reader.args.PagesArgs
import reader.args.PairPageLayer
import reader.page.data.PageData
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.rpc.model.QuestionInfo
import com.fenrivel.novel.rpc.model.QuestionSelectType
import com.fenrivel.novel.rpc.model.QuestionnaireInfo
import java.util.Calendar
import java.util.Date
import java.util.Random
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class ChapterEndQuestionInsertHelper : AbsReaderCare(), ReaderPageCallback,
    QuestionnaireCallback, QuestionnaireContract, ReaderFeature {

    /**
     * Holds the daily skip and answer counters, written as "<date>-<count>" strings, and the JSON
     * ShowRecord for the dislike questionnaire under "key_dislike_questionnaire_record".
     */
    private val prefs = AppUtils.getPrivatePrefs(
        BaseApplication.getApplication(),"pref_chapter_question_record"
    )

    /**
     * Chapter whose question line last went out of view unanswered, so saveAnswer reports and
     * counts one skip per chapter.
     */
    private var lastSkippedChapterIndex = -1
    /**
     * Set by updateQuestion; getQuestionByIndex returns a placeholder model for this chapter
     * instead of a new question, and showResult clears it once a different chapter's line is
     * shown.
     */
    private var lastAnsweredChapterIndex = -1 // 答题的点击当前章节的
    /**
     * Set by reportAnswer so the invisible callback for the same chapter is not counted as a skip;
     * showResult resets it when a new chapter's line becomes visible.
     */
    private var clickedChapterIndex = -1      // 提交答案的当前章节
    /**
     * Last chapter index seen by onChaptersLoaded; it is restored from the per-book cache on
     * attach and is used to refuse insertion on the entry chapter and when reading backwards.
     */
    private var lastChapterIndex = -1
    private var lastPageIndex = -1
    /**
     * Chapter whose page had no room for the line; later turns in that chapter fall back to a
     * standalone question page.
     */
    private var needInsertChapterIndex = -1
    /**
     * Chapter chosen for insertion; it is set before the space check, so a failed line insert
     * still makes later turns inside this chapter retry.
     */
    private var lastInsertedChapterIndex = -1
    /**
     * Chapter whose "show" event was already reported, so repeated visibility callbacks report
     * once.
     */
    private var visibleChapterIndex = -1
    private var bookId = ""
    private lateinit var configModel : ChapterFillConfig
    private var feedbackDialog: ShareDialog2? = null
    private var feedbackShowing = false
    /**
     * Debug-only counter used by getQuestionByIndex to rotate through candidates.
     */
    private var shownQuestionCount = 0 // 测试用
    /**
     * Per-book counters shared through QuestionCache.pageCache; the getter creates and stores an
     * empty entry on first use, so it always returns a non-null entry for the current bookId.
     */
    private val chapterCounter: QuestionCache.CacheEntry
        get() = QuestionCache.pageCache.get(bookId) ?:
        QuestionCache.CacheEntry().also {
            QuestionCache.pageCache.put(bookId, it)
        }

    init {
        // Read once at construction so configModel is initialised before any callback;
        // isConfigEnabled re-reads it on each check.
        configModel = SsConfigManager.getValue("chapter_end_questionnaire_v250", ChapterFillConfig())
    }

    /**
     * Chosen question per chapter index, so re-layout of the same chapter shows the same question;
     * it is capped at three chapters.
     */
    private val questionCache = LruCache<Int, QuestionnaireModel>(3)
    @JvmField
    val candidateQuestions = ArrayList<QuestionnaireModel>() // 候选问题列表
    @JvmField
    val pendingQuestions = ArrayList<QuestionnaireModel>() // 可弹问题列表


    /**
     * Rebuilds target from the questionnaire, keeping scoring questions and any question whose
     * model has options, so a choice question with no options is dropped.
     */
    @JvmName("getFine")
    fun loadQuestions(
        info: QuestionnaireInfo,
        target: MutableList<QuestionnaireModel>,
        isMustAnswer: Boolean
    ) {
        target.clear()
        for (question in info.questionInfoList) {
            val config = QuestionnaireModel(question, info.questionnaireId.toString(), isMustAnswer)
            if (question.selectType == QuestionSelectType.SCORING || config.options.isNotEmpty()) {
                target.add(config)
            }
        }
        AppLog2.infoLogAlt(getBusinessName(),
            "loadQuestions:${target.size}"
        )
    }

    /**
     * 将问题以行的形式插入页面末尾
     */
    private fun insertQuestionLine(pagesArgs: PagesArgs, pageData: PageData): Boolean {
        
        // Returns false whenever nothing was added: no reader context, the book's last chapter, or
        // a page that already has a question line.
        val readerContext = readerContext ?: return false
        val hostReader = pagesArgs.reader
        val readerConfig = ReaderViewUtils.getReaderConfig(hostReader)

        val chapterIndex = hostReader.chapterNavigator.indexOfChapter(pageData.chapterId)
        if (chapterIndex == hostReader.chapterNavigator.chapterCount - 1) {
            return false
        }
        // last() throws on an empty list, so callers are expected to pass a page with at least one
        // line.
        val lastLine = pageData.lines.last()
        if (pageData.lines.any { it is ChapterEndQuestionLine }) {
            AppLog2.infoLogAlt(getBusinessName(),
                "insertQuestionLine false，lastLine is ${lastLine::class.java.name}"
            )
            return false
        }

        // This is recorded even if the space check below fails, so onBeforeTurn keeps treating
        // this chapter as the insertion target on later turns.
        lastInsertedChapterIndex = chapterIndex
        AppLog2.infoLogAlt(getBusinessName(),
            "insertQuestionLine set lastInsertedChapterIndex：${this.lastInsertedChapterIndex}"
        )
        val line = ChapterEndQuestionLine(readerContext,
            pageData.chapterId,
            chapterIndex,
            this
        )

        val isInsertAction : Boolean
        // In vertical scroll with compressed spacing, the line is appended directly under the last
        // line without checking the remaining height.
        if (readerConfig.isVerticalScroll && readerConfig.themeColors.compressEnabled) {
            // 压缩段落间距，不进行可插入判断
            line.setBounds(pageData.contentRect.left.toFloat(), lastLine.bounds2.bottom, pageData.contentRect.width().toFloat())
            pageData.lines.add(line)
            isInsertAction = true
            AppLog2.infoLogAlt(getBusinessName(),
                "isCompressPaging true, insert,current lastLine:$lastLine,line.rectF:${line.bounds2}"
            )
        } else {
            // 判断空间是否足够插入
            val rect = (hostReader.rectProvider as RectProvider).contentRect
            // Free height is the content bottom minus the last line's bottom; for example, a
            // content bottom of 1800, a last line ending at 1700 and a line height of 150 leave
            // 100 < 150, so nothing is inserted and the chapter is marked for a standalone page.
            if (rect.bottom - lastLine.bounds2.bottom < line.height) {
                AppLog2.infoLogAlt(getBusinessName(),
                    "space:${rect.bottom - lastLine.bounds2.bottom},lineheight:${line.height}, no room for insert, give up!,current lastLine:$lastLine"
                )
                isInsertAction = false
                // 标记当前页无法插入，此章节后续页面再尝试插入
                needInsertChapterIndex = hostReader.chapterNavigator.indexOfChapter(pageData.chapterId)
                AppLog2.infoLogAlt(getBusinessName(),"needInsertChapterIndex：$needInsertChapterIndex")
            } else {
                AppLog2.infoLogAlt(getBusinessName(),
                    "space:${rect.bottom - lastLine.bounds2.bottom},lineheight:${line.height}, insert,current lastLine:$lastLine"
                )
                line.setBounds(rect.left.toFloat(), lastLine.bounds2.bottom, rect.width().toFloat())
                pageData.lines.add(line)

                isInsertAction = true
            }
        }

        // After a successful insert the pending-page mark is cleared, the chapter is recorded for
        // the gating rules, and the page view is redrawn with the new line.
        if (isInsertAction) {
            // 重置改标记
            needInsertChapterIndex = -1
            // 记录当前插入章节索引
            recordInsertedChapter(chapterIndex)
            ReaderViewUtils.getFrameController(hostReader).updatePageView(pageData)
        }
        return isInsertAction
    }

    /**
     * 插入单独的问题页
     */
    private fun insertQuestionPage(pagesArgs: PagesArgs, insertCurrent : Boolean) {
        
        // Expects pages as [previous, current, next]; the question page replaces the next slot
        // when insertCurrent is true, and otherwise the previous slot.
        readerContext ?: return
        val pageList = pagesArgs.pages
        val previousPage = pageList[0]
        val currentPage = pageList[1]
        val nextPage = pageList[2]

        AppLog2.infoLogAlt(getBusinessName(),
            "insertQuestionPage insertNext:$insertCurrent"
        )

        // 计算插入最近章节的问题
        val targetChapterId = if (insertCurrent) {
            currentPage.chapterId
        } else {
            previousPage.chapterId
        }

        val chapterIndex = pagesArgs.reader.chapterNavigator.indexOfChapter(targetChapterId)
        val endIndex = pagesArgs.reader.chapterNavigator.chapterCount

        // No question after the book's final chapter; only the insertCurrent case checks this,
        // because previousPage belongs to an earlier chapter.
        if (insertCurrent && chapterIndex == endIndex - 1) {
            return
        }

        val line = ChapterEndQuestionLine(readerContext!!,
            targetChapterId, chapterIndex, this
        )
        val rect = (pagesArgs.reader.rectProvider as RectProvider).contentRect
        // On a standalone page the line starts at a fixed top offset of 100 instead of below
        // existing text.
        line.setBounds(
            rect.left.toFloat(), 100F, rect.width().toFloat()
        )

        val item = readerContext?.bookInfo ?: return
        val data: ChartLineView
        // The question page remembers its neighbours and takes a position and chapter id from the
        // pages it sits between, so adjustPages can later rebuild the window around it.
        if (insertCurrent) {
            data = ChartLineView(item, line, currentPage, nextPage)
            data.position = nextPage.position
            data.chapterId = currentPage.chapterId
        } else {
            data = ChartLineView(item, line, previousPage, currentPage)
            data.position = previousPage.position
            data.chapterId = previousPage.chapterId
        }

        if (insertCurrent) {
            pageList[2] = data
        } else {
            pageList[0] = data
        }
        // Recorded the same way as a line insert, so the gating rules treat both forms alike.
        recordInsertedChapter(chapterIndex)
    }

    // 章节load回调
    override fun onChaptersLoaded(data: PageData, pageDataList: List<PageData>, reset: Boolean) {
        AppUtils.handlePageData(data, pageDataList)
        val context = readerContext ?: return
        // Falls back to chapter 0 when the book info or its navigator is not available.
        val index = context.bookInfo?.chapterNavigator?.indexOfChapter(data.chapterId) ?: 0
        
        val questionnaireModel = questionCache.get(index)
        // Counting runs only when normal questions are enabled by config or this chapter already
        // holds an enabled cached question.
        if (!isConfigEnabled() && (questionnaireModel == null || !questionnaireModel.isEnabled)) {
            return
        }
        if(context.activity == null || !NetworkManager.config().isEnabled()) {
            return
        }
        if (index != lastChapterIndex) {
           // Counts chapter changes for the chapter interval rule; a fresh helper with no book id
           // and no prior chapter does not count its first chapter. For example, reading chapters
           // 4, 5, 6 after entering at 3 raises loadCount by three.
           if (this.bookId != "" || lastChapterIndex != -1) {
               val entry = chapterCounter
               entry.loadCount = entry.loadCount + 1
               AppLog2.infoLogAlt(getBusinessName(),
                   "addCurrentShownChapterCount to $entry"
               )
           }
           lastChapterIndex = index
        }
        // Page index within the chapter, compared in onBeforeTurn to detect backward paging.
        lastPageIndex = data.index
    }

    private fun isConfigEnabled(): Boolean{
        configModel = SsConfigManager.getValue("chapter_end_questionnaire_v250", ChapterFillConfig())
        // A probability of 0 turns normal questions off.
        return configModel.probability > 0
    }


    override fun updateQuestion(chapterIndex: Int, questionModel: QuestionnaireModel?) {
        // Removing an answered model from both lists and from the chapter cache stops it from
        // being picked again; the chapter is still remembered so its line shows the placeholder.
        if (questionModel != null) {
            candidateQuestions.remove(questionModel)
            pendingQuestions.remove(questionModel)
            questionCache.remove(chapterIndex)
        }
        lastAnsweredChapterIndex = chapterIndex
        AppLog2.infoLogAlt(getBusinessName(),
            "onQuestionAnswered lastAnsweredChapterIndex $lastAnsweredChapterIndex"
        )

    }

    /*
     * 是否为双页层页面（导航页除外）
     */
    private fun isInsertablePage(data: PageData?): Boolean {
        // Matches pair-page layers except navigation pages; onBeforeTurn uses it to hand such
        // windows to adjustPages.
        return data is PairPageLayer && data !is NavigationHolder
    }

    /**
     * 翻页前尝试在章末插入问题，或调整问题页前后的页面
     */
    override fun onBeforeTurn(args: PagesArgs, interceptCache: ReaderBaseModel, hasPageLoaded: Boolean) : Boolean{
        val previousPage = args.pages[0]
        val currentPage = args.pages[1]
        val nextPage = args.pages[2]

        // If any page in the window is a pair-page layer, the window is rearranged instead of
        // running the insert rules.
        if (isInsertablePage(currentPage) || isInsertablePage(previousPage) || isInsertablePage(nextPage)) {
            return adjustPages(args)
        }

        if (nextPage == null || currentPage == null) return false

        val pageController = args.reader.pageController as DefaultFrameController
        val chapterPageList = pageController.getChapterPageList(currentPage.chapterId) ?: emptyList()
        val currentChapterCount = chapterPageList.size

        // For a one-page chapter the target is the current chapter; otherwise it is the next
        // page's chapter.
        val nextPageChapterIndex = args.reader.chapterNavigator.indexOfChapter(
            if (currentChapterCount == 1 ) currentPage.chapterId else nextPage.chapterId)
        // This branch covers turns where the next page is not the current chapter's last page by
        // index; it inserts only into chapters already chosen (lastInsertedChapterIndex) or marked
        // for a standalone page, and never makes a new decision.
        if (currentChapterCount != 1 && nextPage!!.index != currentChapterCount - 1) {
            val previousPage = args.pages[0] ?: return false
            val previousPageChapterIndex = args.reader.chapterNavigator.indexOfChapter(previousPage.chapterId)
            val currentChapterIndex = args.reader.chapterNavigator.indexOfChapter(currentPage.chapterId)
            // The next page starts a new chapter, so the current page is the chapter's end.
            if (currentChapterIndex != nextPageChapterIndex) {
                AppLog2.infoLogAlt(getBusinessName(),
                    "tryInsert2 currentPageChapterIndex:$currentChapterIndex,nextPageChapterIndex:$nextPageChapterIndex,lastInsertedChapterIndex:$lastInsertedChapterIndex,needInsertChapterIndex:$needInsertChapterIndex"
                )
                // 当前章节为插入范围，可以对当前页进行插入问题操作
                if (currentChapterIndex == lastInsertedChapterIndex) {
                    val currentPage = args.pages[1]
                    val lastLineOfCurrentPage = currentPage.lines.last()
                    // 当前页已插入直接返回
                    if (currentPage.lines.any { it is ChapterEndQuestionLine }) {
                        AppLog2.infoLogAlt(getBusinessName(),
                            "insertQuestion currentPage lastLine already inserted:$lastLineOfCurrentPage"
                        )
                        return false
                    }
                    // A last line that is still handling a touch is not disturbed.
                    if(lastLineOfCurrentPage is ReaderPageView<*> && lastLineOfCurrentPage.isHandlingTouch){
                        AppLog2.infoLogAlt(getBusinessName(),
                            "insertQuestion currentPage lastLine is $lastLineOfCurrentPage"
                        )
                        return false
                    }
                    AppLog2.infoLogAlt(getBusinessName(),
                        "insertQuestion currentPage:$currentPage"
                    )
                    val inserted = insertQuestionLine(args, currentPage)
                    AppLog2.infoLogAlt(getBusinessName(),
                        "insertQuestion insertIntoCurrentPage:$inserted"
                    )
                    // No room on the page: fall back to a separate question page between the
                    // current and next page.
                    if (!inserted) {
                        insertQuestionPage(args, true)
                    }
                } else if (currentChapterIndex == needInsertChapterIndex) {
                    insertQuestionPage(args, true)
                }
                return false
            }

            // Covers the window where the current page is a chapter's first page: the end of the
            // previous chapter sits in slot 0.
            if (previousPageChapterIndex != currentChapterIndex) {
                if (previousPageChapterIndex == lastInsertedChapterIndex) {
                    val prePage = args.pages[0]
                    // Guards the last() call below for an empty previous page.
                    if (prePage.lines.size == 0) return false
                    val lastLineOfPrePage = prePage.lines.last()
                    // 上一页已插入直接返回
                    if (prePage.lines.any { it is ChapterEndQuestionLine }) {
                        AppLog2.infoLogAlt(getBusinessName(),
                            "insertQuestion currentPage lastLine already inserted:$lastLineOfPrePage"
                        )
                        return false
                    }

                    AppLog2.infoLogAlt(getBusinessName(),
                        "insertQuestion previous Page:$prePage"
                    )
                    val inserted = insertQuestionLine(args, prePage)
                    AppLog2.infoLogAlt(getBusinessName(),
                        "insertQuestion insertIntoPreviousPage:$inserted"
                    )
                    if (!inserted) {
                        insertQuestionPage(args, false)
                    }
                } else if (previousPageChapterIndex == needInsertChapterIndex) {
                    insertQuestionPage(args, false)
                }
            }
            return false
        }

        AppLog2.infoLogAlt(getBusinessName(), "tryInsert1 nextPageChapterIndex:$nextPageChapterIndex,lastInsertedChapterIndex:$lastInsertedChapterIndex,needInsertChapterIndex:$needInsertChapterIndex")

        // From here on a fresh decision is made for the target chapter.
        val currentPageIndex = currentPage.index
        val chapterAdShowConfig = SsConfigManager.getValue("dislike_questionnaire_config_v365",
            ChapterAdShowConfig()
        )
        // The dislike questionnaire is offered only when it is allowed today, the target chapter's
        // 1-based number equals showChapterIndex, reading moves forward, and a pending question
        // exists; for example, showChapterIndex 5 matches index 4.
        val shouldInsert = if (shouldShowDislikeQuestion()
            && nextPageChapterIndex + 1 == chapterAdShowConfig.showChapterIndex
            && lastChapterIndex <= nextPageChapterIndex
            && currentPageIndex >= lastPageIndex
            && !pendingQuestions.isEmpty()
        ) {
            pendingQuestions[0]
        } else {
            null
        }
        // Caching the pending question under the target chapter makes getQuestionByIndex return it
        // for that chapter's line.
        shouldInsert?.run {
            questionCache.put(nextPageChapterIndex, this)
        }

        val shouldInsertNormalQuestion : Boolean
        if (!isConfigEnabled()) {
            AppLog2.infoLogAlt(getBusinessName(), "shouldInsertInto isEnable false")
            shouldInsertNormalQuestion = false
        } else {
            val skipData = getTodayCount("key_question_skip_count")
        // Daily skip limit; in debug or local channels the reader-question debug switch bypasses
        // it.
        if (skipData.second >= configModel.skipCount
                && (!ChannelChecker.isDebugOrLocalChannel(BaseApplication.getApplication()) || !DebugSettings.getInstance().isReaderQuestion)) {
            AppLog2.infoLogAlt(getBusinessName(),
                "skip count ${getTodayCount("key_question_skip_count").second} over config(${configModel.skipCount})"
            )
            shouldInsertNormalQuestion = false
        } else {
            val answerCountData = getTodayCount("key_answer_count")
            // Daily answer limit, counted by reportAnswer for models that are not enabled.
            if (answerCountData.second >= configModel.fillCount) {
                AppLog2.infoLogAlt(getBusinessName(),
                    "fill count ${getTodayCount("key_answer_count").second} over config(${configModel.fillCount})"
                )
                shouldInsertNormalQuestion = false
            } else if (candidateQuestions.isEmpty()) {
                shouldInsertNormalQuestion = false
            } else if (lastChapterIndex == -1) {
                AppLog2.infoLogAlt(getBusinessName(),
                    "no insert for first chapter when enter"
                )
                shouldInsertNormalQuestion = false
            } else if (chapterCounter.currentPage == nextPageChapterIndex) {
                AppLog2.infoLogAlt(getBusinessName(),
                    "no insert for same chapter"
                )
                shouldInsertNormalQuestion = false
            } else if (lastChapterIndex > nextPageChapterIndex || currentPageIndex < lastPageIndex) {
                AppLog2.infoLogAlt(getBusinessName(),
                    "no insert for forward (chapter pre:$lastChapterIndex,current:$nextPageChapterIndex) (page pre:$lastPageIndex, current:$currentPageIndex)"
                )
                shouldInsertNormalQuestion = false
            } else if (nextPageChapterIndex < configModel.beginChapterIndex - 1) {
                shouldInsertNormalQuestion = false
            } else {
                val loadCount = QuestionCache.pageCache.get(bookId)?.loadCount ?: 0
                // A two-page chapter counts one extra load for the upcoming chapter; for example,
                // with chapterInterval 3 and loadCount 3 this gives 4 > 3 and passes, while a
                // three-page chapter gives 3 and is refused.
                val nextChapterLoad = if (currentChapterCount == 2) 1 else 0
                if (loadCount + nextChapterLoad <= configModel.chapterInterval) {
                    AppLog2.infoLogAlt(getBusinessName(), "no insert for chapterinterval $loadCount not enough ${configModel.chapterInterval}")
                    shouldInsertNormalQuestion = false
                } else {
                    // Gives an integer from 1 to 100; with probability 30, values 1 to 30 insert,
                    // which is about 30% of turns.
                    val randomValue = Math.floor(Math.random() * 100).toInt() + 1
                    shouldInsertNormalQuestion = if (randomValue <= configModel.probability) {
                        AppLog2.infoLogAlt(getBusinessName(), "shouldInsert randomValue=$randomValue probability=${configModel.probability}")
                        true
                    } else {
                        AppLog2.infoLogAlt(getBusinessName(), "no insert for randomValue=$randomValue probability=${configModel.probability}")
                        false
                    }
                }
            }
        }
        }

        // A chapter chosen earlier is retried even if today's draw would fail, so a decision made
        // on one turn survives the next.
        if (shouldInsertNormalQuestion || lastInsertedChapterIndex == nextPageChapterIndex || shouldInsert != null) {
            // In a one-page chapter the current page is the chapter end; otherwise the next page
            // is.
            if (currentChapterCount == 1) {
                insertQuestionLine(args, currentPage)
            } else {
                insertQuestionLine(args, nextPage)
            }
        } else {
            return false
        }
        
        // True means an insertion was attempted, even if insertQuestionLine declined.
        return true
    }

    // 是否可以展示不喜欢问卷
    private fun shouldShowDislikeQuestion(): Boolean {
        val chapterAdShowConfig = SsConfigManager.getValue("dislike_questionnaire_config_v365",
            ChapterAdShowConfig()
        )
        if (!chapterAdShowConfig.enabled) {
            return false
        }
        val bookId = this.bookId
        val maxBookCount = chapterAdShowConfig.canShowBookCount
        val maxAnswerCount = chapterAdShowConfig.answerMaxCount
        val showInterval = chapterAdShowConfig.showInterval
        // With no stored record, the questionnaire has never been shown or answered, so it is
        // allowed.
        val record = JsonUtils.fromJsonSafe<ShowRecord>(prefs.getString("key_dislike_questionnaire_record", null), ShowRecord::class.java) ?: return true
        val todayDate = formatDate(Date(), "yyyy-MM-dd")
        // Once the answer limit is reached it is never shown again. On the same day, books already
        // shown stay allowed, and a new book is allowed while fewer than canShowBookCount books
        // are listed. On a later day, more than showInterval days must have passed.
        return if (record.answerCount >= maxAnswerCount) {
            false
        } else if (todayDate == record.showDate) {
            if (!record.showBookList.contains(bookId)) {
                record.showBookList.size < maxBookCount
            } else {
                true
            }
        } else {
            record.daysSinceShow() > showInterval
        }
    }

    /**
     * Returns today's key and the stored count, or 0 when there is no record, the record is from
     * another day, or it cannot be parsed.
     */
    private fun getTodayCount(key: String): Pair<String, Int> {
        val recordText = prefs.getString(key, null)
        val calendar = Calendar.getInstance()
        // Concatenates year, zero-based month and day without separators; the key contains no "-",
        // so splitting the stored value on "-" separates date from count.
        val today = "" + calendar[Calendar.YEAR] + calendar[Calendar.MONTH] + calendar[Calendar.DAY_OF_MONTH]
        var count = 0
        if (recordText != null && recordText.contains("-")) {
            try {
                val dateText = recordText.split("-").toTypedArray()[0]
                if (dateText == today) {
                    val countText = recordText.split("-").toTypedArray()[1]
                    count = countText.toInt()
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return Pair(today, count)
    }

    /**
     * Adds one to today's count; a record from an earlier day restarts at 1.
     */
    private fun recordQuestionCount(key: String) {
        val pair = getTodayCount(key)
        val today = pair.first
        val count = pair.second
        val newCount = count + 1
        prefs.edit().putString(key, "$today-$newCount").apply()
    }

    override fun saveAnswer(
        questionModel: QuestionnaireModel?,
        chapterId: String,
        chapterIndex: Int
    ) {
        AppLog2.infoLogAlt(getBusinessName(),
            "onQuestionLineInVisible:" + questionModel?.title
        )
        // The line went out of view without being answered in this chapter, and this chapter's
        // skip has not yet been handled.
        if (lastSkippedChapterIndex != chapterIndex && clickedChapterIndex != chapterIndex) {
            // skip
            if (questionModel != null) {
                val bookId = bookId
                val qaId = questionModel.questionnaireId
                val questionId = questionModel.questionInfo.questionId.toString()
                val starlingKey = questionModel.questionInfo.starlingKey
                val questionType = questionModel.questionInfo.selectType

                val params = Params()
                params.put("book_id", bookId)
                params.put("group_id", chapterId)
                params.put("questionnaire_id", qaId)
                params.put("question_id", questionId)
                params.put("question_starling_key", starlingKey)
                params.put("question_type", questionTypeOf(questionType))

                ReportManager.reportEvent("reader_survey_skip", params)
            }
            lastSkippedChapterIndex = chapterIndex
            // Only models that are not enabled count toward the daily skip limit; enabled ones are
            // tracked through the dislike record.
            if (questionModel == null || !questionModel.isEnabled) {
                recordQuestionCount("key_question_skip_count")
            }

        }
    }

    override fun showResult(
        questionModel: QuestionnaireModel?,
        chapterId: String,
        chapterIndex: Int
    ) {

        AppLog2.infoLogAlt(getBusinessName(),
            "onQuestionLineVisible:" + questionModel?.title
        )
        // Reports the show event once per chapter and clears clickedChapterIndex so a new
        // chapter's submission is tracked afresh.
        if (visibleChapterIndex != chapterIndex) {
            if (questionModel != null) {
                val bookId = bookId
                val qaId = questionModel.questionnaireId
                val questionId = questionModel.questionInfo.questionId.toString()
                val starlingKey = questionModel.questionInfo.starlingKey
                val questionType = questionModel.questionInfo.selectType

                val params = Params()
                params.put("book_id", bookId)
                params.put("group_id", chapterId)
                params.put("questionnaire_id", qaId)
                params.put("question_id", questionId)
                params.put("question_starling_key", starlingKey)
                params.put("question_type", questionTypeOf(questionType))

                ReportManager.reportEvent("reader_survey_show", params)
            }

            visibleChapterIndex = chapterIndex
            clickedChapterIndex = -1
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getApplication())) {
                if (DebugSettings.getInstance().isReaderQuestion) {
                    shownQuestionCount++
                }
            }
        }
        if (lastAnsweredChapterIndex != chapterIndex) {
            AppLog2.infoLogAlt(getBusinessName(),
                "reset lastAnsweredChapterIndex $lastAnsweredChapterIndex,chapterIndex:$chapterIndex"
            )
            lastAnsweredChapterIndex = -1
        }
        // Showing a normal question restarts the chapter interval count, so the next one needs
        // chapterInterval more chapter loads.
        if (questionModel == null || !questionModel.isEnabled) {
            AppLog2.infoLogAlt(getBusinessName(), "resetCurrentShownChapterCount to 0")
            chapterCounter.loadCount = 0
        }
    }

    /**
     * Reports whether the feedback dialog from findSubmitView is open.
     */
    override fun isCompleted(): Boolean {
        return feedbackShowing
    }

    /**
     * When the feedback dialog is open, dismisses it and returns true; otherwise returns false.
     */
    override fun isReady(): Boolean {
        val dialog = feedbackDialog
        if (dialog != null) {
            if (feedbackShowing) {
                dialog.dismiss()
                return true
            }
        }
        return false
    }

    private fun recordInsertedChapter(insertChapterIndex: Int) {
        val questionModel = questionCache.get(insertChapterIndex)
        // Normal questions only remember the chapter for the "same chapter" rule; enabled models
        // instead add the book to today's dislike show record.
        if (questionModel == null || !questionModel.isEnabled) {
            chapterCounter.currentPage = insertChapterIndex
            return
        }
        val bookId = bookId
        val sp = prefs
        val date = formatDate(Date(), "yyyy-MM-dd")
        val record = JsonUtils.fromJsonSafe(sp.getString("key_dislike_questionnaire_record", null), ShowRecord::class.java) ?: ShowRecord()
        // A record from another day starts a new day's book list.
        if (date != record.showDate) {
            record.showDate = date
            record.showBookList.clear()
        }
        record.showBookList.add(bookId)
        sp.edit().putString("key_dislike_questionnaire_record", JsonUtils.toJsonString(record)).apply()
    }

    /**
     * 展示提交面板（精简版）
     */
    override fun findSubmitView(
        questionId: String,
        content: String
    ): ShareDialog2? {
        val readerContext = readerContext ?: return null
        val dialog = ServiceLocator.get(IFeedback::class.java).
        createQuestionDialog(readerContext.activity)
        // The listener clears the dialog state when it closes, so isReady and isCompleted stop
        // seeing it.
        dialog.setOnDismissListener(object : ShareDialog2.OnDismissListener {
            override fun onDismiss() {
                readerContext.obtainRequest(1, 105).send()
                feedbackShowing = false
                feedbackDialog = null
            }
        })
        dialog.show(questionId, content)
        readerContext.obtainRequest(1, 106).send()
        feedbackShowing = true
        feedbackDialog = dialog
        return dialog
    }


    override fun reportAnswer(questionModel: QuestionnaireModel?, chapterId: String, chapterIndex: Int,
                              clickedContent: String, content: String?, score: Int?) {
        // Marks this chapter as submitted so the following invisible callback is not treated as a
        // skip.
        clickedChapterIndex = chapterIndex
        if (questionModel != null) {
            val bookId = bookId
            val qaId = questionModel.questionnaireId
            val questionId = questionModel.questionInfo.questionId.toString()
            val starlingKey = questionModel.questionInfo.starlingKey
            val questionType = questionModel.questionInfo.selectType

            val params = Params()
            params.put("book_id", bookId)
            params.put("group_id", chapterId)
            params.put("questionnaire_id", qaId)
            params.put("question_id", questionId)
            params.put("question_starling_key", starlingKey)
            params.put("question_type", questionTypeOf(questionType))

            params.put("clicked_content", clickedContent)

            // Advice is added only when non-empty, and a mark only when a score is given.
            if (!TextUtils.isEmpty(content)) params.put("advice", content)
            if (score != null) params.put("mark", score)

            ReportManager.reportEvent("reader_survey_submit", params)

            // Models that are not enabled count toward the daily answer limit; enabled ones add to
            // the dislike record's answerCount, which ends display once it reaches answerMaxCount.
            if (!questionModel.isEnabled) {
                recordQuestionCount("key_answer_count")
            } else {
                val sp = prefs
                val record = JsonUtils.fromJsonSafe(sp.getString("key_dislike_questionnaire_record", null), ShowRecord::class.java) ?: ShowRecord()
                record.answerCount = record.answerCount + 1
                sp.edit().putString("key_dislike_questionnaire_record", JsonUtils.toJsonString(record)).apply()
            }
        }
    }

    // 阅读器就绪后请求问卷
    override fun onBookInfoReady(readerClient: ReaderClient) {
        val readerContext = this.readerContext ?: return
        val bookId = readerContext.bookId ?: return
        // Both requests run on the IO scheduler and deliver on the main thread; the second is made
        // only while the dislike questionnaire may still be shown.
        BookDataRepository.getInstance().fetchQuestionnaire(bookId, false)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                HideQuestionnaireConsumer(this), PrintStackTraceConsumer.INSTANCE
            )

        if (shouldShowDislikeQuestion()) {
            BookDataRepository.getInstance().fetchQuestionnaire(bookId, true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                ShowQuestionnaireConsumer(this), NoOpErrorConsumer.INSTANCE)
        }
    }

    /**
     * Rebuilds the page window around a standalone question page in slot 1 so that its neighbours
     * are the question chapter's last page and the next chapter's first page; returns true only if
     * it rearranged the window.
     */
    private fun adjustPages(args: PagesArgs) : Boolean {
        val previousPage = args.pages[0]
        val currentPage = args.pages[1]
        val nextPage = args.pages[2]

        val readerConfig = ReaderViewUtils.getReaderConfig(args.reader)
        val controller = args.reader.pageController as DefaultFrameController
        val chapterPageList = controller.getChapterPageList(currentPage.chapterId) ?: emptyList()
        val chaperCount = chapterPageList.size

        // currentPage.chapterId is the chapter the question belongs to, set in insertQuestionPage,
        // so chapterPageList lists that chapter's pages.
        if (currentPage !is ChartLineView || chaperCount <= 0) {
            AppLog2.infoLogAlt(getBusinessName(),
                "checkNeedAdjust:do nothing"
            )
            return false
        }

        val isCompressPaging = readerConfig.isVerticalScroll && readerConfig.themeColors.compressEnabled

        val controller2 = args.reader.pageController as DefaultFrameController
        val nextPageList = controller2.getChapterPageList(nextPage?.chapterId) ?: emptyList()
        val controller3 = args.reader.pageController as DefaultFrameController
        val previousPageList = controller3.getChapterPageList(previousPage?.chapterId) ?: emptyList()

        // With compressed vertical paging the standalone page is dropped: the chapter's last page
        // takes slot 1 and gets the line instead, and slot 0 becomes the page before it, or the
        // previous chapter's last page when the chapter has one page.
        if (isCompressPaging) {
            if (chaperCount > 1) {
                // 新的章节需要插入问题，取最后两页进行展示
                args.pages[0] = chapterPageList[chaperCount - 2]
            } else if(previousPageList.size > 0) {
                // 单页章节需要从前向后扩展
                args.pages[0] = previousPageList.last()
            }

            args.pages[1] = chapterPageList[chaperCount-1]
            // 插入问题行
            insertQuestionLine(args, args.pages[1])

            if (nextPageList.size > 0) {
                args.pages[2] = nextPageList[0]
            }
        } else {
            // Without compression the question page stays in slot 1, and its left and right
            // references are updated to match the rebuilt slots.
            args.pages[0] = chapterPageList[chaperCount - 1]
            (currentPage as ChartLineView).left = args.pages[0]

            if (nextPageList.size > 0) {
                args.pages[2] = nextPageList[0]
            }
            (currentPage as ChartLineView).right = args.pages[2]
            AppLog2.infoLogAlt(getBusinessName(), "checkNeedAdjust:replaceAnyWay:${args.pages[0]}}")
        }

        return true
    }

    /**
     * Picks the question for a chapter in order: an enabled cached question, the debug rotation,
     * any cached question, the answered placeholder, then a weighted random candidate.
     */
    override fun getQuestionByIndex(chapterIndex: Int): QuestionnaireModel? {
        val candidates = candidateQuestions

        val cachedQuestion = questionCache.get(chapterIndex)
        if (cachedQuestion != null && cachedQuestion.isEnabled) {
            return cachedQuestion
        }
        if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getApplication())) {
            if (DebugSettings.getInstance().isReaderQuestion) {
                // 调试模式下按展示次数轮流返回问题
                AppLog2.infoLogAlt(getBusinessName(), "getRandomQuestion $shownQuestionCount")
                // In debug mode the candidate index is the show count modulo the list size, so
                // candidates are cycled as lines are shown.
                return candidates[shownQuestionCount % candidates.size]
            }
        }
        val cachedQuestion2 = questionCache.get(chapterIndex)
        if (cachedQuestion2 != null) {
            return cachedQuestion2
        }
        // For a just-answered chapter, a placeholder model with an empty message is returned
        // instead of a new question.
        if (lastAnsweredChapterIndex == chapterIndex) {
            AppLog2.infoLogAlt(getBusinessName(),
                "getRandomQuestion return done $lastAnsweredChapterIndex"
            )
            val info = QuestionInfo()
            info.questionId = -1001L
            info.questionMessage = ""
            return QuestionnaireModel(info,"", false)
        }

        if (candidates.isEmpty()) {
            return null
        }

        // 按照优先级随机选取问题
        var totalPriority = 0
        for (question in candidates) {
            var value = question.questionInfo.priority
            if (value <= 0) {
                value = 1
            }
            totalPriority += value.toInt()
        }
        var result: QuestionnaireModel? = null
        var randomKey = Random().nextInt(totalPriority) + 1
        for (question2 in candidates) {
            var value2 = question2.questionInfo.priority
            if (value2 <= 0) {
                value2 = 1
            }

            if (randomKey <= value2.toInt()) {
                result = question2
                break
            } else {
                randomKey -= value2.toInt()
            }
        }

        // The pick is cached so the chapter keeps the same question across re-layouts.
        if (result != null) {
            questionCache.put(chapterIndex, result)
        }
        return result
    }

    /**
     * Maps the select type to the question_type value used in the show, skip and submit events;
     * other or null types give an empty string.
     */
    private fun questionTypeOf(type: QuestionSelectType?): String {
        return when (type) {
            QuestionSelectType.SINGLE, QuestionSelectType.MULTIPLE -> "option"
            QuestionSelectType.SCORING -> "mark"
            else -> ""
        }
    }

    override fun getBusinessName(): String {
        return "ChapterEndQuestionInsertHelper"
    }

    override fun attachReaderContext(readerContext: ReaderContext) {
        super.attachReaderContext(readerContext)
        // bookId must be set before reading chapterCounter, because the per-book entry is looked
        // up by it; lastChapterIndex then resumes from the chapter that last got a question in
        // this book.
        this.bookId = readerContext.bookId
        this.lastChapterIndex = chapterCounter.currentPage
    }

    override fun getFeature(): ReaderFeature {
        return this
    }

    override fun getPageCallback(): ReaderPageCallback {
        return this
    }

    override fun getPriority(): Int = 1

    /**
     * Reset is left empty; state lives in the fields and the per-book cache.
     */
    override fun onReset() {}

    override fun setPageConfig(segment: ReaderConfigSegment) {
    }

    override fun shouldShowTips(): Boolean {
        return false
    }

    /**
     * Fixed count returned to the reader framework.
     */
    override fun getPageCount(): Int = 2

    override fun onPageSelected(page: Int) {
    }

    override fun onPageScrolled(offsetPixels: Int, offsetPercent: Int) {
    }

    override fun onTipsShown(chapterItem: ChapterItem, chapterStart: Int) {
    }

    /**
     * The lifecycle callbacks below are left empty; this helper acts only through the page and
     * questionnaire callbacks above.
     */
    override fun onCreate() {
    }

    override fun onInit() {
    }

    override fun onAttach() {
    }

    override fun onLoad() {
    }

    override fun onResume() {
    }

    override fun onDataChanged() {
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onToast(bookId: String) {
    }

    override fun onTipsClose() {
    }

    override fun onError2(error: Throwable) {
    }

    override fun onDestroy() {
    }

    override fun onRelease() {
    }
}
