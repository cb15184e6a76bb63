package com.belnevio.read.component.shortvideo.impl.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the series pager: a linear layout in the given orientation, not reversed.
 */
public class SeriesPagerLayoutManager extends LinearLayoutManager {

    public SeriesPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
