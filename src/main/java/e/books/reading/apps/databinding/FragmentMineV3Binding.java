/*
 * Declares the view references for a page with a login header, avatar and nickname, a premium
 * card, a gold and cash coin area, a chat bot block, two setting lists and a floating title bar,
 * all inside a scroll view. The subclass finds the views and passes them to the constructor in its
 * parameter order, and the constructor assigns a set of them to final fields. Two more views, view
 * and tvCoinTitle, are not passed in. They are looked up by id on the root after the base
 * constructor has run.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.XsScrollView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.base.TouchFeedbackDraweeView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

public abstract class FragmentMineV3Binding extends ViewDataBinding {

    @NonNull
    public final ImageView authorSign;
    @NonNull
    public final View bottomBlankView;
    @NonNull
    public final ConstraintLayout btnLogin;
    @NonNull
    public final View canvas2TopMargin;
    @NonNull
    public final RoundCornerConstraintLayout chatBotLayout;
    @NonNull
    public final ConstraintLayout clCoinArea;
    @NonNull
    public final RoundCornerConstraintLayout clGoldCoinParent;
    @NonNull
    public final LinearLayout clNickName;
    @NonNull
    public final ImageView enterChatBot;
    @NonNull
    public final FrameLayout flCoinDescription;
    @NonNull
    public final SimpleDraweeView floatTitleAvatar;
    @NonNull
    public final FrameLayout floatTitleGroup;
    @NonNull
    public final TypefaceTextView floatTitleName;
    @NonNull
    public final ImageView iconGender;
    @NonNull
    public final TouchFeedbackDraweeView ivAvatar;
    @NonNull
    public final ImageView ivGoldAndCash;
    @NonNull
    public final ImageView ivPremiunBgBottom;
    @NonNull
    public final ImageView ivUndetermined;
    @NonNull
    public final ConstraintLayout layoutHeaderUnLogin;
    /**
     * The subclass passes mapBindings[1], the first slot after the root, so this is the first view
     * listed under layout_scroll in the id map.
     */
    @NonNull
    public final XsScrollView layoutScroll;
    @NonNull
    public final TypefaceTextView minePremiumBtn;
    @NonNull
    public final TypefaceTextView premiumTitle;
    @NonNull
    public final RoundCornerConstraintLayout premiunLayout;
    @NonNull
    public final TypefaceTextView profileNickname;
    @NonNull
    public final ConstraintLayout rlProfileInfo;
    @NonNull
    public final FixRecyclerView rvChatBot;
    @NonNull
    public final DragToEndRecyclerView rvDragToEnd;
    @NonNull
    public final RecyclerView settingList1;
    @NonNull
    public final RecyclerView settingList2;
    @NonNull
    public final TypefaceTextView tvCashAmount;
    @NonNull
    public final TypefaceTextView tvCashTitle;
    @NonNull
    public final TypefaceTextView tvCoinDescription;
    @NonNull
    public final TypefaceTextView tvCoinForward;
    @NonNull
    public final TypefaceTextView tvGoldAmount;
    @NonNull
    public final TypefaceTextView tvGoldTitle;
    @NonNull
    public final TypefaceTextView tvLoginGuide;
    /**
     * The subclass fills this from slot 29, view_divider_line, which sits between the gold and
     * cash entries in the id map.
     */
    @NonNull
    public final View viewDividerLine;

    /** The filler under the scroll view and the coin card's title; found by id on the root. */
    public final View view;

    public final TypefaceTextView tvCoinTitle;

    /**
     * The arguments arrive in this parameter order, not in slot order; the subclass casts each
     * mapBindings slot to the type declared here. Reordering or retyping a parameter requires the
     * matching change in the subclass call.
     */
    public FragmentMineV3Binding(Object component, View view, int localFieldCount, ImageView authorSign, View bottomBlankView, ConstraintLayout btnLogin, ConstraintLayout canvas, ConstraintLayout canvas2, View canvas2TopMargin, RoundCornerConstraintLayout chatBotLayout, ConstraintLayout clCoinArea, RoundCornerConstraintLayout clGoldCoinParent, LinearLayout clNickName, TypefaceTextView createAnA, ImageView createAnAArrow, ImageView enterChatBot, FrameLayout flCoinDescription, SimpleDraweeView floatTitleAvatar, FrameLayout floatTitleGroup, TypefaceTextView floatTitleName, ImageView iconGender, TouchFeedbackDraweeView ivAvatar, ImageView ivChatBot, ImageView ivCoinForward, ImageView ivGoldAndCash, ImageView ivPremiunBgBottom, ImageView ivUndetermined, ConstraintLayout layoutHeaderUnLogin, XsScrollView layoutScroll, ConstraintLayout loginGuideGroup, ConstraintLayout loginLayout, TypefaceTextView minePremiumBtn, TypefaceTextView premiumInfo, TypefaceTextView premiumTitle, RoundCornerConstraintLayout premiunLayout, TypefaceTextView profileNickname, ConstraintLayout rlProfileInfo, FixRecyclerView rvChatBot, DragToEndRecyclerView rvDragToEnd, RecyclerView settingList1, RecyclerView settingList2, TypefaceTextView tvCashAmount, TypefaceTextView tvCashTitle, TypefaceTextView tvCoinDescription, TypefaceTextView tvCoinForward, TypefaceTextView tvGoldAmount, TypefaceTextView tvGoldTitle, TypefaceTextView tvLoginGuide, View viewDividerLine) {
        // localFieldCount is the number of observable fields the base binding tracks; the subclass
        // passes 0.
        super(component, view, localFieldCount);
        this.authorSign = authorSign;
        this.bottomBlankView = bottomBlankView;
        this.btnLogin = btnLogin;
        this.canvas2TopMargin = canvas2TopMargin;
        this.chatBotLayout = chatBotLayout;
        this.clCoinArea = clCoinArea;
        this.clGoldCoinParent = clGoldCoinParent;
        this.clNickName = clNickName;
        this.enterChatBot = enterChatBot;
        this.flCoinDescription = flCoinDescription;
        this.floatTitleAvatar = floatTitleAvatar;
        this.floatTitleGroup = floatTitleGroup;
        this.floatTitleName = floatTitleName;
        this.iconGender = iconGender;
        this.ivAvatar = ivAvatar;
        this.ivGoldAndCash = ivGoldAndCash;
        this.ivPremiunBgBottom = ivPremiunBgBottom;
        this.ivUndetermined = ivUndetermined;
        this.layoutHeaderUnLogin = layoutHeaderUnLogin;
        this.layoutScroll = layoutScroll;
        this.minePremiumBtn = minePremiumBtn;
        this.premiumTitle = premiumTitle;
        this.premiunLayout = premiunLayout;
        this.profileNickname = profileNickname;
        this.rlProfileInfo = rlProfileInfo;
        this.rvChatBot = rvChatBot;
        this.rvDragToEnd = rvDragToEnd;
        this.settingList1 = settingList1;
        this.settingList2 = settingList2;
        this.tvCashAmount = tvCashAmount;
        this.tvCashTitle = tvCashTitle;
        this.tvCoinDescription = tvCoinDescription;
        this.tvCoinForward = tvCoinForward;
        this.tvGoldAmount = tvGoldAmount;
        this.tvGoldTitle = tvGoldTitle;
        this.tvLoginGuide = tvLoginGuide;
        this.viewDividerLine = viewDividerLine;
        // Here view is the constructor parameter, the root of the inflated tree, which shadows the
        // field being assigned. The search therefore covers the whole layout.
        this.view = view.findViewById(ebooks.reader.mytopia.R.id.view);
        // Neither R.id.view nor R.id.tv_coin_title appears in the subclass's viewIdMap, so
        // mapBindings never resolves them. Direct lookup is how these two fields get their views.
        this.tvCoinTitle = view.findViewById(ebooks.reader.mytopia.R.id.tv_coin_title);
    }
}
