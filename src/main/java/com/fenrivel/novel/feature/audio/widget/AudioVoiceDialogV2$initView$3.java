/*
 * Handles taps on a ToneListDialog's tone list. Items that are live or have a non-empty coverUrl
 * are ignored, and a disabled item shows a toast and stops. Otherwise, unless the row is already
 * flagged isDownloaded, it becomes the only flagged row, loses isSelected and its new-tone flag,
 * and the list redraws. The dialog's listener is then told of the selection. Unlike
 * AudioVoiceDialog$initView$3, the listener is called after the list changes and gets no say in
 * whether it changes.
 */
package com.fenrivel.novel.feature.audio.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ToastUtils;
import app.audio.speed.ToneListDialog;
import app.audio.model.AudioItemBase;
import app.audio.livecatalog.GlobalPlayInfoRecorder;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;

import ebooks.reader.mytopia.R;

import java.util.Iterator;
import java.util.List;

public final class AudioVoiceDialogV2$initView$3 extends RecyclerViewItemClickListener {
    public final ToneListDialog this$0;

    @Override
    public void onItemClick(View view, int i) {
        AudioItemBase audioItemBase;
        List<AudioItemBase> dataList;
        AbsRecyclerViewAdapter absRecyclerViewAdapter = this.this$0.adapter;
        if (absRecyclerViewAdapter == null || (dataList = absRecyclerViewAdapter.dataList) == null) {
            audioItemBase = null;
        } else {
            audioItemBase = dataList.get(i);
        }
        if (audioItemBase != null) {
            ToneListDialog toneListDialog = this.this$0;
            // Only non-live items without a cover URL take part. For any other item the tap has no
            // effect.
            if (!audioItemBase.isLive && TextUtils.isEmpty(audioItemBase.coverUrl)) {
                // Returns before any flag changes and before the listener call.
                if (!audioItemBase.isEnabled) {
                    ToastUtils.showResToast(R.string.read_audio_book_popup_01);
                    return;
                }
                ToneListDialog.ToneAdapter toneAdapter2 = toneListDialog.adapter;
                // Skipped when the adapter is null or the row is already flagged, but the listener
                // below is still called.
                if (toneAdapter2 != null && !toneAdapter2.dataList.get(i).isDownloaded) {
                    List<AudioItemBase> list = toneAdapter2.dataList;
                    Iterator<AudioItemBase> it2 = list.iterator();
                    // Clears every row so that only the tapped one is flagged afterwards.
                    while (it2.hasNext()) {
                        it2.next().isDownloaded = false;
                    }
                    toneAdapter2.dataList.get(i).isDownloaded = true;
                    toneAdapter2.dataList.get(i).isSelected = false;
                    GlobalPlayInfoRecorder.getInstance().setNewToneFlag(toneAdapter2.dataList.get(i).priority, false);
                    toneAdapter2.notifyDataSetChanged();
                    AudioItemBase clickedItem = toneAdapter2.dataList.get(i);
                }
                // Runs for every enabled, non-live, cover-less tap. It passes the tapped item,
                // whose flags have already been updated by then.
                toneListDialog.listener.onSelect(toneListDialog, i, audioItemBase);
            }
        }
    }

  public AudioVoiceDialogV2$initView$3(ToneListDialog toneListDialog, RecyclerView recyclerView) {
    super(recyclerView);
    this.this$0 = toneListDialog;

  }
}
