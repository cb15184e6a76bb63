/*
 * A popup-queue task for the churn-recall book dialog. The queue calls setCheckListener first. It
 * checks a settings flag, whether the store page was the first page entered, and a date stored in
 * LocalConfig; then it fires an encrypted plan request whose result fills bookList and reports
 * true or false through the CheckListener. show reads bookList, which only the check's response
 * handler fills, so it depends on a check that reported true. It builds the dialog from the first
 * book and forwards its show and dismiss events to the queue's ShowListener.
 */
package app.backflow.pop;

import android.content.Context;

import app.book.model.ItemDataModel;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.lifecycle.queue.ActivityTask;
import app.popup.task.PopTask;
import app.popup.task.PopupPriority;

import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import g.a.a.b.t.EncryptContext;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * 流失召回弹窗任务
 */
public final class BackFlowPopTask implements PopTask {

    /** 加密上下文 */
    public final EncryptContext encryptContext = new EncryptContext();

    /** 是否可以展示 */
    public boolean canShow;
    /** 是否正在展示 */
    public boolean pending;
    /** 注册时间 */
    public long lastShowTime;
    /** 回调 */
    public ActivityTask callback;
    /** 书籍列表 */
    public List<ItemDataModel> bookList;

    /** 设置回调 */
    @Override
    public void setCallback(ActivityTask value) {
        this.callback = value;
    }

    /** 设置是否正在展示 */
    @Override
    public void setShowing(boolean value) {
        this.pending = value;
    }

    /** 获取回调 */
    @Override
    public ActivityTask getCallback() {
        return this.callback;
    }

    /** 获取注册时间 */
    @Override
    public long getRegisterTime() {
        return this.lastShowTime;
    }

    /** 获取是否正在展示 */
    @Override
    public boolean isShown() {
        return this.pending;
    }

    /** 设置注册时间 */
    @Override
    public void setRegisterTime(long value) {
        this.lastShowTime = value;
    }

    /** 优先级, 流失召回优先级高 */
    @Override
    public PopupPriority getPriority() {
        return PopupPriority.Important;
    }

    /** 设置是否可以展示 */
    @Override
    public void setChecked(boolean value) {
        this.canShow = value;
    }

    /** 排序 */
    @Override
    public int getOrder() {
        PopTaskManager tm = PopTaskManager.instance;
        PopTaskManager manager = PopTaskManager.getInstance();
        manager.initInterceptType();

        // Returns 8 when the manager marks the user as new and 2 otherwise; initInterceptType is
        // called on the manager before isNewUser is read.
        return manager.isNewUser ? 8 : 2;
    }

    /** 展示弹窗, 回调 */
    @Override
    public void  show(ShowListener showCallback, Context context) {
        Intrinsics.checkNotNullParameter(showCallback, "showCallback");
        Intrinsics.checkNotNullParameter(context, "context");
        ReactivateBookDialog dialog = new ReactivateBookDialog(context, false);
        dialog.queued = false;
        List<ItemDataModel> bookList = this.bookList;
        // Needs a non-empty bookList, which canShowDialog confirmed before the check reported
        // true. The task's own encryptContext is passed, the same object whose key
        // EncryptedPlanSubscriber wrote into the request.
        dialog.bindData(bookList!=null ? bookList.get(0): null, encryptContext);
        // These adapters relay the dialog's show and dismiss events to showCallback.onShow and
        // onDismiss.
        dialog.setOnShowListener((new PopShowListener(showCallback)));
        dialog.setOnDismissListener((new PopDismissListener(showCallback)));
        dialog.show();
    }

    /** 是否可以展示 */
    @Override
    public boolean isChecked() {
        return this.canShow;
    }

    /** 检查回调, 判断是否可以展示 */
    @Override
    public void setCheckListener(CheckListener checkCallback) {
        // i becomes 1 only when checking is enabled, the first page was the talvetix, and no
        // request was stored for today. Every other path reports false.
        int i = 0;
        Intrinsics.checkNotNullParameter(checkCallback, "checkCallback");
        BackFlowHelper instance = BackFlowHelper.INSTANCE;
        BackFlowHelper helper = BackFlowHelper.getInstance();
        Objects.requireNonNull(helper);
        if (ISettingConfig.IMPL.needCheckBackFlow() ) {
        if (helper.firstEnterIsTalvetix) {
        String today = helper.getTodayDate();
        LocalConfig config = LocalConfig.INSTANCE;
        // Both sides are yyyy-MM-dd strings. If they are equal, a request already went out today
        // and i stays 0; a missing key reads as an empty string, which never matches.
        i = Intrinsics.areEqual(LocalConfig.getInstance().getString("last_request_date", ""), today) ? 0 : 1 ;

        if (i==0) {
        LogUtils2.errorLogAlt("BackFlowHelper", "can not get book info, has request today");
        }
        } else {
            LogUtils2.errorLogAlt("BackFlowHelper", "can not get book info, first enter page is not talvetix");
        }
        } else {
            LogUtils2.errorLogAlt("BackFlowHelper", "app need not check, cancel request");
        }
        // Today's date is stored before the request is sent, and the error handler does not clear
        // it, so a failed request still uses up the day's single attempt.
        if (i==1) {
        Intrinsics.checkNotNullParameter(encryptContext, "encrypt");
        String today = helper.getTodayDate();
        LocalConfig.getInstance().putString("last_request_date", today);
        GetCommonPlanRequest request = new GetCommonPlanRequest();
        request.planSource = "backflow_popup";
        // EncryptedPlanSubscriber writes the key from encryptContext into the request and emits
        // it; PlanRequestFlatMapper replaces it with the plan call. The work runs on the io
        // scheduler, and results arrive on the Android main thread.
        Observable observable = Observable.create(new EncryptedPlanSubscriber(request, encryptContext));
        observable=observable.flatMap(new PlanRequestFlatMapper(request));
        observable=observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "encrypt: EncryptContext)\u2026dSchedulers.mainThread())");
        // The success handler reports what canShowDialog decides; the error handler reports false.
        observable.subscribe(new BackFlowPopTaskResponseHandler(helper, this, checkCallback), new BackFlowPopTaskErrorHandler(checkCallback));
        }
        else {
        // Each failed check reports false at once, without sending a request or storing a date.
        checkCallback.onCheckResult(false);
        }

    }

    /** 获取弹窗类型 */
    @Override
    public String getPopupType() {
        return "BackFlowPopTask";
    }
}
