/*
 * Builds the privacy policy row: visible, titled from a string resource, and running
 * PrivacyClickHandler on tap. The context must not be null.
 */
package app.mine.menu.items;

import android.content.Context;

import ebooks.reader.mytopia.R;

public final class PrivacyPolicyMenuItem extends MineMenuItem {

    public PrivacyPolicyMenuItem(Context context) {
        this.title = context.getString(R.string.common_privacy_policy);
        this.visible = true;
        this.clickListener = new PrivacyClickHandler(context);
    }

}
