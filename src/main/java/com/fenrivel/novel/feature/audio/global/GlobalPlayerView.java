/*
 * The floating audio player's view. It inflates a layout with a cover, circular progress, a
 * play/pause toggle, a loading spinner, a close button and book/chapter text, and forwards clicks
 * on these to a single ClickHandler. setCurrentState switches between the play icon, the spinner
 * and the pause icon, and remembers play or pause for getPlayIcon and getPauseIcon. setExpand
 * shows or hides the book info. widthValue and heightValue give the collapsed size the host layout
 * builds its params from. A nonzero theme tints the toggle icon with the reader's theme colour.
 */
package com.fenrivel.novel.feature.audio.global;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.anim.CubicBezierInterpolator;
import reader.audio.AudioPlayerView;
import app.image.ScreenUtils;
import app.widget.scheme.ServiceLocator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.CircleProgressView;
import com.fenrivel.baselib.widget.shape.ShapeConstraintLayout;
import com.fenrivel.novel.feature.bookreader.INovelReader;

import ebooks.reader.mytopia.audio.R;

import java.util.LinkedHashMap;

public final class GlobalPlayerView extends FrameLayout implements View.OnClickListener, AudioPlayerView {

    public final CubicBezierInterpolator easeInterpolator;
    public ClickHandler clickHandler;

    public CircleProgressView progressView;
    public SimpleDraweeView coverView;
    public ImageView toggleView;
    public ImageView closeView;
    public ImageView loadingView;
    public TextView bookNameView;
    public TextView chapterNameView;
    public View bookInfoView;

    /**
     * 0 leaves the toggle untinted; any other value makes setToggleImageRes tint it.
     */
    public int theme;
    public ShapeConstraintLayout coverLayout;
    public int widthValue;
    public int heightValue;
    public String playEntrance;
    public String playSource;
    public boolean initialized;
    public long lastClickTime;

    public GlobalPlayerView(Context context) {
        this(context, null, 0, 6);
    }

