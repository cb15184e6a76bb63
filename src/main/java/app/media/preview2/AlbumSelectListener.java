/*
 * Handles taps in a LorviRenActivity's album list. It reports which album is the current one, and
 * on a click it refreshes the list, selects the album and hides the list.
 */
package app.media.preview2;

import androidx.recyclerview.widget.RecyclerView;

import app.media.preview.listener.AlbumActionListener;

import com.belnevio.lorviren.model.Album;
import com.belnevio.lorviren.ui.LorviRenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumSelectListener implements AlbumActionListener {

	public final LorviRenActivity activity;

	public AlbumSelectListener(LorviRenActivity activity) {
		this.activity = activity;
	}

	/**
	 * True only when an album is selected and its id equals this album's id; with no selected
	 * album, every album answers false.
	 */
	@Override
	public boolean isAlbumSelectable(Album album) {
		Intrinsics.checkNotNullParameter(album, "album");
		long albumId = album.albumId;
		Album selectedAlbum = activity.selectedAlbum;
		return selectedAlbum != null && !(albumId != selectedAlbum.albumId);
	}

	/**
	 * Throws if rvAlbum is still unset; the adapter refresh is requested before the selection
	 * changes and the list is hidden.
	 */
	@Override
	public void onAlbumClick(Album album) {
		Intrinsics.checkNotNullParameter(album, "album");
		RecyclerView recyclerView = activity.rvAlbum;
		if (recyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rvAlbum");
			throw null;
		}

		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		LorviRenActivity.selectAlbum(activity, album);
		activity.hideAlbumList();
	}
}
