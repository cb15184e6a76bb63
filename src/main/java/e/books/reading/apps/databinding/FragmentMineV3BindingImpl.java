/*
 * Builds the concrete binding for the page declared by FragmentMineV3Binding. The constructor
 * walks the inflated tree once with mapBindings and viewIdMap, then passes the found views to the
 * base class in its parameter order. It keeps the root ConstraintLayout itself, attaches the
 * binding to the root and marks it dirty. The layout binds no data, so the remaining methods only
 * maintain dirtyFlags under a lock.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.XsScrollView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.base.TouchFeedbackDraweeView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

public class FragmentMineV3BindingImpl extends FragmentMineV3Binding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts as -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1;
    /**
     * Slot 0 of mapBindings. The base constructor does not take the root, so this class holds its
     * own reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(ebooks.reader.mytopia.R.id.layout_scroll, 1);
        viewIdMap.put(ebooks.reader.mytopia.R.id.canvas, 2);
        viewIdMap.put(ebooks.reader.mytopia.R.id.iv_undetermined, 3);
        viewIdMap.put(ebooks.reader.mytopia.R.id.login_layout, 4);
        viewIdMap.put(ebooks.reader.mytopia.R.id.layoutHeaderUnLogin, 5);
        viewIdMap.put(ebooks.reader.mytopia.R.id.btnLogin, 6);
        viewIdMap.put(ebooks.reader.mytopia.R.id.create_an_a, 7);
        viewIdMap.put(ebooks.reader.mytopia.R.id.create_an_a_arrow, 8);
        viewIdMap.put(ebooks.reader.mytopia.R.id.login_guide_group, 9);
        viewIdMap.put(ebooks.reader.mytopia.R.id.iv_gold_and_cash, 10);
        viewIdMap.put(ebooks.reader.mytopia.R.id.tv_login_guide, 11);
        viewIdMap.put(ebooks.reader.mytopia.R.id.rl_profile_info, 12);
        viewIdMap.put(ebooks.reader.mytopia.R.id.iv_avatar, 13);
        viewIdMap.put(ebooks.reader.mytopia.R.id.author_sign, 14);
        viewIdMap.put(ebooks.reader.mytopia.R.id.cl_nick_name, 15);
        viewIdMap.put(ebooks.reader.mytopia.R.id.profile_nickname, 16);
        viewIdMap.put(ebooks.reader.mytopia.R.id.icon_gender, 17);
        viewIdMap.put(ebooks.reader.mytopia.R.id.canvas2, 18);
        viewIdMap.put(ebooks.reader.mytopia.R.id.canvas2_top_margin, 19);
        viewIdMap.put(ebooks.reader.mytopia.R.id.premiun_layout, 20);
        viewIdMap.put(ebooks.reader.mytopia.R.id.iv_premiun_bg_bottom, 21);
        viewIdMap.put(ebooks.reader.mytopia.R.id.premium_title, 22);
        viewIdMap.put(ebooks.reader.mytopia.R.id.premium_info, 23);
        viewIdMap.put(ebooks.reader.mytopia.R.id.mine_premium_btn, 24);
        viewIdMap.put(ebooks.reader.mytopia.R.id.cl_gold_coin_parent, 25);
        viewIdMap.put(ebooks.reader.mytopia.R.id.cl_coin_area, 26);
        viewIdMap.put(ebooks.reader.mytopia.R.id.tv_gold_title, 27);
        viewIdMap.put(ebooks.reader.mytopia.R.id.tv_gold_amount, 28);
        viewIdMap.put(ebooks.reader.mytopia.R.id.view_divider_line, 29);
        viewIdMap.put(ebooks.reader.mytopia.R.id.tv_cash_title, 30);
        viewIdMap.put(ebooks.reader.mytopia.R.id.tv_cash_amount, 31);
        viewIdMap.put(ebooks.reader.mytopia.R.id.tv_coin_forward, 32);
        viewIdMap.put(ebooks.reader.mytopia.R.id.iv_coin_forward, 33);
        viewIdMap.put(ebooks.reader.mytopia.R.id.fl_coin_description, 34);
        viewIdMap.put(ebooks.reader.mytopia.R.id.tv_coin_description, 35);
        viewIdMap.put(ebooks.reader.mytopia.R.id.chat_bot_layout, 36);
        viewIdMap.put(ebooks.reader.mytopia.R.id.iv_chat_bot, 37);
        viewIdMap.put(ebooks.reader.mytopia.R.id.enter_chat_bot, 38);
        viewIdMap.put(ebooks.reader.mytopia.R.id.rv_drag_to_end, 39);
        viewIdMap.put(ebooks.reader.mytopia.R.id.rv_chat_bot, 40);
        viewIdMap.put(ebooks.reader.mytopia.R.id.settingList1, 41);
        viewIdMap.put(ebooks.reader.mytopia.R.id.settingList2, 42);
        viewIdMap.put(ebooks.reader.mytopia.R.id.bottom_blank_view, 43);
        viewIdMap.put(ebooks.reader.mytopia.R.id.float_title_group, 44);
        viewIdMap.put(ebooks.reader.mytopia.R.id.float_title_avatar, 45);
        viewIdMap.put(ebooks.reader.mytopia.R.id.float_title_name, 46);
    }

    public FragmentMineV3BindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array has 47 slots: the root plus the 46 mapped ids, with no included layouts
        // (null). For example, R.id.layout_scroll maps to 1, so mapBindings[1] becomes the
        // XsScrollView passed as layoutScroll.
        this(component, view, ViewDataBinding.mapBindings(component, view, 47, null, viewIdMap));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private FragmentMineV3BindingImpl(DataBindingComponent component, View view, Object[] mapBindings) {
        // The arguments follow the base parameter order, so the indices jump: authorSign takes
        // slot 14, bottomBlankView 43 and btnLogin 6. Each cast must match the view's real class
        // in the layout, or construction throws ClassCastException. A missing view leaves null,
        // which casts without error.
        super(component, view, 0, (ImageView) mapBindings[14], (View) mapBindings[43], (ConstraintLayout) mapBindings[6], (ConstraintLayout) mapBindings[2], (ConstraintLayout) mapBindings[18], (View) mapBindings[19], (RoundCornerConstraintLayout) mapBindings[36], (ConstraintLayout) mapBindings[26], (RoundCornerConstraintLayout) mapBindings[25], (LinearLayout) mapBindings[15], (TypefaceTextView) mapBindings[7], (ImageView) mapBindings[8], (ImageView) mapBindings[38], (FrameLayout) mapBindings[34], (SimpleDraweeView) mapBindings[45], (FrameLayout) mapBindings[44], (TypefaceTextView) mapBindings[46], (ImageView) mapBindings[17], (TouchFeedbackDraweeView) mapBindings[13], (ImageView) mapBindings[37], (ImageView) mapBindings[33], (ImageView) mapBindings[10], (ImageView) mapBindings[21], (ImageView) mapBindings[3], (ConstraintLayout) mapBindings[5], (XsScrollView) mapBindings[1], (ConstraintLayout) mapBindings[9], (ConstraintLayout) mapBindings[4], (TypefaceTextView) mapBindings[24], (TypefaceTextView) mapBindings[23], (TypefaceTextView) mapBindings[22], (RoundCornerConstraintLayout) mapBindings[20], (TypefaceTextView) mapBindings[16], (ConstraintLayout) mapBindings[12], (FixRecyclerView) mapBindings[40], (DragToEndRecyclerView) mapBindings[39], (RecyclerView) mapBindings[41], (RecyclerView) mapBindings[42], (TypefaceTextView) mapBindings[31], (TypefaceTextView) mapBindings[30], (TypefaceTextView) mapBindings[35], (TypefaceTextView) mapBindings[32], (TypefaceTextView) mapBindings[28], (TypefaceTextView) mapBindings[27], (TypefaceTextView) mapBindings[11], (View) mapBindings[29]);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        // Clears the tag the layout left on its root before setRootTag attaches this binding to
        // the given view.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and requests a rebind, so one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so a pass only clears the flags. hasPendingBindings then
        // reports false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, 1 or the initial -1, counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock before requestRebind, so the scheduled pass and any
        // hasPendingBindings call made meanwhile see the work as pending.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
