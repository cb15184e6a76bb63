/*
 * Once a cover bitmap has loaded, takes its dominant colour and, on the main thread, tints a
 * double-column item's views with it. The callback first checks that its adapter position still
 * shows the same thumbnail, so a late load for a recycled position is dropped. In unlimited mode
 * the background image is recoloured with a gradient, and the view behind it gets a flat tint.
 * Otherwise a diagonal gradient with rounded top corners is set on the item's gradient view.
 */
package app.talvetix.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import app.book.model.ItemDataModel
import app.image.BitmapUtils
import app.image.LogUtils2
import app.image.ThreadUtils
import app.sdk.core.image.BitmapLoadCallback
import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder
import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder.DoubleColumnsAdapter
import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder.DoubleColumnsAdapter.ViewHolder

class CoverImageCallback(
    private val adapter: DoubleColumnsAdapter,
    private val position: Int,
    private val holder: InfiniteDoubleColumnsHolder,
    private val viewHolder: ViewHolder
) : BitmapLoadCallback() {

    /**
     * The first book's thumbUrl is captured at construction and compared again when the bitmap
     * arrives. The item's bookList must have an ItemDataModel at index 0, or the cast fails.
     */
    private val bookId = (adapter.items[position].bookList[0] as ItemDataModel).thumbUrl
    override fun onBitmapLoaded(result: Bitmap?) {
        if (bookId != (adapter.items[position].bookList[0] as ItemDataModel).thumbUrl) {
            // 如果当前position的数据已经变化，则不执行
            return
        }
        // Comic items outside unlimited mode get no tint.
        if (holder.isComic && !holder.isUnlimited) {
            return
        }
        try {
            val dominantColor = BitmapUtils.getDominantColor(result, Int.MIN_VALUE)
            // The colour is worked out on the calling thread, but the views are only touched in
            // the task posted to the main thread.
            ThreadUtils.runOnMainThread(
                CoverGradientTask(
                    holder, adapter, dominantColor, viewHolder
                )
            )
        } catch (e: Exception) {
            // A failure while extracting the colour is only logged, and no tint is applied.
            LogUtils2.errorLogAlt(
                "InfiniteDoubleColumnsHolder",
                "loadImage, error=${e.message}"
            )
        }
    }

    class CoverGradientTask(
        private val holder: InfiniteDoubleColumnsHolder,
        private val adapter: DoubleColumnsAdapter,
        private val dominantColor: Int,
        private val viewHolder: ViewHolder
    ) : Runnable {

        override fun run() {

            // Both branches derive a lighter start colour and a paler end colour from the same
            // dominant colour.
            if (holder.isUnlimited) {
                val startColor = BitmapUtils.adjustHsvAlpha(dominantColor, 0.5f, 0.5f, 1f)
                val endColor = BitmapUtils.adjustHsvAlpha(dominantColor, 0.1f, 0.9f, 1f)

                val imageView = viewHolder.comicBackgroundView
                // Needs the view to show a BitmapDrawable; anything else skips the cover tint.
                val bitmap = (imageView?.drawable as? BitmapDrawable)?.bitmap
                bitmap?.let {coverBitmap->
                    val width = coverBitmap.width
                    val height = coverBitmap.height

                    // 根据原图创建新的Bitmap
                    val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(newBitmap)

                    // 绘制原始Bitmap
                    canvas.drawBitmap(coverBitmap, 0f, 0f, null)

                    // 创建渐变
                    val paint = Paint().apply {
                        shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(),
                            startColor, endColor, Shader.TileMode.CLAMP)
                        // SRC_IN keeps the gradient only where the copied cover already has alpha,
                        // so transparent parts of the image stay transparent.
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    }

                    // 在新的Bitmap上绘制渐变，只影响原始图像区域
                    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

                    // 应用到 ImageView
                    imageView?.setImageDrawable(BitmapDrawable(adapter.holder.context2.resources, newBitmap))
                }
                // Two equal stops give a flat colour fill behind the recoloured image.
                val backgroundColor = BitmapUtils.adjustHsvAlpha(dominantColor, 0.04f, 0.94f, 1f)
                val gradientBackground =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(backgroundColor,backgroundColor )
                    )
                imageView?.background=gradientBackground

            } else {

                val startColor = BitmapUtils.adjustHsvAlpha(dominantColor, 0.5f, 0.5f, 1f)
                val endColor = BitmapUtils.adjustHsvAlpha(dominantColor, 0.1f, 0.9f, 1f)

                // 创建渐变背景
                val gradientBackground =
                    GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(startColor, endColor)
                    )

                // 设置渐变背景的圆角
                gradientBackground.cornerRadii = floatArrayOf(
                    22f, 22f,  // Top left radius in px
                    22f, 22f,  // Top right radius in px
                    0f, 0f,  // Bottom right radius in px
                    0f, 0f   // Bottom left radius in px

                )

                // 创建并应用渐变Drawable到view
                viewHolder.gradientView?.background = gradientBackground
            }

        }
    }
}
