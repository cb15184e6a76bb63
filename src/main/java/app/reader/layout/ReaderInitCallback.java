/*
 * Handles reader initialization events and writes a state code into the ReaderContext's retryCount
 * field: 0 while loading, 1 on success and 2 on failure. On success it logs, marks the first
 * resume, sends an onReaderInitialized event and reports status 0. On a failure that carries a
 * throwable, it logs the stack trace and reports the throwable's error code. Unless the current
 * page is a book detail page, it also swaps the loading view for a status screen whose message and
 * animation depend on connectivity and the error code, with retry and back actions attached. The
 * activity's Kotlin lateinit fields must already be set, or reading them throws.
 */
package app.reader.layout;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.launch.LaunchState;
import app.network.NetworkUtils;
import app.player.callback.AppUtils;
import reader.args.ReaderInitState;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.chapter.ReaderConfig;
import app.reader.core.ReaderContext;
import app.reader.dispatch.Listener;
import reader.ReaderClient;
import app.reader.skin.SkinHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderInitCallback implements Listener<ReaderInitState> {
    public final ReaderActivity activity;

    public ReaderInitCallback(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // app.reader.dispatch.Listener
    public void onEvent(ReaderInitState event) {
        ReaderInitState state = event;
        Intrinsics.checkNotNullParameter(state, "it");
        // Loading is checked first, so an event with isLoading set returns here even if
        // isInitSuccess is also true.
        if (state.isLoading) {
            ReaderContext readerContext = this.activity.mReaderContext;
            if (readerContext != null) {
                readerContext.retryCount = 0;
                return;
            } else {
                // This call always throws, so the throw null after it is never reached; the same
                // pattern guards every lateinit read below.
                Intrinsics.throwUninitializedPropertyAccessException("mReaderContext");
                throw null;
            }
        }
        if (state.isInitSuccess) {
            ReaderActivity readerActivity = this.activity;
            ReaderContext readerContext = readerActivity.mReaderContext;
            if (readerContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mReaderContext");
                throw null;
            }
            readerContext.retryCount = 1;
            // The client is read before any logging, so an unset client throws after retryCount is
            // set to 1 but before the success side effects run.
            ReaderClient readerClient = readerActivity.mReaderClient;
            if (readerClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mReaderClient");
                throw null;
            }
            LogUtils2.infoLogAlt("ReaderModule-Activity", "reader init succeed!");
            // The success path marks the first resume with false, while the failure path below
            // uses markFirstResume with true.
            LaunchState.markFirstResumeWithDefault(readerActivity, false, 2);
            AppUtils.logEvent(readerActivity.getLifecycleService(), "onReaderInitialized", readerClient, null, null, 12, null);
            // Status 0 marks a successful book info load; the failure path reports
            // AppUtils.getErrorCode(throwable) instead.
            readerActivity.reportBookInfoLoadingStatus(0);
            return;
        }
        // Any state that is neither loading nor successful is treated as a failure.
        final ReaderActivity readerActivity = this.activity;
        ReaderContext readerContext = readerActivity.mReaderContext;
        if (readerContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mReaderContext");
            throw null;
        }
        readerContext.retryCount = 2;
        LaunchState.markFirstResume(readerActivity, true);
        Throwable throwable = state.throwable;
        // With a null throwable, only the state code and the first-resume mark change; no status
        // screen is shown and nothing is reported.
        if (throwable != null) {
            LogUtils2.errorLogAlt("ReaderModule-Activity", "handleReaderInitError\uff0cerror = " + Log.getStackTraceString(throwable));
            AppUtils.logEvent(readerActivity.getLifecycleService(), "onReaderInitErr", throwable, null, null, 12, null);
            ReaderClient readerClient = readerActivity.mReaderClient;
            if (readerClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mReaderClient");
                throw null;
            }
            // Shows the error state unless the current page is the book detail page
            if (!(readerClient.frameController.getCurrentPage() instanceof BookDetailPageLineModel)) {
                ((DrawerLayout) ((ReaderViewLayout) readerActivity._$_findCachedViewById(R.id.reader_view)).findViewById(R.id.drawer_layout)).setDrawerLockMode(1);
                // The drawer was locked with mode 1, LOCK_MODE_LOCKED_CLOSED, just above, so it
                // stays shut while the error screen is up; the status children are then looked up
                // under reader_status.
                View image = readerActivity._$_findCachedViewById(R.id.reader_status).findViewById(R.id.image);
                Intrinsics.checkNotNullExpressionValue(image, "reader_status.findViewById(R.id.image)");
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) image;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) readerActivity._$_findCachedViewById(R.id.reader_status).findViewById(R.id.reader_lottie);
                TextView textView = (TextView) readerActivity._$_findCachedViewById(R.id.reader_status).findViewById(R.id.text);
                ((LoadingFrameLayout) readerActivity._$_findCachedViewById(R.id.reader_loading)).setVisibility(View.GONE);
                // The loading view was just set to GONE, and the status view is set to VISIBLE
                // in its place.
                readerActivity._$_findCachedViewById(R.id.reader_status).setVisibility(View.VISIBLE);
                // The network error message and book_network animation are the defaults, and they
                // stay in place when the network is up but the throwable is not an
                // ErrorCodeException.
                String string = readerActivity.getString(ebooks.reader.mytopia.R.string.common_errors_network);
                Intrinsics.checkNotNullExpressionValue(string, "getString(e.books.readin\u2026ng.common_errors_network)");
                String animationFile = "book_network.json";
                String assetsFolder = "lottie_img/book_network/";
                // Example: offline gives the network message with book_network; online with an
                // ErrorCodeException of code 1000001 gives the under-review message with
                // book_offShelf; any other code gives that same message with book_nocontent.
                if (NetworkUtils.isNetworkAvailable(readerActivity)) {
                    if (throwable instanceof ErrorCodeException) {
                        if (((ErrorCodeException) throwable).code == 1000001) {
                            string = readerActivity.getString(ebooks.reader.mytopia.R.string.library_settings_under_review);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(e.books.readin\u2026ry_settings_under_review)");
                            animationFile = "book_offShelf.json";
                            assetsFolder = "lottie_img/book_offShelf/";
                        } else {
                            string = readerActivity.getString(ebooks.reader.mytopia.R.string.library_settings_under_review);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(e.books.readin\u2026ry_settings_under_review)");
                            animationFile = "book_nocontent.json";
                            assetsFolder = "lottie_img/book_nocontent/";
                        }
                    }
                } else {
                    string = readerActivity.getString(ebooks.reader.mytopia.R.string.common_errors_network);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(e.books.readin\u2026ng.common_errors_network)");
                }
                // The static image is hidden so that only the Lottie animation is shown in its
                // place.
                simpleDraweeView.setVisibility(View.GONE);
                // Each animation file is paired with its own image assets folder, so both values
                // must change together.
                lottieAnimationView.setImageAssetsFolder(assetsFolder);
                lottieAnimationView.setAnimation(animationFile);
                // A repeat count of -1 loops the animation indefinitely until the view is
                // replaced.
                lottieAnimationView.setRepeatCount(-1);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setVisibility(View.VISIBLE);
                textView.setText(string);
                ReaderConfig readerConfig = readerActivity.mReaderConfig;
                if (readerConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mReaderConfig");
                    throw null;
                }
                // The message takes the reader config's default color so that it matches the
                // current reading theme.
                textView.setTextColor(readerConfig.getDefaultColor());
                // Tapping the animation asks the book provider to retry loading, which leads to a
                // new init event.
                lottieAnimationView.setOnClickListener(new RetryClickListener(readerActivity));
                ImageView view = (ImageView) readerActivity._$_findCachedViewById(R.id.reader_status).findViewById(R.id.iv_back);
                SkinHelper skinHelper = SkinHelper.instance;
                ReaderConfig themeConfig = readerActivity.mReaderConfig;
                if (themeConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mReaderConfig");
                    throw null;
                }
                // The back arrow is tinted for the theme stored in mReaderConfig before it is made
                // visible.
                view.setImageDrawable(skinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_arrow_light, themeConfig.getTheme()));
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new BackClickListener(readerActivity));
            }
            // This is reported for every failure with a throwable, including when the status
            // screen was skipped for a book detail page.
            readerActivity.reportBookInfoLoadingStatus(AppUtils.getErrorCode(throwable));
        }
    }
}
