/*
 * Fills one card of a follow list from a UserRelationInfo. The constructor inflates
 * item_follow_card and looks up each child view once; bind then writes the avatar, name, top tag
 * icon and bio, and picks which follow button shows. Presses on the card, the follow button and
 * the followed button are wired to lambdas that capture this holder, the row position and the
 * record, so each rebind refreshes what a press acts on. setButtonsClickable switches both buttons
 * together.
 */
package com.fenrivel.novel.feature.mine.follow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.image.ImageLoaderUtils;
import app.account.AccountManager;
import app.mine.navigation.AuthorListType;
import app.mine.navigation.CardSize;
import app.follow.list.FollowActionListener;
import app.follow.list.FollowRequestLambda;
import app.follow.list.ShowUnfollowDialogLambda;
import app.follow.list.UnfollowRequestLambda;
import app.follow.model.UserRelationInfo;
import app.widget.scheme.ServiceLocator;
import app.player.callback.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.mine.IMine;

import ebooks.reader.mytopia.mine.R;

import kotlin.jvm.internal.Intrinsics;

public final class FollowViewHolder extends AbsRecyclerViewHolder {
    public final FollowActionListener listener;

    public final ViewGroup container;
    public final SimpleDraweeView avatar;
    public final AppCompatTextView nameView;
    public final ImageView authorSign;
    public final AppCompatTextView bioView;
    public final ViewGroup followButton;
    public final ViewGroup followedButton;


    public FollowViewHolder(ViewGroup parent, FollowActionListener listener) {
        // attachToRoot is false because RecyclerView adds the item view itself; the context is
        // taken from parent, so parent is expected to be non-null.
        super(LayoutInflater.from(parent != null ?parent.getContext() : null).inflate(R.layout.item_follow_card, parent, false));
        // Throws before any view lookup if listener is null.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        container = (ViewGroup)itemView.findViewById(R.id.container);
        avatar = (SimpleDraweeView)itemView.findViewById(R.id.avatar);
        nameView = (AppCompatTextView)itemView.findViewById(R.id.name);
        authorSign = (ImageView)itemView.findViewById(R.id.author_sign);
        bioView = (AppCompatTextView)itemView.findViewById(R.id.bio);
        followButton = (ViewGroup)itemView.findViewById(R.id.follow_button);
        followedButton = (ViewGroup)itemView.findViewById(R.id.followed_button);
    }

    /**
     * Sets both buttons to the same clickable state in one call; holder must be non-null.
     */
    public static final void setButtonsClickable(FollowViewHolder holder, boolean b) {
        holder.followButton.setClickable(b);
        holder.followedButton.setClickable(b);
    }

    @Override
    public void bind(Object data, int position) {
        // A null record leaves every view as the previous bind left it; a record of any other type
        // fails this cast.
        UserRelationInfo info = (UserRelationInfo) data;
        if(info != null) {
            ViewGroup container = this.container;
            Intrinsics.checkNotNullExpressionValue(container, "container");
            // A press anywhere on the card goes to ShowUnfollowDialogLambda with this position and
            // record.
            AppUtils.bindPressFeedback$default(container, new ShowUnfollowDialogLambda(this, position, info), 0, 0.0F, 0, null, null, 60);
            ImageLoaderUtils.loadImage(avatar, info.userAvatar);
            nameView.setText(info.userName);
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // IMine reduces the user's tags to a single highest tag; null means the tag icon is
            // hidden.
            AuthorListType highestTagType = ServiceLocator.getService(IMine.class).getHighestUserTag(info.userTags);
            if(highestTagType != null) {
                // The NORMAL card-size icon is set as the view's background, not as its image.
                int tagIcon = ServiceLocator.getService(IMine.class).getTagIconRes(highestTagType, CardSize.NORMAL);
                authorSign.setBackgroundResource(tagIcon);
                authorSign.setVisibility(View.VISIBLE);
            } else {
                authorSign.setVisibility(View.GONE);
            }

            bioView.setText(info.bio);
            // bio must be non-null here, since length() is called on it; an empty bio is set to
            // GONE so it takes no space.
            if(info.bio.length() == 0) {
                bioView.setVisibility(View.GONE);
            } else {
                bioView.setVisibility(View.VISIBLE);
            }

            AccountManager accountManager = AccountManager.INSTANCE;
            // The current user's own card shows neither follow button
            if(Intrinsics.areEqual(AccountManager.getInstance().getUserIdString(), info.userId)) {
                // INVISIBLE, not GONE, keeps the buttons' space in the layout even when neither is
                // shown.
                followedButton.setVisibility(View.INVISIBLE);
                followButton.setVisibility(View.INVISIBLE);
            } else {
                // For other users exactly one button is visible: followed when isRelated is true,
                // follow when it is false.
                if(info.isRelated) {
                    followedButton.setVisibility(View.VISIBLE);
                    followButton.setVisibility(View.INVISIBLE);
                } else {
                    followedButton.setVisibility(View.INVISIBLE);
                    followButton.setVisibility(View.VISIBLE);
                }
            }

            ViewGroup followButton = this.followButton;
            Intrinsics.checkNotNullExpressionValue(followButton, "followButton");
            // Both handlers are rebound on every bind, whichever button is visible, so a recycled
            // holder never keeps an older position or record.
            AppUtils.bindPressFeedback$default(followButton, new FollowRequestLambda(this, position, info), 2, 0.0F, 0, null, null, 60);
            ViewGroup followedButton = this.followedButton;
            Intrinsics.checkNotNullExpressionValue(followedButton, "followedButton");
            AppUtils.bindPressFeedback$default(followedButton, new UnfollowRequestLambda(this, position, info), 2, 0.0F, 0, null, null, 60);
        }
    }
}
