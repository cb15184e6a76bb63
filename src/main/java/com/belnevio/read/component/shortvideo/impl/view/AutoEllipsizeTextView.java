/*
 * An AppCompatTextView subclass whose constructors pass straight to the superclass and whose
 * getText returns the superclass value.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoEllipsizeTextView extends AppCompatTextView {

    public CharSequence text = "";

    public AutoEllipsizeTextView(Context context) {
      super(context);
    }

    public AutoEllipsizeTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public AutoEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
    }


    /**
     * Returns the displayed text, as set through setText or the layout.
     */
    @Override
    public CharSequence getText() {
      return super.getText();
    }
  }
