/*
 * Receives the gradient from the cover-colour pipeline, clears the cover view's background
 * resource and puts the gradient on the fragment's root layout. It then calls setHintColors so
 * hint text follows the colours just computed.
 */
package com.fenrivel.novel.feature.audio.page

import android.graphics.drawable.GradientDrawable
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.functions.Consumer

/**
 * 背景应用器
 *
 * 用于将生成的渐变背景应用到视图上
 *
 * @property view 目标视图
 * @property fragment 相关的AudioPlayFragment实例
 */
class BackgroundApplier(private val view: SimpleDraweeView, private val fragment: AudioPlayFragment) : Consumer<GradientDrawable> {
    override fun accept(bg: GradientDrawable) {
        view.setBackgroundResource(0);
        fragment.binding?.rootLayout?.background = bg;
        fragment.setHintColors();
    }
}
