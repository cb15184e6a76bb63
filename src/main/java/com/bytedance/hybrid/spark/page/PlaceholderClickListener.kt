/*
 * A click listener whose two shared instances, for n equal to 0 and 1, do nothing when clicked.
 */
package com.bytedance.hybrid.spark.page

import android.view.View

class PlaceholderClickListener(val n: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (n) {
            0 -> {}
            1 -> {}
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val INSTANCE_0 = PlaceholderClickListener(0)
        @JvmField
        val INSTANCE_1 = PlaceholderClickListener(1)
    }
}
