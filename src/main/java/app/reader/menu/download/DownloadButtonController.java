/*
 * Drives the reader menu's download button: it finds the button views, registers a download
 * listener, loads the initial status off the main thread and throttles clicks. Each state change
 * ends in updateState, which maps a state code to label, icon, animation, progress ring and alpha,
 * then reapplies theme colours and records lastState. Listener callbacks may arrive on any thread,
 * so they wrap their update in a Runnable and pass it through runOnMain. The initial query result
 * reaches the main thread through DownloadStatusConsumer, and a query failure resets the button to
 * NOT_STARTED through DownloadErrorConsumer.
 */
package app.reader.menu.download;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ClickObservables;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.reader.BookReaderUsageUtils;
import app.reader.menu.AbstractReaderMenu;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.baselib.widget.CircleProgressView;
import com.fenrivel.novel.feature.download.IDownload;
import ebooks.reader.mytopia.bookreader.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import reader.ReaderClient;
import reader.draw.listener.ReaderMenuDialog2;

public final class DownloadButtonController extends AbstractReaderMenu {
    /**
     * Stays -1 until the first updateState call; afterwards holds the last state code applied.
     */
    public int lastState = -1;
    /**
     * The view fields may be null when findViewById finds no match, and every use below checks for
     * null.
     */
    public LinearLayout downloadButton;
    public TextView label;
    public ImageView icon;
    public CircleProgressView progressView;

    /**
     * Registered with IDownload in the constructor and keeps a reference to this controller
     * through its inner-class link.
     */
    public final IDownload.Listener downloadListener = new IDownload.Listener() {
        @Override
        public final String[] getBookIds() {
            // Returns only the book the reader client currently provides, read fresh on each call.
            return new String[]{BookReaderUsageUtils.getBookProvider(readerClient).bookId};
        }

        @Override
        public final void onError(int category, String bookId, Throwable error) {
            LogUtils2.infoLog("ReaderMenuDownloadLogic", "onDownloadFail, " + error);
            // A failure resets the button to NOT_STARTED with progress 0, whatever the error.
            DownloadButtonController.runOnMain(DownloadButtonController.this, new FailedResetRunnable(DownloadButtonController.this), "ReaderMenuDownloadLogic-onDownloadFail");
        }

        @Override
        public final void onProgress(int status, String bookId, int current, int total, int progress) {
            LogUtils2.infoLog("ReaderMenuDownloadLogic", "onDownloadStatusChanged, status: " + status + ", progress: " + progress);
            // Status and progress pass through unchanged; for example status 2 with progress 40
            // shows the ring at 40 and the label 40%.
            DownloadButtonController.runOnMain(DownloadButtonController.this, new StatusUpdateRunnable(DownloadButtonController.this, status, progress), "ReaderMenuDownloadLogic-onDownloadStatusChanged");
        }

        @Override
        public final void onBooksUpdated(String[] books) {
            LogUtils2.infoLog("ReaderMenuDownloadLogic", "onDownloadedDeleted, " + books);
            // Updates that list other books are ignored; only one that includes the current book
            // resets the button.
            boolean containsBook = AppUtilsKt.containsElement(books, BookReaderUsageUtils.getBookProvider(readerClient).bookId);
            if (containsBook) {
                DownloadButtonController.runOnMain(DownloadButtonController.this, new DeletedResetRunnable(DownloadButtonController.this), "ReaderMenuDownloadLogic-onDownloadedDeleted");
                return;
            }
        }
    };

