/*
 * Opens the detail page of a book shown in a community post card and reports the click. It builds
 * a PageRecorder with tab, card, module, rank and recommendation fields and navigates with it. It
 * then reports a book click and a bookcard module click through the adapter's TalveTixHolder.
 * Module-level values come from the holder's boundData, and book fields come from the captured
 * item.
 */
package app.talvetix.community.holder;

import analytics.event.Params;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.PostListCellModel;
import app.talvetix.cell2.PostModel;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.community.adapter.PostCommunityItemAdapterV3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModuleExposureReporter extends Lambda<Unit> implements Function0<Unit> {
    public final ItemDataModel $item;
    public final List<ItemDataModel> $tags;
    public final PostCommunityItemAdapterV3 this$0;
    public final PostModel $post;
    public final PostCommunityItemAdapterV3.ViewHolder $holder;
    public final int $position;


    public ModuleExposureReporter(ItemDataModel itemDataModel, PostCommunityItemAdapterV3 postCommunityItemAdapterV3, int i, PostModel postModel, PostCommunityItemAdapterV3.ViewHolder viewHolder, List list) {
        super(0);

        this.$item = itemDataModel;
        this.this$0 = postCommunityItemAdapterV3;
        this.$position = i;
        this.$post = postModel;
        this.$holder = viewHolder;
        this.$tags = list;
    }

    @Override
    public Unit invoke() {
        PostModel postModel;
        // Card and module fields are read from the adapter's talveTixHolder, whose boundData must
        // be a PostListCellModel or the casts throw.
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.extraParams.put("tab_name", "discover");
        pageRecorder.extraParams.put("detail_type", "page");
        pageRecorder.extraParams.put("book_id", this.$item.bookId);
        pageRecorder.extraParams.put("genre", this.$item.genre);
        pageRecorder.extraParams.put("card_id", ((PostListCellModel) this.this$0.talveTixHolder.boundData).getCellId());
        pageRecorder.extraParams.put("bookstore_id", this.this$0.talveTixHolder.getBookstoreId());
        pageRecorder.extraParams.put("module_name", ((PostListCellModel) this.this$0.talveTixHolder.boundData).getCellEngName());
        pageRecorder.extraParams.put("module_rank", String.valueOf(this.this$0.talveTixHolder.getModulePosition()));
        pageRecorder.extraParams.put("page_type", "home_page");
        // rank is one-based, so the item at adapter position 0 is reported as rank 1.
        pageRecorder.extraParams.put("rank", Integer.valueOf(this.$position + 1));
        pageRecorder.extraParams.put("is_inter_feed", "0");
        pageRecorder.extraParams.put("category_name", "Novels");
        // if_tag_show is 1 for featured items and 0 otherwise.
        pageRecorder.extraParams.put("if_tag_show", this.$item.isFeatured ? "1" : "0");
        pageRecorder.extraParams.put("recommend_info", ((PostListCellModel) this.this$0.talveTixHolder.boundData).getRecommendInfo());
        PostModel post = this.$post;
        // post_id is added only when the post is non-null and its postId is set; instanceof is
        // also false for null.
        if ((post instanceof PostModel) && (postModel = post) != null) {
            String str = postModel.postId;
            if (str != null) {
                pageRecorder.extraParams.put("post_id", str);
            }
        }
        // Navigation uses the holder's item view context and passes the item's genre and tags
        // along with the recorder built above.
        AppNavigator.openBookDetail$default(AppNavigator.INSTANCE, this.$holder.itemView.getContext(), this.$item.bookId, pageRecorder, null, 0, 0, false, this.$item.genre, null, null, false, this.$tags, null, null, null, null, null, null, 259960);
        TalveTixHolder<?> talveTixHolder = this.this$0.talveTixHolder;
        Object boundData = talveTixHolder.boundData;
        BaseCellModel baseCellModel = (BaseCellModel) boundData;
        ItemDataModel itemDataModel = this.$item;
        int i = this.$position;
        Params params = new Params();
        PostModel clickedPost = this.$post;
        // With no post, null is handed to putNonEmpty for post_id.
        if (!(clickedPost instanceof PostModel)) {
            clickedPost = null;

        }
        params.putNonEmpty("post_id", clickedPost != null ? clickedPost.postId : null);
        TalveTixHolder.reportBookClick$default(talveTixHolder, baseCellModel, itemDataModel, i, null, null, null, params, 56, null);
        TalveTixHolder<?> moduleHolder = this.this$0.talveTixHolder;
        Object moduleData = moduleHolder.boundData;
        // The module click is reported with the fixed label bookcard, after the book click.
        TalveTixHolder.reportModuleClick$default(moduleHolder, (BaseCellModel) moduleData, "bookcard", null, null, null, null, null, null, null, null, null, 0, 4092, null);
        return Unit.INSTANCE;
    }
}
