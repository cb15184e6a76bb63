/*
 * Builds a view group for a context and parent view, and binds series data.
 */
package app.player.api.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.video.model.VideoSeriesModel;

/** 容器工厂 */
public interface ContainerFactory {
    ViewGroup createContainer(Context context, View parent);

    void bindData(VideoSeriesModel data);
}
