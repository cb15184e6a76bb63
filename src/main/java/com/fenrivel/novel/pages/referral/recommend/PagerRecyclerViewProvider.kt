/*
 * Gives the RecyclerView that ViewPager2 holds as its first child, or null when that child is
 * something else.
 */
package com.fenrivel.novel.pages.referral.recommend

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal class PagerRecyclerViewProvider(private val pager: ViewPager2) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? = pager.getChildAt(0) as? RecyclerView
}
