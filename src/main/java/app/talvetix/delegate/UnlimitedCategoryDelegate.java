/*
 * Delegate for CategoryPreferenceModel items. It gives HolderFactory the model class together with
 * a shared function that creates an UnlimitedCategoryCollectHolder from a parent ViewGroup.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import app.ui.anim.CategoryPreferenceModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.talvetix.holder.unlimited.UnlimitedCategoryCollectHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlimitedCategoryDelegate extends HolderFactory<CategoryPreferenceModel> {
    public UnlimitedCategoryDelegate() {
        super(CategoryPreferenceModel.class, UnlimitedCategoryHolderFactory.INSTANCE);
    }

    public static final class UnlimitedCategoryHolderFactory extends Lambda<AbsRecyclerViewHolder<CategoryPreferenceModel>> implements Function1<ViewGroup, AbsRecyclerViewHolder<CategoryPreferenceModel>> {
        /**
         * One stateless instance serves every delegate built from this class.
         */
        public static final UnlimitedCategoryHolderFactory INSTANCE = new UnlimitedCategoryHolderFactory();

        public UnlimitedCategoryHolderFactory() {
            // 1 is the function's arity for the Kotlin Lambda base, matching Function1.
            super(1);
        }

        @Override
        public AbsRecyclerViewHolder<CategoryPreferenceModel> invoke(ViewGroup viewGroup) {
            ViewGroup group = viewGroup;
            // A null parent fails here before any holder is created.
            Intrinsics.checkNotNullParameter(group, "it");
            return new UnlimitedCategoryCollectHolder(group);
        }
    }
}
