/*
 * Handles taps on a VoiceSettingDialog's voice list. It reads the tapped AudioItemBase from the
 * dialog's adapter and asks the dialog's itemTouchListener whether to accept it. If accepted, and
 * the row is not already flagged isDownloaded, that row becomes the only flagged one, loses
 * isSelected and its new-tone flag, and the list redraws. The dialog given to the constructor
 * holds all the shared state, and its adapter and listener are read again on every tap.
 */
package com.fenrivel.novel.feature.audio.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.speed.VoiceSettingDialog;
import app.audio.model.AudioItemBase;
import app.audio.livecatalog.GlobalPlayInfoRecorder;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;

import java.util.Iterator;
import java.util.List;

public final class AudioVoiceDialog$initView$3 extends RecyclerViewItemClickListener {
    public final VoiceSettingDialog this$0;

    @Override
    public void onItemClick(View view, int i) {
        AudioItemBase audioItemBase;
        List<AudioItemBase> dataList;
        AbsRecyclerViewAdapter absRecyclerViewAdapter = this.this$0.voiceAdapter;
        // A missing adapter or data list gives a null item, so the tap is ignored. An index
        // outside the list would still throw from get.
        if (absRecyclerViewAdapter == null || (dataList = absRecyclerViewAdapter.dataList) == null) {
            audioItemBase = null;
        } else {
            audioItemBase = dataList.get(i);
        }
        if (audioItemBase != null) {
            VoiceSettingDialog voiceSettingDialog = this.this$0;
            // Only a true return from onSelect lets the list change. A false return leaves every
            // flag as it was.
            if (voiceSettingDialog.itemTouchListener.onSelect(voiceSettingDialog, i, audioItemBase)) {
                VoiceSettingDialog.VoiceAdapter voiceAdapter2 = voiceSettingDialog.voiceAdapter;
                // A tap on the row that is already flagged does nothing more, so repeated taps
                // neither reset flags nor redraw.
                if (voiceAdapter2 != null && !voiceAdapter2.dataList.get(i).isDownloaded) {
                    List<AudioItemBase> list = voiceAdapter2.dataList;
                    Iterator<AudioItemBase> it2 = list.iterator();
                    // Clearing every row first means only the tapped row is flagged afterwards.
                    while (it2.hasNext()) {
                        it2.next().isDownloaded = false;
                    }
                    voiceAdapter2.dataList.get(i).isDownloaded = true;
                    voiceAdapter2.dataList.get(i).isSelected = false;
                    // Clears the recorder's new-tone flag for this item's priority value.
                    GlobalPlayInfoRecorder.getInstance().setNewToneFlag(voiceAdapter2.dataList.get(i).priority, false);
                    // A full redraw, because any row may have lost its flag.
                    voiceAdapter2.notifyDataSetChanged();
                    AudioItemBase clickedItem = voiceAdapter2.dataList.get(i);
                }
            }
        }
    }

  public AudioVoiceDialog$initView$3(VoiceSettingDialog voiceSettingDialog, RecyclerView recyclerView) {
    super(recyclerView);
    this.this$0 = voiceSettingDialog;

  }
}
