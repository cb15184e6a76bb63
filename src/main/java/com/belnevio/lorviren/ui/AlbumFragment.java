/*
 * Fragment that shows one album's media items in a four-column grid. The host context must
 * implement SelectionProvider, whose selection goes to the MediaGridAdapter. It may also implement
 * the adapter's update and item-click listeners, which this fragment forwards events to. onCreate
 * reads the album from the EXTRA_ALBUM argument, and onCreateView builds the adapter.
 * onViewCreated then fills the adapter with the album's items and attaches a MediaGridSpeedHelper,
 * which pauses loading on hard flings and rebinds the grid once scrolling stops. onViewCreated
 * needs the adapter that onCreateView created.
 */
package com.belnevio.lorviren.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.MediaSelection;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.model.Album;
import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.ui.list.MediaGridAdapter;
import com.belnevio.lorviren.utils.MediaGridSpeedHelper;
import com.belnevio.lorviren.widget.MediaGridDecoration;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumFragment extends Fragment implements MediaGridAdapter.UpdateListener, MediaGridAdapter.OnItemClickListener {
    /**
     * Argument key holding the Album parcelable read in onCreate.
     */
    public static final String EXTRA_ALBUM = "extra_album";

    /**
     * Null when the host does not implement the click listener, in which case clicks go nowhere.
     */
    public MediaGridAdapter.OnItemClickListener itemClickListener;

    /**
     * Set in onAttach, which throws if the host lacks it, so it is non-null in later callbacks.
     */
    public SelectionProvider selectionProvider;
    
    public MediaGridAdapter mediaGridAdapter;
    
    public Album album;
    
    /**
     * Null when the host does not implement UpdateListener, in which case onUpdate does nothing.
     */
    public MediaGridAdapter.UpdateListener updateListener;
    
    public RecyclerView recyclerView;
    
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The optional listeners are checked only after the required provider check passes.
        if (context instanceof SelectionProvider) {
            selectionProvider = (SelectionProvider) context;
            if (context instanceof MediaGridAdapter.UpdateListener) {
                updateListener = (MediaGridAdapter.UpdateListener) context;
            }
            if (context instanceof MediaGridAdapter.OnItemClickListener) {
                itemClickListener = (MediaGridAdapter.OnItemClickListener) context;
            }
            return;
        }
        // A host without SelectionProvider fails at attach rather than later in onCreateView.
        throw new IllegalStateException("Context must implement SelectionProvider.");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments or no album under the key, album stays null and the grid later gets a
        // null list.
        album = arguments != null ? (Album) arguments.getParcelable(EXTRA_ALBUM) : null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_album, viewGroup, false);
        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        MediaGridAdapter mediaGridAdapter2 = null;
        // These checks throw if the field is null. Each field was just assigned, or set in
        // onAttach, so here they pass.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView = null;
        }
        recyclerView.setHasFixedSize(true);
        // Four columns, matching the span count given to MediaGridDecoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView2 = null;
        }
        recyclerView2.setLayoutManager(gridLayoutManager);
        SelectionProvider selectionProvider2 = this.selectionProvider;
        if (selectionProvider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectionProvider");
            selectionProvider2 = null;
        }
        MediaSelection selection = selectionProvider2.getSelection();
        this.mediaGridAdapter = new MediaGridAdapter(selection);
        MediaGridAdapter mediaGridAdapter3 = this.mediaGridAdapter;
        if (mediaGridAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaGridAdapter");
            mediaGridAdapter3 = null;
        }
        // The adapter reports to this fragment, which passes updates and clicks on to the host
        // listeners.
        mediaGridAdapter3.updateListener = this;
        MediaGridAdapter mediaGridAdapter4 = this.mediaGridAdapter;
        if (mediaGridAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaGridAdapter");
            mediaGridAdapter4 = null;
        }
        mediaGridAdapter4.itemClickListener = this;
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView3 = null;
        }
        recyclerView3.addItemDecoration(new MediaGridDecoration(4, dimensionPixelSize, false));
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView4 = null;
        }
        MediaGridAdapter mediaGridAdapter5 = this.mediaGridAdapter;
        if (mediaGridAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaGridAdapter");
        } else {
            mediaGridAdapter2 = mediaGridAdapter5;
        }
        recyclerView4.setAdapter(mediaGridAdapter2);
        return view;
    }

    @Override
    public void onItemClick(Album album, MediaItem mediaItem, int i) {
        Intrinsics.checkNotNullParameter(mediaItem, "item");
        MediaGridAdapter.OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            // Forwards this fragment's own album rather than the album argument received from the
            // adapter.
            onItemClickListener.onItemClick(this.album, mediaItem, i);
        }
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Album album = this.album;
        List<MediaItem> list = album != null ? album.mediaItems : null;
        MediaGridAdapter mediaGridAdapter2 = this.mediaGridAdapter;
        if (mediaGridAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaGridAdapter");
            mediaGridAdapter2 = null;
        }
        mediaGridAdapter2.setMediaItems(list);
        Context context = getContext();
        // getContext is null once the fragment is detached, and then no speed helper is attached.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                recyclerView = null;
            }
            new MediaGridSpeedHelper(context, recyclerView, new MediaGridSpeedHelper.SpeedListener() {
                @Override
                public void onViolentFling() {
                    MediaGridAdapter adapter = AlbumFragment.this.mediaGridAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaGridAdapter");
                        adapter = null;
                    }
                    // A hard fling sets the adapter's pauseLoading flag.
                    adapter.pauseLoading = true;
                }

                @Override
                public void onScrollIdle() {
                    MediaGridAdapter adapter = AlbumFragment.this.mediaGridAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaGridAdapter");
                        adapter = null;
                    }
                    // Rebinds only if a fling set the flag. An idle event without an earlier fling
                    // does not redraw every row.
                    if (adapter.pauseLoading) {
                        adapter.pauseLoading = false;
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onUpdate() {
        // Forwarded only when the host implements UpdateListener.
        MediaGridAdapter.UpdateListener updateListener2 = this.updateListener;
        if (updateListener2 != null) {
            updateListener2.onUpdate();
        }
    }

    /**
     * Contract the host context must meet, supplying the selection the adapter is built with.
     */
    public interface SelectionProvider {
        MediaSelection getSelection();
    }
}
