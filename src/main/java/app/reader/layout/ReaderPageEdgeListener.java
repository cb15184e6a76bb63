/*
 * Reacts to the reader's edge events with toasts. handleDrag always shows the first-page toast.
 * handleFling shows the last-page toast at most once every 1.5 seconds, and not while the activity
 * reports a toast as visible. Every handler returns false.
 */
package app.reader.layout;

import app.reader.scroll.StateChecker;
import app.image.AppLog2;
import app.image.ToastUtils;
import app.rx.main.FallbackObserver;
import app.task.TaskCenterProxy;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import ebooks.reader.mytopia.R;
import java.util.Objects;
import reader.page.data.PageData;

/**
 * 阅读页面边缘监听器
 * 处理页面滚动到边界时的用户交互，防止重复触发提示
 */
public final class ReaderPageEdgeListener implements StateChecker {
	public final ReaderActivity activity;

	public ReaderPageEdgeListener(ReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleDrag() {
		AppLog2.infoLogAlt(AppLog2.TAG, "user scrolled to the first page", new Object[0]);
		ToastUtils.showResToast(R.string.read_process_first_page_toast);
		return false;
	}

	@Override
	public boolean handleFling() {
		AppLog2.infoLogAlt(AppLog2.TAG, "user scrolled to the last page", new Object[0]);
		PageData curPage = this.activity.mReaderClient.frameController.getCurrentPageData();
		if ((curPage != null ? curPage.chapterId : null) != null) {
			Objects.requireNonNull(this.activity);
		}

		ReaderActivity readerActivity = this.activity;
		Objects.requireNonNull(readerActivity);
		long currentTime = System.currentTimeMillis();
		// 1.5 秒内或提示仍在显示时不重复提示
		if (currentTime - readerActivity.getLastEventTime() < 1500L || readerActivity.getToastVisible()) {
			AppLog2.infoLogAlt(AppLog2.TAG, "toastArriveLastPage fail! interval=" + (currentTime - readerActivity.getLastEventTime()) + "  toastShowing=" + readerActivity.getToastVisible());
		} else {
			ToastUtils.showToastInternal(readerActivity.getString(R.string.read_process_last_page_toast), 1, readerActivity.getToastListener());
			TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
			FallbackObserver<String> dismissTask = ToastUtils.delayDismissTask;
			// Schedules the shared dismiss task to run 1.5 s later, then stamps lastEventTime so
			// the next fling is measured from this toast.
			taskCenter.delegate.executeDelayed(dismissTask, 1500L);
			readerActivity.setLastEventTime(System.currentTimeMillis());
		}

		return false;
	}

	@Override
	public boolean handleTap() {
		return false;
	}

	@Override
	public boolean handleLongPress() {
		return false;
	}
}
