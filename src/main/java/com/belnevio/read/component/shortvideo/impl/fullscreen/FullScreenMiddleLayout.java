/*
 * Middle control row for full-screen playback, holding previous, play and next buttons inflated
 * from layout_full_screen_middle. Each constructor performs the same inflate and view lookups, so
 * the public view fields are final and set by construction. Click handling is not active until
 * setLayerOnClick is called with a PlayerEventListener. That method routes all three taps into the
 * listener through CollectionUtils.PlayerUtils.invokeWithDefaults, keyed by the clicked view's id.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.api.CollectionUtils;
import app.player.layer.PlayerEventListener;

import com.belnevio.read.component.shortvideo.impl.R;

public final class FullScreenMiddleLayout extends ConstraintLayout {
    /**
     * The previous and next buttons each have a container and an image. Clicks go to the
     * containers, whose larger area includes the image.
     */
    public final ViewGroup previousContainer;
    public final ImageView previousVideoView;
    public final ViewGroup nextContainer;
    public final ImageView nextVideoView;

    public final ImageView playView;
    public int state;

    public FullScreenMiddleLayout(Context context) {
        super(context);
        inflate(getContext(), R.layout.layout_full_screen_middle, this);
        View findViewById = findViewById(R.id.previous_video);
        previousVideoView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.video_play);
        playView = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.next_video);
        nextVideoView = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.previous_container);
        previousContainer = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(R.id.next_container);
        nextContainer = (ViewGroup) findViewById5;
    }

    /**
     * Must be called after construction for taps to do anything. Calling it again replaces the
     * earlier listeners, because setOnClickListener keeps only one listener per view.
     */
    public final void setLayerOnClick(final PlayerEventListener click) {

        // view is the container here, so the listener receives R.id.previous_container, not
        // R.id.previous_video. The next container behaves the same way.
        this.previousContainer.setOnClickListener(view -> handlePreviousClick(click, view));

        // Play is the only button whose listener sits on the ImageView itself, so the id passed is
        // R.id.video_play.
        this.playView.setOnClickListener(view -> handlePlayClick(click, view));

        this.nextContainer.setOnClickListener(view -> handleNextClick(click, view));
    }

    public static void handlePlayClick(PlayerEventListener click, View view) {
        // All three handlers make this identical call and differ only in view.getId(), so the
        // listener must tell the actions apart by id.
        CollectionUtils.PlayerUtils.invokeWithDefaults(click, view.getId(), null, 2, null);
    }

    public static void handlePreviousClick(PlayerEventListener click, View view) {
        CollectionUtils.PlayerUtils.invokeWithDefaults(click, view.getId(), null, 2, null);
    }

    public static void handleNextClick(PlayerEventListener click, View view) {

        CollectionUtils.PlayerUtils.invokeWithDefaults(click, view.getId(), null, 2, null);
    }

    public FullScreenMiddleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Same inflate and lookups as the one-argument constructor. A layout missing one of these
        // ids, or using another view type, fails here with a ClassCastException or leaves the
        // field null.
        inflate(getContext(), R.layout.layout_full_screen_middle, this);
        View findViewById = findViewById(R.id.previous_video);
        previousVideoView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.video_play);
        playView = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.next_video);
        nextVideoView = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.previous_container);
        previousContainer = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(R.id.next_container);
        nextContainer = (ViewGroup) findViewById5;
    }

    public FullScreenMiddleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        inflate(getContext(), R.layout.layout_full_screen_middle, this);
        View findViewById = findViewById(R.id.previous_video);
        previousVideoView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.video_play);
        playView = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.next_video);
        nextVideoView = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.previous_container);
        previousContainer = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(R.id.next_container);
        nextContainer = (ViewGroup) findViewById5;
    }

}
