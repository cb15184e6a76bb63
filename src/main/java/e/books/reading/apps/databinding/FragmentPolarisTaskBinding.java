/*
 * Declares a base binding that holds a frame container, a ReadingWebViewPlaceHolder and a spacer
 * view. The constructor assigns all three, as passed by the subclass, to final fields after the
 * base setup.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.hybrid.webview.ReadingWebViewPlaceHolder;

public abstract class FragmentPolarisTaskBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ReadingWebViewPlaceHolder webViewPlaceHolder;
    @NonNull
    public final View spacerView;

    public FragmentPolarisTaskBinding(Object component, View view, int localFieldCount, FrameLayout frameContainer, ReadingWebViewPlaceHolder webViewPlaceHolder, View spacerView) {
        // localFieldCount tells ViewDataBinding how many observable fields to track.
        super(component, view, localFieldCount);
        this.frameContainer = frameContainer;
        this.webViewPlaceHolder = webViewPlaceHolder;
        this.spacerView = spacerView;
    }
}
