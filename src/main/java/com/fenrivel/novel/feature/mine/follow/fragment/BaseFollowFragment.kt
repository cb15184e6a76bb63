/*
 * Abstract base for a RecyclerView page that lists related users for one FollowTab, with a footer
 * for load-more and a retry wrapper. Subclasses supply the tab and loadData, and the scroll
 * listener in initData calls loadData(true) while hasMore is true and isLoading is false. Follow
 * and unfollow taps go through followActionHelper, which updates the item and the own following
 * count, then posts the item to the activity-scoped FollowViewModel so sibling tab pages can sync
 * it in initObserver. When a follow needs login, the pending target is kept in
 * TriggerLoginViewModel; a login change reloads the list, and checkPendingFollow replays the
 * follow against the loaded data.
 */
package com.fenrivel.novel.feature.mine.follow.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkUtils
import app.util2.AppUtils
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.widget.CommonLayout
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.LogUtils2
import app.account.AccountManager2
import app.block.dialog.ReportSource
import com.fenrivel.novel.feature.mine.databinding.FragmentFollowListBinding
import app.follow.action.FollowAction
import app.follow.action.FollowActionHelper
import app.follow.action.FollowAnimationListener
import app.follow.action.FollowErrorHandler
import app.follow.list.FollowActionListener
import app.follow.list.FollowViewHolderFactory
import app.follow.model.UserRelationInfo as RelationUserDataModel
import app.mine.navigation.MineNavigator
import app.follow.tab.FollowTab
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel
import com.fenrivel.novel.feature.mine.follow.viewmodel.TriggerLoginViewModel
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout
import com.fenrivel.novel.rpc.model.ApiErrorCode
import com.fenrivel.novel.rpc.model.RelationUser
import ebooks.reader.mytopia.mine.R

abstract class BaseFollowFragment : MBaseFragment<FragmentFollowListBinding>() {
    /**
     * Retry wrapper around the recycler, created in initData and null before it runs.
     */
    @JvmField protected var commonLayout: CommonLayout? = null

    /**
     * Takes the runtime subclass's simple name, so each tab page logs under its own tag.
     */
    val logTag = this.javaClass.simpleName

