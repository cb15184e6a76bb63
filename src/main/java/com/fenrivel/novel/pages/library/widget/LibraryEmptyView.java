/*
 * Inflates the empty-library layout into this FrameLayout and forwards taps on its "go discover"
 * text to a listener that callers supply later. The one- and two-argument constructors chain to
 * the three-argument one, which does all the setup. Taps that arrive before a listener is set
 * reach only ClickAgent.
 */
package com.fenrivel.novel.pages.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.OutlineHelper;
import app.util.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryEmptyView extends FrameLayout {

    public final TextView goDiscoverView;

    public OnClickListener goDiscoverClickListener;

    public LibraryEmptyView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LibraryEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LibraryEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OutlineHelper.checkNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_library_empty_view, this, true);
        // Both views must exist in the inflated layout, or the null checks throw during
        // construction.
        View findViewById = findViewById(R.id.tvGoDiscover);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tvGoDiscover)");
        this.goDiscoverView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tvGoDiscoverInfo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tvGoDiscoverInfo)");
        TextView tvGoDiscoverInfo = (TextView) findViewById2;
        if (this.goDiscoverView != null) {
            AppUtils.applyTextAppearance(this.goDiscoverView, 0, 12.0f);
        }
        this.goDiscoverView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                // The field is read at tap time, so a listener set after construction still takes
                // effect, and a later call replaces it.
                if (goDiscoverClickListener != null) {
                    goDiscoverClickListener.onClick(view);
                }
            }
        });
    }

    public final void setGoDiscoverClickListener(OnClickListener listener) {
        // A null listener is rejected, so callers cannot clear forwarding through this setter.
        Intrinsics.checkNotNullParameter(listener, "listener");
        goDiscoverClickListener = listener;
    }
}
