/*
 * Shows two key-setting pages in a ViewPager, one KeySettingFragment built with true and one with
 * false, and closes itself when the shared connection state reports disconnection. initCreate sets
 * up the observer and the adapter. initEvent then keeps a two-view indicator, a circle and a line,
 * in step with the pager by changing their order and colours on each scroll-state change.
 */
package com.selviro.aosheng.activity

import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.i56s.ktlib.adapter.TabPagerAdapter
import com.selviro.aosheng.C
import com.selviro.aosheng.base.BaseActivity
import com.selviro.aosheng.base.BaseViewModel
import com.selviro.aosheng.databinding.ActivityKeySettingBinding
import com.selviro.aosheng.fragment.KeySettingFragment
import com.selviro.aosheng.utils.MMKVTools

class KeySettingActivity : BaseActivity<ActivityKeySettingBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityKeySettingBinding {
        return ActivityKeySettingBinding.inflate(layoutInflater)
    }

    /**
     * Returning null gives the base activity no view model class, so this screen works only
     * through its binding.
     */
    override fun getViewModel(): Class<BaseViewModel>? {
        return null
    }

    override fun initCreate() {
        // Close the screen once the connection state reports status 4
        MMKVTools.connectedState.observe(this) {
            if (it.status == C.Constant.CONNECTION_DISCONNECT) {
                finish()
            }
        }

        // Page order matters: index 0 is the true instance and index 1 the false one, and the
        // indicator code below only tests whether currentItem is 0.
        mBinding.keyVp.adapter = TabPagerAdapter(
            supportFragmentManager,
            listOf(
                TabPagerAdapter.Bean("", KeySettingFragment.getInstance(true)),
                TabPagerAdapter.Bean("", KeySettingFragment.getInstance(false))
            )
        )
    }

    override fun initEvent() {
        mBinding.keyVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            // Only scroll-state changes drive the indicator, so the other two callbacks are left
            // empty.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // ViewPager states 0 and 2 are idle and settling. The circle is placed on the
                    // current page's side, first for page 0 and last for page 1, and is drawn dark
                    // while the line is light.
                    0, 2 -> {
                        if (mBinding.keyVp.currentItem == 0) {
                            // All children are removed before re-adding because addView throws for
                            // a view that already has a parent; the same two views are only
                            // reordered.
                            mBinding.keyIndicator.removeAllViews()
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorCircle)
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorLine)
                        } else {
                            mBinding.keyIndicator.removeAllViews()
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorLine)
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorCircle)
                        }

                        // The colours are set again on every change because the dragging branch
                        // sets them the other way round.
                        mBinding.keyIndicatorCircle.shapeDrawableBuilder.setSolidColor(
                            Color.parseColor("#333333")
                        ).intoBackground()

                        mBinding.keyIndicatorLine.shapeDrawableBuilder.setSolidColor(
                            Color.parseColor("#D9D9D9")
                        ).intoBackground()
                    }

                    // State 1 is dragging: the order is mirrored for the current page and the
                    // colours swap. Dragging from page 0, for example, gives the line then a light
                    // circle.
                    1 -> {
                        if (mBinding.keyVp.currentItem == 0) {
                            mBinding.keyIndicator.removeAllViews()
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorLine)
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorCircle)
                        } else {
                            mBinding.keyIndicator.removeAllViews()
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorCircle)
                            mBinding.keyIndicator.addView(mBinding.keyIndicatorLine)
                        }

                        mBinding.keyIndicatorCircle.shapeDrawableBuilder.setSolidColor(
                            Color.parseColor("#D9D9D9")
                        ).intoBackground()

                        mBinding.keyIndicatorLine.shapeDrawableBuilder.setSolidColor(
                            Color.parseColor("#333333")
                        ).intoBackground()
                    }
                }
            }
        })
    }

}
