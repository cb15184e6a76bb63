/*
 * Drives the trending container's height from a ValueAnimator. On the frame whose value equals
 * targetHeight exactly, it switches the holder to its collapsed state and sets the height back to
 * wrap content.
 */
package app.talvetix.listeners

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder

class ExpandUpdateListener(
    private val holder: InfiniteBookHolder<InfiniteBookHolder.InfiniteBookData>,
    private val targetHeight: Float,
    private val section: InfiniteBookHolder.InfiniteBookData,
    private val position: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // 更新容器高度
        holder.setViewHeight(value.toInt(), holder.trendingRoot)

        // 在动画最后一帧切换到折叠状态
        if (value == targetHeight) {
            holder.showCollapsedState(section, position)


            holder.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.trendingRoot)
        }
    }
}
