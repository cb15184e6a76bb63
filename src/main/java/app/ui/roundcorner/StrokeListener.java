/*
 * Callback that reports a new border width and colour; RoundCornerHelper implements it.
 */
package app.ui.roundcorner;

public interface StrokeListener {

    public void onStrokeChanged(float strokeWidth, int strokeColor);
}
