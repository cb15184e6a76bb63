@file:JvmName("DownloadInfoMapperExt")

package app.comic.download

import app.book.db.ComicChapterDownloadStatus
import comic.download.model2.ComicChapterDlModel

/** DownloadInfoMapperKt.toDownloadInfo as the Kotlin callers call it, on the status record. */
fun ComicChapterDownloadStatus.toDownloadInfo(): ComicChapterDlModel = DownloadInfoMapperKt.toDownloadInfo(this)
