/*
 * Renders one album row with a cover, name, item count and check mark, and sends row clicks to
 * AlbumClickListener. The constructor inflates item_album and looks up its child views once. bind
 * then resets each of them for the album at hand, so a recycled row shows the new album's data.
 */
package com.belnevio.lorviren.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.preview.adapter.AlbumClickListener;
import app.media.preview.listener.AlbumActionListener;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.base.recycler.AbsRecyclerViewHolder;
import com.belnevio.lorviren.model.Album;
import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.widget.CheckView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class AlbumHolder extends AbsRecyclerViewHolder {
    public final AlbumActionListener listener;
    public SimpleDraweeView coverImage;
    public View defaultCover;
    public TextView nameView;
    public TextView countView;
    public CheckView checkView;

    public AlbumHolder(ViewGroup parent, AlbumActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
        this.listener = listener;
        View findViewById = itemView.findViewById(R.id.iv_cover);
        this.coverImage = (SimpleDraweeView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.layout_default_cover);
        this.defaultCover = findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_name);
        this.nameView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_count);
        this.countView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.check_view_album);
        CheckView checkView = (CheckView) findViewById5;
        this.checkView = checkView;
        // Album rows use a plain on/off check, unlike the countable check that media grid cells
        // use to show a selection number.
        checkView.setCountable(false);
    }

    @Override // com.belnevio.lorviren.base.recycler.AbsRecyclerViewHolder
    public void bind(Object obj, int i) {
        Album album = (Album) obj;
        // With no cover URI, the placeholder layout is shown instead.
        if (album.getCoverUri() != null) {
            this.defaultCover.setVisibility(View.GONE);
            this.coverImage.setImageURI(album.getCoverUri());
        } else {
            this.defaultCover.setVisibility(View.VISIBLE);
        }
        this.nameView.setText(album.name);
        List<MediaItem> mediaItems = album.mediaItems;
        // A null mediaItems list counts as zero, so the label shows "0" instead of failing; an
        // album with three items shows "3".
        this.countView.setText(String.valueOf(mediaItems != null ? mediaItems.size() : 0));
        // The checked state is asked of the listener on every bind rather than kept in the holder,
        // so it follows the listener's current answer.
        this.checkView.setChecked(this.listener.isAlbumSelectable(album));
        // A new click listener is set on each bind so that it refers to the album now shown, not
        // to one bound earlier to this recycled row.
        this.itemView.setOnClickListener(new AlbumClickListener(this, album));
    }
}
