/*
 * Checks, under Robolectric, that a QueueDialog shown twice on one activity closes after a single
 * dismiss. The main looper is idled after the shows and after the dismiss, so posted work has run
 * before each isShowing check.
 */
package app.common.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's queued dialogs. */
@RunWith(RobolectricTestRunner.class)
public class QueueDialogTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aDialogShownTwiceClosesOnOneDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QueueDialog dialog = new QueueDialog(activity, 0);
        dialog.show();
        dialog.show();
        // Idling the main looper runs any work the two show calls posted, so the first assertion
        // sees their combined effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
