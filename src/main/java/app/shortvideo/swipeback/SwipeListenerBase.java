package app.shortvideo.swipeback;

import com.belnevio.read.component.shortvideo.impl.base.swipeback.SwipeBackLayout;

/**
 * Base listener that subclasses extend, overriding only the callbacks they need.
 */
public class SwipeListenerBase implements SwipeBackLayout.SwipeListener {
}
