/*
 * Tests that open MainSettingActivity from the home settings button with no user signed in. They
 * then tap its rows and check which activity each one starts, test the feedback form and the
 * agreement pages, and check that the header updates on EventBus events. start() builds the
 * activity named in an intent, keeps its controller so closeAll can close each one, and idles the
 * looper. tap() waits out the click filter, clicks by id, and returns the started intent it takes
 * off the queue.
 */
package com.zaltabex.module_host.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.ixlevel.module_audioeditor.EditorTestSupport
import com.ixlevel.module_audioeditor.activity.MyWorksActivity
import com.zaltabex.lib_data.constants.EventBusConstants
import com.zaltabex.lib_data.entity.UserInfoEntity
import com.zaltabex.lib_data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.ui.FeedBackActivity
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_home.HomeFragment
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_host.R
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.zaltabex.libbasecoreui.R as BaseR
import com.zaltabex.module_home.R as HomeR
import com.zaltabex.module_user.R as UserR

/**
 * The settings screen, opened from the home screen's settings button, and the screens its rows open.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller start() builds is stored here so closeAll can close it after the test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private lateinit var settings: MainSettingActivity

    @Before
    fun openFromHome() {
        EditorTestSupport.routeFromThisApp()
        // The user is cleared before opening, so the header starts in its signed-out state.
        UserInfoUtils.getInstance().setUserInfoEntity(null)
        val main = start(Intent(app, MainActivity::class.java))
        val home = (main as MainActivity).supportFragmentManager.fragments.single { it is HomeFragment }.requireView()
        settings = start(tap(home, HomeR.id.ivSetting)) as MainSettingActivity
    }

    @After
    fun closeAll() {
        controllers.forEach { it.close() }
        UserInfoUtils.getInstance().setUserInfoEntity(null)
    }

    private fun start(intent: Intent?): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Taps a view (past QuickClickUtils' 300 ms) and hands back the activity it started. */
    private fun tap(root: View, id: Int): Intent? {
        Thread.sleep(350)
        root.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when the click started no activity. Otherwise it consumes the intent, so
        // the next tap sees only its own launch.
        return shadowOf(app).nextStartedActivity
    }

    private fun tap(activity: Activity, id: Int) = tap(activity.window.decorView, id)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun rowsOpenTheirScreens() {
        assertEquals(MyWorksActivity::class.java.name, tap(settings, R.id.stMyWorks)?.component?.className)
        assertEquals(FeedBackActivity::class.java.name, tap(settings, R.id.stUserFeedBack)?.component?.className)
        assertEquals(PrivacySettingActivity::class.java.name, tap(settings, R.id.stAllAgreement)?.component?.className)
        // With no user signed in, both the user header and the VIP card lead to LoginActivity.
        assertEquals(LoginActivity::class.java.name, tap(settings, R.id.userInfoContainer)?.component?.className)
        assertEquals(LoginActivity::class.java.name, tap(settings, R.id.cl_vip)?.component?.className)

        val about = start(tap(settings, R.id.stMyDrafts))
        assertEquals(AboutUsActivity::class.java, about.javaClass)
        assertEquals("音频编辑", text(about, BaseR.id.tvAppName))
        assertEquals("版本 1.0", text(about, BaseR.id.tvVersion))

        val service = start(tap(settings, R.id.stContactServer))
        assertEquals(CustomerServiceActivity::class.java, service.javaClass)
        assertEquals(app.getString(BaseR.string.customer_service_info), text(service, BaseR.id.tvServiceInfo))

        // Clearing the cache starts no activity, and its toast is checked after 2 s of looper
        // time.
        assertEquals(null, tap(settings, R.id.stClearCache))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals("清理成功", EditorTestSupport.lastToast())
    }

    @Test
    fun feedbackRefusesEmptyTextAndStoresSentOne() {
        // Sent feedback is appended as one JSON object per line under filesDir.
        val store = File(app.filesDir, "feedback_server/feedback.jsonl")
        val feedback = start(tap(settings, R.id.stUserFeedBack))
        // Whitespace-only text is refused like empty text: no file is written and the screen stays
        // open.
        feedback.findViewById<EditText>(BaseR.id.etFeedback)!!.setText("   ")
        feedback.findViewById<View>(BaseR.id.btnSubmit)!!.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(store.exists())
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(BaseR.id.etFeedback)!!.setText("导出 MP3 后\n希望能选择码率")
        feedback.findViewById<View>(BaseR.id.btnSubmit)!!.performClick()
        // Exactly one line is stored, and its content field keeps the newline.
        assertEquals("导出 MP3 后\n希望能选择码率", JSONObject(store.readLines().single()).getString("content"))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun eachAgreementShowsItsPage() {
        val agreements = start(tap(settings, R.id.stAllAgreement))
        // The taps run in list order while the list is built. The third intent comes from the
        // buy-notice button on the VIP screen.
        val pages = listOf(
            tap(agreements, BaseR.id.stUserAgreement) to "用户协议",
            tap(agreements, BaseR.id.stPrivacyPolicy) to "隐私政策",
            tap(start(Intent(app, OpenVipActivity::class.java)), UserR.id.btnBuyKnow) to "会员服务协议"
        )
        for ((intent, title) in pages) {
            val page = start(intent)
            assertEquals(PrivacyWebActivity::class.java, page.javaClass)
            assertEquals(title, page.title.toString())
            // The WebView shadow keeps the last loadDataWithBaseURL call, and the page must
            // contain the title as an h3 heading.
            val html = shadowOf(page.findViewById<WebView>(BaseR.id.webView)!!).lastLoadDataWithBaseURL.data
            assertTrue(html, html.contains("<h3>$title</h3>"))
        }
    }

    @Test
    fun loginAndVipEventsRefreshHeader() {
        assertEquals("登录/注册", text(settings, R.id.tv_title))
        assertEquals("快去登录吧！", text(settings, R.id.tv_desc))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.cl_vip)!!.visibility)

        // A user with a token but a default UserInfoBean is signed in but not VIP.
        val user = UserInfoEntity().apply { token = "t"; userInfo = UserInfoEntity.UserInfoBean() }
        UserInfoUtils.getInstance().setUserInfoEntity(user)
        // The header is checked right after the post, with no looper idle in between.
        EventBus.getDefault().post(EventEntity<Any>(EventBusConstants.LOGIN_SUCCESS))
        assertEquals("用户中心", text(settings, R.id.tv_title))
        assertEquals("立即开通", text(settings, R.id.tv_vip))

        // The same user object is changed, set again and announced with UPDATE_USER_INFO, which
        // switches the VIP label.
        user.userInfo.vip_type = 1
        user.userInfo.vip_expire_time = System.currentTimeMillis() + 86_400_000L
        UserInfoUtils.getInstance().setUserInfoEntity(user)
        EventBus.getDefault().post(EventEntity<Any>(EventBusConstants.UPDATE_USER_INFO))
        assertEquals("查看详情", text(settings, R.id.tv_vip))

        // A JUMP_TO_HOME_PAGE event finishes the settings screen.
        EventBus.getDefault().post(EventEntity<Any>(EventBusConstants.JUMP_TO_HOME_PAGE))
        assertTrue(settings.isFinishing)
    }
}
