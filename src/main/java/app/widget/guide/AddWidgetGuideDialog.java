/*
 * Shows a bottom-sheet dialog that invites the user to add one home-screen widget, chosen by its
 * AppWidgetType. onCreate builds the layout from a WidgetGuideModel picked by the type's ordinal
 * and loads the picture from the CDN prefix read at construction. It wires the main button to
 * AddWidgetClickListener and the close icon to CloseClickListener. realShow, the QueueableDialog
 * hook, reports the show event. When automatic pinning is unavailable, realShow also preloads the
 * images that the manual guide will need, using the same availability check that the click
 * listener uses to choose between pinning and the manual guide.
 */
package app.widget.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.AppUtils;
import app.image.fresco.option.FrescoImageOptions;
import analytics.event.Params;
import app.report2.ReportManager;
import app.common.ui.dialog.QueueableDialog;
import app.image.NavigationBarUtils;
import app.activity.ActivityRecordManager;
import appwidget.AppWidgetHelper;
import appwidget.AppWidgetType;
import app.cdn.CdnImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import ebooks.reader.mytopia.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AddWidgetGuideDialog extends QueueableDialog {
    public final AppWidgetType widgetType;
    public final String cdnImgPrefix;
    /** Whether the user opened the guide (true) or the popup queue showed it (false). */
    public boolean isManual;

    public AddWidgetGuideDialog(AppWidgetType appWidgetType, Context context) {
        super(context, R.style.DialogTheme);
        this.widgetType = appWidgetType;
        // The prefix is read once per dialog, and every image path below is this prefix followed
        // by a file name.
        this.cdnImgPrefix = ISettingConfig.IMPL.getCdnImgPrefix();
    }

    @Override // app.common.ui.dialog.QueueableDialog
    public void realShow() {
        super.realShow();
        AppWidgetType appWidgetType = this.widgetType;
        // isFirstShowInSession is fixed to TRUE, so popup_type is always "initial"; widget_name
        // uses the same ordinal mapping as the click report, empty for ordinals above 3.
        Boolean isFirstShowInSession = Boolean.TRUE;
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainActivity;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) lastVisibleActivity;
        } else {
            mainActivity = null;
        }
        String str = "";
        String currentTabName = mainActivity != null ? mainActivity.currentTabName() : "";
        Params params = new Params();
        int ordinal = appWidgetType.ordinal();
        if (ordinal == 0) {
            str = "continue_reading";
        } else if (ordinal == 1 || ordinal == 2) {
            str = "cold_start";
        } else if (ordinal == 3) {
            str = "widget_coin";
        }
        AppUtils.putTwoValues(params, "widget_name", str, 0, "card_step");
        params.put("popup_type", Intrinsics.areEqual(isFirstShowInSession, Boolean.TRUE) ? "initial" : "guide");
        params.put("tab_name", currentTabName);
        ReportManager.reportEvent("add_widget_card_show", params);
        if (!AppWidgetHelper.getInstance().isAutoAddAvailable()) {
            // the manual guide will be needed, so fetch its images ahead of time
            CdnImageLoader cdnImageLoader = CdnImageLoader.INSTANCE;
            cdnImageLoader.preloadImage(this.cdnImgPrefix + "manual_add_widget_guide_img_1.png");
            cdnImageLoader.preloadImage(this.cdnImgPrefix + "manual_add_widget_guide_img_2.png");
            String str2;
            // Two shared images plus one image per type are preloaded; an ordinal outside 0 to 3
            // throws NoWhenBranchMatchedException after the show event has already been sent.
            switch (this.widgetType.ordinal()) {
                case 0:
                    str2 = "manual_add_widget_guide_img_3_book_shelf.png";
                    break;
                case 1:
                    str2 = "manual_add_widget_guide_img_3_singlebook_small.png";
                    break;
                case 2:
                    str2 = "manual_add_widget_guide_img_3_singlebook_big.png";
                    break;
                case 3:
                    str2 = "img_440_app_widget_gold_tasks_manual_guide.png";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            cdnImageLoader.preloadImage(this.cdnImgPrefix + str2);
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        WidgetGuideModel widgetGuideModel;
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires it to be requested before
        // setContentView adds content.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_add_widget_guide);
        // Only the close icon or the main button dismisses the dialog; taps outside it do not.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The window gets full width and content height (-1, -2) and sits at the bottom
            // (gravity 80), with a slide animation and the background dimmed to half.
            window.setLayout(-1, -2);
            window.setType(1000);
            window.setGravity(80);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setDimAmount(0.5f);
        }
        // Ordinals 1 and 2 share the cold-start texts and differ only in picture; an unknown
        // ordinal throws before any view is bound.
        switch (this.widgetType.ordinal()) {
            case 0:
                widgetGuideModel = new WidgetGuideModel("img_bookshelf_widget_guide.png", R.string.widget_bookshelf_title, R.string.widget_bookshelf_cont, R.string.widget_bookshelf_btn);
                break;
            case 1:
                widgetGuideModel = new WidgetGuideModel("img_singlebook_small_widget_guide.png", R.string.widget_coldstart_title, R.string.widget_coldstart_cont, R.string.widget_coldstart_btn);
                break;
            case 2:
                widgetGuideModel = new WidgetGuideModel("img_singlebook_big_widget_guide.png", R.string.widget_coldstart_title, R.string.widget_coldstart_cont, R.string.widget_coldstart_btn);
                break;
            case 3:
                widgetGuideModel = new WidgetGuideModel("img_440_app_widget_gold_tasks_guide.png", R.string.widget_coin_title, R.string.widget_coin_cont, R.string.widget_coin_btn);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.widget_guide_dialog_img);
        CdnImageLoader cdnImageLoader = CdnImageLoader.INSTANCE;
        // The full URL is the prefix plus the model's image name, for example prefix +
        // "img_bookshelf_widget_guide.png" for ordinal 0.
        cdnImageLoader.displayImage(simpleDraweeView, this.cdnImgPrefix + widgetGuideModel.imageCdn, FrescoImageOptions.DEFAULT_SCALE_TYPE);
        ((TextView) findViewById(R.id.widget_guide_dialog_title)).setText(widgetGuideModel.titleRes);
        ((TextView) findViewById(R.id.widget_guide_dialog_desc)).setText(widgetGuideModel.descRes);
        ((TextView) findViewById(R.id.widget_guide_dialog_btn)).setText(widgetGuideModel.btnTextRes);
        ((TextView) findViewById(R.id.widget_guide_dialog_btn)).setOnClickListener(new AddWidgetClickListener(this));
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new CloseClickListener(this));
        // On API 29 and below the navigation bar height is added to the root's bottom padding and
        // the other three sides are kept: a 16 px bottom padding with a 48 px bar becomes 64 px.
        if (Build.VERSION.SDK_INT <= 29) {
            View findViewById = findViewById(R.id.root_container);
            int paddingLeft = findViewById.getPaddingLeft();
            int paddingTop = findViewById.getPaddingTop();
            int paddingRight = findViewById.getPaddingRight();
            int paddingBottom = findViewById.getPaddingBottom();
            Context context = findViewById.getContext();
            findViewById.setPadding(paddingLeft, paddingTop, paddingRight, NavigationBarUtils.getNavigationBarHeight(context) + paddingBottom);
        }
    }
}
