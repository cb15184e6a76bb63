/*
 * Compares a freshly fetched catalog with the one shown before and decides which chapters to
 * refetch and whether to refresh the catalog list. Each new chapter gets a reason when it needs
 * refetching: not cached, age value changed, or version or name changed. Those ids get a
 * force-update flag in ChapterStatusManager and their cached pages are cleared through the
 * PageLayoutManager, and the current chapter is re-dispatched when it is affected. The list goes
 * to provider.updateCatalogList only while the current chapter still exists; otherwise the new
 * list is only written to the catalog cache. At the end it clears provider.isCatalogUpdating and
 * calls reloadCatalogIfNeeded.
 */
package app.reader.chapter

import android.os.SystemClock
import android.text.TextUtils
import app.book.data.BookDataRepository
import app.image.LogUtils2
import app.reader.layout.ReaderViewUtils
import app.player.callback.AppUtils
import app.reader.chapter2.ChapterStatusManager
import app.reader.loading.PageLayoutManager
import com.belnevio.reader.lib.datalevel.model.Catalog
import app.reader.chapter.BookLoader as BookProviderImpl
import com.fenrivel.novel.rpc.model.ApiBookInfo
import reader.args.ClearArgs
import reader.transition.TransitionOptions
import io.reactivex.functions.Consumer
import java.util.Collections
import java.util.LinkedList

