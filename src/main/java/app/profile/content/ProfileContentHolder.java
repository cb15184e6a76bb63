/*
 * Holds an activity together with the two view models scoped to it, so views built for the profile
 * content can share them. The constructor asks the activity's ViewModelProvider for each view
 * model, which returns the instance already stored for that activity or creates one, and each
 * not-null check fails fast if none comes back.
 */
package app.profile.content;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.feature.mine.profile.viewmodel.WorksViewModel;
import com.fenrivel.novel.feature.mine.profile.works.WorksAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileContentHolder {

    public final FragmentActivity activity;
    public final ProfileContentViewModel profileViewModel;
    public final WorksViewModel worksViewModel;
    /**
     * Not set by the constructor, like the list and adapter below; all three stay null until other
     * code assigns them, so readers must check first.
     */
    public FrameLayout container;
    public RecyclerView worksList;
    public WorksAdapter worksAdapter;

    public ProfileContentHolder(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;

        ViewModel viewModel = new ViewModelProvider(activity).get(ProfileContentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(activi\u2026entViewModel::class.java)");
        this.profileViewModel = (ProfileContentViewModel) viewModel;

        ViewModel worksViewModel = new ViewModelProvider(activity).get(WorksViewModel.class);
        Intrinsics.checkNotNullExpressionValue(worksViewModel, "ViewModelProvider(activi\u2026rksViewModel::class.java)");
        this.worksViewModel = (WorksViewModel) worksViewModel;
    }
}
