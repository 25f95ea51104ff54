/*
 * Robolectric test that signs in a VIP user, taps the create-project button on the home screen,
 * and checks that the next started activity is the editor activity showing the expected text. The
 * @After hook clears the stored user, because UserInfoUtils is a singleton shared between tests.
 */
package com.huawei.hms.audioeditor.ui.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.audioeditor.ui.R;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_home.HomeFragment;
import com.zaltabex.module_host.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateProjectTest {

    @After
    public void signOut() {
        UserInfoUtils.getInstance().setUserInfoEntity(null);
    }

    @Test
    public void createProjectOpensTheEditorForVip() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work so the home fragment is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoEntity.UserInfoBean info = new UserInfoEntity.UserInfoBean();
        info.setVip_type(1);
        // The expiry is one day (86,400,000 ms) ahead of now, so the VIP status is current.
        info.setVip_expire_time(System.currentTimeMillis() + 86_400_000L);
        UserInfoEntity user = new UserInfoEntity();
        user.setToken("t");
        user.setUserInfo(info);
        UserInfoUtils.getInstance().setUserInfoEntity(user);

        // Relies on the home fragment being the first fragment that MainActivity's manager holds.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // QuickClickUtils drops a tap within 300 ms of the one before (also across tests)
        Thread.sleep(350);
        home.requireView().findViewById(com.zaltabex.module_home.R.id.ivCreateProject).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the intent the click started; building an activity from it then shows what that
        // activity draws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorStandInActivity.class.getName(), started.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(EditorStandInActivity.class, started).setup().get();
        ViewGroup content = editor.findViewById(android.R.id.content);
        assertEquals(editor.getString(R.string.hae_editor_stand_in),
                ((TextView) content.getChildAt(0)).getText().toString());
    }
}
