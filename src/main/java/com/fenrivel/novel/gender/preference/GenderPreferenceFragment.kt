/*
 * Lets the user pick male, female or both as a reading preference and shows the categories they
 * have already selected. initData turns the stored gender value into the two check flags and syncs
 * the views and save button. onViewBound wires throttled clicks that toggle those flags, save them
 * through GenderPreferenceHelper with a SaveResultCallback, or open the category chooser, whose
 * callback re-runs refreshPreferenceList. The male and female listeners are attached only if
 * initData has already assigned the containers when onViewBound runs. The category list is a
 * horizontal staggered grid whose span count, kept in a field, is also read by the adapter.
 */
package com.fenrivel.novel.gender.preference

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.account.AccountManager2
import app.talvetix.category.preference.CategoryPreferItem
import app.talvetix.category.preference.CategoryPreferenceManager
import app.common.ui.dialog.LoadingDialog2
import app.gender.pref.CategoryPreferenceClickListener
import app.gender.pref.GenderPreferenceHelper
import app.gender.pref.SaveResultCallback
import app.image.ClickObservables
import app.image.ScreenUtils

import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.widget.recycler.CatchStaggeredGridLayoutManager

import e.books.reading.apps.databinding.FragmentGenderPreferenceCollectBinding

import ebooks.reader.mytopia.R

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class GenderPreferenceFragment : MBaseFragment<FragmentGenderPreferenceCollectBinding>() {

    /**
     * Toggled by the female container and saved with isMaleChecked; the save button is enabled
     * only while at least one of the two is true.
     */
    @JvmField var isFemaleChecked = false
    var maleContainer: FrameLayout? = null
    var femaleContainer: FrameLayout? = null
    var femaleCheckBox: ImageView? = null
    var maleCheckBox: ImageView? = null
    var maleText: TextView? = null
    var femaleText: TextView? = null
    /**
     * True only when the "withTask" argument is exactly "1". It makes saving pass "reward_task"
     * instead of "" and makes the category chooser get "reward_task" instead of null.
     */
    @JvmField var hasRewardTask = false
    @JvmField var taskKey = ""
    @JvmField var loadingDialog: LoadingDialog2? = null
    @JvmField var isMaleChecked = false
    /**
     * Read once when the fragment is constructed, so a later change in CategoryPreferenceManager
     * does not show or hide the category section.
     */
    var isEntryVisible: Boolean = CategoryPreferenceManager.getInstance().isSaveable()
    /**
     * Number of rows in the horizontal category grid. refreshPreferenceList sets it, and the
     * adapter uses it when choosing margins.
     */
    var spanCount = 1

    override fun onViewBound() {
        binding?.apply {
            // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
            // saves once. Each accepted tap creates and shows a new dialog, and the account gender
            // read at this moment goes to the callback with the fragment.
            ClickObservables.clicks(btnSave)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    loadingDialog = LoadingDialog2(context)
                    loadingDialog?.show()
                    val sex = AccountManager2.getInstance().gender
                    val preference = GenderPreferenceHelper.getInstance()
                    preference.saveGenderPreference(
                        isMaleChecked,
                        isFemaleChecked,
                        false,
                        if (hasRewardTask) "reward_task" else "",
                        SaveResultCallback(sex, this@GenderPreferenceFragment)
                    )
                }
            maleContainer?.let { male ->
                Observable.create(ClickObservables.SingleViewClickSource(male))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // Flip first, then redraw: unchecking male while female is unchecked
                        // leaves both false, so updateSaveButton gets false.
                        isMaleChecked = !isMaleChecked
                        GenderPreferenceHelper.getInstance()
                            .updateGenderViews(true, isMaleChecked, maleText, maleCheckBox)
                        GenderPreferenceHelper.getInstance()
                            .updateSaveButton(isMaleChecked || isFemaleChecked, btnSave)
                    }
            }

            femaleContainer?.let { female ->
                Observable.create(ClickObservables.SingleViewClickSource(female))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        isFemaleChecked = !isFemaleChecked
                        GenderPreferenceHelper.getInstance()
                            .updateGenderViews(false, isFemaleChecked, femaleText, femaleCheckBox)
                        GenderPreferenceHelper.getInstance()
                            .updateSaveButton(isMaleChecked || isFemaleChecked, btnSave)
                    }
            }
            ClickObservables.clicks(iconBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe { activity?.finish() }

            // 跳转到品类选择弹窗
            ClickObservables.clicks(ivGoCategoryChoose)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The trailing lambda re-runs refreshPreferenceList when the chooser calls
                    // back, so the shown list follows the new selection.
                    CategoryPreferenceManager.getInstance().show2(
                        activity, false, true,
                        if (hasRewardTask) "reward_task" else null,
                        null
                    ) { refreshPreferenceList() }
                }
        }
    }


    override fun initView() {
        arguments?.let {
            // A missing argument defaults to "", so hasRewardTask stays false.
            hasRewardTask = it.getString("withTask", "") == "1"
            taskKey = it.getString("taskKey", "")
        }
    }

    override fun initData() {
        binding?.apply {
            // Starts disabled; the updateSaveButton call below enables it if a stored gender was
            // restored.
            btnSave.isEnabled = false
            val container = genderChooseContainer

            maleContainer = container.findViewById(R.id.male_container)
            femaleContainer = container.findViewById(R.id.female_container)
            maleCheckBox = container.findViewById(R.id.male_check_box)
            femaleCheckBox = container.findViewById(R.id.female_check_box)
            maleText = container.findViewById<TextView>(R.id.tv_male).apply {
                text = container.context.getString(R.string.reading_preference_male)
            }
            // The female label is assigned only when the view is found; otherwise femaleText stays
            // null.
            container.findViewById<TextView>(R.id.tv_female)?.let {
                femaleText = it
                it.text = container.context.getString(R.string.reading_preference_female)
            }

            val defaultGender = GenderPreferenceHelper.getInstance().getGenderValue()
            // Mapping of genderValue: 1 is male, 2 is female, 3 is both. Any other value clears
            // both.
            when (defaultGender) {
                1 -> isMaleChecked = true
                2 -> isFemaleChecked = true
                3 -> {
                    isMaleChecked = true
                    isFemaleChecked = true
                }

                else -> {
                    isFemaleChecked = false
                    isMaleChecked = false
                }
            }
            // Brings the button and both check views in line with the flags just restored, e.g.
            // value 3 shows both checked and enables save.
            GenderPreferenceHelper.getInstance()
                .updateSaveButton(isMaleChecked || isFemaleChecked, btnSave)
            GenderPreferenceHelper.getInstance()
                .updateGenderViews(true, isMaleChecked, maleText, maleCheckBox)
            GenderPreferenceHelper.getInstance()
                .updateGenderViews(false, isFemaleChecked, femaleText, femaleCheckBox)
            if (isEntryVisible) {
                binding?.categoryContainer?.visibility = View.VISIBLE
                refreshPreferenceList()
            } else {
                binding?.categoryContainer?.visibility = View.GONE
            }
            GenderPreferenceHelper.getInstance().adjustTextGravity(femaleText)
            GenderPreferenceHelper.getInstance().adjustTextGravity(maleText)
        }
    }

    fun refreshPreferenceList() {
        // Keeps only selected items. On a null or empty result the list is hidden and spanCount
        // and the old adapter are left as they were.
        val list = CategoryPreferenceManager.getInstance().refreshItems()?.filter { it.selected }
        if (list.isNullOrEmpty()) {
            binding?.rvCategoryShow?.visibility = View.GONE
            return
        }
        // Rounds up so each row holds at most three items: 1–3 items give 1 row, 4 gives 2, 7
        // gives 3.
        spanCount = (list.size - 1) / 3 + 1
        val layout = CatchStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
        binding?.rvCategoryShow?.apply {
            // A new adapter is built on every refresh and replaces the previous one.
            adapter = PreferenceAdapter().apply {
                this.items = list.orEmpty()
                this.notifyDataSetChanged()
            }
            layoutManager = layout
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gender_preference_collect
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class PreferenceAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {


        var items: List<CategoryPreferItem> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            // Safe only because onCreateViewHolder creates nothing but PreferenceViewHolder.
            val vh = holder as PreferenceViewHolder
            val item = items[position]
            vh.title.text = item?.name
            // 左右间距适配
            val lp = vh.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // All three branches set the same values, so every item gets 0 left and 8 dp right
            // margin whatever its row.
            when (vh.adapterPosition % spanCount) {
                0 -> {
                    lp.leftMargin = ScreenUtils.dpToPixel(context, 0f)
                    lp.rightMargin = ScreenUtils.dpToPixel(context, 8f)
                }
                1 -> {
                    lp.leftMargin = ScreenUtils.dpToPixel(context, 0f)
                    lp.rightMargin = ScreenUtils.dpToPixel(context, 8f)
                }
                else -> {
                    lp.leftMargin = ScreenUtils.dpToPixel(context, 0f)
                    lp.rightMargin = ScreenUtils.dpToPixel(context, 8f)
                }
            }
            lp.bottomMargin = ScreenUtils.dpToPixel(context, 8f)
            vh.itemView.layoutParams = lp
            // Every item shares one listener instance.
            vh.itemView.setOnClickListener(CategoryPreferenceClickListener.instance)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            return PreferenceViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_category_prefer_me_settings, parent, false)
            )
        }

        inner class PreferenceViewHolder(itemView: View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.tv_word)
        }
    }

}
