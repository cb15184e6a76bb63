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

/**
 * Hosts the profile tabs in pageFragments and keeps the header's clickable flag in step with
 * follow requests.
 */
class ProfileContentFragment : Fragment() {

    val profileContentViewModel: ProfileContentViewModel by lazy {
        ViewModelProvider(this).get(ProfileContentViewModel::class.java)
    }

    /**
     * Each pair holds a title and its page. The pager adapter hands out these same instances, so
     * its item count and ids come straight from this list.
     */
    val pageFragments: ArrayList<Pair<String, BaseMyPostFragment>> = arrayListOf()

    private var headerClickable = true

    private fun setHeaderClickable(clickable: Boolean) {
        headerClickable = clickable
    }

    class FollowCallback(val action: FollowAction, val fragment: ProfileContentFragment) : FollowErrorHandler() {
        override fun onFailed(code: Int, msg: String) {
            super.onFailed(code, msg)
            // A duplicate-action error means the server already holds the requested state, so the
            // flag keeps that state instead of being reverted.
            val ugc = (code == ApiErrorCode.UGCAPI_DUP_ACTION_ERROR.value)
            when(action) {
                FollowAction.FOLLOW -> {
                    val liveData = fragment.profileContentViewModel.homePageLiveData
                    val value = liveData.value
                    val item = value?.data?.apply {
                        // Moves the count opposite to the onEnd FOLLOW branch. With no data
                        // loaded, item is null and nothing is changed.
                        followedNum--
                        isCurrentUserFollowed = ugc
                    }
                    fragment.profileContentViewModel.postHomePage(item)
                }
                FollowAction.UNFOLLOW -> {
                    val liveData = fragment.profileContentViewModel.homePageLiveData
                    val value = liveData.value
                    val item = value?.data?.apply {
                        // Mirrors the FOLLOW branch: the count goes back up, and the flag stays
                        // unfollowed only on a duplicate-action error.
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

            // After onEnd the header stays unclickable. Only onFailed and onCancel set it back to
            // true.
            fragment.setHeaderClickable(false)
        }

        override fun onCancel() {
            fragment.setHeaderClickable(true)
        }
    }

    class ProfileAnimateLambda(val layoutProfileDetail: ConstraintLayout, val fragment: ProfileContentFragment) : Function1<AnimatorBuilder, Unit> {
        override fun invoke(it: AnimatorBuilder) {
            FadeInAnimationSet(layoutProfileDetail, fragment).apply {
                it.addGroup(this)
            }
        }
    }

    class ProfilePagerAdapter(val profileFragment: ProfileContentFragment, manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

        /**
         * This must agree with getItemId, which uses the page's hashCode as its id.
         * FragmentStateAdapter uses this check to decide which saved fragments are still in the
         * list.
         */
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
            // Returns the stored instance, not a new one, so each page keeps the object held in
            // pageFragments.
            return profileFragment.pageFragments[position].second
        }

        override fun getItemCount(): Int {
            return profileFragment.pageFragments.size
        }

        override fun getItemId(position: Int): Long {
            // An empty list or an out-of-range position yields id 0 rather than throwing.
            if (profileFragment.pageFragments.isEmpty() || position >= profileFragment.pageFragments.size) {
                return 0L
            }
            return profileFragment.pageFragments[position].second.hashCode().toLong()
        }
    }
}
