/*
 * Shows a dimmed full-screen dialog whose content card sits next to a target view, with an arrow
 * pointing at the target's horizontal centre. The constructor wraps the subclass layout in a
 * container through initContentLayout. realShow then places the card and arrow from the target's
 * screen rect and the shared contentWidth/contentHeight, and scales the card in from a small box
 * at the arrow point. It stores the start scales and arrow margin so that realDismiss can play the
 * same scale in reverse before it really closes the dialog.
 */
package app.book.dislike

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import app.anim.CubicBezierInterpolator
import app.common.ui.dialog.FullScreenDialog
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.settings.ssconfig.lazyUnsafe
import com.fenrivel.novel.rpc.model.BookDislikeReason
import ebooks.reader.mytopia.R

/**
 * The target's screen rect is read once, here at construction, so realShow places the card against
 * where the target was when the dialog was built.
 */
abstract class BaseDislikeDialog(
    targetView: View,
    @JvmField val showBelow: Boolean,
    @JvmField val onDislikeCallback: (BookDislikeReason) -> Unit,
    private val dialogShowListener: DialogShowListener,
) : FullScreenDialog(targetView.context) {

    /**
     * 整体点击消失动画播放完毕后的监听器
     */
    class AnimationEndListener(private val onEnd: () -> Unit) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            onEnd()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    companion object {
        /**
         * These companion fields are shared by every dialog instance and stay -1 until something
         * assigns them; realShow reads them as the card's pixel size.
         */
        @JvmField var contentWidth = -1
        @JvmField var contentHeight = -1
    }

    /**
     * 内容区域的view，添加在 [initContentLayout] 中指定的container中
     */
    val contentView: View by lazyUnsafe {
        // Inflated with no parent, so the view has no layout params until addView puts it in the
        // FrameLayout; realShow relies on that when it casts them to FrameLayout.LayoutParams.
        LayoutInflater.from(context).inflate(layoutId, null)
    }

    /**
     * 用户实现的layout资源ID @see [setContentView]
     */
    abstract val layoutId: Int

    /**
     * Looked up on the dialog, so the first access must come after setContentView in
     * initContentLayout.
     */
    private val arrowView by lazyUnsafe<View> {
        findViewById(R.id.dislike_dialog_arrow_iv)
    }

    private val sideMargin = AppUtils.dpToPx(context, 20f)

    /** sideMargin under the name DislikeManager measures the content with. */
    @JvmField
    val horizontalMargin = sideMargin

    private val targetRect: Rect = DislikeManager.INSTANCE.getViewScreenRect(targetView)

    /**
     * These stay -1 until realShow sets them, and realDismiss reuses them as its scale targets and
     * pivot.
     */
    var scaleXStart = -1f
        private set
    var scaleYStart = -1f
        private set
    var arrowStartMargin = -1
        private set

    init {
        // Runs initContentLayout, and through it layoutId, inside the base constructor. A subclass
        // override or layoutId getter therefore cannot rely on the subclass's own properties being
        // initialised yet.
        initContentLayout()
    }


    @CallSuper
    open fun initContentLayout() {
        val contentContainer = FrameLayout(context).apply {
            (layoutParams as? FrameLayout.LayoutParams)?.also {
                it.setMargins(sideMargin, 0, sideMargin, 0)
            } ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
                it.setMargins(sideMargin, 0, sideMargin, 0)
            }
        }
        //扩展设置内容布局
        contentContainer.addView(contentView)
        // The container becomes the dialog's content, and contentView and the arrow are found
        // inside it.
        setContentView(contentContainer)
    }

    abstract fun onBindView(view: View, view2: Int): Boolean

    /** onBindView under the name DislikeManager asks it by, before measuring the content. */
    fun shouldResizeContent(view: View, width: Int): Boolean = onBindView(view, width)

    override fun realShow() {
        // Without a window there is nothing to size, so the method returns before animating or
        // notifying the listener.
        val window = window ?: return
        window.attributes = window.attributes.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window.setDimAmount(0.5f)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // 目标控件左右边界之和，即中心点横坐标的两倍
        val doubleCenterX = targetRect.left + targetRect.right
        var contentStartX = sideMargin
        // The card is centred on the target when it fits inside the side margins on both sides.
        // Example: the target spans 500..700, so doubleCenterX is 1200; with width 400 the card
        // runs 400..800. On a 1080 screen with a 60 margin it is placed at 400.
        val contentLeftX = (doubleCenterX - contentWidth) / 2
        val contentEndX = (contentWidth + doubleCenterX) / 2
        // If the card's left edge would pass the left margin, it stays at sideMargin. If only the
        // right edge overflows, it is right-aligned to screenWidth - sideMargin - contentWidth.
        if (contentLeftX > sideMargin) {
            contentStartX = if (contentEndX < ScreenUtils.getScreenWidth(context) - sideMargin) {
                contentLeftX
            } else {
                ScreenUtils.getScreenWidth(context) - sideMargin - contentWidth
            }
        }

        //箭头默认距离边界左侧15
        val arrowStartMargin = doubleCenterX / 2 - contentStartX - AppUtils.dpToPx(context, 15f)

        // The margin is the target centre minus the card start minus 15dp. With centre 600, start
        // 400 and 15dp = 45 px, the arrow margin is 155.
        arrowView.run {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                it.setMarginStart(arrowStartMargin)
            }
        }
        contentView.also {
            it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).also { lp ->
                lp.gravity = Gravity.TOP
                if (showBelow) {
                    lp.topMargin = targetRect.bottom + AppUtils.dpToPx(it.context, 8f)
                } else {
                    // Above the target, the card's top is the target's top minus the card height
                    // minus an 8dp gap; below, it is the target's bottom plus 8dp.
                    lp.topMargin = targetRect.top - contentHeight - AppUtils.dpToPx(it.context, 8f)
                }
                lp.setMarginStart(contentStartX)
                lp.width = contentWidth
                lp.height = contentHeight
            }
        }
        // Kept in the property because the local of the same name shadows it and realDismiss needs
        // the same pivot.
        this.arrowStartMargin = arrowStartMargin
        //动画
        AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0f, 1f).apply {
                startTime = 50
            })
            // The card starts as a 30dp by 14dp box relative to its full size; a non-positive size
            // divides by 1 instead.
            scaleYStart = AppUtils.dpToPx(context, 14f) * 1f / if (contentHeight > 0) {
                contentHeight
            } else {
                1
            }
            scaleXStart = AppUtils.dpToPx(context, 30f) * 1f / if (contentWidth > 0) {
                contentWidth
            } else {
                1
            }
            // The pivot X fraction puts the scale origin at the arrow tip. In the example, (155 +
            // 45) / 400 = 0.5. The pivot Y is the top edge when the card is below the target and
            // the bottom edge when it is above.
            addAnimation(
                ScaleAnimation(
                    scaleXStart,
                    1f,
                    scaleYStart,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    (arrowStartMargin + AppUtils.dpToPx(context, 15f)) * 1f / if (contentWidth != 0) {
                        contentWidth
                    } else {
                        1
                    },
                    Animation.RELATIVE_TO_SELF,
                    if (showBelow) 0f else 1f
                )
            )
            duration = 300
            interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
            contentView.startAnimation(this)
        }

        // The animation is attached before the base class shows the dialog; the listener hears
        // onShow only after that.
        super.realShow()
        dialogShowListener.onShow()
    }

    /**
     * Plays the show animation in reverse over 250 ms. The base dismissal runs only in the end
     * listener, so the window stays up until the card has shrunk back to the arrow.
     */
    override fun realDismiss() {
        //动画
        AnimationSet(true).apply {
            addAnimation(AlphaAnimation(1f, 0f))
            addAnimation(
                ScaleAnimation(
                    1f,
                    scaleXStart,
                    1f,
                    scaleYStart,
                    Animation.RELATIVE_TO_SELF,
                    (arrowStartMargin + AppUtils.dpToPx(context, 15f)) * 1f / if (contentWidth != 0) {
                        contentWidth
                    } else {
                        1
                    },
                    Animation.RELATIVE_TO_SELF,
                    if (showBelow) 0f else 1f
                )
            )
            duration = 250
            interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
            setAnimationListener(AnimationEndListener {
                super.realDismiss()
            })
            contentView.startAnimation(this)
        }
        // The listener hears onDismiss at once, while the close animation is still running.
        dialogShowListener.onDismiss()
    }
}
