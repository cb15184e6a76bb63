// Stand-in for com.bytedance.praisedialoglib.ui.PraiseDialogActivity (the rating prompt library's dialog activity), written from its callers.
package com.bytedance.praisedialoglib.ui;

import android.app.Activity;

public class PraiseDialogActivity extends Activity {
    /** Where the prompt was shown from, sent with its events. */
    public String eventParams;
    public boolean hasClicked;
}
