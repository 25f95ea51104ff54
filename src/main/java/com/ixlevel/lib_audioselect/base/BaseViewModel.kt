/*
 * Shared ViewModel base that reports UI events to its screen through LiveData: loading start and
 * stop, activity finish, a per-second countdown and a per-second elapsed timer. Loading changes go
 * through one reused LoadingData object posted to loadingViewData, which BaseViewModelActivity and
 * BaseViewModelFragment turn into dialog calls. The two timers are RxJava interval streams whose
 * Disposables are kept so that a restart cancels the previous run, and onCleared disposes both
 * timers and cancels the coroutine scope behind this class's CoroutineScope implementation.
 */
package com.ixlevel.lib_audioselect.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevel.lib_audioselect.base.data.LoadingData
import com.ixlevel.lib_audioselect.base.data.OtherCodeData
import com.ixlevel.lib_audioselect.base.data.ToastData
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 *通用viewModel
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others. The scope is
     * cancelled in onCleared, with the timers.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    public val loadingViewData = MutableLiveData<LoadingData>()
    @JvmField
    public val otherStatusData = MutableLiveData<OtherCodeData>()
    @JvmField
    val finishActivityData = MutableLiveData<Int>()

    @JvmField
    var countDownTime = MutableLiveData<Int>()

    @JvmField
    var timeData = MutableLiveData<Long>()

    /**
     * One instance is mutated and reposted for every change, so observers receive the same object
     * each time; postValue lets these helpers be called from any thread.
     */
    protected var loadingData = LoadingData(LoadingData.LOADING_STOP)

    protected var toastData = ToastData("")

    @JvmField
    var permissionCheckData=MutableLiveData<Boolean>()

    val REFRESH = 11
    val LOAD_MORE = 12
    /**
     * Leaves loadingTips as it was, so the dialog shows whatever tips an earlier call stored.
     */
    protected fun showLoading() {
        loadingData.status = LoadingData.LOADING_START
        loadingViewData.postValue(loadingData)
    }

    protected fun showLoading(tips: String) {
        loadingData.status = LoadingData.LOADING_START
        loadingData.loadingTips = tips
        loadingViewData.postValue(loadingData)
    }

    protected fun hideLoading() {
        loadingData.status = LoadingData.LOADING_STOP
        loadingViewData.postValue(loadingData)
    }

    protected fun showToast(content: String) {
        ToastUtils.showShort(content)
    }

    protected fun finishActivity() {
        finishActivityData.postValue(0)
    }


    private var downTimeDisposable: Disposable? = null
    fun cancelDownTime() {
        downTimeDisposable?.dispose()
    }


    /***
     * 倒计时
     */

    fun startCountDownTime(count: Int) {
        // Disposing the previous subscription first keeps two countdowns from posting to
        // countDownTime at once.
        cancelDownTime()
        Observable.intervalRange(0, count.toLong(), 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    downTimeDisposable = d
                }

                override fun onNext(t: Long) {
                    // intervalRange emits t = 0 up to count - 1, so for count = 3 this posts 3000,
                    // 2000 and 1000 milliseconds, one per second starting at once.
                    countDownTime.postValue((count - t.toInt()) * 1000)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    private var timeDisposable: Disposable? = null
    fun cancelTime() {
        timeDisposable?.dispose()
    }

    fun startTime() {
        var count = 0L
        cancelTime()
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timeDisposable = d
                }

                override fun onNext(t: Long) {
                    // The local count, not the emitted t, sets the value: it posts 0, 1000, 2000
                    // and so on, one per second from subscription.
                    timeData.postValue(count * 1000)
                    count++
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Coroutines launched on this ViewModel run on the IO dispatcher under the SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        cancelTime()
        cancelDownTime()
        coroutineScope.cancel()
    }

}
