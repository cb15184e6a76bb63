/*
 * Finds the tag label, tv_tag, inside a tag item view; TagViewHolder caches it behind a Lazy and
 * binds the tag name into it.
 */
package app.ui.anim;

import android.view.View;
import android.widget.TextView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TagTextFinder extends Lambda implements Function0 {
    public final View view;

    public TagTextFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public TextView invoke() {
        return (TextView) this.view.findViewById(R.id.tv_tag);
    }
}
