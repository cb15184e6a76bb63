// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.ui.list), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A list node, shown by a RecyclerView.
package com.lynx.tasm.behavior.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.UIGroup;

public class UIList extends UIGroup<RecyclerView> {
    public UIList(LynxContext context) {
        super(context);
    }

    @Override
    protected RecyclerView createView(Context context) {
        return new RecyclerView(context);
    }

    public int getWidth() {
        return mView.getWidth();
    }

    public int getPaddingLeft() {
        return mView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return mView.getPaddingRight();
    }
}
