package com.fenrivel.novel.pages.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.mine.LoginDialog;
import app.navigation.AppNavigator;
import app.widget.scheme.SchemeUri;

import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * The pay route opens PayActivity, which offers the local server's vip product (with the server
 * down, a network error that a tap retries); with no one signed in, the purchase button asks for
 * sign-in and starts no payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PayRouteTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePayPageOffersTheProductAndAsksForSignIn() throws Exception {
        // The server is down as the page opens: the page shows the network error.
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        int port = server.getAddress().getPort();
        server.stop(0);
        System.setProperty("app.server", "http://127.0.0.1:" + port);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.openSchema(app, SchemeUri.scheme + "://pay");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        String error = pay.getString(R.string.common_errors_network);
        for (int i = 0; i < 100 && !ShownTexts.of(pay.getWindow().getDecorView()).contains(error); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShownTexts.of(pay.getWindow().getDecorView()).contains(error));

        // Back up, a tap on the error loads the product, and the error goes.
        server = LocalApiServer.start(port, LocalApiServer.defaultDataDir());
        pay.findViewById(R.id.error).performClick();
        TextView purchase = null;
        for (int i = 0; i < 100 && (purchase == null || purchase.getText().length() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            purchase = pay.findViewById(R.id.tv_purchase);
        }
        assertEquals("Subscribe for $4.99/month", purchase.getText().toString());
        assertEquals("Premium monthly", ((TextView) pay.findViewById(R.id.tv_product_name)).getText().toString());
        assertFalse(ShownTexts.of(pay.getWindow().getDecorView()).contains(error));
        // Not a subscriber: the purchase panel shows, the subscribed one does not.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.purchase_layout).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.subscribed_layout).getVisibility());

        ScreenTouch.at(purchase);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog && login.isShowing());
    }
}
