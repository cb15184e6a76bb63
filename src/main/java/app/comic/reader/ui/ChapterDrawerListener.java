/*
 * Handles chapter clicks from the chapter info view by closing the fragment's drawer from the
 * start side. It does so only when the fragment's catalogEnabled flag is false.
 */
package app.comic.reader.ui;

import androidx.core.view.GravityCompat;

import com.fenrivel.novel.feature.comic.databinding.FragmentComicBinding;
import com.fenrivel.novel.feature.comic.page.ComicFragment;
import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDrawerListener implements ComicChapterInfoView.OnChapterClickListener {
    public final ComicFragment fragment;

    public ChapterDrawerListener(ComicFragment comicFragment) {
        this.fragment = comicFragment;
    }

    @Override
    public void onChapterClick(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        ComicFragment fragment = this.fragment;
        if (!fragment.catalogEnabled) {
            FragmentComicBinding binding = fragment.binding;
            // With a null binding the click does nothing.
            if (binding != null) binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
