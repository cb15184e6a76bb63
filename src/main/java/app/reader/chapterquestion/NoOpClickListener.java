/*
 * A shared, stateless click listener whose onClick does nothing; its single INSTANCE serves every
 * use.
 */
package app.reader.chapterquestion;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
