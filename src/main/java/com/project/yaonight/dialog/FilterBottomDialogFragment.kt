/*
 * A bottom sheet lets the user pick age, height and weight ranges plus two on/off switches, then
 * publishes the choice on an event bus. newInstance packs the starting values into the arguments
 * Bundle, and lazy properties read them back. initView formats the seek bars, applies those values
 * through initSetting, and wires the reset, cancel and confirm buttons. Confirm reads each bar's
 * left and right thumbs, posts them with the caller's index on Constant.UPDATE_FILTER, and closes
 * the sheet.
 */
package com.project.yaonight.dialog

import android.os.Bundle
import android.util.Range
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.databinding.FragmentFilterBottomDialogBinding
import com.project.yaonight.entity.FilterCondition
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment

class FilterBottomDialogFragment :  BaseBottomSheetFragment<FragmentFilterBottomDialogBinding> (){

    companion object {

        private const val INDEX = "index"
        private const val AGE_MIN = "ageMin"
        private const val AGE_MAX = "ageMax"
        private const val HEIGHT_MIN = "heightMin"
        private const val HEIGHT_MAX = "heightMax"
        private const val WEIGHT_MIN = "weightMin"
        private const val WEIGHT_MAX = "weightMax"
        private const val IS_ONLINE = "isOnline"
        private const val IS_SAME_CITY = "isSameCity"

        /**
         * The index is sent back as the first half of the posted Pair, so a subscriber can tell
         * which caller the result belongs to. For example, newInstance(2, ageMin = 20) stores
         * INDEX = 2 and AGE_MIN = 20, and every other key keeps its default.
         */
        @JvmStatic
        fun newInstance(
           currentIndex:Int,
           ageMin: Int = 18,
           ageMax: Int = 50,
           heightMin: Int = 145,
           heightMax: Int = 210,
           weightMin: Int = 45,
           weightMax: Int = 120,
           isOnline: Boolean = false,
           isSameCity: Boolean = false,
        ) =
            FilterBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(INDEX, currentIndex)
                    putInt(AGE_MIN, ageMin)
                    putInt(AGE_MAX, ageMax)
                    putInt(HEIGHT_MIN, heightMin)
                    putInt(HEIGHT_MAX, heightMax)
                    putInt(WEIGHT_MIN, weightMin)
                    putInt(WEIGHT_MAX, weightMax)
                    putBoolean(IS_ONLINE, isOnline)
                    putBoolean(IS_SAME_CITY, isSameCity)
                }
            }
    }

    /**
     * Each property reads the Bundle on first access, which happens in initSetting. A missing
     * Bundle or key falls back to the literal defaults.
     */
    private val index by lazy {
        arguments?.getInt(INDEX, 0) ?: 0
    }

    private val ageMin by lazy {
        arguments?.getInt(AGE_MIN, 18) ?: 18
    }

    private val ageMax by lazy {
        arguments?.getInt(AGE_MAX, 50) ?: 50
    }

    private val heightMin by lazy {
        arguments?.getInt(HEIGHT_MIN, 145) ?: 145
    }

    private val heightMax by lazy {
        arguments?.getInt(HEIGHT_MAX, 210) ?: 210
    }

    private val weightMin by lazy {
        arguments?.getInt(WEIGHT_MIN, 45) ?: 45
    }

    private val weightMax by lazy {
        arguments?.getInt(WEIGHT_MAX, 120) ?: 210
    }

    private val isOnline by lazy {
        // getBoolean without a default returns false for a missing key.
        arguments?.getBoolean(IS_ONLINE) ?: false
    }

    private val isSameCity by lazy {
        arguments?.getBoolean(IS_SAME_CITY) ?: false
    }

    override fun initView(view: View) {
        super.initView(view)
        // The pattern "0" shows thumb values with no fraction digits, and the string format adds a
        // unit suffix after the number.
        mBinding.seekBarAge.setIndicatorTextDecimalFormat("0")
        mBinding.seekBarAge.setIndicatorTextStringFormat("%s岁")
        mBinding.seekBarHeight.setIndicatorTextDecimalFormat("0")
        mBinding.seekBarHeight.setIndicatorTextStringFormat("%scm")
        mBinding.seekBarWidth.setIndicatorTextDecimalFormat("0")
        mBinding.seekBarWidth.setIndicatorTextStringFormat("%skg")
        initSetting()
        // Reset restores the fixed defaults, not the values passed to newInstance. It changes only
        // the views, and nothing is posted until confirm.
        mBinding.tvReset.setOnDebouncedClickListener {
            mBinding.seekBarAge.setProgress(18f,50f)
            mBinding.seekBarHeight.setProgress(145f,210f)
            mBinding.seekBarWidth.setProgress(45f,120f)
            mBinding.switchOnline.isChecked = false
            mBinding.switchSameCity.isChecked = false
        }
        // Cancel closes the sheet without posting, so subscribers never receive an update.
        mBinding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
        mBinding.tvSure.setOnDebouncedClickListener {
            sure()
        }
    }

    private fun initSetting(){
        // The seek bars take float progress, so the stored Ints are converted.
        mBinding.seekBarAge.setProgress(ageMin.toFloat(),ageMax.toFloat())
        mBinding.seekBarHeight.setProgress(heightMin.toFloat(),heightMax.toFloat())
        mBinding.seekBarWidth.setProgress(weightMin.toFloat(),weightMax.toFloat())
        mBinding.switchOnline.isChecked = isOnline
        mBinding.switchSameCity.isChecked = isSameCity
    }

    private fun sure(){
        // Each thumb value is truncated by toInt, so 24.7 becomes 24. android.util.Range throws
        // IllegalArgumentException if the lower value is above the upper, so the left thumb must
        // not pass the right one.
        LiveEventBus.get<Pair<Int, FilterCondition>>(Constant.UPDATE_FILTER)
            .post(index to FilterCondition(
                Range(
                    mBinding.seekBarAge.leftSeekBar.progress.toInt()  ,
                    mBinding.seekBarAge.rightSeekBar.progress.toInt()
                ),
                Range(
                    mBinding.seekBarHeight.leftSeekBar.progress.toInt()  ,
                    mBinding.seekBarHeight.rightSeekBar.progress.toInt()
                ),
                Range(
                    mBinding.seekBarWidth.leftSeekBar.progress.toInt()  ,
                    mBinding.seekBarWidth.rightSeekBar.progress.toInt()
                ),
                mBinding.switchOnline.isChecked,
                mBinding.switchSameCity.isChecked,
            )
            )

        // The sheet closes only after the post, so the event is sent before the view goes away.
        dismiss()
    }

    private var sureClickListener: ((Range<Int>,Range<Int>,Range<Int>,Boolean,Boolean) -> Unit)? = null
    fun setActionListener(sureClickListener: (Range<Int>,Range<Int>,Range<Int>,Boolean,Boolean) -> Unit){
        this.sureClickListener = sureClickListener
    }
}
