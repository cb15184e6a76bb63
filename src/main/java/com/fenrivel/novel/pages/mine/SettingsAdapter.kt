/*
 * Supplies view holders for the settings list: every position, whatever its view type, gets a new
 * SettingHolder built on the parent.
 */
package com.fenrivel.novel.pages.mine

import android.view.ViewGroup

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder

import app.core.novel.pages.mine.settings.item.SettingItem

class SettingsAdapter : AbsRecyclerViewAdapter<SettingItem>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return SettingHolder(parent)
    }
}
