package app.lynx.behavior.text;

import android.text.Layout;

import java.util.Set;

/**
 * A laid-out text: its layout and the signs of the inline views that fell outside it.
 */
public class TextRenderResult {

    public Layout layout;

    public Set<Integer> overflowSigns;
}
