/*
 * Shows a seven-level font size slider in the reader menu. When the user drags it, it turns the
 * seek progress into a level, changes the reader's title and paragraph text sizes and margins,
 * vibrates, and reports the choice. The progress listener hands each level to updateLevel, which
 * calls updateProgressWithLevel. Only that method changes the stored level, the anchor dots, the
 * end icons and the width of the filled track. The public readerClient and bookId must be assigned
 * before any user-driven change, because that path reads both.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.math.MathUtils;

import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.reader.layout.ReaderViewUtils;
import app.reader.chapter.ReaderConfig;
import app.reader.catalog2.ReadDisplayAdapter;
import app.reader.bookdetail.BookDetailPageLineModel;
import reader.ReaderClient;
import app.reader.dispatch.config.ConfigDispatcher;
import app.reader.dispatch.config.ConfigHub;
import app.ui.screen.UiUtils;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class FontSeekBar extends FrameLayout {

    public static final int DEFAULT_LEVEL = 0;
    /**
     * Must be set before the user moves the slider, since a user-driven level change reads the
     * reader config, config hub and frame controller through it.
     */
    public ReaderClient readerClient;
    public String bookId;
    public final Vibrator vibrator;
    /**
     * Starts at -1 so that the first call for any level 0 to 6 gets past the same-level early
     * return in updateProgressWithLevel.
     */
    public int level;
    public final View rootView;
    public final SeekBar seekBar;
    public final ImageView lowFontSizeIcon;
    public final ImageView highFontSizeIcon;
    public final FrameLayout progressRoundCornerFrame;
    public final LinearLayout anchorContainer;

    public FontSeekBar(Context context) {
        this(context, null);
    }

    public FontSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,  attrs, defStyleAttr);

        Object systemService = context.getSystemService("vibrator");
        // Stays null when the service is missing or has another type; the vibration step checks
        // for that.
        this.vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
        this.level = -1;
        LayoutInflater.from(context).inflate(ebooks.reader.mytopia.bookreader.R.layout.layout_reader_font_seek_bar, this, true);
        View findViewById = this.findViewById(ebooks.reader.mytopia.bookreader.R.id.seek_bar_root_view);
        this.rootView = findViewById;
        View fontSeekBar = this.findViewById(ebooks.reader.mytopia.bookreader.R.id.fontSeekBar);
        this.seekBar = (SeekBar) fontSeekBar;
        View imageView = this.findViewById(ebooks.reader.mytopia.bookreader.R.id.low_font_size_iv);
        this.lowFontSizeIcon = (ImageView) imageView;
        View imageView1 = this.findViewById(ebooks.reader.mytopia.bookreader.R.id.high_font_size_iv);
        this.highFontSizeIcon = (ImageView) imageView1;
        View frameLayout = this.findViewById(ebooks.reader.mytopia.bookreader.R.id.progress_round_corner_fl);
        this.progressRoundCornerFrame = (FrameLayout) frameLayout;
        View linearLayout = this.findViewById(ebooks.reader.mytopia.bookreader.R.id.ll_container);
        LinearLayout container = (LinearLayout) linearLayout;

        // Builds seven anchor items weighted 3,4,4,4,4,4,3, which sum to 26 and so match the 26
        // progress steps the listener divides the bar into. The two end items get their own left
        // and right layouts.
        for(int i = 0; i < 7; ++i) {
            float weight;
            if (i == 0 || i == 6) {
               weight = 3;
            } else {
               weight = 4;
            }

            // A width of 0 with a height of -1 (MATCH_PARENT) lets the weight alone decide each
            // item's width.
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(0, -1, weight);
            View item = null;
            switch (i) {
                case 0:
                    item = FrameLayout.inflate(context, ebooks.reader.mytopia.bookreader.R.layout.item_reader_font_seek_bar_anchor_view_left, null);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    item = FrameLayout.inflate(context, ebooks.reader.mytopia.bookreader.R.layout.item_reader_font_seek_bar_anchor_view_center, null);
                    break;
                case 6:
                    item = FrameLayout.inflate(context, ebooks.reader.mytopia.bookreader.R.layout.item_reader_font_seek_bar_anchor_view_right, null);
            }

            container.addView(item, i, itemLayoutParams);
        }

        this.anchorContainer = (LinearLayout) linearLayout;
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                int updateProgress = progress;
                // Progress of 0 or below is treated as 1, which still falls in level 0.
                if (progress <= 0) {
                    updateProgress = 1;
                }

                FontSeekBar fontSeekBar = FontSeekBar.this;
                int defaultLevel = FontSeekBar.DEFAULT_LEVEL;
                int level;

                // Progress is split into 26 steps of 100 / 26; each inner level covers four steps
                float step = (float)100 / 26.0F;
                float progressValue = (float) updateProgress;
                // With a step of about 3.846, the upper bounds for levels 0 to 5 are about 11.54,
                // 26.92, 42.31, 57.69, 73.08 and 88.46. For example, progress 50 is above 42.31
                // and at most 57.69, so it gives level 3.
                if (progressValue <= (float)3 * step) {
                    level = 0;
                } else if (!(progressValue <= (float)7 * step)) {
                     if (progressValue <= (float)11 * step) {
                        level = 2;
                     } else if (!(progressValue <= (float)15 * step)) {
                        if (progressValue <= (float)19 * step) {
                           level = 4;
                        } else if (progressValue <= (float)23 * step) {
                           level = 5;
                        } else {
                           level = 6;
                        }
                     } else {
                        level = 3;
                     }
                } else {
                    level = 1;
                }

                FontSeekBar.updateLevel(fontSeekBar, level, true);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private final void updateProgressWithLevel(int level, boolean isAction) {

        // Dragging within one level fires many progress events, and this return keeps them from
        // changing the text size again.
        if (this.level == level) {
            return;
        }

        if (isAction) {
            // The text size moves by 2 per level crossed, so the delta is taken against the old
            // level before this.level is overwritten.
            int levelDelta = level - this.level;

            ReaderConfig config = ReaderViewUtils.getReaderConfig(this.readerClient);
            int size = config.getParagraphTextSize() + levelDelta * 2;
            int newHeaderSize = size + 4;
            int newFooterSize = size;
            // The title is always the paragraph size plus 4. The clamp runs only when the title
            // leaves 18 to 30, which is exactly when the paragraph leaves 14 to 26. For example,
            // paragraph 26 with a delta of +2 gives 30 and 34, which are clamped to 26 and 30.
            // Paragraph 20 with a delta of +2 gives 24 and 28 unchanged.
            if (newHeaderSize < 18 || newHeaderSize > 30) {
                newHeaderSize = MathUtils.clamp(newHeaderSize, 18, 30);
                newFooterSize = MathUtils.clamp(size, 14, 26);
            }

            config.setTitleTextSize(newHeaderSize);
            config.setParagraphTextSize(newFooterSize);
            LogUtils2.debugLogAlt("FontSeekBar", "tryToUpdateTextSize: " + newHeaderSize + ", " + newFooterSize);
            ReadDisplayAdapter mapper = ReaderConfig.textSizeMapper;
            // The top margin comes from the new title size and the bottom margin from the new
            // paragraph size. Both are in dp and are converted to pixels before the config hub is
            // told.
            float headerMargin = mapper.displayScale.adjustTopMargin(newHeaderSize);
            float footerMargin = mapper.adjustBottomMargin(newFooterSize);
            ConfigHub configHub = this.readerClient.configHub;
            Context appContext = BaseApplication.getAppContext();
            int headerMarginPx = UiUtils.dpToPx(appContext, headerMargin);
            appContext = BaseApplication.getAppContext();
            ((ConfigDispatcher) configHub).onMarginChanged(headerMarginPx, UiUtils.dpToPx(appContext, footerMargin));
            if (this.vibrator != null) {
                this.vibrator.vibrate((long)50);
            }

            // Reads the size back from the config, so the log and the report carry the value
            // actually stored after any clamping.
            size = ReaderViewUtils.getReaderConfig(this.readerClient).getParagraphTextSize();
            // Shows a toast when the current page is a book detail page.
            if (this.readerClient.frameController.getCurrentPageData() instanceof BookDetailPageLineModel) {
                ToastUtils.showResToast(R.string.reader_detailpage_fontsettings_toast);
            }

            LogUtils2.debugLogAlt("FontSeekBar", "updateProgressWithLevel: " + level + ", " + size);

            String currentBookId = this.bookId;
            String clickContent = String.valueOf(size);
            // Sends a reader_setting_select event with the book id, the setting name word_size and
            // the new paragraph size as text.
            Params params = new Params();
            params.put("book_id", currentBookId);
            params.put("setting", "word_size");
            params.put("clicked_content", clickContent);
            ReportManager.reportEvent("reader_setting_select", params);
        }

        this.level = level;

        int index = 0;

        // Each child of the container is a view group whose first child is the anchor dot. The
        // selected dot is sized 6dp and the others 4dp.
        for (int childCount = this.anchorContainer.getChildCount(); index < childCount; ++index) {

            View child = this.anchorContainer.getChildAt(index);
            ViewGroup group = child instanceof ViewGroup ? (ViewGroup) child: null;

            View anchor = group != null ? group.getChildAt(0) : null;

            boolean selected;
            if (index == level) {
                selected = true;
            } else {
                selected = false;
            }

            if (anchor != null) {

                anchor.setSelected(selected);

                if (anchor != null) {
                    ViewGroup.LayoutParams layoutParams = anchor.getLayoutParams();
                    int anchorSize;
                    if (selected) {
                        anchorSize = AppUtils.dpToPx(anchor.getContext(), 6);
                    } else {
                        anchorSize = AppUtils.dpToPx(anchor.getContext(), 4);
                    }

                    layoutParams.width = anchorSize;
                    layoutParams.height = anchorSize;
                    anchor.setLayoutParams(layoutParams);
                }
            }
        }


        // At an end level, that end's anchor item is shown and the matching small or large font
        // icon is hidden. At other levels the anchor item is made invisible, which keeps its space
        // so the other anchors do not shift.
        if (level == 0) {
           this.lowFontSizeIcon.setVisibility(View.GONE);
           this.anchorContainer.getChildAt(0).setVisibility(View.VISIBLE);
        } else {
           this.anchorContainer.getChildAt(0).setVisibility(View.INVISIBLE);
           this.lowFontSizeIcon.setVisibility(View.VISIBLE);
        }

        if (level == 6) {
            this.anchorContainer.getChildAt(6).setVisibility(View.VISIBLE);
            this.highFontSizeIcon.setVisibility(View.GONE);
        } else {
            this.anchorContainer.getChildAt(6).setVisibility(View.INVISIBLE);
            this.highFontSizeIcon.setVisibility(View.VISIBLE);
        }

        // The bar is split into 13 parts; the progress fill reaches the middle of the selected level
        int width = this.seekBar.getWidth();
        // The width is divided by 13 before multiplying, so the remainder is dropped. For example,
        // a width of 640 gives 49 per part, and level 3 gives 49 × 7 = 343.
        int progressBackgroundWidth = width / 13 * (1 + level * 2);
        progressBackgroundWidth = Math.min(progressBackgroundWidth, this.seekBar.getWidth() - AppUtils.dpToPx(this.getContext(), 4));
        // Keeps the fill at least 28dp wide. Before layout the width is 0, so the min above turns
        // negative and the fill falls back to 28dp.
        progressBackgroundWidth = Math.max(AppUtils.dpToPx(this.seekBar.getContext(), 28), progressBackgroundWidth);

        FrameLayout roundCornerFrame = this.progressRoundCornerFrame;
        ViewGroup.LayoutParams frameParams = roundCornerFrame.getLayoutParams();
        frameParams.width = progressBackgroundWidth;
        roundCornerFrame.setLayoutParams(frameParams);
        this.rootView.requestLayout();
    }

    /**
     * The listener uses this entry point with fromUser true. Passing false skips the text size,
     * margin, vibration, toast and report block and only redraws the slider for the given level.
     */
    public static final void updateLevel(FontSeekBar bar, int value, boolean fromUser) {
        bar.updateProgressWithLevel(value, fromUser);
    }


    /**
     * Expose the inflated child views so callers can style them, for example for a theme.
     */
    public final View getSeekBarBackground() {
        return rootView;
    }

    public final FrameLayout getIndicatorView() {
        return progressRoundCornerFrame;
    }

    public final ImageView getSmallFontIcon() {
        return lowFontSizeIcon;
    }

    public final ImageView getLargeFontIcon() {
        return highFontSizeIcon;
    }
}
