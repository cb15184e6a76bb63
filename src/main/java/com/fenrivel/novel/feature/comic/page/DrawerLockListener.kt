/*
 * Keeps the drawer swipe-locked except while it is open. Opening unlocks it so it can be dragged
 * shut, and closing locks it again in the closed state.
 */
package com.fenrivel.novel.feature.comic.page

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 抽屉监听
 */
class DrawerLockListener(private val drawerLayout: DrawerLayout) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
