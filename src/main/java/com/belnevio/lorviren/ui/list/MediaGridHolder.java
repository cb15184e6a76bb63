/*
 * Binds one media cell of the picker grid. It loads a thumbnail resized to the grid cell and shows
 * the item's place in the MediaSelection through a numbered CheckView and a tinted mask. Thumbnail
 * and check taps go back to MediaItemViewListener. The SelectableItem dependency decides on each
 * bind whether images load at all, and the cell size is worked out once from the screen width and
 * shared by every holder through a static field.
 */
package com.belnevio.lorviren.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import app.media.picker.MediaDefaults;
import app.media.picker.MediaSelection;
import app.media.preview.adapter.SelectableItem;
import app.media.preview.listener.MediaItemViewListener;
import app.media.log.MediaLog;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.base.recycler.AbsRecyclerViewHolder;
import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.widget.CheckView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

public final class MediaGridHolder extends AbsRecyclerViewHolder {
    /**
     * Cell size in pixels, cached for all holders; zero means it has not been computed yet.
     */
    public static int imageSize;
    public final SelectableItem dependency;
    public CheckView checkView;
    public View checkLayout;
    public SimpleDraweeView thumbnail;
    public final MediaItemViewListener listener;
    public View maskView;
    public final MediaSelection provider;

    public MediaGridHolder(View view, MediaSelection provider, MediaItemViewListener listener, SelectableItem dependency) {
        super(view);
        this.provider = provider;
        this.listener = listener;
        this.dependency = dependency;
        this.thumbnail = (SimpleDraweeView) view.findViewById(R.id.media_thumbnail);
        this.maskView = view.findViewById(R.id.masking);
        this.checkLayout = view.findViewById(R.id.layout_check);
        CheckView checkView = (CheckView) view.findViewById(R.id.check_view);
        this.checkView = checkView;
        // Grid checks are countable, so they show the item's selection number rather than a plain
        // tick.
        checkView.setCountable(true);
        // The background color shows while a thumbnail request is still loading.
        this.thumbnail.getHierarchy().setPlaceholderImage(R.color.color_background);
    }

    /**
     * Computes the size only while the cache is zero. A 1080 px wide screen with 4 px spacing
     * gives (1080 - 4 * 3) / 4 = 267 px, which is then kept for every later call.
     */
    public final int getImageSize() {
        if (imageSize == 0) {
            Context context = getContext();
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // Four columns separated by three spacings
            imageSize = (displayMetrics.widthPixels - (getContext().getResources().getDimensionPixelSize(R.dimen.media_grid_spacing) * 3)) / 4;
            MediaLog.logInfo("image resize to " + imageSize + " px");
        }
        return imageSize;
    }

    @Override // com.belnevio.lorviren.base.recycler.AbsRecyclerViewHolder
    public void bind(Object item, int position) {
        int selectionFull;
        MediaItem mediaItem = (MediaItem) item;
        // When the dependency reports true, the controller is cleared so the recycled cell stops
        // showing or loading its old image.
        if (!this.dependency.isChecked()) {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(mediaItem.uri);
            // Requesting the cell size in both dimensions lets the pipeline decode large photos at
            // grid size rather than at full resolution.
            builder.setResizeOptions(new ResizeOptions(getImageSize(), getImageSize()));
            ImageRequest request = builder.build();
            this.thumbnail.setImageRequest(request);
        } else {
            this.thumbnail.setController(null);
        }
        int indexOfItem = this.provider.indexOfItem(mediaItem);
        // A positive index means the item is selected, so the check shows that number and a gray
        // mask covers the cell.
        if (indexOfItem > 0) {
            this.checkView.setEnabled(true);
            this.checkView.setCheckedNum(indexOfItem);
            this.maskView.setBackgroundResource(R.color.color_gray_40);
            this.maskView.setVisibility(View.VISIBLE);
        } else {
            java.util.Collection<MediaItem> selectedItems = this.provider.selectedItems;
            // For an unselected item, a selection size equal to MediaDefaults.defaultMode disables
            // the check, passes Integer.MIN_VALUE as its number and adds a white mask. Otherwise
            // the check stays enabled with the item's index and no mask.
            if (selectedItems.size() == MediaDefaults.defaultMode) {
                selectionFull = 1;
            } else {
                selectionFull = 0;
            }
            if (selectionFull != 0) {
                this.checkView.setEnabled(false);
                this.checkView.setCheckedNum(Integer.MIN_VALUE);
                this.maskView.setBackgroundResource(R.color.color_white_50);
                this.maskView.setVisibility(View.VISIBLE);
            } else {
                this.checkView.setEnabled(true);
                this.checkView.setCheckedNum(indexOfItem);
                this.maskView.setVisibility(View.GONE);
            }
        }
        // The lambdas capture this bind's item and position, so a click reports what the cell
        // showed when it was last bound; the adapter subtracts 1 from the position for the camera
        // cell.
        this.thumbnail.setOnClickListener(v -> listener.onThumbClick(thumbnail, mediaItem, position));
        this.checkLayout.setOnClickListener(v -> listener.onCheckChanged(checkView, mediaItem, position));
    }
}