    /**
     * Scoped to the activity, so every tab page in it shares one instance; this is how
     * relationUpdate reaches the other tabs.
     */
    val followViewModel: FollowViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FollowViewModel::class.java)
    }
    /**
     * Activity-scoped as well, so a pending follow stored by one tab survives the login flow and
     * can be read by any tab.
     */
    val triggerLoginViewModel: TriggerLoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TriggerLoginViewModel::class.java)
    }

    @JvmField protected var headerFooterClient: RecyclerHeaderFooterClient? = null
    /**
     * Blocks a second load-more while one is running; this class only ever sets it to true.
     */
    @JvmField protected var isLoading = false
    /**
     * Paging starts only while this is true; a login change clears it before reloading.
     */
    @JvmField protected var hasMore = false

    private val followActionHelper = FollowActionHelper()

    private val itemListener: FollowActionListener = object : FollowActionListener {
        override fun requestFollow(
            position: Int, data: RelationUserDataModel, event: FollowAnimationListener
        ) {
            handleFollowChange(true, position, data, event)
        }

        override fun requestUnfollow(
            position: Int, data: RelationUserDataModel, event: FollowAnimationListener
        ) {
            handleFollowChange(false, position, data, event)
        }

        override fun showUnfollowDialog(position: Int, data: RelationUserDataModel) {
            MineNavigator.INSTANCE.openProfileContent(
                context,
                data.encryptedUserId,
                data.userId,
                "follow_list",
                PageRecorder(),
                true,
                null
            )
        }

        private fun handleFollowChange(
            isFollow: Boolean, position: Int,
            data: RelationUserDataModel, event: FollowAnimationListener
        ) {
            // Does nothing when the fragment is detached, so no request is sent.
            val ctx = context ?: return
            // Change applied to the following count: a follow adds one and an unfollow subtracts
            // one.
            val step = if (isFollow) 1 else -1
            followActionHelper.toggleFollow(
                ctx,
                if (isFollow) FollowAction.FOLLOW else FollowAction.UNFOLLOW,
                data.userId,
                object : FollowAnimationListener {
                    override fun onStart() {
                        event.onStart()
                    }

                    override fun onEnd() {
                        event.onEnd()
                        // The count changes only when the list belongs to the current user. The
                        // update is posted with this tab, so this page's own observer skips it.
                        data.isRelated = isFollow
                        if (followViewModel.isCurrentUser()) {
                            followViewModel.updateFollowingCount(
                                (followViewModel.followingCount.value ?: 0L) + step
                            )
                        }
                        followViewModel.postRelationUpdate(getTab2(), data)
                    }

                    override fun onFailed(error: Int, errorInfo: String) {
                        event.onFailed(error, errorInfo)
                        // A duplicate-action error leaves the item and the count as they are. Any
                        // other error sets isRelated to the opposite of the request and reverses
                        // step, so a failed follow sets isRelated to false and lowers the count by
                        // one.
                        if (error != ApiErrorCode.UGCAPI_DUP_ACTION_ERROR.value) {
                            data.isRelated = !isFollow
                            if (followViewModel.isCurrentUser()) {
                                followViewModel.updateFollowingCount(
                                    (followViewModel.followingCount.value ?: 0L) - step
                                )
                            }
                        }
                        // Posted on every failure, so other tabs get the item's current isRelated
                        // state.
                        followViewModel.postRelationUpdate(getTab2(), data)
                    }

                    override fun onCancel() {
                        event.onCancel()
                    }
                },
                {
                    // Records the target user and this tab as a pending follow; checkPendingFollow
                    // matches these three fields after login.
                    triggerLoginViewModel.apply {
                        initialStatus = ReportSource.FOLLOW
                        source = data.userId
                        loginParams = getTab2()
                    }
                }
            )
            // Analytics click event. rank is one-based, so the item at position 0 reports rank 1,
            // and is_host is 1 only on the current user's own list.
            val currentPositionFrom = getTab2().tab
            val RANK = position + 1
            val to_user_id = data.userId
            val from_user_id = AccountManager2.getInstance().userIdString
            val is_host = if (followViewModel.isCurrentUser()) 1 else 0
            val params = Params()
            params.put("status", if (isFollow) "follow" else "unfollow")
            params.put("position", currentPositionFrom)
            params.put("rank", RANK)
            params.put("user_id", to_user_id)
            params.put("from_user_id", from_user_id)
            params.put("is_host", is_host)
            ReportManager.reportEvent("click_follow_items", params)
        }
    }

    /**
     * Every tab comparison in this class goes through this open hook, which defaults to
     * getFollowTab.
     */
    open fun getTab2(): FollowTab = getFollowTab()

    /** The tab this page lists. */
    abstract fun getFollowTab(): FollowTab

    /** followViewModel under the name the tab pages read it by. */
    fun getViewModel(): FollowViewModel = followViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_list
    }

    /**
     * The adapter is registered for RelationUserDataModel before it is attached, and the footer is
     * added after the scroll listener. The CommonLayout wrapper is then put at index 0 of
     * rootLayout.
     */
    override fun initData() {
        headerFooterClient = RecyclerHeaderFooterClient()
        headerFooterClient?.register(RelationUserDataModel::class.java, FollowViewHolderFactory(itemListener))

        binding?.recycler?.adapter = headerFooterClient
        binding?.recycler?.layoutManager = LinearLayoutManager(context)

        binding?.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

            // Handles a list too short to scroll. onScrolled never sees dy > 0 there, so a drag
            // that starts from idle while the bottom is already reached triggers the load.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (NetworkUtils.isNetworkAvailable(context) &&
                    lastScrollState == RecyclerView.SCROLL_STATE_IDLE &&
                    newState == RecyclerView.SCROLL_STATE_DRAGGING && !recyclerView.canScrollVertically(
                        1
                    ) && hasMore && !isLoading && !isLoading
                ) {
                    isLoading = true

                    // 显示加载中
                    showFootLoading()

                    // 执行加载数据
                    loadData(isLoadMore = true)
                }

                lastScrollState = newState
            }

            // Loads ahead while scrolling down. With range 5000 px, extent 1000 px and 300 dp
            // equal to 900 px, the load starts once the offset reaches 3100 px.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && hasMore && (recyclerView.computeVerticalScrollExtent()
                        + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
                            - AppUtils.dpToPx(safeContext, 300f)
                            || !recyclerView.canScrollVertically(1)) && !isLoading
                ) {
                    isLoading = true

                    // 显示加载中
                    showFootLoading()

                    // 执行加载数据
                    loadData(isLoadMore = true)
                }
            }
        })
        // First access of the lazy footLayout, which creates it with safeContext.
        headerFooterClient?.addFooter(footLayout)

        resetFootLayout()
        // Tapping retry calls reloadData, which returns to the first page.
        this.commonLayout = CommonLayout.wrapWithRetry(
            binding?.recycler,
            object : CommonLayout.OnErrorClickListener {
                override fun onRetryClick() {
                    reloadData()
                }
            }, false
        )
        binding?.rootLayout?.addView(commonLayout, 0)
    }

    private val footLayout by lazy {
        CommonFootLayout(safeContext)
    }
    protected fun showFootLoading() {
        footLayout.showLoading()
    }

    protected fun hideFootLoading() {
        // Puts the footer in its load-done state instead of removing it.
        footLayout.showLoadDone()
    }

    /**
     * Observes with the fragment itself as lifecycle owner rather than the view owner, which is
     * why the lint warning is suppressed.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun initObserver() {
        followViewModel.relationUpdate.observe(this) {
            // Skips updates this tab posted itself. Posts with a null tab come from
            // checkPendingFollow and reach every tab.
            if (it.first == getTab2()) {
                return@observe
            }
            val headerFooterClient = headerFooterClient ?: return@observe
            val dataList = headerFooterClient.dataList ?: return@observe
            // The cast treats every adapter item as a RelationUserDataModel.
            val position = dataList.indexOfFirst { item ->
                it.second.userId == (item as RelationUserDataModel).userId
            }
            if (position >= 0) {
                (dataList[position] as RelationUserDataModel).isRelated = it.second.isRelated
            }
            if (position >= 0 && position < dataList.size) {
                // The payload 0 asks for a partial rebind of the row instead of a full one.
                headerFooterClient.notifyItemChanged(position, 0)
            }
            // On the current user's following tab, a newly followed user who is not in the list is
            // added. If the empty view is showing, it is hidden, and with no more pages the footer
            // is set to load-done.
            if (followViewModel.isCurrentUser() && position == -1 && it.second.isRelated
                && getTab2() == FollowTab.FOLLOWING
            ) {
                headerFooterClient.addData(listOf(it.second), true, false, true)
                if (binding?.noContentGroup?.visibility == View.VISIBLE) {
                    binding?.lottieNoContent?.cancelAnimation()
                    binding?.noContentGroup?.visibility = View.GONE
                    if (!hasMore) {
                        showFootLoading()
                        hideFootLoading()
                    }
                }
            }
            LogUtils2.debugLog(logTag, "sync position $position")
        }
        // UNKNOWN is ignored. Any other status clears the list, the footer and hasMore, then
        // reloads the first page.
        triggerLoginViewModel.loginStatus.observe(this) {
            if (it == ReportSource.UNKNOWN) return@observe
            headerFooterClient?.setData(emptyList())
            resetFootLayout()
            hasMore = false
            reloadData()
        }
    }

    /**
     * Runs only if the pending follow was recorded by this tab. If the user is not in dataList,
     * position is -1 and isRelated is false, so the follow is still sent, but no item is updated.
     */
    fun checkPendingFollow(dataList: List<RelationUserDataModel>) {
        if (!(triggerLoginViewModel.loginParams == getTab2() && triggerLoginViewModel.source != null && triggerLoginViewModel.initialStatus == ReportSource.FOLLOW)) {
            return
        }

        val position = dataList.indexOfFirst {
            it.userId == triggerLoginViewModel.source
        }
        val isRelated = dataList.find { it.userId == triggerLoginViewModel.source }?.isRelated ?: false
        LogUtils2.debugLog(logTag, "isRelated $isRelated, position $position")

        val ctx = context
        if (!isRelated && ctx != null) followActionHelper.toggleFollow(
            ctx,
            FollowAction.FOLLOW,
            triggerLoginViewModel.source ?: "",
            object : FollowErrorHandler() {
                override fun onEnd() {
                    if (followViewModel.isCurrentUser()) {
                        followViewModel.updateFollowingCount(
                            (followViewModel.followingCount.value ?: 0L) + 1
                        )
                    }
                    if (position >= 0 && position < dataList.size) {
                        dataList[position].isRelated = true
                        followViewModel.postRelationUpdate(null, dataList[position])
                    }
                }

                override fun onFailed(error: Int, errorInfo: String) {
                    super.onFailed(error, errorInfo)
                    // A duplicate-action error counts as already followed: the item becomes
                    // related and the count is not lowered.
                    val result = error == ApiErrorCode.UGCAPI_DUP_ACTION_ERROR.value
                    if (!result && followViewModel.isCurrentUser()) {
                        followViewModel.updateFollowingCount(
                            (followViewModel.followingCount.value ?: 0L) - 1
                        )
                    }
                    if (position >= 0 && position < dataList.size) {
                        dataList[position].isRelated = result
                        followViewModel.postRelationUpdate(null, dataList[position])
                    }
                }
            },
            null
        )

        // The pending follow is cleared whether or not a request was sent, so it is replayed at
        // most once.
        triggerLoginViewModel.source = null
        triggerLoginViewModel.loginParams = null
        triggerLoginViewModel.initialStatus = ReportSource.UNKNOWN
    }

    abstract fun loadData(isLoadMore: Boolean)

    /**
     * A null list gives an empty result.
     */
    fun toDataModels(list: List<RelationUser>?): List<RelationUserDataModel> {
        val result = mutableListOf<RelationUserDataModel>()
        list?.forEach { relationUser ->
            result.add(RelationUserDataModel(relationUser))
        }
        return result
    }

    open fun showEmptyView() {
        binding?.noContentGroup?.visibility = View.VISIBLE
        binding?.lottieNoContent?.imageAssetsFolder = "lottie_img/book_nocontent/"
        binding?.lottieNoContent?.setAnimation("common_nocontent.json")
        // A repeat count of -1 makes the Lottie animation loop until cancelAnimation runs in
        // initObserver.
        binding?.lottieNoContent?.repeatCount = -1
        binding?.lottieNoContent?.playAnimation()
    }

    protected fun resetFootLayout() {
        footLayout.hideStateViews()
    }

    /**
     * Starts the first-page load as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reloadData()
    }

    open fun reloadData() {
        // Moves the wrapper to status 1, then loads the first page rather than the next one.
        commonLayout?.setStatus(1)
        loadData(false)
    }
}
