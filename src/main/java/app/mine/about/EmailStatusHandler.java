/*
 * Applies the email-status result to the settings list: it logs the result, derives one flag from
 * it, and writes that flag into every AccountMenuItem in the adapter's data list, refreshing each
 * such row.
 */
package app.mine.about;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppLog2;
import app.mine.menu.items.AccountMenuItem;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.novel.pages.mine.settings.SettingFragment;

import io.reactivex.functions.Consumer;

public final class EmailStatusHandler implements Consumer<Integer> {

    public final SettingFragment fragment;


    public EmailStatusHandler(SettingFragment settingFragment) {
        fragment = settingFragment;
    }

    @Override
    public final void accept(Integer result) {
        AppLog2.infoLogAlt("MineFragment", "checkEmailStatus result:" + result);
        boolean bound = false;
        // Only a result of exactly 1002 sets the flag; null or any other code clears it, so a
        // later check can turn the highlight back off.
        if (result != null && result.intValue() == 1002) {
            bound = true;
        }
        SettingFragment fragment = this.fragment;
        RecyclerClient recyclerClient = fragment.adapter;
        // With no adapter or no data list yet, nothing is updated and this result is dropped.
        if (recyclerClient != null) {
            Iterable<?> items = recyclerClient.dataList;
            if (items != null) {
                int i = 0;
                for (Object item : items) {
                    int next = i + 1;
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Mark every account item and refresh its row
                    if (item instanceof AccountMenuItem) {
                        ((AccountMenuItem) item).highlighted = bound;
                        RecyclerView.Adapter adapter = fragment.adapter;
                        if (adapter != null) {
                            // Rows are refreshed by position, so an account item that is third in
                            // dataList triggers notifyItemChanged(2).
                            adapter.notifyItemChanged(i);
                        }
                    }
                    i = next;
                }
            }
        }
    }
}
