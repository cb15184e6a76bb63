/*
 * Shared state of a clickable mine menu row: its texts, an optional icon, display flags and the
 * listener to run on tap. The fields are public and are set directly by subclass constructors.
 */
package app.mine.menu.items;

import androidx.annotation.DrawableRes;

import app.mine.about.ItemClickListener;

public class MineMenuItem extends MineBaseItem  {

    public CharSequence title;

    public CharSequence subtitle;

    public CharSequence subtitleText;

    public CharSequence tipText;

    @DrawableRes
    public Integer iconRes;

    /**
     * Rows start invisible. The about, account, privacy and settings rows set this to true.
     */
    public boolean visible = false;

    public boolean checked = false;

    public boolean highlighted = false;

    public boolean showRedDot = false;

    public boolean hidden = false;

    public ItemClickListener clickListener;

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    /** Called when the page holding this row gets an activity result; rows that need it override. */
    public void onActivityResult() {
    }

    /**
     * The request code, result code and intent are dropped, so an override of the no-argument form
     * never sees them.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        onActivityResult();
    }
}