    public DownloadButtonController(ReaderClient readerClient,
                                    ReaderMenuDialog2 menuDialog) {
        super(readerClient, menuDialog);

        this.downloadButton = menuDialog.findViewById(R.id.readerDownloadButton);
        this.icon = menuDialog.findViewById(R.id.ivDownloadButton);
        this.label = menuDialog.findViewById(R.id.tvDownloadButton);
        this.progressView = menuDialog.findViewById(R.id.pbDownloadButton);
        ServiceLocator locator = ServiceLocator.INSTANCE;
        // The listener is added before the initial query, so a progress event and the query result
        // can both arrive, and whichever updateState runs last decides the shown state.
        ServiceLocator.getService(IDownload.class).addListener(this.downloadListener);
        String bookId = BookReaderUsageUtils.getBookProvider(this.readerClient).bookId;
        BookDownloadCallable callable = new BookDownloadCallable(bookId);
        // The query runs on the io scheduler and its result or error is observed on the main
        // thread.
        new io.reactivex.internal.operators.single.SingleFromCallable<>(callable).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadStatusConsumer(bookId, this), new DownloadErrorConsumer(this));
        // throttleFirst lets the first click through and drops any further clicks within the next
        // 500 ms.
        ClickObservables.clicksOf(this.downloadButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new DownloadClickConsumer(this));
    }

    /**
     * Runs the runnable at once when already on the main thread; otherwise wraps it in a
     * RunnableTask named by tag and hands it to the task center's main-thread dispatcher, so it
     * runs later.
     */
    public static final void runOnMain(DownloadButtonController controller, Runnable runnable, String tag) {
        Objects.requireNonNull(controller);
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            TaskExecutor executor = TaskCenterProxy.instance;
            RunnableTask task = new RunnableTask(tag, runnable);
            executor.dispatcher.executeOnMainThread(task);
        }

    }

    // Bit 2 of the mask means the progress argument was left out and falls back to 0.
    public static void refreshState(DownloadButtonController controller, int state, int progress, int mask) {
        // Example: refreshState(c, s, 75, 2) still calls updateState(s, 0).
        if ((mask & 2) != 0) {
            progress = 0;
        }
        controller.updateState(state, progress);
    }

    public final void applyTheme() {
        // Label and icon share the reader's text colour, while the progress ring takes its two
        // colours from the theme through SkinHelper.
        int color = this.readerClient.readerContext.getTextColor();
        TextView textView;
        if (this.label != null && (textView = this.label) != null) {
            textView.setTextColor(color);
        }

        ImageView imageView;
        if (this.icon != null && (imageView = this.icon) != null) {
            SkinHelper tintHelper = SkinHelper.instance;
            tintHelper.tintImage(imageView, color);
        }

        CircleProgressView circleProgressView;
        if (this.progressView != null && (circleProgressView = this.progressView) != null) {
            SkinHelper skinHelper = SkinHelper.instance;
            // The ring background uses getC1Color8 and the filled part getC1Color at alpha 1.0,
            // both for the current reader theme.
            int backgroundColor = skinHelper.getC1Color8(this.readerClient.readerContext.getTheme());
            int progressColor = skinHelper.getC1Color(this.readerClient.readerContext.getTheme(), 1.0F);
            circleProgressView.setBackgroundProgressColor(backgroundColor);
            circleProgressView.setProgressColor(progressColor);
        }

    }

    // State 1 shows the waiting animation, 2 and 3 show the progress ring, 200 marks the book as downloaded.
    public final void updateState(int state, int progress) {
        boolean isDownloading = false;
        boolean isShowProgress = false;
        boolean isDownloaded = false;
        int labelResId;
        int iconResId;
        // Any code other than 1, 2, 3 and 200 falls to the plain download label and icon, with no
        // ring and full opacity.
        if (state != 1) {
            if (state == 2 || state == 3) {
                isShowProgress = true;
                labelResId = ebooks.reader.mytopia.R.string.common_download;
                iconResId = ebooks.reader.mytopia.R.drawable.icon24_download;
            } else if (state == 200) {
                isDownloaded = true;
                labelResId = ebooks.reader.mytopia.R.string.common_downed;
                iconResId = ebooks.reader.mytopia.R.drawable.icon24_downloaded;
            } else {
                labelResId = ebooks.reader.mytopia.R.string.common_download;
                iconResId = ebooks.reader.mytopia.R.drawable.icon24_download;
            }
        } else {
            isDownloading = true;
            labelResId = ebooks.reader.mytopia.R.string.common_waiting;
            iconResId = ebooks.reader.mytopia.R.drawable.ic_feedback_downloading;
        }

        ImageView iconView;
        if (this.icon != null && (iconView = this.icon) != null) {
            iconView.setImageResource(iconResId);
            if (isDownloading) {
                // The waiting animation is loaded fresh on each call; every other state calls
                // clearAnimation, which stops a spin left from state 1.
                Animation animation = AnimationUtils.loadAnimation(iconView.getContext(), ebooks.reader.mytopia.R.anim.feedback_downloading_anim);
                animation.setInterpolator(new LinearInterpolator());
                iconView.startAnimation(animation);
            } else {
                iconView.clearAnimation();
            }
        }

        TextView labelView;
        if (this.label != null && (labelView = this.label) != null) {
            labelView.setText(labelResId);
        }

        if (isShowProgress) {
            iconView = this.icon;
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }

            View progressContainer = this.progressView;
            if (progressContainer != null) {
                progressContainer.setVisibility(View.VISIBLE);
            }

            CircleProgressView circleProgressView = this.progressView;
            if (circleProgressView != null) {
                circleProgressView.setProgress(progress);
            }

            // In progress states the label text set above is replaced by the percentage, e.g.
            // progress 40 shows 40%.
            String text = progress + "%";
            labelView = this.label;
            if (labelView != null) {
                labelView.setText(text);
            }
        } else {
            View progressContainer = this.progressView;
            if (progressContainer != null) {
                progressContainer.setVisibility(View.GONE);
            }

            iconView = this.icon;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
        }

        LinearLayout buttonLayout = this.downloadButton;
        if (buttonLayout != null) {
            // Only the downloaded state fades the whole button to 30% opacity; every other state
            // restores full opacity.
            buttonLayout.setAlpha(isDownloaded ? 0.3F : 1.0F);
        }


        // Theme colours are applied again after each change, so the icon set above gets the
        // current tint.
        this.applyTheme();
        // lastState is written last, after the views reflect the new state.
        this.lastState = state;
    }

    /** applyTheme under the name the reader menu calls on a theme change. */
    public final void onThemeChanged() {
        applyTheme();
    }
}
