/*
 * Builds the horizontally dragged row of community cards for a discovery module, one card per
 * post. Only group posts get content: each card shows the group name and up to two of its posts,
 * tinted from color lists picked by list position. bindNormalItem passes every child post of a
 * group to the outer holder's pre-draw tracking. The card's bindItem fills the views, and
 * bindPostClick wires each post text to open that post and send click and impression reports.
 * Every report and page launch reads the outer TalveTixHolder's bound cell model and module data.
 */
package com.fenrivel.novel.pages.talvetix.holder.community.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.player.base.util.callback.AppUtils;
import app.report2.PageRecorder;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.discover.TalveTixEventReporter;
import app.talvetix.cell2.GroupPostModel;
import app.talvetix.cell2.PostListCellModel;
import app.talvetix.cell2.PostModel;
import app.comment.model.CommentReporter;
import app.widget.scheme.ServiceLocator;
import app.consent.ui.ViewInflater;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import ebooks.reader.mytopia.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostCommunityItemAdapterV4<ListData extends PostListCellModel<Data>, Data extends PostModel>
        extends HorizonDragRvAdapter {

    /**
     * Outer module holder shared by every card. Its boundData supplies the cell model, channel id
     * and request id, and it also provides the bookstore id and module position used in reports.
     */
    public final TalveTixHolder<ListData> talveTixHolder;

    /**
     * Fails at once on a null holder, since every bind and every click reads from it.
     */
    public PostCommunityItemAdapterV4(TalveTixHolder<ListData> talveTixHolder) {
        super(false, 1);
        Intrinsics.checkNotNullParameter(talveTixHolder, "talveTixHolder");
        this.talveTixHolder = talveTixHolder;
    }

    /**
     * All three color lists hold five entries, so the same index position % 5 lines them up. This
     * list is only handed to the opened post page on click, and entries 0 and 2 are the same
     * value.
     */
    public final List<String> cardColors = CollectionsKt.listOf(new String[]{
            "#E5E0D8", // 米灰
            "#D8E5E0", // 青灰
            "#E5E0D8", // 米灰
            "#D8DBE5", // 蓝紫灰
            "#E5D8DE" // 玫瑰灰
    });
    // 每个card对应的背景颜色
    public final List<String> backgroundColors = CollectionsKt.listOf(new String[]{
            "#E5DACA", // 米灰
            "#CAE5DA", // 青灰
            "#E0DFC7", // 米灰
            "#D2D8E8", // 蓝紫灰
            "#EADBE2" // 玫瑰灰
    });
    // 每个card对应的文本颜色
    public final List<String> textColors = CollectionsKt.listOf(new String[]{
            "#664614",
            "#146647",
            "#666214",
            "#142966",
            "#66143D"
    });

    @Override
    public void bindNormalItem(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object data) {
        // The cast runs before the null check, so a null item passes the cast and is then rejected
        // by checkNotNullParameter, while an item of another type throws ClassCastException here.
        PostModel post = (PostModel) data;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(post, "data");

        super.bindNormalItem(holder, position, (Data) post);

        // A plain PostModel, or a group whose groupPosts is null, stops after the base binding.
        GroupPostModel groupPostModel = post instanceof GroupPostModel ? (GroupPostModel) post : null;
        if (groupPostModel != null) {
            List<? extends PostModel> groupPosts = groupPostModel.groupPosts;
            if (groupPosts != null) {
                Iterator<? extends PostModel> iterator = groupPosts.iterator();
                while (iterator.hasNext()) {
                    PostModel postChild = iterator.next();
                    TalveTixHolder<ListData> mallHolder = this.talveTixHolder;
                    Object boundData = mallHolder.boundData;
                    Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
                    // Each child is tracked against the same card holder, position and outer cell
                    // model, so a group with two posts registers two trackings for one card.
                    TalveTixHolder.bindPreDrawTracking(mallHolder, holder, postChild, (BaseCellModel) boundData, position, null, 16, (Object) null);
                }
            }
        }
    }

    @Override
    public AbsNormalHolder<Data> createNormalHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a parent and not attached here; the ViewHolder constructor then forces
        // its width.
        View itemView = ViewInflater.inflateView(parent.getContext(), R.layout.item_post_community_card_v4, null, false);
        return new ViewHolder(itemView);
    }

    public final class ViewHolder extends AbsNormalHolder<Data> {
        public final TextView groupNameView;
        public final TextView postFirstView;
        public final TextView postSecondView;
        public final View rootView;

        public ViewHolder(View view) {
            super(view);
            this.groupNameView = (TextView) view.findViewById(R.id.tv_group_name);
            this.postFirstView = (TextView) view.findViewById(R.id.tv_post_first);
            this.postSecondView = (TextView) view.findViewById(R.id.tv_post_second);

            // 直接设置根布局宽度
            final int FIXED_WIDTH_DP = 226; // 固定宽度
            final View rootLayout = view.findViewById(R.id.root);
            // The 226 dp width becomes pixels for the current density, e.g. about 678 px on a 3x
            // screen, so every card has the same width whatever the layout file sets.
            final int widthInPx = AppUtils.dpToPx(rootLayout.getContext(), FIXED_WIDTH_DP);
            final ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            // Existing FrameLayout params are reused so their other settings survive. Any other
            // params type, or none at all, is replaced by match-parent FrameLayout params whose
            // width is then overwritten.
            final ViewGroup.LayoutParams layoutParams = (params instanceof FrameLayout.LayoutParams) ?
                    (FrameLayout.LayoutParams) params : null;
            final ViewGroup.LayoutParams newParams = (layoutParams != null) ?
                    layoutParams : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            newParams.width = widthInPx;
            // 设置宽度
            rootLayout.setLayoutParams(newParams);

            // This is the view with id root, which bindItem paints.
            rootView = rootLayout;
        }

        @Override
        public void bindItem(int position, Object data) {
            PostModel postData = (PostModel) data;
            Intrinsics.checkNotNullParameter(postData, "data");

            // Non-group posts skip every step below, so a recycled card keeps the colors of its
            // previous group.
            GroupPostModel groupPostModel = postData instanceof GroupPostModel ? (GroupPostModel) postData : null;
            if (groupPostModel != null) {
                // 设置背景颜色
                String bgColor = backgroundColors.get(position % backgroundColors.size());
                // For example, position 7 uses index 2 of both lists. The group name is the only
                // text recolored; the post texts keep their layout color.
                String textColor = textColors.get(position % textColors.size());

                rootView.setBackgroundColor(Color.parseColor(bgColor));
                groupNameView.setTextColor(Color.parseColor(textColor));

                // 设置文本
                groupNameView.setText(groupPostModel.groupName);
                // groupPosts may be null. With one post only the first view is set and the second
                // is cleared, and with none the second is cleared. An unused first view keeps the
                // text and click listener from an earlier bind.
                if (groupPostModel.groupPosts != null && !groupPostModel.groupPosts.isEmpty()) {
                    postFirstView.setText(groupPostModel.groupPosts.get(0).content);
                    bindPostClick(postFirstView, groupPostModel.groupPosts.get(0), position);
                }
                if (groupPostModel.groupPosts != null && groupPostModel.groupPosts.size() > 1) {
                    postSecondView.setText(groupPostModel.groupPosts.get(1).content);
                    bindPostClick(postSecondView, groupPostModel.groupPosts.get(1), position);
                } else {
                    postSecondView.setText(null);
                    postSecondView.setOnClickListener(null);
                }
            }
        }

        /**
         * Report data is built once per bind. Channel id, request id, bookstore id, module name,
         * card id and module rank are read now and captured by the listener, while the impression
         * report reads the module name again at click time.
         */
        public final void bindPostClick(TextView postTextView, final PostModel post, final int position) {
            final String postId = post.postId;
            final String bookIds = post.bookIds;
            final Map<String, String> extraParams = MapsKt.mapOf(new Pair[]{
                    new Pair<>("channel_id", String.valueOf(talveTixHolder.boundData.getChannelId())),
                    new Pair<>("request_id", talveTixHolder.boundData.getRequestId())
            });
            final PageRecorder recorder = new PageRecorder();
            recorder.extraInfo.put("tab_name", "discover");
            recorder.extraInfo.put("bookstore_id", talveTixHolder.getBookstoreId());
            recorder.extraInfo.put("module_name", talveTixHolder.boundData.getCellEngName());
            recorder.extraInfo.put("card_id", talveTixHolder.boundData.getCellId());
            recorder.extraInfo.put("module_rank", String.valueOf(talveTixHolder.getModulePosition()));
            recorder.extraInfo.put("page_type", "discover");

            postTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    // 通过 ServiceLocator 获取社交服务实例
                    CommentReporter commentReporter = ServiceLocator.locator.getService(ISocial.class).getCommentConfig();
                    // Opens the post by id with the social service's comment config, this
                    // position's card color and a 1-based rank, e.g. position 0 passes 1. The
                    // module click and impression reports are sent only after this call returns.
                    AppUtils.openPageWithDefaults(
                            commentReporter,
                            itemView.getContext(),
                            postId,
                            null,
                            null,
                            cardColors.get(position % cardColors.size()),
                            position + 1L,
                            "home_page",
                            recorder,
                            null,
                            268,
                            null
                    );
                    TalveTixHolder<ListData> mallHolder = talveTixHolder;
                    Object boundData = mallHolder.boundData;
                    Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
                    // Reported as a post click with the channel and request ids. The impression
                    // that follows carries the post id, book ids and book count.
                    TalveTixHolder.reportModuleClick(mallHolder, (BaseCellModel) boundData, "post", null, null, null, null, null, null, extraParams, null, null, 0, 3836, null);
                    TalveTixEventReporter.reportImpression$default(
                            TalveTixEventReporter.INSTANCE,
                            position, postId, bookIds, talveTixHolder.boundData.getCellEngName(), post.bookCount, extraParams, null, 64);
                }
            });
        }

    }


}
