/*
 * Configures a popup's view. It binds a PopupModel, creates the View from a Context, and sets the
 * title, url, animation style, gravity and cancelability, plus listeners for the close button and
 * the outside mask.
 */
package app.spark.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.annotation.StyleRes;

import org.jetbrains.annotations.NotNull;

import app.hybrid.kit.PickerOptions;
import app.spark.model.PopupModel;

public interface PopupView extends PickerOptions {

    void bindModel(PopupModel model);

    View createView(@NotNull Context context);

    // 标题
    void setTitle(String title);

    // url
    void setUrl(String url);

    /**
     * Takes a style resource id, as the StyleRes annotation requires.
     */
    void setAnimationStyle(@StyleRes int styleId);

    // 展示位置
    void setGravity(int gravity);

    // 点击关闭
    void setCloseListener(View.OnClickListener clickListener);

    // 点击遮罩层
    void setOutsideClickListener(View.OnClickListener clickListener);

    // 遮罩层是否可以点击
    void setCancelable(boolean cancelable);
}
