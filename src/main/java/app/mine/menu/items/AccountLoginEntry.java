/*
 * Builds a hidden, checked mine-menu row whose subtitle names how the current user signed in. The
 * login method is read from the account manager's user info once, at construction, and clicks on
 * the row do nothing.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.account.AccountManager;
import app.mine.about.ItemClickListener;

import ebooks.reader.mytopia.R;

public final class AccountLoginEntry extends MineMenuItem {
    public AccountLoginEntry(Context context) {
        // The context must be non-null here, since it is dereferenced without a check.
        this.title = context.getString(R.string.account_login_method);
        this.visible = false;
        this.checked = true;
        // Show the name of the method the user logged in with
        int loginMethod = AccountManager.getInstance().getUserInfo().getLoginBy();
        // Codes 1 to 5 and 7 each pick a fixed method-name resource, e.g. 2 gives the google name.
        // Any other code, such as 0 or 6, falls back to the account name.
        switch (loginMethod) {
            case 1:
                this.subtitle = context.getString(R.string.settings_account_methodname_email);
                break;
            case 2:
                this.subtitle = context.getString(R.string.settings_account_methodname_google);
                break;
            case 3:
                this.subtitle = context.getString(R.string.settings_account_methodname_fb);
                break;
            case 4:
                this.subtitle = context.getString(R.string.settings_account_methodname_twitter);
                break;
            case 5:
                this.subtitle = context.getString(R.string.settings_account_methodname_tiktok);
                break;
            case 7:
                this.subtitle = context.getString(R.string.settings_account_methodname_phone);
                break;
            default:
                this.subtitle = AccountManager.getInstance().getAccountName();
                break;
        }
        // A no-op listener keeps clickListener non-null for this row.
        this.clickListener = new EmptyClickListener();
    }

    /**
     * Listener that ignores every click.
     */
    public static final class EmptyClickListener implements ItemClickListener {

        @Override
        public void onItemClick(View view, MineMenuItem menuItem, int i) {

        }
    }

}
