package com.fenrivel.novel.feature.bookreader;

import com.fenrivel.baselib.base.AbsActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Adds no behaviour or state of its own on top of AbsActivity.
 */
public class BaseReaderActivity extends AbsActivity {

    public BaseReaderActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * The view with the given id in this activity's layout.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getOrientationMode());
    }

    /** Whether the status bar is laid translucent over the content; a reader may turn it off. */
    public boolean useTranslucentStatusBar() {
        return true;
    }

    /** The requested screen orientation (ActivityInfo.SCREEN_ORIENTATION_*), applied in onCreate. */
    public int getOrientationMode() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /** Whether the global floating view may show over this page. */
    public boolean shouldShowFloatingView() {
        return true;
    }
}
