/*
 * Checks the click observables with plain Views and RxJava test observers. clicks emits one value
 * per click until the observer is disposed. clicksOf, given several views, emits the one that was
 * clicked.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's click streams, on RxJava 2 under its real names. */
@RunWith(RobolectricTestRunner.class)
public class ClickObservablesTest {

    @Test
    public void eachClickEmitsUntilDisposed() {
        View view = new View(RuntimeEnvironment.getApplication());
        TestObserver<Object> clicks = ClickObservables.clicks(view).test();
        view.performClick();
        view.performClick();
        // Each click on this stream emits the integer 1, not the view itself.
        clicks.assertValues(1, 1);
        clicks.dispose();
        view.performClick();
        // The click after dispose adds nothing, so the count stays at the two values seen before.
        assertEquals(2, clicks.valueCount());
    }

    @Test
    public void clicksOfEmitsTheClickedView() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        // Only the second view is clicked, so exactly one value arrives and it is that same view
        // instance.
        TestObserver<Object> clicks = ClickObservables.clicksOf(first, second).test();
        second.performClick();
        clicks.assertValueCount(1);
        assertSame(second, clicks.values().get(0));
    }
}
