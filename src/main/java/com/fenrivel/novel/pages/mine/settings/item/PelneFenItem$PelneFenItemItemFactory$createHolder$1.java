/*
 * Binds the age row of the settings list. If the account holds a valid birthday, the title uses
 * the birthday string and the hint shows the date parsed from the stored yyyy-MM-dd value.
 * Otherwise the title uses the age-range string and the hint shows a label for the stored
 * AgeRange. Values are read from AccountManager2 on each bind, and the row's click is set each
 * time to a throttled PelneFenPopupAction that receives this holder and the owning item.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.util2.AppUtils;
import app.region.RegionManager;
import app.account.AccountManager2;
import app.mine.menu.items.PelneFenPopupAction;
import app.settings.ssconfig.AppUtilsKt;
import app.pelnefen.dialog.AgeInfoProvider;
import app.pelnefen.TimePickerView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;

import ebooks.reader.mytopia.R;

import java.util.Date;

public final class PelneFenItem$PelneFenItemItemFactory$createHolder$1 extends AbsRecyclerViewHolder {
    public static final int defaultValue;
    public TimePickerView presenter;
    public Date birthday;
    public AgeInfoProvider ageInfoProvider;
    public final View view;
    public final PelneFenItem item;
    public final TextView titleView;
    public final TextView forwardHintView;
    public AgeRange ageRange;

    static {
        defaultValue = 0;
    }

    public PelneFenItem$PelneFenItemItemFactory$createHolder$1(View view, PelneFenItem item) {
        super(view);
        this.view = view;
        this.item = item;
        this.titleView = (TextView)this.itemView.findViewById(com.appsflyer.R.id.title);
        this.forwardHintView = (TextView)this.itemView.findViewById(R.id.forward_hint);
        // ageRange is captured once at construction; bindData reads the range afresh from
        // AccountManager2 instead of using this field.
        this.ageRange = AccountManager2.getInstance().getAgeRange();
    }

    @Override
    public void bindData(Object data, int position) {
        Context context = this.getContext2();
        Resources resources;
        String title;
        // Without a context or its resources, title stays null, which setText shows as an empty
        // title.
        if (context != null && (resources = context.getResources()) != null) {
            title = resources.getString(this.hasBirthday() ? R.string.profile_edit_birthday_title : R.string.profile_edit_agerange_title);
        } else {
            title = null;
        }
        this.titleView.setText(title);

        String hint;
        if (this.hasBirthday()) {
            if (AccountManager2.getInstance().getUserBirthday2().length() > 0) {
                // The parsed birthday is kept in this field. In the age-range branch the field is
                // left as it was.
                this.birthday = AppUtilsKt.parseDate(AccountManager2.getInstance().getUserBirthday2(), "yyyy-MM-dd");
            }
            hint = AppUtilsKt.formatMonthDayYear(AppUtilsKt.parseDateMillis(AccountManager2.getInstance().getUserBirthday2(), "yyyy-MM-dd"), "yyyy-MM-dd");
        } else {
            hint = this.formatAgeRange(AccountManager2.getInstance().getAgeRange());
        }
        this.forwardHintView.setText(hint);

        // The click action is set on every bind so it always gets this holder and item; when the
        // factory produced no view, no listener is set.
        if (this.view != null) {
            AppUtils.setThrottledClickListener(this.view, new PelneFenPopupAction(this, this.item));
        }
    }

    // Maps the age range by its ordinal to the matching label text.
    public final String formatAgeRange(AgeRange range) {
        // Label strings come from the application context, not the holder's context.
        Resources resource = BaseApplication.getAppContext().getResources();
        String txt;
        // Only ordinals 2 to 7, 9 and 10 have labels. Ordinals 0, 1 and 8, and any higher ordinal,
        // give an empty string, and a null range throws NullPointerException. For ordinal 2 the
        // label depends on region: isCoRegionCode picks pelnefen_agerange_16, and any other region
        // gets agerange_18.
        switch (range.ordinal()) {
            case 2:
                if (RegionManager.getInstance().isCoRegionCode()) {
                    txt = resource.getString(R.string.pelnefen_agerange_16);
                } else {
                    txt = resource.getString(R.string.agerange_18);
                }
                break;
            case 3:
                txt = resource.getString(R.string.agerange_18_24);
                break;
            case 4:
                txt = resource.getString(R.string.agerange_25_29);
                break;
            case 5:
                txt = resource.getString(R.string.agerange_30_34);
                break;
            case 6:
                txt = resource.getString(R.string.agerange_35_39);
                break;
            case 7:
                txt = resource.getString(R.string.agerange_40);
                break;
            case 9:
                txt = resource.getString(R.string.login_edit_age_default);
                break;
            case 10:
                txt = resource.getString(R.string.agerange_13);
                break;
            default:
                txt = "";
                break;
        }

        return txt;
    }

    public final boolean hasBirthday() {
        // Both checks must pass: the stored birthday string is non-empty and the user info reports
        // it as valid. If either fails, the row switches to the age-range form.
        return AccountManager2.getInstance().getUserBirthday2().length() > 0
                && AccountManager2.getInstance().getUserInfo().isBirthdayValid();
    }
}
