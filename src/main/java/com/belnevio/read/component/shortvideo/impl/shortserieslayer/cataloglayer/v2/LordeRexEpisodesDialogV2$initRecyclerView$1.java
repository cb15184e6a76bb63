/*
 * Gives every item in the episode catalog RecyclerView 14 dp of space below and 7 dp on the left
 * and right, so items placed side by side end up 14 dp apart; the dp values are converted to
 * pixels on each call.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.v2;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.lorderex.service.ShortVideoServices;
import app.player.api.CollectionUtils.PlayerUtils;

public final class LordeRexEpisodesDialogV2$initRecyclerView$1 extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(
            Rect outRect,
            int itemPosition,
            RecyclerView parent) {
        outRect.bottom = PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 14.0f);
        outRect.left = PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 7.0f);
        outRect.right = PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 7.0f);
    }
}
