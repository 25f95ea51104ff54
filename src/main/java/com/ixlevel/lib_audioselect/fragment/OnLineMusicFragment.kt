/*
 * Shows first-level music categories from AudioViewModel in a paged top view with a position
 * indicator, and hosts OnLineMusicBottomFragment in frameContainer below. initView registers the
 * categoryData observer and attaches the bottom fragment, and initData asks the model to load
 * categories. Each list emitted by categoryData rebuilds the category adapter and resets the
 * indicator to the first page.
 */
package com.ixlevel.lib_audioselect.fragment

import android.view.View

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.adapter.MusicCategoryPagerAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelFragment
import com.ixlevel.lib_audioselect.databinding.FragmentOnlineMusicLayoutBinding
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.shineyie.android.oss.entity.MsCategoryItem

class OnLineMusicFragment: BaseViewModelFragment<AudioViewModel,FragmentOnlineMusicLayoutBinding>() {
    override fun createViewModel(): AudioViewModel  = AudioViewModel()

    override fun createViewBinding(): FragmentOnlineMusicLayoutBinding = FragmentOnlineMusicLayoutBinding.inflate(layoutInflater)

    private var onLineMusicBottomFragment:OnLineMusicBottomFragment?=null
    /**
     * Copied into the adapter only when a category list arrives, so it must be set before then to
     * reach the pages.
     */
    var onListClickListener:OnListClickListener<MsCategoryItem>?=null

    override fun initView(view: View) {
        setObserver()
        binding.topCategoryView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the indicator in step when the user swipes between category pages.
            override fun onPageSelected(position: Int) = binding.myIndicatorView.setCurrentPosition(position)
        })
        onLineMusicBottomFragment=OnLineMusicBottomFragment()
        childFragmentManager.beginTransaction().replace(R.id.frameContainer,onLineMusicBottomFragment!!).commit()
    }

    override fun initData() {
        model.loadMusicCategory()
    }

    private fun setObserver() {
        // Tied to viewLifecycleOwner so updates stop once this fragment's view is destroyed.
        model.categoryData.observe(viewLifecycleOwner, Observer {
            initViewPager(it)
        })
    }

    /**
     * 初始化一级分类
     */
    private fun initViewPager(categoryData: List<MsCategoryItem>) {
        val categoryPagerAdapter=MusicCategoryPagerAdapter(context,categoryData)
        categoryPagerAdapter.setOnListClickListener(onListClickListener)
        binding.topCategoryView.adapter=categoryPagerAdapter
        // The indicator's count comes from the adapter, so each new list resizes it and moves it
        // back to position 0.
        binding.myIndicatorView.setCount(categoryPagerAdapter.count)
        binding.myIndicatorView.setCurrentPosition(0)
    }
}
