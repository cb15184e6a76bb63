package app.layout.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.layout.inflater.ViewFactory;

import ebooks.reader.mytopia.R;

/**
 * Builds the custom tab of the main tab bar from its layout resource.
 */
public class TabMyCustomFactory implements ViewFactory {
    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        return LayoutInflater.from(context).inflate(R.layout.layout_tab_my_custom, root, attachToRoot);
    }
}
