/*
 * Applies one of two UI updates to a BookEndRecommendLayout from a Boolean delivered by an Rx
 * stream. The mode field picks the update and target holds the layout. Mode 0 treats the value as
 * shelf membership and shows or hides the add-to-library row. Mode 1 stores the value in alertOn
 * and swaps the update-alert icon. refreshReaderTheme creates both variants; target must be that
 * layout and the value a Boolean, or the casts throw ClassCastException.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrivel.novel.feature.bookreader.R.id;

import app.core.novel.reader.page.skin.ColorUtils2;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class BookEndAlertConsumer<T> implements Consumer {
    public final int mode;
    public final Object target;

    public BookEndAlertConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
        switch (this.mode) {
            case 0: {
                // hide the add-to-library button when the book is already in the shelf
                Boolean inShelf = (Boolean) it;
                ConstraintLayout addLibraryLayout = (ConstraintLayout) ((BookEndRecommendLayout) this.target)._$_findCachedViewById(id.layoutAddLibrary);
                // The row is made clickable before its visibility is set, so if it stays visible
                // because the book is not on the shelf, it responds to taps.
                addLibraryLayout.setClickable(true);
                ConstraintLayout addLibraryLayout1 = (ConstraintLayout) ((BookEndRecommendLayout) this.target)._$_findCachedViewById(id.layoutAddLibrary);
                addLibraryLayout1.setVisibility(inShelf.booleanValue() ? View.GONE : View.VISIBLE);
                break;
            }
            case 1: {
                Boolean enabled = (Boolean) it;
                BookEndRecommendLayout layout = (BookEndRecommendLayout) this.target;
                // alertOn is written before the icon is chosen, so the stored flag and the drawn
                // icon agree; true selects the on icon.
                layout.alertOn = enabled;
                if (layout.alertOn) {
                    ColorUtils2 colorUtils = ColorUtils2.INSTANCE;
                    ImageView alertIcon = (ImageView) layout._$_findCachedViewById(id.iconUpdateAlerts);
                    colorUtils.setIcon(alertIcon, R.drawable.icon_update_alerts_on);
                } else {
                    ColorUtils2 colorUtils = ColorUtils2.INSTANCE;
                    ImageView alertIcon = (ImageView) layout._$_findCachedViewById(id.iconUpdateAlerts);
                    colorUtils.setIcon(alertIcon, R.drawable.icon_update_alerts_off);
                }
                break;
            }
            default:
                // Any mode other than 0 or 1 ends in a NullPointerException from throw null.
                throw null;
        }
    }
}
