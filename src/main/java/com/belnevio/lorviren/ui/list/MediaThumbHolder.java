/*
 * Shows one small media thumbnail, outlines it when the MediaItemSelectionListener accepts the
 * item, and hands clicks to MediaThumbClickListener along with this holder and the item. Views are
 * looked up once in the constructor, while bind reloads the image and resets the outline each
 * time.
 */
package com.belnevio.lorviren.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.media.preview.adapter.MediaThumbClickListener;
import app.media.preview.listener.MediaItemSelectionListener;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.base.recycler.AbsRecyclerViewHolder;
import com.belnevio.lorviren.model.MediaItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class MediaThumbHolder extends AbsRecyclerViewHolder {
    public final MediaItemSelectionListener listener;
    public final SimpleDraweeView thumbnail;
    public final View strokeView;

    public MediaThumbHolder(ViewGroup parent, MediaItemSelectionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_thumb, parent, false));
        this.listener = listener;
        View findViewById = itemView.findViewById(R.id.iv_media_thumb);
        this.thumbnail = (SimpleDraweeView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.stroke);
        this.strokeView = findViewById2;
    }

    @Override // com.belnevio.lorviren.base.recycler.AbsRecyclerViewHolder
    public void bind(Object obj, int i) {
        MediaItem mediaItem = (MediaItem) obj;
        Context context = getContext();
        // The size is read from the media_thumb_size dimension on every bind, and the image is
        // requested at that square size rather than at full resolution.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.media_thumb_size);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(mediaItem.uri);
        builder.setResizeOptions(new ResizeOptions(dimensionPixelSize, dimensionPixelSize));
        ImageRequest request = builder.build();
        this.thumbnail.setImageRequest(request);
        // Visibility is set in both branches so a recycled holder never keeps the outline of the
        // item it showed before.
        if (this.listener.canSelectItem(mediaItem)) {
            this.strokeView.setVisibility(View.VISIBLE);
        } else {
            this.strokeView.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the click to the item now shown.
        this.itemView.setOnClickListener(new MediaThumbClickListener(this, mediaItem));
    }
}
