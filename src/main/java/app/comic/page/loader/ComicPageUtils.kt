/*
 * Helpers for the comic page loader: reading a comic's show type and reducing it to "1" or "2",
 * building image-pipeline requests sized to the screen width, and telling long images apart by
 * their height-to-width ratio.
 */
package app.comic.page.loader

import android.graphics.Bitmap
import android.net.Uri
import app.book.db.Book
import app.comic.ComicReader
import app.comic.model.EncryptImagePageData
import comic.chapter.ComicProgressSession as ComicProviderProxy
import app.config.model.EnableComic565Config
import app.image.ScreenUtils
import app.settings.ssconfig.SsConfigManager
import com.fenrivel.baselib.base.BaseApplication

/**
 * Read once, when this file's class loads; buildImageRequest uses it as the resize width for every
 * page.
 */
@JvmField
val targetWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())

/**
 * ComicReader 获取 ComicProviderProxy
 */
fun ComicReader.asComicProvider(): ComicProviderProxy {
    return comicProvider as ComicProviderProxy
}

fun ComicReader.getBookKey(): String {
    // Uses a Book built from the comic id, replaced by the "comic_book_key" extra only when extras
    // are initialized and that entry is a Book; a null show type gives "1".
    return comicProvider.comic.let {
        var book = Book(it.comicId)
        if (it.isExtraInitialized()) {
            val extra = it.extras["comic_book_key"]
            if (extra is Book) {
                book = extra
            }
        }
        book.comicShowType
    } ?: "1"
}

fun ComicReader.getComicShowType(): String {
    return flipComicShowType(getBookKey())
}

fun flipComicShowType(comicShowType: String): String {
    // Any value other than "1" gives "2", so "2" and "7" both become "2".
    return if (comicShowType != "1") "2" else "1"
}

/** flipComicShowType of this show type, as the recommendation lists call it. */
@JvmName("flipComicShowTypeOf")
fun String.flipComicShowType(): String = flipComicShowType(this)

fun EncryptImagePageData.buildImageRequest(): com.facebook.imagepipeline.request.ImageRequestBuilder {
    val requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.description))
    if (this.startIndex > 0 && this.endIndex > 0) {
        val resizeW = targetWidth
        // The height keeps the endIndex-to-startIndex ratio at screen width: startIndex 800,
        // endIndex 1200 and a width of 1080 give 1080 x 1620.
        val resizeH = this.endIndex * resizeW / this.startIndex
        requestBuilder.setResizeOptions(com.facebook.imagepipeline.common.ResizeOptions(resizeW, resizeH))
    }
    val enableComic565Config: EnableComic565Config =
        SsConfigManager.getValue("bitmap_565_v380", EnableComic565Config())
    // With the remote flag on, pages decode as RGB_565, which uses two bytes per pixel instead of
    // four and has no alpha.
    if (enableComic565Config.enableComic565) {
        val bitmapOptionsBuilder = com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder()
        bitmapOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565)
        val decodeOptions = com.facebook.imagepipeline.common.ImageDecodeOptions(bitmapOptionsBuilder)
        requestBuilder.setImageDecodeOptions(decodeOptions)
    }
    return requestBuilder
}

/**
 * 根据图片高宽比判断是否为长图
 */
fun isLongImage(width: Int, height: Int, isBaseHeight: Boolean): Boolean {
    return if (width > 0 && height > 0) {
        // Integer division truncates: 1000 x 2999 gives 2, which is long when isBaseHeight is set,
        // while 1000 x 1999 gives 1. Without isBaseHeight the ratio must reach 10.
        val ration = height / width
        ration >= (if (isBaseHeight) 2 else 10)
    } else {
        false
    }
}
