/*
 * RxJava consumer that ignores the emitted item. It switches the fragment to account login, then
 * reports a create_type_click_more event with the entry source, screen size all and the fragment's
 * login type as clicked_content.
 */
package app.mine;

import analytics.event.Params;
import app.report2.ReportManager;

import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

import io.reactivex.functions.Consumer;

public final class LoginWithoutAccountConsumer implements Consumer<Object> {
    public final LoginWithoutAccountFragment fragment;

    public LoginWithoutAccountConsumer(LoginWithoutAccountFragment loginWithoutAccountFragment) {
        this.fragment = loginWithoutAccountFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LoginWithoutAccountFragment loginWithoutAccountFragment = this.fragment;
        // The switch happens before the report, so the login type is read after account login has
        // been selected.
        loginWithoutAccountFragment.switchToAccountLogin();
        String enterFrom = loginWithoutAccountFragment.enterFrom;
        String clickedContent = loginWithoutAccountFragment.getLoginType();
        Params params = new Params();
        // clicked_content is skipped when the login type is null or empty, whereas enter_from is
        // put without any check.
        if (!(clickedContent == null || clickedContent.length() == 0)) {
            params.put("clicked_content", clickedContent);
        }
        params.put("enter_from", enterFrom);
        params.put("screen_size", "all");
        ReportManager.onReport("create_type_click_more", params);
    }
}
