/*
 * Creates the error page for the comic reader. createView inflates layout_error_item and stretches
 * its page_container to the device's real screen height. createHolder wraps that view in an
 * ErrorViewHolder tied to the reader.
 */
package app.comic.reader.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.comic.ComicReader;
import app.comic.listener.HolderFactory;
import app.image.ScreenUtils;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.fenrivel.novel.feature.comic.provider.pagehandler.ErrorViewHolder;

import ebooks.reader.mytopia.comic.R;

public final class ErrorViewHolderFactory implements HolderFactory {
    public final ComicReader client;

    public ErrorViewHolderFactory(ComicReader comicClient) {
        this.client = comicClient;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view;
        // Inflating against parent with attachToRoot false gives the view layout params that suit
        // the parent without adding it, leaving the attach step to the caller.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_error_item, parent, false);
        FrameLayout frameLayout = view.findViewById(R.id.page_container);
        // The existing params object is changed and then set back, which is what makes the new
        // height take effect.
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        params.height = ScreenUtils.getRealScreenHeight(frameLayout.getContext());
        frameLayout.setLayoutParams(params);
        return view;
    }

    @Override
    public ComicViewHolder createHolder(View itemView) {
        return new ErrorViewHolder(this.client, itemView);
    }
}
