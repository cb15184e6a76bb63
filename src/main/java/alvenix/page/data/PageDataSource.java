package alvenix.page.data;

import app.widget.desktop.DesktopWidgetBase;

/**
 * 页面数据源接口
 */
public interface PageDataSource {
    /**
     * 获取页面小部件数据
     *
     * @return 页面小部件数据对象
     */
    DesktopWidgetBase getData();
}
