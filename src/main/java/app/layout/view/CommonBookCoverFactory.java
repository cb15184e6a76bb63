package app.layout.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.layout.inflater.ViewFactory;

import ebooks.reader.mytopia.R;

/**
 * Builds the book store's common book cover from its layout resource.
 */
public class CommonBookCoverFactory implements ViewFactory {
    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        return LayoutInflater.from(context).inflate(R.layout.book_mall_common_book_cover, root, attachToRoot);
    }
}
