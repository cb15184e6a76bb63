/*
 * Shows a speed picker with six items, anchored to the bottom of the screen. realShow inflates the
 * layout, gives each item a click listener that carries its index, and styles the items from
 * selectedIndex. It then sizes and animates the window and calls the base show. updateSpeedItems
 * restyles every item, enlarging the text and dot of the chosen one, and it does nothing until
 * realShow has stored the item views.
 */
package app.audio.speed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ui.dialog.QueueDialog
import app.audio.manager.AudioConfigManager
import app.player.callback.AppUtils
import ebooks.reader.mytopia.R
import ebooks.reader.mytopia.audio.R as AudioR

/**
 * 有声倍速选择弹窗
 *
 * 6 个倍速项，当前选中项放大文字并高亮圆点，
 * 初始选中项由外部通过 [selectedIndex] 传入
 */
class AudioSpeedDialog(context: Context) : QueueDialog(context, R.style.CommonDialog) {

    /**
     * Read only once, inside realShow, to style the first selection. A value outside 0..5 leaves
     * every item in the normal style.
     */
    @JvmField
    var selectedIndex = 0

    /** position 为倍速项索引 0..5 */
    interface OnSpeedSelectedListener {
        fun onSpeedSelected(position: Int)
    }

    @JvmField
    var listener: OnSpeedSelectedListener? = null
    /**
     * Stays null until realShow runs, so calling updateSpeedItems before the dialog is shown has
     * no effect.
     */
    var speedItems: List<View>? = null
    override fun realShow() {
        setContentView(AudioR.layout.dialog_audio_speed_setting)
        findViewById<View>(AudioR.id.iv_close).setOnClickListener(DismissClickListener(this))

        val items = listOf<View>(
            findViewById(AudioR.id.item_speed1),
            findViewById(AudioR.id.item_speed2),
            findViewById(AudioR.id.item_speed3),
            findViewById(AudioR.id.item_speed4),
            findViewById(AudioR.id.item_speed5),
            findViewById(AudioR.id.item_speed6)
        )
        // The index passed to each click listener is the item's position in this list. That
        // position also picks its label from speedLabels, so the view order must match the label
        // order.
        items.forEachIndexed { index, item ->
            item.setOnClickListener(ToneClickListener(this, index))
        }
        speedItems = items
        updateSpeedItems(selectedIndex)

        // With no window, this returns before the window params are set and before super.realShow,
        // so the base show step is skipped.
        val window: Window = window ?: return
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        window.setWindowAnimations(R.style.fast_slide_anim)
        window.setDimAmount(0.5f)

        setCanceledOnTouchOutside(true)
        setCancelable(true)
        super.realShow()
    }

    /** 刷新各倍速项的文字、圆点样式，selectedPosition 对应项为选中态 */
    fun updateSpeedItems(selectedPosition: Int) {
        val items = speedItems ?: return
        items.forEachIndexed { index, item ->
            val speedText = item.findViewById<TextView>(AudioR.id.tv_speed)
            val iconDot = item.findViewById<ImageView>(AudioR.id.iv_dot)
            // Labels are taken by position, so speedLabels must hold at least six entries.
            speedText.text = AudioConfigManager.speedLabels[index]
            // When there is no context, the item keeps its label but gets no styling.
            val ctx = context ?: return@forEachIndexed
            val dotLayoutParams = iconDot.layoutParams as RelativeLayout.LayoutParams
            val textLayoutParams = speedText.layoutParams as RelativeLayout.LayoutParams
            // The selected item gets 16 text, black color, a 7 dot placed 19 from the top and an
            // 18 text margin of 16. Other items get 12 text, a 5 dot at 20 and a margin of 18. For
            // example, position 2 enlarges only the third item.
            if (index == selectedPosition) {
                speedText.textSize = 16f
                speedText.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                dotLayoutParams.topMargin = AppUtils.dpToPx(ctx, 19f)
                dotLayoutParams.width = AppUtils.dpToPx(ctx, 7f)
                dotLayoutParams.height = AppUtils.dpToPx(ctx, 7f)
                iconDot.setImageResource(AudioR.drawable.icon_speed_dot_selected2)
                textLayoutParams.bottomMargin = AppUtils.dpToPx(ctx, 16f)
            } else {
                speedText.textSize = 12f
                speedText.setTextColor(
                    ContextCompat.getColor(ctx, AudioR.color.audio_speed_dot_selector_normal)
                )
                dotLayoutParams.topMargin = AppUtils.dpToPx(ctx, 20f)
                dotLayoutParams.width = AppUtils.dpToPx(ctx, 5f)
                dotLayoutParams.height = AppUtils.dpToPx(ctx, 5f)
                iconDot.setImageResource(AudioR.drawable.icon_speed_dot_normal2)
                textLayoutParams.bottomMargin = AppUtils.dpToPx(ctx, 18f)
            }
            // The layout params are assigned back so the changed sizes and margins take effect.
            iconDot.layoutParams = dotLayoutParams
            speedText.layoutParams = textLayoutParams
        }
    }
}
