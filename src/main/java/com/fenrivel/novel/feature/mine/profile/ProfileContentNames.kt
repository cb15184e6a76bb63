/*
 * Gives the profile page's code its own names for fields of the view bindings, the works holder,
 * the medal adapter and the medal view group. Each name is a Kotlin extension property that
 * forwards to one field. The val names only read. The var names read and write through, so
 * assigning one changes the field on the object it extends, and nothing is cached here. Two
 * extension functions give fixed-argument call forms: loadHomePage goes to the view model's
 * default-argument entry point, and loadData calls the post fragment's loadData with false.
 */
package com.fenrivel.novel.feature.mine.profile

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.profile.content.ProfileContentHolder
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout
import com.fenrivel.baselib.widget.roundCorners.RoundCornerLinearLayout
import com.fenrivel.novel.feature.mine.databinding.FragmentProfileContentBinding
import com.fenrivel.novel.feature.mine.databinding.LayoutFloatTitleBinding
import com.fenrivel.novel.feature.mine.databinding.LayoutProfileBinding
import com.fenrivel.novel.feature.mine.databinding.LayoutProfileBottomNoContentBinding
import com.fenrivel.novel.feature.mine.medal.adapter.MedalAdapter
import com.fenrivel.novel.feature.mine.medal.customview.ProfileMedalViewGroup
import com.fenrivel.novel.feature.mine.profile.customview.ExtendTextView
import com.fenrivel.novel.feature.mine.profile.mypost.fragment.BaseMyPostFragment
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel
import com.fenrivel.novel.rpc.model.I18nMedalData
import com.google.android.material.appbar.CollapsingToolbarLayout

/*
 * The names ProfileContentFragment reads the profile page's views and state by, over the fields the
 * bindings (FragmentProfileContentBinding and its included layouts) and the Java classes hold them
 * under. Each view is the one its binding slot's id names (see the *BindingImpl view id maps).
 */

// fragment_profile_content
val FragmentProfileContentBinding.noContent: LayoutProfileBottomNoContentBinding get() = profileBottomNoContent
val FragmentProfileContentBinding.worksContainer: FrameLayout get() = workGroup
val FragmentProfileContentBinding.loadingAnim: LottieAnimationView get() = profileTopLoading
val FragmentProfileContentBinding.loadingContainer: FrameLayout get() = profileBottomLoading
val FragmentProfileContentBinding.statusContainer: FrameLayout get() = otherContentGroup
val FragmentProfileContentBinding.scrollHeader: CollapsingToolbarLayout get() = collapsingToolbar

// layout_profile_bottom_no_content
val LayoutProfileBottomNoContentBinding.noContentRoot: ConstraintLayout get() = rootLayout
val LayoutProfileBottomNoContentBinding.blockIcon: ImageView get() = imageBlock
val LayoutProfileBottomNoContentBinding.blockNote: TextView get() = tvBlock
val LayoutProfileBottomNoContentBinding.emptyText: TextView get() = tvNoContent

// layout_profile: the header
val LayoutProfileBinding.profileHeader: ConstraintLayout get() = contentLayout
/**
 * Each name in this block returns the field on its right, whatever the two names suggest: userName
 * returns levelText and bio returns nameView, so a change to either view goes through that field.
 */
val LayoutProfileBinding.userName: AppCompatTextView get() = levelText
val LayoutProfileBinding.userTag: ImageView get() = genderIcon
val LayoutProfileBinding.bio: ExtendTextView get() = nameView
val LayoutProfileBinding.medalContainer: FrameLayout get() = vipBadgeContainer
val LayoutProfileBinding.followerEntry: LinearLayout get() = followersGroup
val LayoutProfileBinding.followerCount: AppCompatTextView get() = followersText
val LayoutProfileBinding.followerLabel: AppCompatTextView get() = followingText
val LayoutProfileBinding.followingEntry: LinearLayout get() = statsGroup
val LayoutProfileBinding.followingCount: AppCompatTextView get() = postsText
/**
 * editButton, followGroup, followButton and followedButton return container layouts rather than
 * single widgets, so hiding or showing one also hides or shows every child inside it.
 */
val LayoutProfileBinding.editButton: RoundCornerLinearLayout get() = followContainer
val LayoutProfileBinding.followGroup: ConstraintLayout get() = infoGroup
val LayoutProfileBinding.followButton: RoundCornerConstraintLayout get() = coverContainer
val LayoutProfileBinding.followedButton: ConstraintLayout get() = actionGroup
/**
 * This is the header binding's own rootLayout field, not the no-content binding's field of the
 * same name that noContentRoot reads.
 */
val LayoutProfileBinding.unblockButton: ConstraintLayout get() = rootLayout

// layout_float_title: the title bar shown once the header scrolls away
val LayoutFloatTitleBinding.backButton: AppCompatImageView get() = leftIcon
val LayoutFloatTitleBinding.moreButton: AppCompatImageView get() = trailingIcon
val LayoutFloatTitleBinding.titleShadow: AppCompatImageView get() = rightIcon
val LayoutFloatTitleBinding.titleBackground: android.view.View get() = rootView
val LayoutFloatTitleBinding.titleAvatar: SimpleDraweeView get() = avatar
val LayoutFloatTitleBinding.titleName: AppCompatTextView get() = nameText

// the works row and the medal strip
var ProfileContentHolder.recyclerView: RecyclerView?
    get() = worksList
    set(value) { worksList = value }
/**
 * Setting adapter only stores it in worksAdapter. It does not attach it to the list, which is the
 * separate worksList field set through recyclerView above.
 */
var ProfileContentHolder.adapter: com.fenrivel.novel.feature.mine.profile.works.WorksAdapter?
    get() = worksAdapter
    set(value) { worksAdapter = value }
/**
 * Assigning items stores the new list in medals, and this setter makes no notify call on the
 * adapter.
 */
var MedalAdapter.items: MutableList<I18nMedalData>
    get() = medals
    set(value) { medals = value }
var ProfileMedalViewGroup.userId: String
    get() = medalUserId
    set(value) { medalUserId = value }
/**
 * isHost reads and writes isExpanded, and hasReportedShow below reads and writes isScrolling; a
 * write to either name changes that flag on the view group itself.
 */
var ProfileMedalViewGroup.isHost: Boolean
    get() = isExpanded
    set(value) { isExpanded = value }
var ProfileMedalViewGroup.hasReportedShow: Boolean
    get() = isScrolling
    set(value) { isScrolling = value }

/** Loads the shown user's home page (ProfileContentViewModel.loadHomePage$default does the work). */
fun ProfileContentViewModel.loadHomePage(isRefresh: Boolean = false) {
    // Mask 1 marks the first parameter as defaulted, so the null passed in its place is not used
    // and the view model's own default applies. isRefresh, whose mask bit 2 is clear, goes through
    // as given; for example, loadHomePage() sends false.
    ProfileContentViewModel.`loadHomePage$default`(this, null, isRefresh, 1)
}

/** Loads the page's first list page. */
fun BaseMyPostFragment<*>.loadData() = loadData(false)
