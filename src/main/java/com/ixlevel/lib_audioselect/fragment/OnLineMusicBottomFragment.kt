/*
 * Shows two switchable pages, an online music list and a common-use music page, under two tab
 * containers. initView attaches this fragment as the click listener for both tabs, then builds the
 * pager. Each tab click restyles both labels and underlines, then jumps the pager to the matching
 * page. Page indices 0 and 1 follow the order in which the fragments are added.
 */
package com.ixlevel.lib_audioselect.fragment

import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.adapter.CommPagerAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentMusicBottomContainerBinding
import com.ixlevel.lib_audioselect.model.AudioViewModel

import java.util.ArrayList

class OnLineMusicBottomFragment:BaseViewModelFragment<AudioViewModel,FragmentMusicBottomContainerBinding>(),View.OnClickListener {
    /**
     * Kept as fields so the page instances can be reached after the pager is built; both are null
     * until initViewPager runs.
     */
    var onLineMusicListFragment: OnLineMusicListFragment?=null
    var commonUseOnLineMusicFragment: CommonUseOnLineMusicFragment?=null

    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    override fun initData() {
    }

    override fun createViewBinding(): FragmentMusicBottomContainerBinding  = FragmentMusicBottomContainerBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        binding.recommendContainer.setOnClickListener(this)
        binding.useContainer.setOnClickListener(this)

        initViewPager()
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        // Index 0 is the online list and index 1 the common-use page; onClick relies on this
        // order.
        val fragments=ArrayList<Fragment>()

        //在线音乐界面
        onLineMusicListFragment= OnLineMusicListFragment.newInstance(-1,true)
        //常用音乐界面
        commonUseOnLineMusicFragment= CommonUseOnLineMusicFragment()
        fragments.add(onLineMusicListFragment!!)
        fragments.add(commonUseOnLineMusicFragment!!)
        
        // Pages live in childFragmentManager, so they follow this fragment's lifecycle; with this
        // behavior only the shown page is resumed.
        val adapter = CommPagerAdapter(fragments, childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter=adapter
    }

    override fun onClick(view: View) {
        when(view.id){
            // The two branches mirror each other: the chosen label turns white, the other grey,
            // and only the chosen underline is visible.
            R.id.recommendContainer->{
                binding.tvRecommend.setTextColor(Color.WHITE)
                binding.tvUse.setTextColor(Color.parseColor("#9f9f9f"))
                binding.recommendLine.visibility=View.VISIBLE
                binding.useLine.visibility=View.GONE
                // false switches pages at once without the scroll animation.
                binding.viewPager.setCurrentItem(0,false)
            }
            R.id.useContainer->{
                binding.tvUse.setTextColor(Color.WHITE)
                binding.tvRecommend.setTextColor(Color.parseColor("#9f9f9f"))
                binding.recommendLine.visibility=View.GONE
                binding.useLine.visibility=View.VISIBLE
                binding.viewPager.setCurrentItem(1,false)
            }
        }
    }
}
