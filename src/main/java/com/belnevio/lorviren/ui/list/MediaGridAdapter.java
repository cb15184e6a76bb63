/*
 * Drives the media picker grid: a camera cell at position 0, then media cells, with selection kept
 * in the shared MediaSelection. Grid holders call back into this adapter through
 * MediaItemViewListener. The adapter validates unselected items, adds or removes them, rebinds the
 * whole grid so numbers and masks refresh, then tells the optional UpdateListener. Thumbnail taps
 * go to OnItemClickListener with the camera offset removed. pauseLoading, exposed through
 * SelectableItem.isChecked, lets holders skip image loading.
 */
package com.belnevio.lorviren.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.MediaSelection;
import app.media.picker.PermissionUtils;
import app.media.preview.MediaError;
import app.media.permission.MessageShower;
import app.media.preview.adapter.CameraClickListener;
import app.media.preview.adapter.SelectableItem;
import app.media.preview.listener.MediaItemViewListener;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.base.recycler.AbsRecyclerViewAdapter;
import com.belnevio.lorviren.base.recycler.AbsRecyclerViewHolder;
import com.belnevio.lorviren.model.Album;
import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.widget.CheckView;

import java.util.ArrayList;
import java.util.List;

public final class MediaGridAdapter extends AbsRecyclerViewAdapter implements MediaItemViewListener, SelectableItem {
    public boolean pauseLoading;
    public final MediaSelection provider;
    public OnItemClickListener itemClickListener;
    public UpdateListener updateListener;

    public MediaGridAdapter(MediaSelection provider) {
        this.provider = provider;
    }

    /**
     * Copies the input so the caller's list is left unaltered, then makes sure index 0 is the
     * sentinel whose mediaId is -1. A null or empty list yields a grid holding only the camera
     * cell, and a list that already starts with the sentinel does not get a second one.
     */
    public void setMediaItems(List<MediaItem> list) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            arrayList.addAll(list);
        }
        // The first cell is always the camera entry
        if (arrayList.isEmpty() || ((MediaItem) arrayList.get(0)).mediaId != -1) {
            arrayList.add(0, new MediaItem(-1L, "", 0L, "Capture", "", null, 0L));
        }
        setItems(arrayList, true);
    }

    /**
     * Returns true only when validateItem reports no error. On an error, its code and message are
     * shown through PermissionUtils.permissionDispatcher when one is set; otherwise nothing is
     * shown.
     */
    public final boolean checkCanSelect(Context context, MediaItem mediaItem) {
        MediaError validateItem = this.provider.validateItem(mediaItem, context);
        if (validateItem != null) {
            MessageShower messageShower = PermissionUtils.permissionDispatcher;
            if (messageShower != null) {
                messageShower.show(context, validateItem.code, validateItem.message);
            }
        }
        return validateItem == null;
    }

    /**
     * Type 1 marks the camera sentinel and type 2 a media item; onCreateViewHolder must map the
     * same two values.
     */
    @Override // com.belnevio.lorviren.base.recycler.AbsRecyclerViewAdapter
    public int getViewType(int i) {
        return ((MediaItem) this.items.get(i)).mediaId == -1L ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_camera, parent, false);
            CameraHolder cameraHolder = new CameraHolder(v);
            // All camera cells share one click listener instance, which is set once when the cell
            // is created.
            cameraHolder.itemView.setOnClickListener(CameraClickListener.INSTANCE);
            return cameraHolder;
        } else if (viewType == 2) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_grid, parent, false);
            return new MediaGridHolder(v2, this.provider, this, this);
        } else {
            // Any other type means getViewType and this method disagree, so it fails at once.
            throw new IllegalArgumentException("unsupported type = " + viewType);
        }
    }

    /**
     * Holders read this to decide whether to load thumbnails; when pauseLoading is true they clear
     * their image controller instead.
     */
    @Override // app.media.preview.adapter.SelectableItem
    public boolean isChecked() {
        return this.pauseLoading;
    }

    @Override // app.media.preview.listener.MediaItemViewListener
    public void onThumbClick(ImageView imageView, MediaItem mediaItem, int i) {
        // Integer.MIN_VALUE from indexOfItem is the not-selected case. Only such items must pass
        // validation before the tap is forwarded, while selected items go straight through.
        if (this.provider.indexOfItem(mediaItem) == -2147483648) {
            Context context = imageView.getContext();
            if (!checkCanSelect(context, mediaItem)) {
                return;
            }
        }
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            // Subtracting 1 drops the camera cell, so adapter position 3 becomes index 2 among the
            // media items. No album is passed.
            onItemClickListener.onItemClick(null, mediaItem, i - 1);
        }
    }

    @Override // app.media.preview.listener.MediaItemViewListener
    public void onCheckChanged(CheckView checkView, MediaItem mediaItem, int i) {
        // An unselected item is added only after validation; if the check fails, the selection
        // stays unchanged and only the message is shown.
        if (this.provider.indexOfItem(mediaItem) == -2147483648) {
            Context context = checkView.getContext();
            if (checkCanSelect(context, mediaItem)) {
                this.provider.addItem(mediaItem);
                // A full refresh is needed because one added item can change every cell's mask and
                // enabled state, for example when the selection size reaches
                // MediaDefaults.defaultMode.
                notifyDataSetChanged();
                UpdateListener updateListener = this.updateListener;
                if (updateListener != null) {
                    updateListener.onUpdate();
                    return;
                }
                return;
            }
            return;
        }
        // An already selected item is removed straight from selectedItems with no validation. The
        // grid and the update listener are then refreshed the same way, so all cells reflect the
        // new selection.
        this.provider.selectedItems.remove(mediaItem);
        notifyDataSetChanged();
        UpdateListener updateListener2 = this.updateListener;
        if (updateListener2 != null) {
            updateListener2.onUpdate();
        }
    }

    public static final class CameraHolder extends AbsRecyclerViewHolder<MediaItem> {
        public CameraHolder(View view) {
            super(view);
        }
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(Album album, MediaItem mediaItem, int i);
    }

    public interface UpdateListener {
        void onUpdate();
    }
}
