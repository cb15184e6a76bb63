/*
 * Download-tab row that adds download state to the base row. It picks a state icon, colours the
 * name of the chapter whose id was passed in at construction, and spins the icon while a download
 * runs. Downloading and completed rows are disabled; every other row stays clickable so it can be
 * selected.
 */
package com.fenrivel.novel.feature.comic.download.holder;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import comic.download.model.DownloadItem;
import app.download.model.DownloadStatus;

import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;

import java.util.Objects;

public final class ComicDownloadHolder extends BaseComicDlHolder {
    /**
     * Compared with each item's chapterId to pick the name colour; through Objects.equals a null
     * id matches only an item whose chapterId is also null.
     */
    public final String currentChapterId;

    public ComicDownloadHolder(ViewGroup parent,
                               BaseComicDlAdapter.ItemClickListener listener,
                               String chapterId) {
        super(parent, listener);
        this.currentChapterId = chapterId;
    }

    @Override
    public void bindData(DownloadItem data, int pos) {
        super.bindData(data, pos);

        int icon;
        boolean enabled;
        // The item's int state is compared with the values of DownloadStatus.
        boolean isDownloading = data.state == DownloadStatus.DOWNLOADING.getValue();
        if (isDownloading) {
            icon = ebooks.reader.mytopia.comic.R.drawable.icon_comic_downloading;
            enabled = false;
        } else if (data.state == DownloadStatus.COMPLETE.getValue()) {
            icon = ebooks.reader.mytopia.comic.R.drawable.icon_comic_downloaded;
            enabled = true;
        } else {
            // Chapters that are neither downloading nor complete show a checkbox that mirrors
            // data.selected.
            icon = data.selected ? ebooks.reader.mytopia.R.drawable.checkbox_m_on_dark
                    : ebooks.reader.mytopia.R.drawable.checkbox_m_off_light;
            enabled = false;
        }
        if (Objects.equals(data.chapterId, currentChapterId)) {
            chapterNameView.setTextColor(ContextCompat.getColor(getContext2(), ebooks.reader.mytopia.R.color.color_FF4A00));
        } else {
            chapterNameView.setTextColor(ContextCompat.getColor(getContext2(), ebooks.reader.mytopia.R.color.color_1E2023));
        }
        downloadStateView.setImageResource(icon);
        ImageView iconView = downloadStateView;
        iconView.setImageResource(icon);
        // While downloading, the animation restarts on every bind. The else branch's
        // clearAnimation stops any spin left over when a recycled row now shows an item that is
        // not downloading.
        if (isDownloading) {
            itemView.setEnabled(false);
            Animation animation = AnimationUtils.loadAnimation(iconView.getContext(),
                    ebooks.reader.mytopia.R.anim.feedback_downloading_anim);
            animation.setInterpolator(new LinearInterpolator());
            iconView.startAnimation(animation);
        } else {
            // The local enabled flag is true only for completed chapters, and the row takes its
            // negation. For example, a complete item disables the row, while a pending item
            // enables it.
            itemView.setEnabled(!enabled);
            iconView.clearAnimation();
        }
    }
}
