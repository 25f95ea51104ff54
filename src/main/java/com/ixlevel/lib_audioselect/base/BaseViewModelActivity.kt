/*
 * Activity base that wires a ViewBinding and a BaseViewModel together in onCreate: it sets the
 * binding's root as the content view, then observes the model's loading data to show or hide the
 * wait dialog and its finish signal to close the activity. Subclasses supply the binding, the
 * model and initView, which runs last so it can use both.
 */
package com.ixlevel.lib_audioselect.base

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.ixlevel.lib_audioselect.activity.BaseSelectActivity
import com.ixlevel.lib_audioselect.base.data.LoadingData

abstract class BaseViewModelActivity<T : BaseViewModel, B : ViewBinding> : BaseSelectActivity() {

    lateinit var binding: B
        protected set
    protected lateinit var model: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, since its root becomes the content view.
        binding = createViewBinding()
        if (binding == null) {
            throw NullPointerException("binding is must not be null")
        }
        setContentView(binding.root)
        model = createViewModel()
        if (model == null) {
            throw NullPointerException("ViewModel is must not be null")
        }
        model.loadingViewData.observe(this, Observer {
            when (it.status) {
                LoadingData.LOADING_START -> {
                    showLoadingDialog(it.loadingTips)
                }
                LoadingData.LOADING_STOP -> hideLoading()
            }
        })
        model.finishActivityData.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                finish()
            }
        })
        initView()
    }


    protected abstract fun createViewModel(): T
    protected abstract fun createViewBinding(): B
    protected abstract fun initView()
}
