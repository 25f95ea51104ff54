/*
 * Robolectric tests of app launch and the home screen. start() looks up the single MAIN/LAUNCHER
 * activity from the manifest, builds it, and keeps the HomeFragment view that the tests tap. Each
 * tap clicks, runs the main looper forward 1 s, then sleeps 350 ms so that the next tap clears the
 * 300 ms click filter. The tests check the tool labels, the bottom sheet toggle, and the
 * membership gate, which sends a non-VIP user to OpenVipActivity and a VIP user to
 * MusicSelectActivity.
 */
package com.zaltabex.module_host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.module_audioeditor.EditorTestSupport
import com.zaltabex.lib_data.entity.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_home.HomeFragment
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.zaltabex.module_home.R as HomeR

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var activity: FragmentActivity
    private lateinit var home: View

    /**
     * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity.
     */
    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        EditorTestSupport.routeFromThisApp()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test if the manifest declares zero launcher activities or more than
        // one.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        // setClassName turns the launcher intent into an explicit one. The cast to
        // FragmentActivity gives access to supportFragmentManager.
        activity = Robolectric.buildActivity(cls, launcher.setClassName(app, info.name)).setup().get() as FragmentActivity
        // Runs the posted main-thread work, so the HomeFragment's view exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        home = activity.supportFragmentManager.fragments.single { it is HomeFragment }.requireView()
        // QuickClickUtils drops a tap within 300 ms of the one before (also across tests)
        Thread.sleep(350)
    }

    @After
    fun signOut() {
        UserInfoUtils.getInstance().setUserInfoEntity(null)
    }

    private fun tap(id: Int) {
        home.requireViewById<View>(id).performClick()
        // Runs main-looper tasks due within the next second, so delayed work started by the click
        // is done before the test checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(350)
    }

    @Test
    fun launcherShowsHomeWithTools() {
        assertEquals(MainActivity::class.java, activity.javaClass)
        // All eight tool labels must be visible and non-blank.
        val tools = listOf(HomeR.id.tvToolSpeed, HomeR.id.tvExtractAudio, HomeR.id.tvToolAudioSplit, HomeR.id.tvAudioDaoFang,
            HomeR.id.tvToolHunYin, HomeR.id.tvToolFormatChange, HomeR.id.tvMergeAudio, HomeR.id.tvHuanRao)
        for (id in tools) {
            val tool = home.requireViewById<TextView>(id)
            assertEquals(View.VISIBLE, tool.visibility)
            assertTrue(tool.text.isNotBlank())
        }
        assertEquals("音频变速", home.requireViewById<TextView>(HomeR.id.tvToolSpeed).text.toString())
    }

    @Test
    fun toolsSheetExpandsAndCollapses() {
        val behavior = BottomSheetBehavior.from(home.requireViewById<View>(HomeR.id.bottomSheet))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
        // Each tap on the same button toggles the sheet between collapsed and expanded.
        tap(HomeR.id.ivOpenBottomSheet)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        tap(HomeR.id.ivOpenBottomSheet)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
    }

    @Test
    fun gateRefusesUnpaidUserAndLetsVipPass() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        tap(HomeR.id.tvToolSpeed)
        // The gate shows its toast and launches OpenVipActivity exactly once; the second read
        // finds no further launch.
        assertEquals("开通会员后即可使用该功能", ShadowToast.getTextOfLatestToast())
        assertEquals(OpenVipActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertNull(app.nextStartedActivity)

        // A VIP user whose membership ends 24 h from now.
        UserInfoUtils.getInstance().setUserInfoEntity(UserInfoEntity().apply {
            token = "t"
            userInfo = UserInfoEntity.UserInfoBean().apply {
                vip_type = 1
                vip_expire_time = System.currentTimeMillis() + 86_400_000L
            }
        })
        tap(HomeR.id.tvToolSpeed)
        val picker = app.nextStartedActivity
        assertNotNull(picker)
        assertEquals(MusicSelectActivity::class.java.name, picker.component!!.className)
    }
}
