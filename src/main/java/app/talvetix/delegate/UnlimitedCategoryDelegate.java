package app.talvetix.delegate;

import android.view.ViewGroup;

import app.ui.anim.CategoryPreferenceModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.talvetix.holder.unlimited.UnlimitedCategoryCollectHolder;

import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

/**
 * Binds CategoryPreferenceModel cells to UnlimitedCategoryCollectHolder. The shared stateless
 * INSTANCE is passed to HolderFactory, so every delegate reuses one factory object.
 */
public final class UnlimitedCategoryDelegate extends HolderFactory<CategoryPreferenceModel> {
    public UnlimitedCategoryDelegate() {
        super(CategoryPreferenceModel.class, UnlimitedCategoryHolderFactory.INSTANCE);
    }

    public static final class UnlimitedCategoryHolderFactory extends Lambda implements Function1<ViewGroup, AbsRecyclerViewHolder<CategoryPreferenceModel>> {
        public static final UnlimitedCategoryHolderFactory INSTANCE = new UnlimitedCategoryHolderFactory();

        public UnlimitedCategoryHolderFactory() {
            super(1);
        }

        @Override
        public AbsRecyclerViewHolder<CategoryPreferenceModel> invoke(ViewGroup viewGroup) {
            ViewGroup group = viewGroup;
            Intrinsics.g(group, "it");
            return new UnlimitedCategoryCollectHolder(group);
        }
    }
}
