package app.router.launch;

import android.content.Context;
import android.content.Intent;

/** Starts the request's intent in the way each subclass dispatches it. */
public abstract class Launcher extends LaunchBase {
    @Override
    public void launch(Context context) {
        dispatch(context, request.intent);
    }

    public abstract void dispatch(Context context, Intent intent);
}
