package com.fenrivel.novel.feature.bookreader;

import com.fenrivel.baselib.base.AbsActivity;

import java.util.LinkedHashMap;

/**
 * Adds no behaviour or state of its own on top of AbsActivity.
 */
public class BaseReaderActivity extends AbsActivity {

    public BaseReaderActivity() {
        super();
        new LinkedHashMap<>();
    }
}
