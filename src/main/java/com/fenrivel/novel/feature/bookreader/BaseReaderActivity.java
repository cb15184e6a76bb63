package com.fenrivel.novel.feature.bookreader;

import com.fenrivel.baselib.base.AbsActivity;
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
}
