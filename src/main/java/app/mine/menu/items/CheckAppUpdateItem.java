/*
 * Provides the settings row that shows the app version and an optional "new" tag, and starts an
 * update check when tapped. The item holds the data, and getDestination returns a HolderFactory
 * that inflates the row layout into a ViewHolder. The holder's bind copies the title, version and
 * tag visibility into the views, then installs a CheckUpdateClickListener bound to that item. Both
 * inner classes are non-static, so they inflate with the item's own context.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.image.LogUtils2;
import app.mine.settings.ui.factory.BaseHolderFactory;
import app.util2.AppUtils;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import ebooks.reader.mytopia.R;

public final class CheckAppUpdateItem extends MineBaseItem {

    public final Context context;

    public final String title;

    public String version;

    public boolean isNewLogoShow;

    public CheckAppUpdateItem(Context context, boolean isNewLogoShow) {
        super(null, 1);
        this.context = context;
        this.isNewLogoShow = isNewLogoShow;
        // A null context gives a null title, which bind later sets on the TextView as empty text.
        title = context == null ? null : context.getString(R.string.settings_check_updates);
        // The version shown is a fixed string set here; it is not read from the installed package.
        version = "V4.5.4";
        LogUtils2.infoLog("UpdateHelper", AppUtils.newBuilderWithText("added CheckAppUpdateItem, isNewLogoShow=").append(this.isNewLogoShow).toString());
    }

    @Override
    public BaseHolderFactory<? extends MineBaseItem> getDestination() {
        // Each call creates a new factory, and that factory captures this item's context for
        // inflation.
        return new HolderFactory();
    }

    public final class HolderFactory extends BaseHolderFactory<CheckAppUpdateItem> {

        @Override
        public AbsRecyclerViewHolder<CheckAppUpdateItem> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row view to the parent
            // itself.
            View holderView = LayoutInflater.from(context).inflate(R.layout.settings_item_check_app_version_update_layout, parent, false);
            return new ViewHolder(holderView);
        }
    }


    public final class ViewHolder extends AbsRecyclerViewHolder {
        public TextView titleView;
        public TextView subTitleView;
        public TextView newTagView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.subTitleView = (TextView) itemView.findViewById(R.id.sub_title);
            this.newTagView = (TextView) itemView.findViewById(R.id.tv_new);
        }

        @Override
        public void bind(Object data, int pos) {
            CheckAppUpdateItem item = (CheckAppUpdateItem) data;
            // If the item is null, the recycled views keep whatever the previous binding set.
            if (item != null) {
                titleView.setText(item.title);
                subTitleView.setText(item.version);
                newTagView.setVisibility(item.isNewLogoShow ? View.VISIBLE : View.GONE);
                // A new listener is set on every bind, so a recycled row acts for the item it now
                // shows.
                itemView.setOnClickListener(new CheckUpdateClickListener(item));
            }
        }
    }

}
