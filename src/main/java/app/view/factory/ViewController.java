/*
 * Creates a view for a VIP flag, accepts a state and shows itself.
 */
package app.view.factory;

import android.view.View;

/**
 * 视图控制器
 */
public interface ViewController {

    View createView(boolean isVip);

    void setState(int state);

    void show();
}
