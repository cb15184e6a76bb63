/*
 * Draws its drawable with separately rounded corners by compositing offscreen. onDraw renders the
 * drawable into a view-sized ARGB_4444 bitmap and draws a filled rounded-rectangle path into a
 * second bitmap of the same size. It then blends that mask onto the first bitmap with DST_IN, so
 * only pixels inside the path remain, and copies the result to the view's canvas. Both bitmaps and
 * their canvases are kept between frames and recreated only when the view size changes. Corner
 * radii come from XML attributes, and without a drawable the normal ImageView drawing is used.
 */
package com.fenrivel.novel.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import e.books.reading.apps.R

class CornersImageView : AppCompatImageView {

    /**
     * When this is above zero after inflation, it overrides all four per-corner radii.
     */
    var mCornersRadius = 0
    var mTopLeftRadius = 0
    var mTopRightRadius = 0
    var mBottomLeftRadius = 0
    var mBottomRightRadius = 0

    var mCornerPaint: Paint
    var mCornerPath: Path

    var bitmap: Bitmap? = null // 根据view大小创建的bitmap
    private var cornerBitmap: Bitmap? = null // 四角是透明的bitmap
    var drawCanvas: Canvas? = null
    private var cornerCanvas: Canvas? = null
    private val maskPaint = Paint() // 主要是使用了一个xfermode -> 展现dst图像与src图像的交集部分.

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.CornersImageView)
        // Values are read by index into the CornersImageView styleable array, each defaulting to 0
        // px.
        mCornersRadius = attrArray.getDimensionPixelSize(2, 0)
        mTopLeftRadius = attrArray.getDimensionPixelSize(3, 0)
        mTopRightRadius = attrArray.getDimensionPixelSize(4, 0)
        mBottomLeftRadius = attrArray.getDimensionPixelSize(0, 0)
        mBottomRightRadius = attrArray.getDimensionPixelSize(1, 0)
        attrArray.recycle()
        if (mCornersRadius > 0) {
            mTopLeftRadius = mCornersRadius
            mTopRightRadius = mCornersRadius
            mBottomLeftRadius = mCornersRadius
            mBottomRightRadius = mCornersRadius
        }
        maskPaint.isAntiAlias = true
        maskPaint.reset()
        maskPaint.isFilterBitmap = false
        // DST_IN keeps the destination, which is the drawn image, only where the source mask is
        // opaque, scaling its alpha by the mask's alpha.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        mCornerPaint = Paint()
        mCornerPath = Path()
    }

    override fun onDraw(canvas: Canvas?) {
        // Reallocates the offscreen bitmap on the first draw and whenever the view's width or
        // height no longer matches it.
        if (bitmap == null || bitmap!!.width != width || bitmap!!.height != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
            if (bitmap != null) {
                drawCanvas = Canvas(bitmap!!)
            }
        }
        // step 1, 获取 drawable 图像
        val drawable = drawable
        if (null != drawable) {
            // Stretches the bounds so that the image covers the view with its aspect ratio kept,
            // centred so the overflow is cut equally on both sides.
            if (scaleType == ImageView.ScaleType.CENTER_CROP && drawable is BitmapDrawable) {
                // CENTER_CROP handling needs a BitmapDrawable; other drawables fill the view bounds.
                val b = (drawable as BitmapDrawable).bitmap
                val imageWidth = b.width
                val imageHeight = b.height
                val ratioImage = imageWidth.toFloat() / imageHeight.toFloat()
                val ratioView = width.toFloat() / height.toFloat()
                // Example: a 200x100 image in a 100x100 view gives ratios 2 and 1, so the drawn
                // width becomes 2*100 = 200, diff is 50, and the bounds run from -50 to 150
                // horizontally.
                if (ratioImage > ratioView) {
                    // drawable size needs to be changed, because the image is wider than the view
                    val realImgWidth = ratioImage * height
                    val diff = (realImgWidth - width) / 2
                    val diffInt = diff.toInt()
                    drawable.setBounds(-diffInt, 0, width + diffInt, height)
                } else {
                    // drawable size needs to be changed, because the image is higher than the view
                    val realImgHeight = width / ratioImage
                    val diff = (realImgHeight - height) / 2
                    val diffInt = diff.toInt()
                    drawable.setBounds(0, -diffInt, width, height + diffInt)
                }
            } else {
                drawable.setBounds(0, 0, width, height)
            }
            if (drawCanvas != null) {
                // Clearing first stops the previous frame's pixels from showing through
                // transparent parts of the drawable.
                bitmap?.eraseColor(Color.TRANSPARENT)
                drawable.draw(drawCanvas!!)
                if (cornerBitmap == null || cornerBitmap!!.width != width || cornerBitmap!!.height != height) {
                    cornerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                    if (cornerBitmap != null) {
                        cornerCanvas = Canvas(cornerBitmap!!)
                    }
                }
                mCornerPaint.isAntiAlias = true
                // 路径顺时针绘制, 一段弧一段直线交替
                // 左上角
                mCornerPath.reset()
                mCornerPath.moveTo(0f, height.toFloat() / 2)
                mCornerPath.lineTo(0f, mTopLeftRadius.toFloat())
                mCornerPath.arcTo(RectF(0f, 0f, mTopLeftRadius * 2f, mTopLeftRadius * 2f), 180f, 90f)
                mCornerPath.lineTo((width - mTopRightRadius).toFloat(), 0f)
                mCornerPath.arcTo(
                    RectF(
                        (width - mTopRightRadius * 2).toFloat(),
                        0f,
                        width.toFloat(),
                        mTopRightRadius * 2f
                    ), 270f, 90f
                )
                mCornerPath.lineTo(width.toFloat(), (height - mBottomRightRadius).toFloat())
                mCornerPath.arcTo(
                    RectF(
                        (width - mBottomRightRadius * 2).toFloat(),
                        (height - mBottomRightRadius * 2).toFloat(),
                        width.toFloat(),
                        height.toFloat()
                    ), 0f, 90f
                )
                mCornerPath.lineTo(mBottomLeftRadius.toFloat(), height.toFloat())
                mCornerPath.arcTo(
                    RectF(
                        0f,
                        (height - mBottomLeftRadius * 2).toFloat(),
                        mBottomLeftRadius * 2f,
                        height.toFloat()
                    ), 90f, 90f
                )
                mCornerPath.lineTo(0f, height.toFloat() / 2)
                // The mask uses the default opaque paint, so pixels inside the path get full alpha
                // while a newly created bitmap is transparent outside it.
                cornerCanvas?.drawPath(mCornerPath, mCornerPaint)
                cornerBitmap?.let { drawCanvas?.drawBitmap(it, 0f, 0f, maskPaint) }
                if (bitmap != null && canvas != null) {
                    // Copies the masked result onto the view's canvas at its origin.
                    canvas.drawBitmap(bitmap!!, 0f, 0f, null)
                }
            }
        } else {
            super.onDraw(canvas)
        }
    }
}