class CatalogUpdateConsumer<T>(val provider: BookCatalogProvider, val forceRefresh: Boolean, val oldCatalogs : List<Catalog>, val bookId : String, val startTime : Long):
    Consumer<T> {
    override  fun accept(catalogData: T) {
        val (apiBookInfo: ApiBookInfo, catalogs: List<Catalog>) = catalogData as Pair<ApiBookInfo, List<Catalog>>
        provider.readerContext.bookInfo?.let { bookInfo ->
            (ReaderViewUtils.getBookProvider(bookInfo).currentBookProvider() as BookProviderImpl).updateBookInfo(
                apiBookInfo
            )
        }
        val statusProvider = provider.readerContext.selectionManager
        // setAutoTurn gets the inverse of forceRefresh. A null selection manager counts as false.
        val isAutoSearch = statusProvider?.setAutoTurn(!forceRefresh) ?: false
        val newCatalogs = catalogs
        // When this is true, version and name changes are skipped below, and only new or
        // age-changed chapters are requested.
        val forceUpdateCurrentChapter = forceRefresh && isAutoSearch
        // This local startTime shadows the constructor value. It times only the comparison, while
        // the last log uses this.startTime for the total.
        val startTime = SystemClock.elapsedRealtime()
        // Insertion follows the new list's order, so the map given to updateCatalogList keeps
        // chapter order. A duplicate chapter id keeps its last catalog.
        val newCatalogLoadedIndex = Collections.synchronizedMap(LinkedHashMap<String, Catalog>())
        val requestChapterIdList = LinkedList<String>()
        // Index-aligned with requestChapterIdList: every add to one list is paired with an add to
        // the other.
        val forceUpdateTypeList = LinkedList<String>()
        val oldCatalogMap = HashMap<String, Catalog>()
        oldCatalogs.forEach {
            oldCatalogMap.put(it.chapterId, it)
        }
        var needForceUpdateCurrentChapter = false
        val currentChapterId = (provider.progressController as CatalogHolder).bookInfoState.currentChapterId
        var isVolumeChanged = false
        newCatalogs.forEach { newCatalog ->
            val oldCatalog = oldCatalogMap.get(newCatalog.chapterId)
            newCatalogLoadedIndex[newCatalog.chapterId] = newCatalog
            if (oldCatalog == null) {
                requestChapterIdList.add(newCatalog.chapterId)
                forceUpdateTypeList.add("not_cache")
            } else {
                var localPelneFen = AppUtils.getChapterInfo(oldCatalog).pelneFen
                // a missing local age gate counts as "18"
                if (localPelneFen.isNullOrBlank()) {
                    localPelneFen = "18"
                }
                // Both sides use the same blank-to-"18" default, so a blank value against "18" is
                // no change. For example, local null and server "18" compare equal.
                val serverPelneFen = AppUtils.getChapterInfo(newCatalog).pelneFen.let { if (it.isNullOrBlank()) "18" else it }
                val isAgeChanged = if (localPelneFen != serverPelneFen) {
                    LogUtils2.d(
                        "BookCatalogProvider",
                        "[checkAgeChange]chapterId = ${oldCatalog.chapterId},localPelneFen = $localPelneFen,serverPelneFen = $serverPelneFen"
                    )
                    true
                } else {
                    false
                }
                // An age change takes priority over a version change, so one chapter is never
                // requested twice.
                if (isAgeChanged) {
                    requestChapterIdList.add(newCatalog.chapterId)
                    forceUpdateTypeList.add("age_changed")
                    if (currentChapterId == newCatalog.chapterId) {
                        needForceUpdateCurrentChapter = true
                    }
                } else if (!forceUpdateCurrentChapter && (!TextUtils.equals(
                        oldCatalog.version,
                        newCatalog.version
                    ) || !TextUtils.equals(oldCatalog.catalogName, newCatalog.catalogName))
                ) {
                    LogUtils2.d(
                        "BookCatalogProvider",
                        "version changed or content md5 changeor name changed: chapterId = %s, oldVersion = %s, newVersion = %s, old name = %s, new name =  %s",
                        newCatalog.chapterId,
                        oldCatalog.version,
                        newCatalog.version,
                        oldCatalog.catalogName,
                        newCatalog.catalogName
                    )
                    requestChapterIdList.add(newCatalog.chapterId)
                    forceUpdateTypeList.add("version_changed")
                }
                // The volume check runs for every chapter found in the old list, whatever its
                // request reason.
                if (!isVolumeChanged && !TextUtils.equals(
                        oldCatalog.volumeName,
                        newCatalog.volumeName
                    )
                ) {
                    isVolumeChanged = true
                }
            }
        }

        // The result is true only in the branches that called updateCatalogList.
        val canRefreshCatalog = if (requestChapterIdList.isEmpty()) {
            LogUtils2.d(
                "BookCatalogProvider",
                "no remote category list update needed\uFF0CbookId=%s\uFF0Cduration %s ms",
                provider.bookId,
                SystemClock.elapsedRealtime() - startTime
            )
            // Every new id missing from the old map would have been requested. So with no
            // requests, the new ids are a subset of the old ones, and a size difference means
            // chapters were deleted.
            if (oldCatalogMap.size != newCatalogLoadedIndex.size) {
                LogUtils2.d(
                    "BookCatalogProvider",
                    "no remote category list update needed\uFF0Cfound chapter(s) deleted"
                )
                val currentChapterId =
                    (provider.progressController as CatalogHolder).bookInfoState.currentChapterId
                // If the current chapter was deleted, the list UI stays as it is and the new list
                // is only saved to the cache.
                if (!newCatalogLoadedIndex.containsKey(currentChapterId)) {
                    LogUtils2.d(
                        "BookCatalogProvider",
                        "no remote category list update needed\uFF0Ccurrent chapter deleted, do not refresh list ui: $currentChapterId"
                    )
                    BookDataRepository.getInstance().saveCatalogCache(
                        provider.bookId,
                        AppUtils.toList(newCatalogLoadedIndex.values)
                    )
                    false
                } else {
                    provider.updateCatalogList(newCatalogLoadedIndex)
                    true
                }
            } else {
                false
            }
        } else {
            // Each requested id gets its flag together with the reason stored at the same index.
            requestChapterIdList.forEachIndexed { index, s ->
                ChapterStatusManager.getInstance().setForceUpdateFlag(
                    provider.bookId,
                    s,
                    true,
                    forceUpdateTypeList[index]
                )
            }
            val frameManager = provider.readerClient.frameController
            frameManager as PageLayoutManager
            // Clearing the current chapter's pages and dispatching a turn makes the reader load it
            // again.
            if (requestChapterIdList.contains(currentChapterId)) {
                LogUtils2.d("BookCatalogProvider", "found current chapter content update,force refresh")

                frameManager.afterTurn(ClearArgs(currentChapterId))
                frameManager.dispatchTurn(TransitionOptions())

            }
            // Cleared ids are those missing from the new list plus every requested id. For
            // example, old {a,b,c} and new {a,c,d} with c's version changed gives {b} ∪ {d,c}.
            val deletedChapterIds: Set<String> =
                oldCatalogMap.keys.subtract(newCatalogLoadedIndex.keys).union(requestChapterIdList)
            val deletedChapterIdsArray = deletedChapterIds.toTypedArray()
            val clearArgs = ClearArgs(*deletedChapterIdsArray)
            frameManager.afterTurn(clearArgs)
            LogUtils2.d(
                "BookCatalogProvider",
                "chapter with id $clearArgs has update\uFF0Cclear chapter cache"
            )
            // For an age change on the current chapter, the same ids are cleared again and a
            // transition is dispatched.
            if (needForceUpdateCurrentChapter) {
                frameManager.clearAndDispatch(ClearArgs(*deletedChapterIdsArray), TransitionOptions())
                LogUtils2.d("BookCatalogProvider", "current chapter age changed,force refresh")
            }
            if (!newCatalogLoadedIndex.containsKey(currentChapterId)) {
                LogUtils2.d(
                    "BookCatalogProvider",
                    "update category list background , current chapter deleted,do not refresh list ui: $currentChapterId"
                )
                BookDataRepository.getInstance().saveCatalogCache(
                    provider.bookId,
                    AppUtils.toList(newCatalogLoadedIndex.values)
                )
                false
            } else {
                provider.updateCatalogList(newCatalogLoadedIndex)
                true
            }
        }

        // A changed volume name still pushes the list when no branch above did: with nothing
        // requested and equal sizes, or with the current chapter deleted.
        if (!canRefreshCatalog && isVolumeChanged) {
            LogUtils2.d("BookCatalogProvider", "catalog has volume change ,update and dispatch")
            provider.updateCatalogList(newCatalogLoadedIndex)
        }
        LogUtils2.d(
            "BookCatalogProvider",
            "update category list background success\uFF0CbookId=%s\uFF0CrequestChapterIdList.size = %s\uFF0Cduration %s ms",
            provider.bookId,
            requestChapterIdList.size,
            SystemClock.elapsedRealtime() - startTime
        )
        // The flag is cleared before reloadCatalogIfNeeded runs.
        provider.isCatalogUpdating = false
        BookCatalogProvider.reloadCatalogIfNeeded(provider)

        LogUtils2.d(
            "BookCatalogProvider",
            "update category list in background success\uFF0CbookId=%s\uFF0C total duration %s ms",
            bookId,
            SystemClock.elapsedRealtime() - this.startTime
        )
    }
}
