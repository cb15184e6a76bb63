package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.widget.scheme.SchemeUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the app's start (its launch tasks fill the route table), a link of the app's scheme opens the page its route names, a web link the web page. */
@RunWith(RobolectricTestRunner.class)
public class AppNavigatorRouteTest {

    @Test
    public void aLinkOpensThePageOfItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.openSchema(app, SchemeUri.scheme + "://search?source=push");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.search.SearchActivity", started.getComponent().getClassName());
        assertEquals("push", started.getStringExtra("source"));

        AppNavigator.openSchema(app, "https://example.com/help");

        started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.webview.WebViewActivity", started.getComponent().getClassName());
        assertEquals("https://example.com/help", started.getStringExtra("url"));
    }
}
