package com.fenrivel.novel.pages.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.account.AccountManager2;
import app.account.LoginSourceType;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.sdk.core.k1.CallbackRegistry;
import app.widget.scheme.SchemeUri;

import com.bytedance.sdk.account.platform.PlatformLoginAdapter;
import com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity;
import com.fenrivel.novel.pages.webview.WebViewActivity;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The login route opens the login page; its Facebook button starts the sign-in, and a sign-in the
 * user backs out of comes back as a cancelled result: no one is signed in and the page stays.
 * The phone login page checks the number its user types; the half-screen sign-in sheet's words read on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCancelTest {

    @Test
    public void aCancelledSignInLeavesNoOneSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.openPageRecord(app, new PageRecorder("mine", "login", "entrance"), LoginSourceType.UNKNOWN);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();

        login.findViewById(R.id.login_by_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.onActivityResult(CallbackRegistry.RequestCodes.Login.toRequestCode(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The Facebook sign-in's handler took the result and told the login adapter: cancelled.
        boolean cancelled = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoginManager")) {
            cancelled |= item.msg.startsWith("facebook onLoginError:" + PlatformLoginAdapter.PLATFORM_ERROR);
        }
        assertTrue(cancelled);
        assertFalse(AccountManager2.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    /**
     * The login page shows its title, the words of its sign-in buttons and its terms line, whose
     * terms link opens the terms web page; its e-mail button opens the e-mail sign-in web page
     * (WebUrlConfig's login page), and its phone button, shown by the app's setting config, opens
     * the phone login page; no one is signed in.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theEmailAndPhoneButtonsOpenTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.openPageRecord(app, new PageRecorder("mine", "login", "entrance"), LoginSourceType.UNKNOWN);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> shown = ShownTexts.of(login.getWindow().getDecorView());
        String terms = login.getString(R.string.common_terms_of_service);
        assertTrue(shown.toString(), shown.containsAll(List.of(login.getString(R.string.login_page_title), login.getString(R.string.login_google),
                login.getString(R.string.login_fb), login.getString(R.string.login_phone), login.getString(R.string.login_email),
                login.getString(R.string.login_already_have_account), login.getString(R.string.login_switch_to_login),
                login.getString(R.string.common_continue_to_agree_policys_desc_no_url, terms, login.getString(R.string.common_privacy_policy)))));

        TextView agreement = login.findViewById(R.id.login_agreement_policy);
        Spanned line = (Spanned) agreement.getText();
        int at = line.toString().indexOf(terms);
        line.getSpans(at, at + terms.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url"), started.getStringExtra("url").endsWith("/page/service-terms/index.html"));

        ScreenTouch.at(login.findViewById(R.id.login_by_mail));
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url"), started.getStringExtra("url").contains("/page/login/index.html?type=create_account"));

        View phone = login.findViewById(R.id.login_by_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        phone.performClick();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(AccountManager2.getInstance().isLogin());
    }

    /**
     * The phone login page (the login page's phone button opens it) opens under its header, to log
     * in while no result is stored; its next button waits for a number, marks one that is no phone
     * number, and takes a good one on to the code page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePhoneLoginPageChecksTheNumber() {
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ShownTexts.of(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of(page.getString(R.string.login_phone), page.getString(R.string.reader_login))));
        EditText number = page.findViewById(R.id.login_phone_input_text);
        View next = page.findViewById(R.id.phone_login_next_button);
        TextView error = page.findViewById(R.id.login_phone_input_error_hint);
        assertFalse(next.isEnabled());

        number.setText("123");
        ScreenTouch.at(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.user_phone_error_text), error.getText().toString());
        assertEquals(0, ((ViewPager) page.findViewById(R.id.login_views_view_pager)).getCurrentItem());

        number.setText("2025550123");
        ScreenTouch.at(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", error.getText().toString());
        assertEquals(1, ((ViewPager) page.findViewById(R.id.login_views_view_pager)).getCurrentItem());
    }

    /**
     * The sign-in sheet (//halflogin) is drawn on a ground of its own: its buttons' words read on it (contrast 3 or
     * more) whatever lies behind it, here a dark page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSignInSheetsWordsReadOnTheSheet() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.openSchema(app, SchemeUri.scheme + "://halflogin");
        Robolectric.buildActivity(HalfLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(0xFF202020);
        root.draw(new Canvas(drawn));
        for (int id : new int[] {R.id.layout_google, R.id.layout_twitter}) {
            View words = sheet.findViewById(id);
            int[] at = new int[2];
            words.getLocationInWindow(at);
            int ground = drawn.getPixel(at[0] + 2, at[1] + 2);
            int ink = 0;
            for (int y = at[1]; y < at[1] + words.getHeight(); y++) {
                for (int x = at[0]; x < at[0] + words.getWidth(); x++) {
                    ink += ShownTexts.ratio(drawn.getPixel(x, y), ground) >= 3 ? 1 : 0;
                }
            }
            assertTrue(ink + " px of words on " + Integer.toHexString(ground), ink > 200);
        }
    }
}
