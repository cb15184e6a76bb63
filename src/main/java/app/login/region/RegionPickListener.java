/*
 * Stores the region at position from the list it was built with, in two places. It goes into the
 * dialog's selectedArea, which the confirm button reads, and into the shared
 * LoginStateHolder.selectedRegion. A position outside the list throws.
 */
package app.login.region;

import app.login.phone.account.LoginStateHolder;
import app.login.phone.region.RegionInfo;
import app.login.region.callback.RegionPickCallback;

import com.fenrivel.novel.pages.mine.phone.widget.AreaCodePickerDialog;

import java.util.List;

public final class RegionPickListener implements RegionPickCallback {
    public final AreaCodePickerDialog dialog;
    public final List<RegionInfo> regions;

    @Override
    public final void onSelect(int position, int index) {
        dialog.selectedArea = regions.get(position);
        LoginStateHolder.selectedRegion = regions.get(position);
    }

    public RegionPickListener(AreaCodePickerDialog dialog, List<RegionInfo> regions) {
        this.dialog = dialog;
        this.regions = regions;
    }
}
