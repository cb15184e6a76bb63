/*
 * Shows a user's profile page: a header with name, avatar, bio, tag, medals and follow counts, an
 * optional row of works, and post and comment tabs in a ViewPager2. The first load runs through a
 * FirstLoadStateMachine that calls back into the FirstLoadListener methods here at each stage.
 * LiveData observers in initListener write request statuses into the shared FirstLoadViewModel
 * state, and an observer on that state sends the next message to the machine. All view models are
 * scoped to the activity. A login broadcast or a pending trigger in TriggerLoginViewModel restarts
 * the load, and the follow or block the user attempted is replayed once fresh data arrives.
 */
package com.fenrivel.novel.feature.mine.profile

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.follow.action.FollowAction
import app.follow.action.FollowErrorHandler
import app.profile.ui.FadeInAnimationSet
import app.anim.AnimatorBuilder
import com.fenrivel.novel.feature.mine.profile.mypost.fragment.BaseMyPostFragment
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel
import com.fenrivel.novel.rpc.model.ApiErrorCode
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ext.ui.CommonExt
import com.facebook.drawee.drawable.ScalingUtils.ScaleType as ScaleTypes
import analytics.event.Params
import app.transition.PageTransition
import app.report2.PageRecorder
import app.report2.ReportManager
import app.novel.base.state.machine.StateHandler
import app.image.ImageLoaderUtils as ImageUtils
import app.image.LogUtils
import app.image.ScreenUtils
import app.image.ToastUtils
import app.account.AccountManager
import app.onetap.login.OneTapLogin
import app.onetap.login.OneTapLogin.LoginRequest
import app.book.model.ItemDataModel
import app.mine.navigation.CardSize
import app.follow.action.FollowActionHelper
import app.follow.action.FollowAnimations
import app.novel.biz.feature.mine.follow.action.FollowResultListener
import medal.ui.ProfileMedalRef
import medal.data.MedalDataCache
import medal.data.MedalProfileData
import medal.ui.entrance.MedalPreDrawListener
import app.profile.ui.ProfileBackAction
import app.profile.ui.ProfileEditAction
import app.profile.ui.ProfileFollowAction
import app.profile.ui.ProfileFollowButtonAction
import app.profile.ui.ProfileFollowerAction
import app.profile.ui.ProfileFollowingAction
import app.profile.ui.ProfileMoreMenuAction
import app.profile.ui.ProfileMoreMenuListener
import app.profile.ui.ProfileOffsetListener
import app.profile.ui.ProfileRetryListener
import app.profile.ui.ProfileTabConfigurator
import app.profile.ui.ProfileTabSelectionListener
import app.novel.biz.feature.mine.profile.ProfileUnblockAction
import app.profile.ui.ProfileUnfollowAction
import app.block.dialog.BlockAction
import app.block.dialog.BlockActionCallback
import app.block.dialog.BlockDialogListener
import app.block.dialog.BlockHelper
import app.block.dialog.ReasonLoadFailureConsumer
import app.block.dialog.ReasonLoadSuccessConsumer
import app.block.dialog.ReportReasonCache
import app.block.dialog.ReportSource
import feature.mine.report.dialogs.BlockUserDialog
import feature.mine.report.dialogs.ReportMenuPopup
import app.profile.firstload.FirstLoadData
import app.profile.firstload.FirstLoadListener
import app.profile.firstload.FirstLoadStage
import app.profile.firstload.FirstLoadStateMachine
import app.profile.firstload.RequestStatus
import mypost.viewmodel.CommonPlanConsumer
import mypost.viewmodel.CommonPlanErrorConsumer
import app.profile.content.ProfileContentHolder
import app.cdn.CdnImageLoader
import lib.infra.common.settings.service.registry.ServiceManager
import app.consent.ui.CountFormatter
import app.router.Router
import app.share.util.ShareUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.mine.R
import com.fenrivel.novel.feature.mine.databinding.FragmentProfileContentBinding
import com.fenrivel.novel.feature.mine.medal.adapter.MedalAdapter
import com.fenrivel.novel.feature.mine.medal.customview.ProfileMedalViewGroup
import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog
import com.fenrivel.novel.feature.mine.profile.mypost.fragment.CommentFragment
import com.fenrivel.novel.feature.mine.profile.mypost.fragment.PostFragment
import com.fenrivel.novel.feature.mine.profile.viewmodel.FirstLoadViewModel
import com.fenrivel.novel.feature.mine.profile.viewmodel.MyPostViewModel
import com.fenrivel.novel.feature.mine.profile.viewmodel.TriggerLoginViewModel
import com.fenrivel.novel.feature.mine.profile.viewmodel.WorksViewModel
import com.fenrivel.novel.feature.mine.profile.works.WorksAdapter
import com.fenrivel.novel.feature.mine.profile.works.WorksItemDecoration
import com.fenrivel.novel.rpc.model.FeedbackSource
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest
import com.fenrivel.novel.rpc.model.GetUserHomePageData
import com.fenrivel.novel.rpc.model.HomeUserStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Each listener callback returns early when the fragment is not added, so a stage the machine
 * reaches after detach leaves the views untouched. Several callbacks still send their closing
 * message even when there was nothing to show.
 */
class ProfileContentFragment : MBaseFragment<FragmentProfileContentBinding>(), FirstLoadListener {
    companion object {
        private const val TAG = "ProfileContentFragment"
        const val defaultTab = 0
    }

    /**
     * A new mediator is built after every successful profile load that leaves at least one tab.
     * The old one is detached first, and the current one is detached again in onDestroy.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private var commonLayout: CommonLayout? = null

    /**
     * Holds the more-menu popup created in initData, whose listener receives both this fragment
     * and the popup.
     */
    @JvmField var shareDialog: ReportMenuPopup? = null

    /**
     * When set, isPreloadEnabled dismisses this dialog and returns true.
     */
    @JvmField var reportDialog: FeedbackUserReportDialog? = null

    /**
     * Set in onStop and cleared at the end of onResume, so only a resume that follows a stop
     * reloads the home page.
     */
    private var wasStopped = false

    /**
     * Set when the login broadcast arrives while the fragment is not actually visible, so that
     * onResume replays the trigger later.
     */
    private var loginPending = false

    /**
     * Pixel sizes used by updateScrollEffects, converted from dp once with the application
     * context. collapseOffset is the length of the window in which the title fades in.
     * titleThreshold is subtracted from the header height to find where the header fades end.
     */
    private val collapseOffset = CommonExt.dp2px(BaseApplication.getAppContext(), 50f)
    private val titleThreshold = CommonExt.dp2px(BaseApplication.getAppContext(), 94f)
    private val titleBarOffset = CommonExt.dp2px(BaseApplication.getAppContext(), 50f)
    private val expandOffset = CommonExt.dp2px(BaseApplication.getAppContext(), 144f)

