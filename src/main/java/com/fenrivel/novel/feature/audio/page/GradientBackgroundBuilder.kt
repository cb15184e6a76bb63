/*
 * Runs as a Single source that samples the cover bitmap's dominant colour and derives two tones
 * from it with different HSV and alpha adjustments. Both tones are stored on the fragment before
 * the gradient is emitted, so consumers such as BackgroundApplier can read textColor and
 * backgroundColor once they are notified.
 */
package com.fenrivel.novel.feature.audio.page

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import app.image.BitmapUtils
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

/**
 * 渐变背景构建器
 *
 * 对提供的位图进行颜色提取并生成渐变背景
 *
 * @property bitmap 用于生成背景的位图
 * @property fragment 相关的AudioPlayFragment实例
 */
class GradientBackgroundBuilder(private val bitmap: Bitmap, private val fragment: AudioPlayFragment) : SingleOnSubscribe<GradientDrawable> {
    override fun subscribe(emitter: SingleEmitter<GradientDrawable>) {
        val color = BitmapUtils.getDominantColor(bitmap, Int.MIN_VALUE);
        // The two adjustHsvAlpha calls differ only in their second and third arguments, which
        // yields two tones from the same base colour.
        fragment.textColor = BitmapUtils.adjustHsvAlpha(color, 0.6f, 0.3f, 1.0f);
        fragment.backgroundColor = BitmapUtils.adjustHsvAlpha(color, 0.2f, 0.7f, 1.0f)
        fragment.logger8.log(4, "loadImage darkBgColor:" + fragment.textColor + ",lightBgColor:" + fragment.backgroundColor);
        // textColor is the first gradient stop and backgroundColor the second, drawn from
        // top-right to bottom-left.
        emitter.onSuccess(
            GradientDrawable(
                GradientDrawable.Orientation.TR_BL, intArrayOf(
                    fragment.textColor,
                    fragment.backgroundColor
                )
            )
        )
    }
}
