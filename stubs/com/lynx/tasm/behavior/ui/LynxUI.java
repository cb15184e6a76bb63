// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.ui), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A node that shows an Android view.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.LynxContext;

public abstract class LynxUI<T extends View> extends LynxBaseUI {
    public T mView;

    public LynxUI(LynxContext context) {
        super(context);
        mView = createView(context);
    }

    protected abstract T createView(Context context);

    public boolean getVisibility() {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public void setVisibilityForView(int visibility) {
        if (mView != null) {
            mView.setVisibility(visibility);
        }
    }
}