    /**
     * Each view model comes from the activity's ViewModelProvider, so it is shared with other
     * fragments of the same activity. The first access must come after attach, because
     * requireActivity throws before that.
     */
    private val profileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ProfileContentViewModel::class.java)
    }

    private val worksViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WorksViewModel::class.java)
    }

    private val myPostViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyPostViewModel::class.java)
    }

    private val firstLoadViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FirstLoadViewModel::class.java)
    }

    private val triggerLoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TriggerLoginViewModel::class.java)
    }

    /**
     * The machine is created lazily with this fragment as its listener. Its currentStage decides
     * whether incoming LiveData results still feed the first-load state.
     */
    val stateMachine by lazy {
        FirstLoadStateMachine(this)
    }

    /**
     * The two tab fragments and their labelled pairs are created once per fragment instance.
     * pageFragments holds these same Pair objects, so contains and remove match them, and each
     * fragment's hashCode serves as its pager item id.
     */
    private val postFragment = PostFragment()
    private val commentFragment = CommentFragment()
    private val postPage = Pair("post", postFragment)
    private val commentPage = Pair("comment", commentFragment)

    /**
     * Holds the works list views between loads: onProfileSuccess removes the old list and clears
     * the references, and onOtherDataLoadSuccess inflates and fills a new one.
     */
    private val worksSection by lazy {
        ProfileContentHolder(requireActivity())
    }

    /**
     * Keeps the medal view group, so updateProfileInfo creates it once and reuses it on later
     * updates.
     */
    private val medalSection = ProfileMedalRef()
    private val followHelper = FollowActionHelper()
    /**
     * While its dialogController is non-null, showBlockDialog does not open another dialog.
     */
    private val blockHelper = BlockHelper()

    @JvmField var enterFromPage = ""
    @JvmField var defaultTabName = "default"

    /**
     * If the fragment is visible, the receiver posts the stored trigger, which makes the
     * triggerLiveData observer restart the load. It then resets the trigger to UNKNOWN so the same
     * action is not posted twice. If the fragment is not visible, it defers the work to onResume.
     */
    private val loginReceiver = object : AbsBroadcastReceiver("action_mine_login_account") {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            if (action == "action_mine_login_account") {
                if (isActuallyVisible) {
                    triggerLoginViewModel.let { it.triggerLiveData.postValue(it.trigger) }
                    triggerLoginViewModel.trigger = ReportSource.UNKNOWN
                } else {
                    loginPending = true
                }
            }
        }
    }

    /**
     * Holds the action the user attempted before logging in. onProfileSuccess reads it once and
     * resets it to UNKNOWN after replaying it.
     */
    private var loginTriggerType = ReportSource.UNKNOWN


    /**
     * Puts the app bar back at offset 0 and reapplies the scroll effects for that offset, then
     * sends message 10 and replaces the first-load state with a fresh FirstLoadData. Because of
     * this, the whole first-load sequence runs again. The offset is only written when it is not
     * already 0. Login triggers and completed block or unblock actions call this method.
     */
    private fun resetAppBarState() {
        val lp = binding?.appBar?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? AppBarLayout.Behavior
        if (behavior != null && behavior.topAndBottomOffset != 0) {
            behavior.topAndBottomOffset = 0
            updateScrollEffects(0)
        }
        stateMachine.dispatch(10)
        firstLoadViewModel.state.value = FirstLoadData()
    }

    /**
     * Shows the loading animation, marks the profile request LOADING and starts the request. The
     * result arrives through the homePageLiveData observer, which sets the status that moves the
     * machine on.
     */
    override fun onProfileLoad() {
        if (!isAdded) return

        binding?.loadingAnim?.visibility = View.VISIBLE
        binding?.loadingAnim?.playAnimation()
        binding?.loadingContainer?.visibility = View.VISIBLE
        commonLayout?.setStatus(1)
        firstLoadViewModel.updateState(profileContentRequestStatus = RequestStatus.LOADING)
        profileViewModel.loadHomePage()
    }

    /**
     * Returns true only when a report dialog was held and has just been dismissed. The field
     * itself is left set.
     */
    override fun isPreloadEnabled(): Boolean {
        reportDialog?.let {
            it.dismiss()
            return true
        }
        return false
    }

    /**
     * Acts only on a successful result that carries data. It redraws the header, decides which
     * sections to show, reshapes the tabs, replays any pending login action and fades the header
     * in.
     */
    override fun onProfileSuccess() {
        if (!isAdded) return

        profileViewModel.homePageLiveData.value
            ?.takeIf { it.isSuccess }
            ?.data
            ?.let { homePageData ->
                updateProfileInfo(homePageData, isFirst = true)

                // If either side blocks the other, both the works row and the posts section are
                // hidden. Otherwise the works row follows whether the user is a signed author.
                if (!homePageData.blockedByOthers && !homePageData.blockOthers) {
                    firstLoadViewModel.updateState(showWorks = profileViewModel.isSignedAuthor)

                    // drop the works list left from a previous load
                    val holder = worksSection
                    val container = binding?.worksContainer
                    holder.container = container
                    if (container != null) {
                        // Walks up from the recycler view to the ancestor that is a direct child
                        // of the container, which is the root inflated from layout_works. It
                        // removes that whole subtree so a reload does not stack a second list. The
                        // holder references are cleared so that onOtherDataLoadSuccess inflates a
                        // fresh list.
                        val worksView = holder.recyclerView?.let { rv -> generateSequence<View>(rv) { it.parent as? View }.firstOrNull { it.parent === container } } as? ViewGroup
                        if (worksView != null) {
                            (worksView.parent as? ViewGroup)?.removeView(worksView)
                            holder.recyclerView = null
                            holder.adapter = null
                        }
                    }

                    // Keeps the post tab at index 0 and the comment tab last, adding or removing
                    // each to match the flags and telling the adapter which position changed. For
                    // example, with both tabs present and isShowPostTab false, post is removed at
                    // 0 and comment moves to 0.
                    if (homePageData.isShowPostTab && !pageFragments.contains(postPage)) {
                        pageFragments.add(0, postPage)
                        binding?.viewPager?.adapter?.notifyItemInserted(0)
                    } else if (!homePageData.isShowPostTab && pageFragments.contains(postPage)) {
                        pageFragments.remove(postPage)
                        binding?.viewPager?.adapter?.notifyItemRemoved(0)
                    }
                    if (homePageData.isShowCommentTab && !pageFragments.contains(commentPage)) {
                        pageFragments.add(commentPage)
                        binding?.viewPager?.adapter?.notifyItemInserted(pageFragments.size - 1)
                    } else if (!homePageData.isShowCommentTab && pageFragments.contains(commentPage)) {
                        pageFragments.remove(commentPage)
                        // After the last pair is removed, size equals that pair's former index.
                        binding?.viewPager?.adapter?.notifyItemRemoved(pageFragments.size)
                    }

                    // With no tabs left, the posts section is marked hidden. Otherwise a fresh
                    // mediator rebuilds the tabs for the current list, with titles from
                    // ProfileTabConfigurator.
                    if (pageFragments.isEmpty()) {
                        firstLoadViewModel.updateState(showMyPost = false)
                    } else {
                        val tabLayout = binding?.tabLayout
                        val viewPager = binding?.viewPager
                        if (tabLayout != null && viewPager != null) {
                            tabLayoutMediator?.detach()
                            tabLayoutMediator =
                                TabLayoutMediator(tabLayout, viewPager, ProfileTabConfigurator(this@ProfileContentFragment)).apply {
                                    attach()
                                }
                        }
                    }
                } else {
                    firstLoadViewModel.updateState(showWorks = false, showMyPost = false)
                }

                LogUtils.i(TAG, "handleTriggerLoginMessageAfterHomePageData and type is ${loginTriggerType.name}")
                // Replays the pre-login action. Follow runs only if the user is not already
                // following, and the block dialog opens only if the user is not already blocking.
                // The type is then cleared so the action runs once.
                val type = loginTriggerType
                if (type != ReportSource.UNKNOWN) {
                    when (type) {
                        ReportSource.FOLLOW -> {
                            val userHomePageData = profileViewModel.homePageLiveData.value?.data
                            if (userHomePageData?.isCurrentUserFollowed != true) {
                                toggleFollow(FollowAction.FOLLOW)
                            }
                        }

                        ReportSource.BLOCK -> if (!profileViewModel.isBlockingOthers) {
                            showBlockDialog()
                        }

                        else -> {}
                    }
                    loginTriggerType = ReportSource.UNKNOWN
                }

                binding?.profile?.profileHeader?.let { header ->
                    CommonExt.animSet {
                        // fade the profile header back in
                        anim {
                            values = floatArrayOf(0f, 1f)
                            action = { value -> header.alpha = value as Float }
                            // onInit left the header INVISIBLE, so it is made visible when the
                            // animation starts and then faded from 0 to 1.
                            onStart = { header.visibility = View.VISIBLE }
                        }
                    }.start()
                }
            }
        // Message 5 is sent even when the result failed or had no data.
        stateMachine.dispatch(5)
    }

    /**
     * Reveals the sections chosen during the first load, lays out either the tabs or the empty or
     * blocked view, shows the more button on other users' profiles and reports the page entry.
     */
    override fun onFirstLoadComplete() {
        if (!isAdded) return

        commonLayout?.setStatus(2)
        val showWorks = firstLoadViewModel.state.value?.showWorks ?: false
        val showMyPost = firstLoadViewModel.state.value?.showMyPost ?: false

        if (showWorks) {
            binding?.worksContainer?.visibility = View.VISIBLE
        }

        if (showMyPost) {
            binding?.loadingContainer?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            // Turning on these scroll flags lets the header scroll away and collapse above the
            // tabs. onInit cleared them so the header stays fixed while the tabs are hidden.
            binding?.scrollHeader?.let {
                val params = it.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                it.layoutParams = params
            }
        } else {
            // When there is no posts section, the empty view is padded down from the top by 40dp
            // on small screens and 100dp otherwise. The padding is 0 when the works row is shown
            // and neither side blocks.
            val padding = if (ScreenUtils.isSmallScreen()) {
                CommonExt.dp2px(BaseApplication.getAppContext(), 40f)
            } else {
                CommonExt.dp2px(BaseApplication.getAppContext(), 100f)
            }
            val finalPadding = if (
                !profileViewModel.isBlockingOthers
                && !profileViewModel.isBlockedByOthers
                && (firstLoadViewModel.state.value?.showWorks ?: false)
            ) {
                0
            } else {
                padding
            }

            binding?.noContent?.noContentRoot?.setPadding(0, finalPadding, 0, 0)
            binding?.noContent?.noContentRoot?.visibility = View.VISIBLE
            // Without a block, the plain empty text is shown. With a block, the note says which
            // side blocked, and blocking others takes priority when both apply.
            if (!profileViewModel.isBlockingOthers && !profileViewModel.isBlockedByOthers) {
                binding?.noContent?.blockIcon?.visibility = View.GONE
                binding?.noContent?.blockNote?.visibility = View.GONE
                binding?.noContent?.emptyText?.visibility = View.VISIBLE
            } else {
                binding?.noContent?.blockIcon?.visibility = View.VISIBLE
                binding?.noContent?.blockNote?.visibility = View.VISIBLE
                binding?.noContent?.emptyText?.visibility = View.GONE
                val note = if (profileViewModel.isBlockingOthers) {
                    resources.getString(R.string.profile_block_note)
                } else {
                    resources.getString(R.string.profile_blocked_note)
                }
                binding?.noContent?.blockNote?.text = note
            }
        }

        if (!profileViewModel.isCurrentUser) {
            binding?.floatTitle?.moreButton?.visibility = View.VISIBLE
        }

        val params = Params().apply {
            put("user_id", profileViewModel.currentUserId)
            put("enter_from", enterFromPage)
            put("is_author", if (profileViewModel.isSignedAuthor) 1 else 0)
            put("is_host", if (profileViewModel.isCurrentUser) 1 else 0)
            // is_block is reported as 1 whenever showMyPost is false.
            put("is_block", if (showMyPost) 0 else 1)
        }
        ReportManager.onReport("enter_profile_page", params)
    }

    /**
     * Hides every section and clears the scroll flags so the header cannot collapse before data
     * arrives, then sends message 1.
     */
    override fun onInit() {
        if (!isAdded) return

        binding?.profile?.profileHeader?.visibility = View.INVISIBLE
        binding?.tabLayout?.visibility = View.INVISIBLE
        binding?.worksContainer?.visibility = View.GONE
        binding?.viewPager?.visibility = View.INVISIBLE
        binding?.floatTitle?.moreButton?.visibility = View.GONE
        binding?.noContent?.noContentRoot?.visibility = View.GONE
        binding?.scrollHeader?.let {
            val params = it.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            it.layoutParams = params
        }
        stateMachine.dispatch(1)
    }

    /**
     * Builds the works row only when works are shown, the request succeeded, the user is a signed
     * author and at least one cell exists. Inflating into holder.container attaches the layout,
     * which is the subtree onProfileSuccess removes on the next load.
     */
    override fun onOtherDataLoadSuccess() {
        if (!isAdded) return

        val showWorks = firstLoadViewModel.state.value?.showWorks ?: false
        worksViewModel.worksLiveData.value
            ?.takeIf { it.isSuccess && showWorks }
            ?.data
            ?.let { response ->
                val holder = worksSection
                if (holder.profileViewModel.isSignedAuthor && !response.data?.cells.isNullOrEmpty()) {
                    holder.recyclerView = LayoutInflater.from(holder.activity)
                        .inflate(R.layout.layout_works, holder.container)
                        .findViewById(R.id.works_recycler)
                    val adapter = WorksAdapter(holder.profileViewModel.currentUserId)
                    holder.adapter = adapter
                    holder.recyclerView?.adapter = adapter
                    holder.recyclerView?.layoutManager =
                        LinearLayoutManager(holder.activity, RecyclerView.HORIZONTAL, false)
                    holder.recyclerView?.addItemDecoration(WorksItemDecoration())
                    val items = ArrayList<ItemDataModel>()
                    // Only the first cell's books are used, each wrapped in an ItemDataModel with
                    // a null second argument.
                    response.data?.cells?.firstOrNull()?.books?.forEach {
                        items.add(ItemDataModel(it, null))
                    }
                    holder.adapter?.let {
                        it.items = items.toMutableList()
                        it.notifyDataSetChanged()
                    }
                }
            }
        // Message 9 is sent whether or not a list was built.
        stateMachine.dispatch(9)
    }

    /**
     * Copies the profile identity and entry page from the fragment arguments into the shared view
     * model, turning missing values into empty strings. Feedback reasons are fetched into
     * ReportReasonCache only when its disposable is null or disposed. The report dialog later
     * reads its reason list from that cache.
     */
    override fun initView() {
        val viewModel = profileViewModel
        val encryptedUserId = arguments?.getString("encryptedUserId") ?: ""
        val userId = arguments?.getString("userId") ?: ""
        viewModel.encryptedUserId = encryptedUserId
        viewModel.currentUserId = userId
        enterFromPage = arguments?.getString("enterFromPage", "") ?: ""
        if (ShareUtils.isDisposedOrNull(ReportReasonCache.disposable)) {
            ReportReasonCache.disposable =
                CommonExt.getFeedbackReasons(GetUserFeedbackReasonInfoRequest().apply {
                    this.feedbackSource = FeedbackSource.UserHomePageReport
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ReasonLoadSuccessConsumer.INSTANCE,
                        ReasonLoadFailureConsumer.INSTANCE
                    )
        }
    }

    /**
     * Wires the header and title buttons to action classes that call back into this fragment. Back
     * and more use throttled clicks, and the others use press listeners.
     */
    override fun initData() {
        binding?.floatTitle?.backButton?.let {
            CommonExt.setThrottleClickListener(it, ProfileBackAction(this))
        }
        binding?.profile?.editButton?.let {
            CommonExt.setPressClickListener(it, ProfileEditAction(this), 2)
        }
        binding?.profile?.followingEntry?.let {
            CommonExt.setPressClickListener(it, ProfileFollowingAction(this), 0)
        }
        binding?.profile?.followerEntry?.let {
            CommonExt.setPressClickListener(it, ProfileFollowerAction(this), 0)
        }
        binding?.floatTitle?.followButton?.let {
            CommonExt.setPressClickListener(it, ProfileFollowAction(this), 3)
        }
        binding?.profile?.followButton?.let {
            CommonExt.setPressClickListener(it, ProfileFollowButtonAction(this), 3)
        }
        binding?.profile?.followedButton?.let {
            CommonExt.setPressClickListener(it, ProfileUnfollowAction(this), 2)
        }
        binding?.floatTitle?.moreButton?.let {
            CommonExt.setThrottleClickListener(it, ProfileMoreMenuAction(this))
        }
        binding?.profile?.unblockButton?.let {
            CommonExt.setPressClickListener(it, ProfileUnblockAction(this), 2)
        }
        binding?.appBar?.addOnOffsetChangedListener(ProfileOffsetListener(this))
        binding?.viewPager?.let {
            // The adapter reads pageFragments live, so every change to the list must be followed
            // by a notify call. Because ids come from each fragment's hashCode, containsItem still
            // recognises a tab after it moves to a new position.
            it.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = pageFragments.size

                override fun createFragment(position: Int): Fragment = pageFragments[position].second

                // the fragment hash code is the item id, so "f" + id is the fragment tag
                override fun getItemId(position: Int): Long = pageFragments[position].second.hashCode().toLong()

                override fun containsItem(itemId: Long): Boolean =
                    pageFragments.any { page -> page.second.hashCode().toLong() == itemId }
            }
        }
        binding?.tabLayout?.addOnTabSelectedListener(ProfileTabSelectionListener(this))

        // Wraps statusContainer in a CommonLayout whose retry goes to ProfileRetryListener and
        // places it inside loadingContainer. The first-load callbacks then drive its status.
        binding?.statusContainer?.let {
            val layout = CommonLayout.wrap(it, ProfileRetryListener(this))
            layout.setBgColorId(R.color.transparent)
            binding?.loadingContainer?.addView(layout)
            commonLayout = layout
        }

        // The top background is loaded from the configured CDN prefix and center-cropped.
        CdnImageLoader.loadImage(
            binding?.topBackground,
            ISettingConfig.IMPL.getCdnImgPrefix() + "img_415_profile_top_bg.webp",
            ScaleTypes.CENTER_CROP
        )

        val popup = ReportMenuPopup(activity)
        popup.listener = ProfileMoreMenuListener(this@ProfileContentFragment, popup)
        shareDialog = popup
    }

    /**
     * The observers use the fragment itself as owner, which is why the lint warning is suppressed,
     * so they stay active until onDestroy rather than until the view is destroyed. Before the
     * profile stage has passed, results only set request statuses in FirstLoadViewModel, and the
     * state observer turns those statuses into machine messages.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun initListener() {
        profileViewModel.homePageLiveData.observe(this) { resource ->
            val data = resource.data
            if (resource.isSuccess && data != null) {
                LogUtils.i(TAG, "userHomePageData success")
                // A deleted or missing account shows a toast and leaves through onBackPressed
                // without changing the first-load state.
                if (data.userStatus == HomeUserStatus.Cancle) {
                    LogUtils.e(TAG, "userHomePageData, user status is cancel")
                    ToastUtils.showTextToast(context?.resources?.getString(R.string.common_account_deleted))
                    activity?.onBackPressed()
                } else if (data.userStatus == HomeUserStatus.Notexist) {
                    LogUtils.e(TAG, "userHomePageData, user is not exist")
                    ToastUtils.showTextToast(context?.resources?.getString(R.string.profile_account_not_exist))
                    activity?.onBackPressed()
                } else {
                    // Stages are compared by order. Before PROFILE_SUCCESS, the data only marks
                    // the request done. Later posts, such as refreshes and follow updates, redraw
                    // the header with isFirst false so the follow buttons can animate.
                    if (stateMachine.currentStage < FirstLoadStage.PROFILE_SUCCESS) {
                        firstLoadViewModel.updateState(profileContentRequestStatus = RequestStatus.SUCCESS)
                    } else {
                        updateProfileInfo(data, false)
                    }
                }
            } else {
                LogUtils.e(TAG, "userHomePageData error", resource.message)
                // Errors after the profile stage are only logged.
                if (stateMachine.currentStage < FirstLoadStage.PROFILE_SUCCESS) {
                    firstLoadViewModel.updateState(profileContentRequestStatus = RequestStatus.ERROR)
                }
            }
        }

        worksViewModel.worksLiveData.observe(this) {
            if (it.isSuccess) {
                LogUtils.i(TAG, "worksData success")
                // Once the first load is complete, works results no longer touch the first-load
                // state.
                if (stateMachine.currentStage < FirstLoadStage.FIRST_LOAD_COMPLETE) {
                    firstLoadViewModel.updateState(worksRequestStatus = RequestStatus.SUCCESS)
                }
            } else {
                LogUtils.i(TAG, "worksData error", it.message)
                if (stateMachine.currentStage < FirstLoadStage.FIRST_LOAD_COMPLETE) {
                    firstLoadViewModel.updateState(worksRequestStatus = RequestStatus.ERROR)
                }
            }
        }

        myPostViewModel.postListLiveData.observe(this) {
            if (it.isSuccess) {
                LogUtils.i(TAG, "postListData success", it.message)
                if (stateMachine.currentStage < FirstLoadStage.FIRST_LOAD_COMPLETE) {
                    firstLoadViewModel.updateState(myPostRequestStatus = RequestStatus.SUCCESS)
                }
            } else {
                LogUtils.i(TAG, "postListData error")
                if (stateMachine.currentStage < FirstLoadStage.FIRST_LOAD_COMPLETE) {
                    firstLoadViewModel.updateState(myPostRequestStatus = RequestStatus.ERROR)
                }
            }
        }

        // Posts and replies write the same myPostRequestStatus, so whichever list answers last
        // decides its value.
        myPostViewModel.replyListLiveData.observe(this) {
            if (it.isSuccess) {
                LogUtils.i(TAG, "commentListData success")
                if (stateMachine.currentStage < FirstLoadStage.FIRST_LOAD_COMPLETE) {
                    firstLoadViewModel.updateState(myPostRequestStatus = RequestStatus.SUCCESS)
                }
            } else {
                LogUtils.i(TAG, "commentListData error", it.message)
                if (stateMachine.currentStage < FirstLoadStage.FIRST_LOAD_COMPLETE) {
                    firstLoadViewModel.updateState(myPostRequestStatus = RequestStatus.ERROR)
                }
            }
        }

        // In PROFILE_LOAD, success sends 4 and error sends 2. In OTHER_DATA_LOAD, a ready state
        // sends 8, any LOADING status waits, and any ERROR sends 6. Readiness is checked first. A
        // request still LOADING holds back an error from the other request until a later update.
        firstLoadViewModel.state.observe(this) {
            if (stateMachine.currentStage == FirstLoadStage.PROFILE_LOAD && it.profileContentRequestStatus == RequestStatus.SUCCESS) {
                stateMachine.dispatch(4)
            } else if (stateMachine.currentStage == FirstLoadStage.PROFILE_LOAD && it.profileContentRequestStatus == RequestStatus.ERROR) {
                stateMachine.dispatch(2)
            } else if (stateMachine.currentStage == FirstLoadStage.OTHER_DATA_LOAD && it.isFirstLoadReady()) {
                stateMachine.dispatch(8)
            } else if (stateMachine.currentStage == FirstLoadStage.OTHER_DATA_LOAD && (it.myPostRequestStatus == RequestStatus.LOADING || it.worksRequestStatus == RequestStatus.LOADING)) {
                // still loading, wait for the next update
            } else if (stateMachine.currentStage == FirstLoadStage.OTHER_DATA_LOAD && (it.myPostRequestStatus == RequestStatus.ERROR || it.worksRequestStatus == RequestStatus.ERROR)) {
                stateMachine.dispatch(6)
            }
        }
        // Records the trigger and restarts the load. onProfileSuccess replays the action after the
        // new data arrives.
        triggerLoginViewModel.triggerLiveData.observe(this) {
            loginTriggerType = it
            resetAppBarState()
        }
    }

    /**
     * A null argument leaves that property unchanged, so callers can set only the visibility or
     * only the alpha of the title background and layout.
     */
    fun updateTitleAlpha(visibility: Int?, alpha: Float?) {
        visibility?.let {
            binding?.floatTitle?.titleBackground?.visibility = it
            binding?.floatTitle?.titleLayout?.visibility = it
        }
        alpha?.let {
            binding?.floatTitle?.titleBackground?.alpha = it
            binding?.floatTitle?.titleLayout?.alpha = it
        }
    }

    /**
     * When the user is not logged in, it records BLOCK as the trigger and starts one-tap login
     * with the one-tap UI turned off, so the block can be replayed after login. When logged in, it
     * opens the block or unblock dialog and reports a popup_show event. The dialog is skipped on
     * the user's own profile or when blockHelper already holds one.
     */
    fun showBlockDialog() {
        val fragmentActivity = activity ?: return
        val helper = blockHelper
        val userId = profileViewModel.currentUserId
        val userName = profileViewModel.homePageLiveData.value?.data?.username ?: ""
        // Offers an unblock when the user is already blocking. The callback shows a toast for the
        // action actually chosen and then reloads through resetAppBarState.
        val blockType = if (profileViewModel.isBlockingOthers) BlockAction.UNBLOCK else BlockAction.BLOCK
        val callback = object : BlockActionCallback {
            override fun onActionSelected(blockType: BlockAction) {
                if (blockType == BlockAction.BLOCK) {
                    ToastUtils.showTextToast(context?.resources?.getString(R.string.profile_block_toast))
                } else {
                    ToastUtils.showTextToast(context?.resources?.getString(R.string.profile_unblock_toast))
                }
                resetAppBarState()
            }
        }
        val loginAction: () -> Unit = {
            triggerLoginViewModel.setTrigger(ReportSource.BLOCK)
        }
        if (!AccountManager.service().isLoggedIn()) {
            val currentActivity = CommonExt.findActivity(fragmentActivity)
            // If no activity is found, nothing happens, and the trigger is not set either.
            if (currentActivity != null) {
                loginAction()
                val recorder = PageRecorder()
                recorder.params.put("need_close", "1")
                recorder.params.put("enter_from", "profile")
                val request = LoginRequest("profile")
                request.showOneTap = false
                request.activity = currentActivity as? AbsActivity
                request.trackParams = recorder
                request.loginType = "profile"
                OneTapLogin.getInstance().startOneTap(request)
            }
        } else if (userId != AccountManager.service().getUserId() && helper.dialogController == null) {
            val dialog = BlockUserDialog(
                fragmentActivity,
                blockType,
                userName,
                BlockDialogListener(helper, fragmentActivity, blockType, userId, callback)
            )
            helper.dialogController = dialog
            dialog.show()
            val popupType = if (blockType == BlockAction.BLOCK) "profile_block_user" else "profile_unblock_user"
            val params = Params().apply {
                put("user_id", userId)
                put("popup_type", popupType)
            }
            ReportManager.onReport("popup_show", params)
        }
    }

    /**
     * Passes the follow or unfollow to followHelper with a FollowResultCallback. The trailing
     * lambda records FOLLOW as the login trigger. The click event is reported right after the call
     * whatever the outcome, and without a context nothing runs.
     */
    fun toggleFollow(action: FollowAction) {
        context?.let {
            followHelper.toggleFollow(
                it,
                action,
                profileViewModel.currentUserId.toString(),
                FollowResultCallback(action, this@ProfileContentFragment)
            ) {
                triggerLoginViewModel.setTrigger(ReportSource.FOLLOW)
            }
            val status = if (action == FollowAction.FOLLOW) "follow" else "unfollow"
            val currentUserId = profileViewModel.currentUserId
            val fromUserId = AccountManager.service().getUserId()
            val params = Params().apply {
                put("status", status)
                put("position", "follow_button")
                put("rank", null)
                put("user_id", currentUserId)
                put("from_user_id", fromUserId)
                put("is_host", if (profileViewModel.isCurrentUser) 1 else 0)
            }
            ReportManager.onReport("click_follow_items", params)
        }
    }

    /**
     * offsetY is the scrolled distance in pixels. For example, with a 400px header and a
     * titleThreshold of 188px, the header and top background fade out over 0 to 212px, so at 106
     * both have alpha 0.5. The title fades in over the collapseOffset before 212, which is 112 to
     * 212 when collapseOffset is 100px, so at 162 its alpha is 0.5. From 212 on the title is
     * opaque and shows its shadow.
     */
    fun updateScrollEffects(offsetY: Int) {
        val headerHeight = binding?.worksContainer?.measuredHeight
        val profileHeight = binding?.profile?.profileHeader?.measuredHeight
        // This only returns early when the binding is gone, since measured heights are never null.
        if (headerHeight == null || profileHeight == null) return
        val titleTransitionStart = profileHeight - titleThreshold

        // Header and background alpha are written only below the threshold, so past it they keep
        // the last value set.
        if (offsetY <= titleTransitionStart) {
            val headerAlpha = 1f - (offsetY.toFloat() / titleTransitionStart)
            binding?.profile?.profileHeader?.alpha = headerAlpha
        }
        val titleStart = profileHeight - titleThreshold - collapseOffset
        val titleEnd = profileHeight - titleThreshold
        when {
            offsetY < titleStart -> updateTitleAlpha(View.GONE, null)
            offsetY < titleEnd -> {
                val normalizedOffset = (offsetY - titleStart).toFloat() / (titleEnd - titleStart)
                updateTitleAlpha(View.VISIBLE, normalizedOffset)
            }

            else -> updateTitleAlpha(View.VISIBLE, 1f)
        }

        if (offsetY < profileHeight - titleThreshold) {
            binding?.floatTitle?.titleShadow?.visibility = View.GONE
        } else {
            binding?.floatTitle?.titleShadow?.visibility = View.VISIBLE
        }

        val headerTransitionStart = profileHeight - titleThreshold
        // Past the threshold, the works row fades over its own height. For a 200px row and a
        // threshold of 212, an offset of 312 gives 0.5. A row of height 0 is left as it is.
        if (headerHeight != 0) {
            val contentAlpha = when {
                offsetY < headerTransitionStart -> 1f
                else -> 1f - (offsetY - profileHeight + titleThreshold).toFloat() / headerHeight
            }
            binding?.worksContainer?.alpha = contentAlpha
        }

        val backgroundTransitionStart = profileHeight - titleThreshold
        if (offsetY < backgroundTransitionStart) {
            val bgAlpha = 1f - (offsetY.toFloat() / backgroundTransitionStart)
            binding?.topBackground?.alpha = bgAlpha
        }
    }

    /**
     * Opens the follow list with identity, name, avatar, counts and the author flag taken from the
     * latest home page data, using empty or zero values when no data exists. position is passed
     * through unchanged. enter_from carries a new PageRecorder, and an Activity context gets a
     * right-in, left-out transition.
     */
    fun openFollowList(position: String) {
        val context = getSafeContext()
        val enterFrom = PageRecorder()
        val encryptedUserId = profileViewModel.encryptedUserId
        val userId = profileViewModel.currentUserId
        val userName = profileViewModel.homePageLiveData.value?.data?.username ?: ""
        val userAvatar = profileViewModel.homePageLiveData.value?.data?.avatarUrl ?: ""
        val followerCount = profileViewModel.homePageLiveData.value?.data?.followedNum ?: 0L
        val followingCount = profileViewModel.homePageLiveData.value?.data?.followNum ?: 0L
        val isAuthor = profileViewModel.homePageLiveData.value?.data?.isSignedAuthor ?: false
        val route = Router.buildRoute(context, "//followList")
        route.intent.putExtra("encryptedUserId", encryptedUserId)
        route.intent.putExtra("userId", userId)
        route.intent.putExtra("userName", userName)
        route.intent.putExtra("userAvatar", userAvatar)
        route.intent.putExtra("followerCount", followerCount)
        route.intent.putExtra("followingCount", followingCount)
        route.intent.putExtra("position", position)
        route.intent.putExtra("isAuthor", isAuthor)
        if (!TextUtils.isEmpty("enter_from")) {
            route.intent.putExtra("enter_from", enterFrom)
        }
        route.open()
        if (context is Activity) {
            val transition = PageTransition.RIGHT_IN_LEFT_OUT
            context.overridePendingTransition(transition.enterAnim, transition.exitAnim)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tabLayoutMediator?.detach()
        loginReceiver.unregisterAll()
    }

    /**
     * A pending login trigger is replayed in preference to a refresh. Otherwise, coming back after
     * onStop reloads the home page with isRefresh. In both cases wasStopped is cleared.
     */
    override fun onResume() {
        super.onResume()
        if (loginPending) {
            loginPending = false
            triggerLoginViewModel.let { it.triggerLiveData.postValue(it.trigger) }
            triggerLoginViewModel.trigger = ReportSource.UNKNOWN
        } else {
            if (wasStopped) {
                profileViewModel.loadHomePage(isRefresh = true)
            }
        }
        wasStopped = false
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start the first-load state machine from its initial state
        val handler = stateMachine.handler
        if (handler != null) {
            // A state's depth counts the state plus all its ancestors, so a state whose parent has
            // no parent has depth 2. Both stacks are sized to the largest depth.
            var maxDepth = 0
            for (stateInfo in handler.stateInfoMap.values) {
                var depth = 0
                var current: StateHandler.StateInfo? = stateInfo
                while (current != null) {
                    current = current.parentStateInfo
                    depth++
                }
                if (maxDepth < depth) {
                    maxDepth = depth
                }
            }
            handler.stateStack = arrayOfNulls<StateHandler.StateInfo>(maxDepth)
            handler.tempStateStack = arrayOfNulls<StateHandler.StateInfo>(maxDepth)
            // The temp stack is filled from the initial state up through its parents, child first.
            // The count advances after each slot is written.
            var current: StateHandler.StateInfo? = handler.stateInfoMap[handler.initialState]
            handler.tempStateStackCount = 0
            while (current != null) {
                val count = handler.tempStateStackCount
                handler.tempStateStack[count] = current
                current = current.parentStateInfo
                handler.tempStateStackCount = count + 1
            }
            // The top index is reset before the temp chain is moved across, and message -2 with
            // HANDLER_TOKEN is put at the front of the queue so it is handled before anything
            // else.
            handler.stateStackTopIndex = -1
            handler.moveTempStateStackToStateStack()
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(-2, StateHandler.HANDLER_TOKEN))
        }
    }

    /**
     * Sets the same status on commonLayout as onOtherDataLoadError. Its retry is handled by
     * ProfileRetryListener.
     */
    override fun onProfileError() {
        if (!isAdded) return

        commonLayout?.setStatus(3)
    }

    override fun onOtherDataLoadError() {
        if (!isAdded) return

        commonLayout?.setStatus(3)
    }

    /**
     * Redraws the header from home page data. With isFirst true the follow buttons jump straight
     * to their state. With isFirst false they animate unless they are already there. The medal
     * group is created once and reused, and the medal list is also cached under the user id in
     * MedalDataCache.
     */
    private fun updateProfileInfo(
        userHomePageData: GetUserHomePageData,
        isFirst: Boolean
    ) {
        LogUtils.i(TAG, "updateProfileGroup isFirst $isFirst")
        val hasMedals = !userHomePageData.medals.isNullOrEmpty()

        binding?.profile?.userName?.text = userHomePageData.username
        binding?.floatTitle?.titleName?.text = userHomePageData.username
        ImageUtils.loadImage(binding?.profile?.avatar, userHomePageData.avatarUrl)
        ImageUtils.loadImage(binding?.floatTitle?.titleAvatar, userHomePageData.avatarUrl)
        // The bio can only be expanded when the user has medals.
        binding?.profile?.bio?.setEnableExtend(hasMedals)

        binding?.profile?.bio?.setText(userHomePageData.bio)
        if (profileViewModel.isCurrentUser) {
            binding?.profile?.bio?.setHint(context?.resources?.getString(R.string.profile_bio_introduce))
        } else {
            binding?.profile?.bio?.setHint(context?.resources?.getString(R.string.profile_bio_no_intro))
        }

        // Uses the IMine service to pick the highest of the user's tags and its icon. When there
        // is no tag, the tag view is hidden.
        val userTag = ServiceManager.getService(IMine::class.java).getHighestUserTag(userHomePageData.userTags)
        if (userTag != null) {
            val iconRes = ServiceManager.getService(IMine::class.java).getTagIconRes(userTag, CardSize.NORMAL)
            binding?.profile?.userTag?.setBackgroundResource(iconRes)
            binding?.profile?.userTag?.visibility = View.VISIBLE
        } else {
            binding?.profile?.userTag?.visibility = View.GONE
        }

        if (hasMedals) {
            binding?.profile?.medalContainer?.let { container ->
                container.visibility = View.VISIBLE
                val medals = userHomePageData.medals
                val userId = profileViewModel.currentUserId
                val avatarUrl = userHomePageData.avatarUrl
                val username = userHomePageData.username
                val isHost = profileViewModel.isCurrentUser
                if (medals.isNullOrEmpty()) {
                    medalSection.medalGroup?.let { container.removeView(it) }
                } else {
                    if (medalSection.medalGroup == null) {
                        val group = ProfileMedalViewGroup(container.context, null)
                        medalSection.medalGroup = group
                        container.addView(group)
                    }
                    medalSection.medalGroup?.let { group ->
                        group.userId = userId
                        group.isHost = isHost
                        val medalAdapter = group.findViewById<RecyclerView>(R.id.medal_recycler)?.adapter as? MedalAdapter
                        medalAdapter?.let {
                            it.items = medals.toMutableList()
                            it.notifyDataSetChanged()
                        }
                        group.findViewById<TextView>(R.id.medal_count)?.text = medals.size.toString()
                        group.findViewById<RecyclerView>(R.id.medal_recycler)
                            ?.viewTreeObserver
                            ?.addOnPreDrawListener(MedalPreDrawListener(group))
                        // show_medal_entrance is reported once per medal group, which means once
                        // per fragment instance.
                        if (!group.hasReportedShow) {
                            group.hasReportedShow = true
                            val params = Params().apply {
                                put("user_id", group.userId)
                                put("is_host", if (group.isHost) 1 else 0)
                            }
                            ReportManager.onReport("show_medal_entrance", params)
                        }
                    }
                    val medalDataList = medals.toMutableList()
                    MedalDataCache.cache.put(
                        userId, MedalProfileData(
                            userId,
                            avatarUrl,
                            username,
                            medalDataList
                        )
                    )
                }
            }
        } else {
            binding?.profile?.medalContainer?.visibility = View.GONE
        }
        binding?.profile?.followingCount?.text = CountFormatter.INSTANCE.formatCount(userHomePageData.followNum, true)
        binding?.profile?.followerCount?.text = CountFormatter.INSTANCE.formatCount(userHomePageData.followedNum, true)
        binding?.profile?.followerLabel?.apply {
            // More than one follower selects quantity 2. Both 0 and 1 select quantity 1.
            val quantity = if (userHomePageData.followedNum > 1L) 2 else 1
            text = BaseApplication.getAppContext().resources.getQuantityString(R.plurals.profile_follower, quantity)
        }

        // The own profile shows only the edit button. A profile the user blocks shows only
        // unblock. Any other profile shows the follow group.
        if (profileViewModel.isCurrentUser) {
            binding?.profile?.editButton?.visibility = View.VISIBLE
            binding?.profile?.followGroup?.visibility = View.GONE
            binding?.floatTitle?.followButton?.visibility = View.GONE
            binding?.profile?.unblockButton?.visibility = View.GONE
        } else if (userHomePageData.blockOthers) {
            binding?.profile?.editButton?.visibility = View.GONE
            binding?.profile?.followGroup?.visibility = View.GONE
            binding?.floatTitle?.followButton?.visibility = View.GONE
            binding?.profile?.unblockButton?.visibility = View.VISIBLE
        } else {
            binding?.profile?.editButton?.visibility = View.GONE
            binding?.profile?.followGroup?.visibility = View.VISIBLE
            binding?.profile?.unblockButton?.visibility = View.GONE
            if (userHomePageData.isCurrentUserFollowed) {
                // Animates only on updates after the first, and only when the buttons are not
                // already in the followed state. For example, follow VISIBLE with followed
                // INVISIBLE animates, while a follow button already INVISIBLE skips to the final
                // state.
                val animate = !isFirst
                    && binding?.profile?.followButton?.visibility != View.INVISIBLE
                    && binding?.profile?.followedButton?.visibility != View.VISIBLE
                if (animate) {
                    FollowAnimations.animateFollow(
                        binding?.profile?.followButton,
                        binding?.profile?.followedButton,
                        88f
                    )
                } else {
                    binding?.profile?.followButton?.visibility = View.INVISIBLE
                    binding?.profile?.followedButton?.visibility = View.VISIBLE
                }
                binding?.floatTitle?.followButton?.visibility = View.GONE
            } else {
                // This is the mirror of the followed branch: it animates unless the follow button
                // is already VISIBLE or the followed button is already INVISIBLE.
                val animate = !isFirst
                    && binding?.profile?.followButton?.visibility != View.VISIBLE
                    && binding?.profile?.followedButton?.visibility != View.INVISIBLE
                if (animate) {
                    FollowAnimations.animateUnfollow(
                        binding?.profile?.followButton,
                        binding?.profile?.followedButton,
                        88f
                    )
                } else {
                    binding?.profile?.followButton?.visibility = View.VISIBLE
                    binding?.profile?.followedButton?.visibility = View.INVISIBLE
                }
                binding?.floatTitle?.followButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts only the requests that are wanted and have not yet succeeded. Works go through
     * getCommonPlan into worksViewModel, and posts go through the current tab fragment's loadData.
     * When neither is needed it sends 8 at once, the same message the state observer sends when
     * the state is ready.
     */
    override fun onOtherDataLoad() {
        if (!isAdded) return

        commonLayout?.setStatus(1)
        val needLoadWorks = firstLoadViewModel.state.value?.run {
            worksRequestStatus != RequestStatus.SUCCESS && showWorks
        } ?: false
        val needLoadMyPost = firstLoadViewModel.state.value?.run {
            myPostRequestStatus != RequestStatus.SUCCESS && showMyPost
        } ?: false

        if (needLoadWorks) {
            firstLoadViewModel.updateState(worksRequestStatus = RequestStatus.LOADING)
            val holder = worksSection
            val viewModel = holder.worksViewModel
            val request = GetCommonPlanRequest()
            request.planSource = "author_profile_works"
            request.encryptedAuthorId = holder.profileViewModel.encryptedUserId
            CommonExt.getCommonPlan(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommonPlanConsumer<Any>(viewModel), CommonPlanErrorConsumer<Any>(viewModel))
        }

        val viewPager = binding?.viewPager
        if (viewPager != null && needLoadMyPost && viewPager.currentItem >= 0 && viewPager.currentItem < pageFragments.size && isAdded) {
            // FragmentStateAdapter tags each fragment "f" plus its item id, and the item id is the
            // fragment's hashCode. If no BaseMyPostFragment has that tag, no posts load starts
            // here.
            val id = "f" + pageFragments[viewPager.currentItem].second.hashCode().toLong()
            (childFragmentManager.findFragmentByTag(id) as? BaseMyPostFragment<*>)?.loadData()
        }

        if (!needLoadWorks && !needLoadMyPost) {
            stateMachine.dispatch(8)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_content
    }

    /**
     * Disables the follow buttons while the request runs and re-enables them when it ends. A
     * successful result refreshes the home page, and the observer then redraws the header with
     * animation.
     */
    private class FollowResultCallback(
        private val action: FollowAction,
        private val fragment: ProfileContentFragment
    ) : FollowResultListener {
        override fun onStart() {
            fragment.setHeaderClickable(false)
        }

        override fun onResult(success: Boolean) {
            fragment.setHeaderClickable(true)
            LogUtils.i(TAG, "follow result, action is ${action.name}, success is $success")
            if (success) {
                fragment.profileViewModel.loadHomePage(isRefresh = true)
            }
        }
    }

    /**
     * ViewModelProvider returns the same instance for the same class and store, so this is the
     * same object as profileViewModel. It is exposed for the nested callback classes.
     */
    val profileContentViewModel: ProfileContentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ProfileContentViewModel::class.java)
    }

    /**
     * This ordered tab list is shared by both pager adapters, the tab mediator and
     * onOtherDataLoad. When present, post is first and comment is last.
     */
    @JvmField val pageFragments: ArrayList<Pair<String, BaseMyPostFragment<*>>> = arrayListOf()

    private var headerClickable = true

    /**
     * Switches clickability on the title follow button and both header follow buttons together.
     */
    private fun setHeaderClickable(clickable: Boolean) {
        headerClickable = clickable
        binding?.floatTitle?.followButton?.isClickable = clickable
        binding?.profile?.followedButton?.isClickable = clickable
        binding?.profile?.followButton?.isClickable = clickable
    }

    /**
     * Both hooks edit the data object held in homePageLiveData in place and then post it, and the
     * posted item is null when no data exists. onEnd applies the action: FOLLOW adds one to
     * followedNum and sets followed. onFailed moves the count the other way and sets the followed
     * flag from whether the code is the duplicate-action error. For example, a failed FOLLOW with
     * that code leaves followed true.
     */
    class FollowCallback(val action: FollowAction, val fragment: ProfileContentFragment) : FollowErrorHandler() {
        override fun onFailed(code: Int, msg: String) {
            super.onFailed(code, msg)
            val ugc = (code == ApiErrorCode.UGCAPI_DUP_ACTION_ERROR.value)
            when(action) {
                FollowAction.FOLLOW -> {
                    val liveData = fragment.profileContentViewModel.homePageLiveData
                    val value = liveData.value
                    val item = value?.data?.apply {
                        followedNum--
                        isCurrentUserFollowed = ugc
                    }
                    fragment.profileContentViewModel.postHomePage(item)
                }
                FollowAction.UNFOLLOW -> {
                    val liveData = fragment.profileContentViewModel.homePageLiveData
                    val value = liveData.value
                    val item = value?.data?.apply {
                        followedNum++
                        isCurrentUserFollowed = !ugc
                    }
                    fragment.profileContentViewModel.postHomePage(item)
                }
            }
            fragment.setHeaderClickable(true)
        }

        override fun onEnd() {
            when(action) {
                FollowAction.FOLLOW -> {
                    val liveData = fragment.profileContentViewModel.homePageLiveData
                    val value = liveData.value
                    val item = value?.data?.apply {
                        followedNum++
                        isCurrentUserFollowed = true
                    }
                    fragment.profileContentViewModel.postHomePage(item)
                }
                FollowAction.UNFOLLOW -> {
                    val liveData = fragment.profileContentViewModel.homePageLiveData
                    val value = liveData.value
                    val item = value?.data?.apply {
                        followedNum--
                        isCurrentUserFollowed = false
                    }
                    fragment.profileContentViewModel.postHomePage(item)
                }
            }

            fragment.setHeaderClickable(false)
        }

        override fun onCancel() {
            fragment.setHeaderClickable(true)
        }
    }

    /**
     * Adds a FadeInAnimationSet for the given layout as a group to an AnimatorBuilder. It is the
     * function form of an animation builder block.
     */
    class ProfileAnimateLambda(val layoutProfileDetail: ConstraintLayout, val fragment: ProfileContentFragment) : Function1<AnimatorBuilder, Unit> {
        override fun invoke(it: AnimatorBuilder) {
            FadeInAnimationSet(layoutProfileDetail, fragment).apply {
                it.addGroup(this)
            }
        }
    }

    /**
     * Follows the same id rules as the adapter set up in initData. getItemId returns 0 for an
     * empty list or a position past the end instead of throwing.
     */
    class ProfilePagerAdapter(val profileFragment: ProfileContentFragment, manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

        override fun containsItem(itemId: Long): Boolean {
            var result = false
            for (item in profileFragment.pageFragments) {
                if (item.second.hashCode().toLong() == itemId) {
                    result = true;
                    break
                }
            }
            return result;
        }

        override fun createFragment(position: Int): Fragment {
            return profileFragment.pageFragments[position].second
        }

        override fun getItemCount(): Int {
            return profileFragment.pageFragments.size
        }

        override fun getItemId(position: Int): Long {
            if (profileFragment.pageFragments.isEmpty() || position >= profileFragment.pageFragments.size) {
                return 0L
            }
            return profileFragment.pageFragments[position].second.hashCode().toLong()
        }
    }
}
