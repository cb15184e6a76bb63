/*
 * Toggles the bottom bar's settings panel. When the panel is hidden, the setting text's top icon
 * switches to the selected drawable, the bar's show animation starts, and the panel becomes
 * visible. When it is visible, the normal icon is restored and the panel slides down before
 * HidePanelAction hides it. A "click_reader" event with content "setting" is reported in both
 * directions.
 */
package app.comic.reader.bottom;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.Args;
import app.book.model.BookCategory;
import app.comic.reader.data.ComicReaderDataSource;
import app.image.ScreenUtils;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

public final class SettingPanelClickListener implements View.OnClickListener {

    public final ComicReaderBottom readerBottom;

    public SettingPanelClickListener(ComicReaderBottom view) {
        this.readerBottom = view;
    }

    @Override
    public final void onClick(View view) {
        boolean isVisible;
        LinearLayout linearLayout = this.readerBottom.settingLayout;
        String str = null;
        // A null layout counts as hidden.
        if (linearLayout == null || linearLayout.getVisibility() != View.VISIBLE) {
            isVisible = false;
        } else {
            isVisible = true;
        }
        if (!isVisible) {
            TextView textView = this.readerBottom.settingText;
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, ComicReaderBottom.peekSelectedSettingDrawable(this.readerBottom), null, null);
            }
            LinearLayout linearLayout2 = this.readerBottom.settingLayout;
            if (linearLayout2 != null) {
                linearLayout2.startAnimation(ComicReaderBottom.peekMoreSettingsAnimation(this.readerBottom));
            }
            LinearLayout linearLayout3 = this.readerBottom.settingLayout;
            if (linearLayout3 != null) {
                // Set right after the animation starts, so the show animation plays on a visible
                // view.
                linearLayout3.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView2 = this.readerBottom.settingText;
            if (textView2 != null) {
                textView2.setCompoundDrawablesWithIntrinsicBounds(null, ComicReaderBottom.peekSettingDrawable(this.readerBottom), null, null);
            }
            LinearLayout linearLayout4 = this.readerBottom.settingLayout;
            if (linearLayout4 != null) {
                HidePanelAction hidePanelAction = new HidePanelAction(this.readerBottom);
                // Moves the panel down by 228 dp over 400 ms, which is about 684 px on a density-3
                // screen. The panel stays VISIBLE during the slide and is only set to GONE by
                // HidePanelAction at the end.
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, ScreenUtils.dpToPixel(this.readerBottom.getContext(), 228.0f));
                animation.setDuration(400L);
                animation.setAnimationListener(new AnimationEndListener(hidePanelAction));
                linearLayout4.startAnimation(animation);
            }
        }
        ComicReaderDataSource comicReaderDataSource = this.readerBottom.readerState;
        Args args = new Args();
        // With no reader state, str is still null here, so the report carries a null book id.
        args.put("book_id", comicReaderDataSource != null ? comicReaderDataSource.getBookId() : str);
        args.put("clicked_content", "setting");
        args.put("genre", BookCategory.COMIC.getValue());
        ReportManager.onReport("click_reader", args);
    }
}
