/*
 * Pairs VideoCell with a function that builds a VideoRecListHolder for a parent ViewGroup, and
 * passes both to HolderFactory.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import app.talvetix.cell2.VideoCell;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.talvetix.holder.video.VideoRecListHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoRecListDelegate extends HolderFactory<VideoCell> {
    public VideoRecListDelegate() {
        super(VideoCell.class, VideoRecListHolderFactory.INSTANCE);
    }

    public static final class VideoRecListHolderFactory extends Lambda<AbsRecyclerViewHolder<VideoCell>> implements Function1<ViewGroup, AbsRecyclerViewHolder<VideoCell>> {
        /**
         * Shared singleton; the factory keeps no state between calls.
         */
        public static final VideoRecListHolderFactory INSTANCE = new VideoRecListHolderFactory();

        public VideoRecListHolderFactory() {
            // Arity 1 for the Kotlin Lambda base.
            super(1);
        }

        @Override
        public AbsRecyclerViewHolder<VideoCell> invoke(ViewGroup viewGroup) {
            ViewGroup group = viewGroup;
            // Rejects a null parent before constructing the holder.
            Intrinsics.checkNotNullParameter(group, "it");
            return new VideoRecListHolder(group);
        }
    }
}
