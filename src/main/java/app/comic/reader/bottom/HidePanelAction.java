/*
 * A Kotlin no-argument function that hides the bottom bar's settings panel by setting it to GONE.
 * SettingPanelClickListener hands it to an AnimationEndListener on the panel's slide-down
 * animation.
 */
package app.comic.reader.bottom;

import android.view.View;
import android.widget.LinearLayout;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HidePanelAction extends Lambda implements Function0 {
    public final ComicReaderBottom readerBottom;

    public HidePanelAction(ComicReaderBottom bottom) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.readerBottom = bottom;
    }

    @Override
    public Object invoke() {
        LinearLayout settingLayout = this.readerBottom.settingLayout;
        if (settingLayout != null) {
            settingLayout.setVisibility(View.GONE);
        }
        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
