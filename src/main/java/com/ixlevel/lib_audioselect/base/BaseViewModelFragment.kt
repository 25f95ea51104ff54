/*
 * Fragment counterpart of BaseViewModelActivity: onCreateView builds the binding and model,
 * observes the loading and finish signals, calls initView and returns the binding's root. initData
 * runs once, either right there when lazy loading is off or on the first onResume when it is on.
 */
package com.ixlevel.lib_audioselect.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.ixlevel.lib_audioselect.base.data.LoadingData

abstract class BaseViewModelFragment<T : BaseViewModel, B : ViewBinding> : BaseFragment() {

    protected lateinit var binding: B
    protected lateinit var model: T
    /**
     * Set to false after the first lazy initData so later resumes skip it; as a field of the
     * fragment it survives view recreation.
     */
    private var isFirstLoad = true

    fun isUseLazyLoad(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createViewBinding()
        if (binding == null) {
            throw NullPointerException("binding is must not be null")
        }
        model = createViewModel()
        if (model == null) {
            throw NullPointerException("ViewModel is must not be null")
        }
        // Observing with viewLifecycleOwner ties the observers to this view, so a recreated view
        // does not collect observers left from earlier ones.
        model.loadingViewData.observe(viewLifecycleOwner, object : Observer<LoadingData> {
            override fun onChanged(t: LoadingData) {
                when (t.status) {
                    LoadingData.LOADING_START -> showLoadingDialog(t.loadingTips)
                    LoadingData.LOADING_STOP -> hideLoading()
                }
            }
        })
        model.finishActivityData.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                // activity is null once the fragment is detached, and then the finish signal is
                // ignored.
                activity?.finish()
            }
        })
        initView(binding.root)
        if (!isUseLazyLoad()) {
            initData()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad && isUseLazyLoad()) {
            initData()
            isFirstLoad = false
        }
    }

    protected abstract fun createViewModel(): T
    protected abstract fun createViewBinding(): B
    protected abstract fun initData()
    protected abstract fun initView(view: View)
}
