package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import ebooks.reader.mytopia.mine.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabTapTracker extends Lambda<Unit> implements Function0<Unit> {

    public final TabLayout.Tab tab;
    public final ProfileContentFragment fragment;

    public TabTapTracker(TabLayout.Tab tab, ProfileContentFragment fragment) {
        super(0);
        this.tab = tab;
        this.fragment = fragment;
    }

    // A tap on a tab that is not yet selected marks the next tab entry as a click.
    @Override
    public Unit invoke() {
        TextView boldTab = (TextView) this.tab.view.findViewById(R.id.bold_tab);
        // Only the selected tab shows bold_tab, so tapping the current tab
        // leaves defaultTabName unchanged. A missing label counts as unselected.
        if (!(boldTab != null && boldTab.getVisibility() == View.VISIBLE)) {
            this.fragment.defaultTabName = "click";
        }
        return Unit.INSTANCE;
    }
}
