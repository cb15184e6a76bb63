/*
 * Builds one header view for the bookshelf at construction time and keeps it in view. A subclass
 * may return a ready view from createView; only when that returns null is the layout from
 * getLayoutId inflated. Both hooks run inside this constructor, so subclass fields are not yet
 * assigned when they are called. show and hide toggle that single view.
 */
package app.library.bookshelf.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractBookShelfHeader {

    public final Context context;
    public final ViewGroup rootView;
    public final View view;

    public AbstractBookShelfHeader(
            Context context,
            ViewGroup rootView
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");

        this.context = context;
        this.rootView = rootView;
        View createdView = createView();
        if (createdView == null) {
            // Passing rootView with attachToRoot false gives the inflated view its layout params
            // without adding it, so the caller must attach view itself.
            createdView = LayoutInflater.from(context).inflate(getLayoutId(), rootView, false);
            Intrinsics.checkNotNullExpressionValue(
                    createdView,
                    "from(context).inflate(se\u2026iewId(), rootView, false)"
            );
        }
        this.view = createdView;
    }

    /**
     * 初始化
     *
     * @return 如果不为null，则会在构造函数中直接返回，不走后续的inflate
     */
    public abstract View createView();


    public void hide() {
        // GONE also frees the header's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public abstract int getLayoutId();

}
