/*
 * Gathers a book detail screen's parts behind getters: its view, event reporter, reader-opening
 * control and presenter data API.
 */
package app.detail.contract;

import app.detail.presenter.DetailGoReaderControl;

public interface BookDetailComponent {
    /**
     * 获取详情页视图
     */
    BookDetailView getView();

    /**
     * 获取事件上报器（事件功能）
     */
    BookEventReporter getReporter();

    /**
     * 获取阅读跳转控制器
     */
    DetailGoReaderControl getTurnModeHelper();

    BookDetailPresenterApi getPresenter();


}
