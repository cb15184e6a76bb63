/*
 * Hosts the comic reader fragment and keeps a persisted count of reader sessions that are not yet
 * closed legally. onResume raises the count. onDestroy, or another activity resuming after this
 * one pauses, lowers it. illegalCloseStatus ensures each state change touches the count once. The
 * activity also disables swipe-back, holds back while the fragment preloads, stops audio on pause,
 * may set FLAG_SECURE from remote config, and re-hides system bars when focus returns with
 * overlays hidden.
 */
package com.fenrivel.novel.feature.comic.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.novel.base.util.lifecycle.SimpleActivityLifecycleCallbacks;
import app.novel.feature.api.audio.AudioPlayer;
import app.comic.model.ComicUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ScreenshotForbidConfig;
import app.config.model.ScreenshotForbidModel;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.audio.IAudio;

import ebooks.reader.mytopia.comic.R;

import java.util.Objects;

public final class ComicActivity extends AbsActivity {
    @Override
    public boolean canSwipeBack2() {
        return false;
    }
    @Override
    public boolean shouldInterceptSwipe() {
        return false;
    }
    @Override
    public String getPageName() {
        return "Comic_Activity";
    }
    public ComicFragment comicFragment;
    /**
     * Null before the first update; after that it holds the last value passed to
     * updateIllegalCloseStatus and is used to drop repeated calls with the same value.
     */
    public Boolean illegalCloseStatus;
    /**
     * Registered in onPause. When a different activity resumes, the session counts as closed
     * legally. The callback unregisters itself on its first onActivityResumed, whichever activity
     * that is, so this activity resuming again removes it without an update.
     */
    public final SimpleActivityLifecycleCallbacks lifecycleCallbacks = new SimpleActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            if (!Objects.equals(activity, ComicActivity.this)) {
                updateIllegalCloseStatus(true, "onActivityResumed");
            }
            getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    };

    public final void updateIllegalCloseStatus(boolean normal, String source) {
        Boolean bool = illegalCloseStatus;
        // Drops calls that repeat the stored value, so two onResume calls with no close between
        // them raise the count only once.
        if (bool != null && bool.booleanValue() == normal) {
            return;
        }
        LogUtils2.debugLogAlt("ComicActivity", "updateIllegalCloseStatus: " + ("legal = " + normal + ", reason = " + source));
        illegalCloseStatus = Boolean.valueOf(normal);
        // Persisted count of reader sessions not yet closed legally, never below zero
        LocalConfig localConfig = LocalConfig.getInstance();
        int count = localConfig.sharedPreferences.getInt("comic_reader_illegal_close_count", 0);
        // Example: a stored 1 becomes 2 on onResume (normal false) and returns to 1 on onDestroy.
        // A close at 0 computes -1, which Math.max writes as 0.
        if (normal) {
            count--;
        } else {
            count++;
        }
        int max = Math.max(count, 0);
        LogUtils2.debugLogAlt("LocalConfigManager", "updateComicReaderCloseStatus: " + max);
        localConfig.sharedPreferences.edit().putInt("comic_reader_illegal_close_count", max).apply();
    }

    @Override
    public void finish() {
        // -1 is Activity.RESULT_OK; the exit_from extra tells the caller which screen closed.
        setResult(-1, new Intent().putExtra("exit_from", "Comic_Activity"));
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onBackPressed() {
        ComicFragment comicFragment2 = this.comicFragment;
        if (comicFragment2 != null && comicFragment2.isAdded()) {
            ComicFragment comicFragment3 = this.comicFragment;
            // While the fragment reports preload enabled, super is not called, so back is
            // swallowed and the activity stays open.
            if (!comicFragment3.isPreloadEnabled()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_comic);
        ScreenUtils.setTransparentStatusBar(this);
        // A recreated activity keeps the fragment restored from its saved state.
        if (bundle != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof ComicFragment) {
            comicFragment = (ComicFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        } else {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            comicFragment = new ComicFragment();
            ComicFragment comicFragment2 = comicFragment;
            // The launching intent's extras become the fragment's arguments unchanged.
            comicFragment2.setArguments(getIntent().getExtras());
            beginTransaction.add(R.id.layout_container, comicFragment2);
            beginTransaction.commit();
        }
        // A default ScreenshotForbidModel is supplied for when the config has no value.
        // Screenshots are blocked only when the remote switch equals 1 and the comic scene is also
        // marked as forbidden.
        Object value = SsConfigManager.getValue("v454_screenshot_forbid", new ScreenshotForbidModel());
        if (((ScreenshotForbidModel) value).getEnable() == 1 && ScreenshotForbidConfig.shouldForbidScreenshot("comic")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the session legally, then removes the callback in case onPause registered it and
        // no other activity resumed afterwards.
        updateIllegalCloseStatus(true, "onDestroy");
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onPause() {
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onPause();
        // Any audio playback is stopped every time the reader pauses.
        AudioPlayer player = ServiceLocator.get(IAudio.class).getPlayList();
        if (player != null) {
            player.stop("Comic_Activity");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateIllegalCloseStatus(false, "onResume");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ComicFragment comicFragment2 = comicFragment;
        // Restores hidden system bars only when focus returns while neither the frame nor the
        // header overlay is shown, so visible reader controls are never hidden by a focus change.
        if (comicFragment2 != null && hasFocus && !comicFragment2.isFrameShown.invoke().booleanValue() && !comicFragment2.isHeaderShown()) {
            Activity activity = comicFragment2.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    ComicUtilsKt.hideSystemUi(window);
                }
            }
        }
    }
}
