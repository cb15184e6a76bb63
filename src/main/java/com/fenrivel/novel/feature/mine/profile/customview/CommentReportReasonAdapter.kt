/*
 * Shows report reasons as selectable rows, with one flag per reason in selected. Binding picks the
 * on or off background and text colour from the flag, and each row's click goes to
 * ReasonItemClickListener with its position. Callers change selected and then call refreshItems to
 * redraw.
 */
package com.fenrivel.novel.feature.mine.profile.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import feature.mine.report.dialogs.ReasonItemClickListener
import ebooks.reader.mytopia.R

class CommentReportReasonAdapter(
        val context: Context,
        val reasons: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sized once from reasons at construction. Because reasons is a val, each flag stays aligned
     * with its reason.
     */
    @JvmField
    var selected: BooleanArray = BooleanArray(reasons.size)
    @JvmField
    var reasonClickListener: OnReasonClickListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        var reasonText: TextView = itemView.findViewById(R.id.tv_feedback_reason)
        var itemLayout: LinearLayout = itemView.findViewById(R.id.layout_feedback_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means layout params from the item root in XML are not
        // applied.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_feedback_reason_item, null)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let { viewHolder ->
            viewHolder.reasonText.text = reasons[position]
            if (!selected[position]) {
                viewHolder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_off)
                viewHolder.reasonText.setTextColor(context.resources.getColor(R.color.color_000000))
            } else {
                viewHolder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_on)
                viewHolder.reasonText.setTextColor(context.resources.getColor(R.color.color_main))
            }
            viewHolder.itemView.setOnClickListener(ReasonItemClickListener(this, position))
        }
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    fun refreshItems() {
        super.notifyDataSetChanged()
    }

    interface OnReasonClickListener {
        fun onReasonClick(position: Int)
    }
}
