/*
 * Bundles the series page's parts behind ViewBundle: each getter returns the matching public
 * field, which is null until its owner assigns it. The extra travels through an ActivityHolder
 * that shares this controller's field.
 */
package com.belnevio.read.component.shortvideo.saas.controller;

import android.app.Activity;

import java.io.Serializable;

import app.player.api.ActivityHolder;
import video.player.view.DataProvider;
import video.player.view.PlaybackControls;
import video.player.view.PlayerViewController;
import video.player.view.ViewBundle;
import video.player.view.ViewHolderProvider;

/**
 * The series page's controller handed to the host's plugins: the activity, its pager adapter, its
 * data and its page fragment, each set by the part that owns it once it exists.
 */
public class LordeRexController implements ViewBundle {
    public final Activity activity;
    /**
     * Returned by getControls.
     */
    public PlaybackControls activityInterface;
    public DataProvider dataInterface;
    /**
     * Returned by getViewProvider.
     */
    public ViewHolderProvider adapterInterface;
    /**
     * Returned by getViewController.
     */
    public PlayerViewController fragmentInterface;
    private Serializable extra;
    /**
     * Reads and writes this controller's own extra and activity, so setExtra through the holder
     * replaces the constructor's extra for every later getExtra.
     */
    private final ActivityHolder activityHolder = new ActivityHolder() {
        @Override
        public Serializable getExtra() {
            return extra;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void setExtra(Serializable serializable) {
            extra = serializable;
        }
    };

    public LordeRexController(Activity activity, Serializable extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public ViewHolderProvider getViewProvider() {
        return adapterInterface;
    }

    @Override
    public PlaybackControls getControls() {
        return activityInterface;
    }

    @Override
    public DataProvider getDataProvider() {
        return dataInterface;
    }

    @Override
    public ActivityHolder getActivityHolder() {
        // Always the same holder instance, created with the controller.
        return activityHolder;
    }

    @Override
    public PlayerViewController getViewController() {
        return fragmentInterface;
    }
}
