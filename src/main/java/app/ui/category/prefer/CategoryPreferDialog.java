/*
 * Builds a bottom-anchored picker of twelve fixed reading categories for new users, laid out as a
 * two-column grid. The constructor inflates the layout and fills the adapter. It then prefetches
 * the category images and wires four buttons to click actions, plus a DialogSelectionListener on
 * the adapter. That listener writes selectedCategories and canConfirm back into the public fields
 * here; the click actions read those fields, notify the Listener with an action name and dismiss.
 * showClose chooses between close and cancel buttons on a cancelable dialog, or a lone skip button
 * on a dialog that cannot be cancelled.
 */
package app.ui.category.prefer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;

import app.common.ui.dialog.QueueDialog;
import app.image.ScreenUtils;
import app.player.callback.ViewUtils;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapter;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryPreferDialog extends QueueDialog {

    /**
     * Receives "skip", "close", "cancel" or "done" from the click actions; when it is null those
     * actions still report and dismiss.
     */
    public Listener listener;
    /**
     * Stays null until the adapter first reports a change, so dismissing before any pick hands
     * null to Listener.onAction.
     */
    public List<CategoryItem2> selectedCategories;
    /**
     * Written by DialogSelectionListener and true only while 1 to 5 categories are chosen;
     * ConfirmClickAction saves and dismisses only when it is true.
     */
    public boolean canConfirm;
    public final boolean showClose;
    public final TextView skipButton;
    public final ImageView closeButton;
    public final RecyclerView categoryList;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final CategoryPreferAdapter adapter;

    /**
     * Only bit 2 of defaultsMask is read, and when it is set showClose is forced to false. So
     * CategoryPreferDialog(ctx, true, 2) still builds the skip-only, non-cancelable form.
     */
    public CategoryPreferDialog(Context context, boolean showClose, int defaultsMask) {
        super(context, R.style.SplashCategoryStyle);
        // bit 2 of the mask: showClose was not given and defaults to false
        if ((defaultsMask & 2) != 0) {
            showClose = false;
        }
        this.showClose = showClose;
        // setContentView has to run before the findViewById calls below, since every view they
        // look up comes from this layout.
        setContentView(R.layout.layout_new_category_prefer_dialog);
        View findViewById = findViewById(R.id.tv_skip);
        this.skipButton = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.iv_close);
        this.closeButton = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.rv_category_list);
        this.categoryList = (RecyclerView) findViewById3;
        View findViewById4 = findViewById(R.id.confirm_button);
        this.confirmButton = (TextView) findViewById4;
        // The cancel view is looked up with the cancel_button id from the Facebook share R class
        // rather than the app's own R.
        View findViewById5 = findViewById(com.facebook.share.R.id.cancel_button);
        this.cancelButton = (TextView) findViewById5;

        // Each entry pairs a localized label with a fixed English name, a numeric id, a background
        // image URL and a colour resource; the adapter receives them in this order.
        ArrayList<CategoryItem2> data = new ArrayList<>();
        String fragmentString = AppUtils.getFragmentString(this, R.string.Newcomer_interest_romance, "context.getString(R.stri\u2026ewcomer_interest_romance)");
        data.add(new CategoryItem2(fragmentString, "Romance", 2L, "http://cdn.example/obj/images/img_410_romance.png", R.color.color_category_prefer_pink));
        String fragmentString2 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_kickass, "context.getString(R.stri\u2026ewcomer_interest_kickass)");
        data.add(new CategoryItem2(fragmentString2, "Kickass Heroine", 39L, "http://cdn.example/obj/images/img_410_kickass.png", R.color.color_category_prefer_purple));
        String fragmentString3 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_billionaire, "context.getString(R.stri\u2026mer_interest_billionaire)");
        data.add(new CategoryItem2(fragmentString3, "Billionaire", 16L, "http://cdn.example/obj/images/img_410_billonare.png", R.color.color_category_prefer_blue));
        String fragmentString4 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_teen, "context.getString(R.string.Newcomer_interest_teen)");
        data.add(new CategoryItem2(fragmentString4, "Teen Fic", 17L, "http://cdn.example/obj/images/img_410_teenfic2.png", R.color.color_category_prefer_orange));
        String fragmentString5 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_arranged, "context.getString(R.stri\u2026wcomer_interest_arranged)");
        data.add(new CategoryItem2(fragmentString5, "Arranged Marriage", 104L, "http://cdn.example/obj/images/img_425_arranged.png", R.color.color_category_prefer_orange));
        String fragmentString6 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_male, "context.getString(R.string.Newcomer_interest_male)");
        data.add(new CategoryItem2(fragmentString6, "Male Lead", 19L, "http://cdn.example/obj/images/img_410_malelead.png", R.color.color_category_prefer_blue));
        String fragmentString7 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_mafia, "context.getString(R.stri\u2026.Newcomer_interest_mafia)");
        data.add(new CategoryItem2(fragmentString7, "Mafia", 40L, "http://cdn.example/obj/images/img_410_mafia.png", R.color.color_category_prefer_yellow));
        String fragmentString8 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_horor, "context.getString(R.stri\u2026.Newcomer_interest_horor)");
        data.add(new CategoryItem2(fragmentString8, "Horror", 6L, "http://cdn.example/obj/images/img_410_horror2.png", R.color.color_category_prefer_orange));
        String fragmentString9 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_contract, "context.getString(R.stri\u2026wcomer_interest_contract)");
        data.add(new CategoryItem2(fragmentString9, "Contract Love", 24L, "http://cdn.example/obj/images/img_425_contract.png", R.color.color_category_prefer_pink));
        String fragmentString10 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_humor, "context.getString(R.stri\u2026.Newcomer_interest_humor)");
        data.add(new CategoryItem2(fragmentString10, "Humor", 10L, "http://cdn.example/obj/images/img_410_humor.png", R.color.color_category_prefer_yellow));
        String fragmentString11 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_affair, "context.getString(R.stri\u2026Newcomer_interest_affair)");
        data.add(new CategoryItem2(fragmentString11, "Affair", 71L, "http://cdn.example/obj/images/img_425_affair.png", R.color.color_category_prefer_orange));
        String fragmentString12 = AppUtils.getFragmentString(this, R.string.Newcomer_interest_modern, "context.getString(R.stri\u2026Newcomer_interest_modern)");
        data.add(new CategoryItem2(fragmentString12, "Modern Love", 79L, "http://cdn.example/obj/images/img_425_modern.png", R.color.color_category_prefer_purple));
        this.adapter = new CategoryPreferAdapter(data);
        // prefetch the category background images
        Iterator<CategoryItem2> it = data.iterator();
        while (it.hasNext()) {
            // Each backgroundUrl is queued for Fresco's bitmap cache with no caller context, and
            // the returned data source is dropped, so the loop never waits on the fetch.
            com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequest.fromUri(it.next().backgroundUrl);
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToBitmapCache(request, null);
        }
        // With showClose the close icon and cancel text appear and skip is hidden; otherwise skip
        // is the only dismiss button, matching the non-cancelable setup in realShow.
        if (this.showClose) {
            this.closeButton.setVisibility(View.VISIBLE);
            this.cancelButton.setVisibility(View.VISIBLE);
            this.skipButton.setVisibility(View.GONE);
        } else {
            this.closeButton.setVisibility(View.GONE);
            this.cancelButton.setVisibility(View.GONE);
            this.skipButton.setVisibility(View.VISIBLE);
        }
        this.categoryList.setAdapter(this.adapter);
        final int spanCount = 2;
        this.categoryList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The 48 dp is taken off the screen width before splitting across the spans; if 48 dp
        // comes to 144 px on a 1080 px screen, each item gets (1080 - 144) / 2 = 468 px.
        int itemWidth = (screenWidth - ViewUtils.dpToPx(getContext(), 48.0f)) / spanCount;
        // The decoration gets the span count, the row width left after 16 dp, the computed
        // itemWidth and three 8 dp gaps, all converted to pixels here.
        this.categoryList.addItemDecoration(new FixedPaddingGridItemDecoration(spanCount, ViewUtils.dpToPx(getContext(), 8.0f), screenWidth - ViewUtils.dpToPx(getContext(), 16.0f), itemWidth, ViewUtils.dpToPx(getContext(), 8.0f), 0, ViewUtils.dpToPx(getContext(), 8.0f)));
        // Starts at "(0/5)", the same format DialogSelectionListener uses for an empty selection,
        // while canConfirm keeps its default false.
        this.confirmButton.setText(getContext().getString(R.string.Newcomer_interest_button) + " (0/5)");
        // Each button goes through a throttled click listener with its own action object that
        // holds this dialog.
        ViewUtils.setThrottledClickListener(this.skipButton, new SkipClickAction(this));
        ViewUtils.setThrottledClickListener(this.closeButton, new CloseClickAction(this));
        ViewUtils.setThrottledClickListener(this.cancelButton, new CancelClickAction(this));
        ViewUtils.setThrottledClickListener(this.confirmButton, new ConfirmClickAction(this));
        CategoryPreferAdapter categoryPreferAdapter = this.adapter;
        // From here on, the adapter's selection callbacks update selectedCategories, canConfirm
        // and the confirm button's look.
        DialogSelectionListener listener = new DialogSelectionListener(this);
        categoryPreferAdapter.listener = listener;
    }

    /** showClose left out, as the splash builds it. */
    public CategoryPreferDialog(Context context) {
        // Mask 2 forces showClose to false, so this form always shows skip and cannot be
        // cancelled.
        this(context, false, 2);
    }

    /** listener under the name the splash sets it by. */
    public Listener getCallBack() {
        return listener;
    }

    /**
     * The click actions read listener only when invoked, so it can be set any time before the user
     * taps a button.
     */
    public void setCallBack(Listener callBack) {
        this.listener = callBack;
    }

    public void showDialog() {
        show();
    }

    @Override // app.common.ui.dialog.QueueDialog
    public void realShow() {
        Window window = getWindow();
        // When getWindow returns null, neither the show event is reported nor super.realShow
        // called.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setDimAmount(0.5f);
            // Without close buttons, back presses and outside taps are blocked, leaving skip and
            // confirm as the only exits.
            if (!this.showClose) {
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            } else {
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
            // The show report is sent before super.realShow runs.
            ReportManager.onReport("cold_start_category_popup_show", new Params());
            super.realShow();
        }
    }

    /**
     * action names the button pressed; list is selectedCategories as it stood then, possibly null.
     */
    public interface Listener {
        void onAction(String action, List<CategoryItem2> list);
    }
}