    public GlobalPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    public GlobalPlayerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        new LinkedHashMap<>();
        // The control points (0.25, 0.1, 0.25, 1) are the standard CSS "ease" curve.
        this.easeInterpolator = new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d);
        // The collapsed size in pixels; at density 3 the 144dp x 56dp size becomes 432 x 168.
        this.widthValue = ScreenUtils.dpToPixel(getContext(), 144.0f);
        this.heightValue = ScreenUtils.dpToPixel(getContext(), 56.0f);
        this.playEntrance = "";
        this.playSource = "";
        // -1 puts the first tap far outside the 300 ms window, so it is always accepted.
        this.lastClickTime = -1L;
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.audio_global_player, this, true);
        this.coverView = (SimpleDraweeView) findViewById(R.id.book_cover);
        this.coverLayout = (ShapeConstraintLayout) findViewById(R.id.book_cover_layout);
        this.progressView = (CircleProgressView) findViewById(R.id.play_progress);
        this.toggleView = (ImageView) findViewById(R.id.toggle);
        this.closeView = (ImageView) findViewById(R.id.close);
        this.loadingView = (ImageView) findViewById(R.id.pb_loading);
        this.bookInfoView = findViewById(R.id.ll_book_info);
        this.bookNameView = (TextView) findViewById(R.id.tv_book_name);
        this.chapterNameView = (TextView) findViewById(R.id.tv_chapter_name);
        // Each lookup is null-checked, so a view missing from the layout just gets no listener.
        ImageView img = this.coverView;
        if (img != null) {
            img.setOnClickListener(this);
        }
        ImageView imageView = this.toggleView;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = this.closeView;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        View view = this.bookInfoView;
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    // Bit 2 resets attrs to null and bit 4 resets defStyleAttr to 0.
    public GlobalPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * If the drawable cannot be loaded, nothing changes, including toggle and spinner visibility.
     * Otherwise this sets the icon, tints it when a theme is set, then shows the toggle and hides
     * the spinner, which undoes state 302.
     */
    private void setToggleImageRes(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable == null) {
            return;
        }
        ImageView imageView = this.toggleView;
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
        if (this.theme != 0) {
            ImageView imageView2 = this.toggleView;
            if (imageView2 != null) {
                ServiceLocator locator = ServiceLocator.instance;
                int color = ServiceLocator.getService(INovelReader.class).createReaderImpl().getThemeColor(this.theme);
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other users of the same resource.
                final Drawable mutateDrawable = imageView2.getDrawable().mutate();
                DrawableCompat.setTint(mutateDrawable, color);
                imageView2.setImageDrawable(mutateDrawable);
            }
        }
        ImageView imageView3 = this.toggleView;
        if (imageView3 != null) {
            imageView3.setVisibility(View.VISIBLE);
        }
        ImageView imageView4 = this.loadingView;
        if (imageView4 == null) {
            return;
        }
        imageView4.setVisibility(View.GONE);
    }

    public final void updateBookInfo(String bookName, String chapterName) {
        // A null bookName keeps the current text; chapterName is always set, and a null value
        // clears the text.
        if (bookName != null) {
            TextView textView = this.bookNameView;
            if (textView != null) {
                textView.setText(bookName);
            }
        }
        TextView textView2 = this.chapterNameView;
        if (textView2 != null) {
            textView2.setText(chapterName);
        }
    }

    public final int getHeightValue() {
        return this.heightValue;
    }

    public final String getPlayEntrance() {
        return this.playEntrance;
    }

    public final String getPlaySource() {
        return this.playSource;
    }

    public final int getTheme() {
        return this.theme;
    }

    public final int getWidthValue() {
        return this.widthValue;
    }

    @Override
    public void onClick(View view) {
        ClickHandler clickHandler;

        switch (view.getId()) {
            case R.id.book_cover:
                // The cover and the book info share lastClickTime, so a tap on one within 300 ms
                // of the other is dropped. A cover tap at 1000 ms followed by an info tap at 1200
                // ms gives 200 ms, and the second tap is ignored.
                long millis = System.currentTimeMillis();
                // Ignore repeated taps within 300 ms
                if (Math.abs(millis - this.lastClickTime) < 300) {
                    return;
                }
                this.lastClickTime = millis;
                clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onCoverClick();
                }
                break;

            // Close and toggle clicks are not debounced, and every click is dropped while no
            // handler is set.
            case R.id.close:
                clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
                break;

            case R.id.ll_book_info:
                long millis2 = System.currentTimeMillis();
                if (Math.abs(millis2 - this.lastClickTime) < 300) {
                    return;
                }
                this.lastClickTime = millis2;
                clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onBookInfoClick();
                }
                break;

            case R.id.toggle:
                clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onToggleClick();
                    break;
                }
                break;
        }
    }

    public final void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    /** The icon state the toggle last showed: 301 play, 303 pause. */
    private int toggleState = 301;

    /** The toggle while it shows the play icon, else null. */
    public ImageView getPlayIcon() {
        // toggleState starts at 301, so before any state is set this returns the toggle.
        return this.toggleState == 303 ? null : this.toggleView;
    }

    /** The toggle while it shows the pause icon, else null. */
    public ImageView getPauseIcon() {
        return this.toggleState == 303 ? this.toggleView : null;
    }

    /**
     * 301 shows the play icon, 302 hides the toggle and shows the spinner, and 303 shows the pause
     * icon. Only 301 and 303 are remembered, so during loading the icon getters still report the
     * last play/pause state. Other values change nothing.
     */
    public final void setCurrentState(int state) {
        if (state == 301 || state == 303) {
            this.toggleState = state;
        }
        switch (state) {
            case 301:
                setToggleImageRes(R.drawable.audio_icon_float_play);
                break;
            case 302:
                ImageView imageView1 = this.toggleView;
                if (imageView1 != null) {
                    imageView1.setVisibility(View.GONE);
                }
                ImageView imageView2 = this.loadingView;
                if (imageView2 == null) {
                    break;
                } else {
                    imageView2.setVisibility(View.VISIBLE);
                    break;
                }
            case 303:
                setToggleImageRes(R.drawable.audio_icon_float_pause);
                break;
        }
    }

    @Override
    public void setExpand(boolean expand) {
        View view = this.bookInfoView;
        if (view != null) {
            // GONE also frees the info's space in the layout.
            view.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only stored; it takes effect the next time the host layout builds params from
     * getHeightValue.
     */
    public final void setHeightValue(int heightValue) {
        this.heightValue = heightValue;
    }

    public final void setPlayEntrance(String playEntrance) {
        this.playEntrance = playEntrance;
    }

    public final void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public final void setProgress(float progress) {
        CircleProgressView progressView = this.progressView;
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    public final void setWidthValue(int widthValue) {
        this.widthValue = widthValue;
    }

    @Override
    public View getView() {
        // The view itself is what AudioPlayerView hands out.
        return this;
    }

    /** Set while the collapse animation runs, so a second collapse does not stack on it. */
    public boolean isCollapsing;

    /** updateBookInfo under the name the global player manager calls it by. */
    public final void setBookInfo(String bookName, String chapterName) {
        updateBookInfo(bookName, chapterName);
    }

    /** The collapsed width is the default width the host layout reads. */
    public final int getCollapsedWidth() {
        return this.widthValue;
    }

    public final CubicBezierInterpolator getInterpolator() {
        return this.easeInterpolator;
    }

    /** The part shown only while expanded (the book info). */
    public final View getExpandContent() {
        return this.bookInfoView;
    }

    /** The layout whose shadow follows the reader theme. */
    public final ShapeConstraintLayout getContentLayout() {
        return this.coverLayout;
    }

    /**
     * onClick calls each of the four abstract methods for one view id. It never calls the default
     * methods.
     */
    public interface ClickHandler {
        void onToggleClick();

        void onCoverClick();

        void onCloseClick();

        void onBookInfoClick();

        /* The global player manager's names for the same clicks; no-ops unless overridden. */
        default void onPlayClick() {}

        default void onPlayerClick() {}

        default void onContinueListenClick() {}
    }

}
