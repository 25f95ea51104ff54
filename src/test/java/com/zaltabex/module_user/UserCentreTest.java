/*
 * Drives the settings screen's user centre end to end under Robolectric. Each test starts from a
 * freshly opened MainSettingActivity with no stored login, taps real views, and follows each
 * started intent into the next activity. The helpers build on one another: openUserInfo and
 * openVip log in first through openLogin and fillIn. Each tap waits out the quick-click guard and
 * then drains the main looper, so that handlers, toasts and dialogs settle before the assertions
 * run. Every controller started is recorded and closed after the test, and the paid flag is reset
 * so one test's payment outcome cannot carry into the next.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevel.module_audioeditor.EditorTestSupport.lastToast;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixlevel.module_audioeditor.EditorTestSupport;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.MainActivity;
import com.zaltabex.module_host.activity.MainSettingActivity;
import com.zaltabex.module_user.activity.login.LoginActivity;
import com.zaltabex.module_user.activity.userinfo.DeleteAccountActivity;
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity;
import com.zaltabex.module_user.activity.vip.OpenVipActivity;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.dialog.DeleteUserDialog;
import com.zaltabex.module_user.dialog.PickAvatarDialog;
import com.zaltabex.module_user.dialog.UserTipDialog;
import com.zaltabex.userserver.BillingServer;
import com.zaltabex.userserver.SignInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The user centre from the settings screen: log in, user info, avatar, info download, log out,
 * account deletion and the VIP page, with the sign-in and billing stand-ins behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * Every login here uses this number, and after a successful login the stored user name equals
     * it, which several assertions rely on.
     */
    private static final String PHONE = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller built through start, including the settings screen and each activity
     * pushed by next, so closeAll can close them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Stays open under each pushed activity, so its title and VIP label show whether a login-state
     * change reached it.
     */
    private MainSettingActivity settings;

    /**
     * Order matters here: routing is set and the stored login is cleared before
     * MainSettingActivity starts, so the screen is built with no stored user.
     */
    @Before
    public void openSettings() throws Exception {
        EditorTestSupport.routeFromThisApp();
        UserInfoUtils.getInstance().clearLoginInfo();
        settings = start(Robolectric.buildActivity(MainSettingActivity.class));
    }

    /**
     * setPaid is a static call, so the flag would otherwise carry over into the next test. Closing
     * each controller ends its activity.
     */
    @After
    public void closeAll() {
        BillingServer.setPaid(false);
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    /**
     * setup runs the activity through create, start, resume and visible. The looper is then
     * drained so work posted during startup finishes before the caller reads any views.
     */
    private <T extends Activity> T start(ActivityController<T> controller) {
        controllers.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** The activity the last navigation started, started as the system would. */
    private <T extends Activity> T next(Class<T> cls) {
        // Each call consumes one intent from the shadow's queue. If nothing was started since the
        // last call, this returns null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the captured intent gives the new activity the same extras the app put in
        // it.
        return start(Robolectric.buildActivity(cls, intent));
    }

    private static void idle() {
        // Runs only the tasks already due on the paused main looper. Delayed tasks stay queued,
        // which is why some tests call idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        try {
            // QuickClickUtils drops a tap within 300 ms of the one before
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // performClick returns false when no click listener is set, so this also checks that the
        // tap reached a handler.
        assertTrue(view.performClick());
        idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private LoginActivity openLogin() {
        tap(settings.getBinding().userInfoContainer);
        return next(LoginActivity.class);
    }

    private void fillIn(LoginActivity login, String phone, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.etInputPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etInputPassword)).setText(password);
        // The agreement box flips on each tap, so it is tapped only when its state differs from
        // the wanted one. Tapping it unconditionally would invert a box that already matches.
        if (agree != login.findViewById(R.id.checkView).isSelected()) {
            tap(login, R.id.checkView);
        }
        // Submitting is part of fillIn, so each call is exactly one login attempt, and callers
        // read the toast or login state it leaves behind.
        tap(login, R.id.btnLogin);
    }

    private void logIn() {
        fillIn(openLogin(), PHONE, "secret", true);
        assertTrue(UserInfoUtils.getInstance().isLogin());
    }

    private UserInfoActivity openUserInfo() {
        logIn();
        // The same header row opens login when logged out and user info once logged in, which is
        // why UserInfoActivity is expected here.
        tap(settings.getBinding().userInfoContainer);
        return next(UserInfoActivity.class);
    }

    private String settingsTitle() {
        return settings.getBinding().tvTitle.getText().toString();
    }

    @Test
    public void logInFromSettingsKeepsPlainUser() {
        LoginActivity login = openLogin();
        // Submitting the untouched form is refused with the phone-number prompt.
        tap(login, R.id.btnLogin);
        assertEquals("请输入手机号", lastToast());

        fillIn(login, PHONE, "secret", true);
        // A successful login finishes LoginActivity. Settings, still underneath, then shows the
        // user-centre title and the open-now VIP label for a non-VIP user.
        assertTrue(login.isFinishing());
        UserInfoEntity user = UserInfoUtils.getInstance().getUserInfoEntity();
        assertFalse(user.getToken().isEmpty());
        assertEquals(PHONE, user.getUserInfo().getUser_name());
        assertFalse(UserInfoUtils.getInstance().isVip());
        assertEquals("用户中心", settingsTitle());
        assertEquals("立即开通", settings.getBinding().tvVip.getText().toString());
    }

    @Test
    public void loginRefusesIncompleteFormsWrongPasswordAndUnavailableServices() {
        LoginActivity login = openLogin();
        // Each incomplete form gets its own prompt: first an empty password, then a missing
        // agreement even though both fields are filled.
        fillIn(login, PHONE, "", true);
        assertEquals("请输入密码", lastToast());
        fillIn(login, PHONE, "secret", false);
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", lastToast());
        assertFalse(UserInfoUtils.getInstance().isLogin());

        EditText password = login.findViewById(R.id.etInputPassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye icon switches the password field from masked to plain text.
        tap(login, R.id.ivChangePwdStatus);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The toasts are reset before each tap, so the unavailable message must come from that
        // entry and not from an earlier one.
        for (int id : new int[]{R.id.tvWxLogin, R.id.btnOneKeyLogin, R.id.tvRegister, R.id.tvForgetPassword}) {
            ShadowToast.reset();
            tap(login, id);
            assertEquals(SignInServer.UNAVAILABLE, lastToast());
        }

        // After this login is cleared, a second LoginActivity rejects the wrong password with the
        // error toast, stays open and stores no user.
        fillIn(login, PHONE, "secret", true);
        UserInfoUtils.getInstance().clearLoginInfo();
        LoginActivity again = openLogin();
        fillIn(again, PHONE, "wrong", true);
        assertEquals("手机号或密码错误", lastToast());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertFalse(again.isFinishing());
    }

    @Test
    public void userInfoShowsIdsAndVipRows() {
        UserInfoActivity info = openUserInfo();
        UserInfoEntity.UserInfoBean user = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
        assertEquals(String.valueOf(user.getUser_id()), text(info, R.id.tvUserId));
        assertEquals(user.getShare_id(), text(info, R.id.tvShardId));
        // For a plain user the VIP rows are still shown, with the ordinary level and zero days
        // remaining.
        assertEquals(View.VISIBLE, info.findViewById(R.id.vipLevelContainer).getVisibility());
        assertEquals("普通用户", text(info, R.id.tvVipLevel));
        assertEquals("0天", text(info, R.id.tvVipDay));
    }

    @Test
    public void pickedAvatarIsSaved() {
        UserInfoActivity info = openUserInfo();
        tap(info, R.id.cvUserHead);
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof PickAvatarDialog);
        RecyclerView avatars = dialog.findViewById(R.id.rclAvatar);
        // The picker offers 100 avatars. Tapping position 1 closes the dialog and stores that
        // avatar's address under IMG_AVATAR.
        assertEquals(100, avatars.getAdapter().getItemCount());
        tap(avatars.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(dialog.isShowing());
        assertEquals("https://static.avatars.example/default/avatar/Upstream2.png",
                MmkvUtils.get(UserInfoActivity.IMG_AVATAR, ""));
    }

    @Test
    public void infoFileIsWrittenOnlyWithStoragePermission() throws Exception {
        UserInfoActivity info = openUserInfo();
        File file = new File(Environment.getExternalStoragePublicDirectory("Download"), "个人信息副本.txt");
        tap(info, R.id.tvInfoDownload);
        // Without the storage permissions the tap writes no file.
        assertFalse(file.exists());

        // Once both storage permissions are granted, the same tap writes the nickname, user ID,
        // VIP level and days remaining, one per line, in UTF-8.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(info, R.id.tvInfoDownload);
        UserInfoEntity.UserInfoBean user = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
        assertEquals("昵称：" + PHONE + "\n用户ID：" + user.getUser_id() + "\nvip等级：普通用户\nvip剩余天数：0天\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Advancing the clock one second runs the delayed tasks, after which the saved-to-Download
        // toast is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("您的个人信息已经保存在手机存储里的Download文件夹。", lastToast());
    }

    @Test
    public void logOutClearsUserAndCloses() {
        UserInfoActivity info = openUserInfo();
        tap(info, R.id.btnLoginOut);
        // The logout state is checked only after the looper advances one second. By then the user
        // is cleared, UserInfoActivity is finishing and settings shows the log-in/register title
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertTrue(info.isFinishing());
        assertEquals("登录/注册", settingsTitle());
    }

    @Test
    public void deletedPhoneAccountIsRemoved() {
        UserInfoActivity info = openUserInfo();
        // The token is read now because the deletion clears the stored user, and the token is
        // still needed to query the server afterwards.
        String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
        tap(info, R.id.btnDeleteUser);
        Dialog ask = shownDialog();
        assertTrue(ask instanceof DeleteUserDialog);
        // The left button of the confirmation dialog leads on to DeleteAccountActivity.
        tap(ask.findViewById(R.id.btnDialogLeft));

        DeleteAccountActivity delete = next(DeleteAccountActivity.class);
        tap(delete, R.id.btnConfirmDelete);
        assertTrue(delete.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertEquals("登录/注册", settingsTitle());
        // The success tip is shown at once. UserInfoActivity is asserted finished only after the
        // looper advances two more seconds.
        UserTipDialog tip = (UserTipDialog) shownDialog();
        assertEquals("注销成功", ((TextView) tip.findViewById(R.id.tvTipStr)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(info.isFinishing());

        // The deleted account's old token must return no user. idle drains the main looper so that
        // a callback posted there runs before the test ends.
        SignInServer.getUserInfo(app, token, (user, error) -> assertNull(user));
        idle();
    }

    private OpenVipActivity openVip() {
        logIn();
        tap(settings.getBinding().clVip);
        return next(OpenVipActivity.class);
    }

    /**
     * Registering a package with this name in the shadow package manager is what makes the app
     * treat the payment client as installed.
     */
    private void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
    }

    @Test
    public void vipPageListsGoodsAndUnpaidPaymentIsRefused() {
        OpenVipActivity vip = openVip();
        RecyclerView goods = vip.findViewById(R.id.rclGoods);
        // The page shows five goods and six feature tiles, and the subscription text ends with the
        // subscription-notes link.
        assertEquals(5, goods.getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) vip.findViewById(R.id.rclFunctions)).getAdapter().getItemCount());
        assertTrue(text(vip, R.id.tvSubscribe).endsWith("《订阅须知》"));
        int[] tapped = {-1};
        VipPriceAdapter prices = (VipPriceAdapter) goods.getAdapter();
        // Replacing the click callback records the tapped position while the adapter still moves
        // its own selection, so both the callback and getCurrentPosition report item 2.
        prices.setOnItemClick((position, good) -> tapped[0] = position);
        tap(goods.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, tapped[0]);
        assertEquals(2, prices.getCurrentPosition());

        tap(vip, R.id.btnPay);
        BottomSheetDialog pay = (BottomSheetDialog) shownDialog();
        // The pay sheet describes the selected item 2 as continuous monthly billing at 15 yuan.
        assertEquals("连续包月", ((TextView) pay.findViewById(R.id.tvVipDesc)).getText().toString());
        assertEquals("¥15", ((TextView) pay.findViewById(R.id.tvVipPrice)).getText().toString());
        tap(pay.findViewById(R.id.btnAliPay));
        assertEquals("请先安装支付宝客户端！", lastToast());

        installAlipay();
        tap(pay.findViewById(R.id.btnAliPay));
        // With the client installed but payment left unpaid, the attempt reports that payment did
        // not complete. The loop then checks that no dialog other than the pay sheet is still
        // showing.
        assertEquals("支付未完成", lastToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog == pay || !dialog.isShowing());
        }
        assertFalse(UserInfoUtils.getInstance().isVip());
        // The feature at position 2 stays locked: the check returns false, and the last toast asks
        // the user to open a membership first.
        assertFalse(PublicFunction.checkCanUsedByPosition(2, true));
        assertEquals("开通会员后即可使用该功能", lastToast());
    }

    @Test
    public void paymentSetPaidByTestMakesUserVip() {
        // With the paid flag set, the same flow as the refused case now makes the user a VIP.
        BillingServer.setPaid(true);
        OpenVipActivity vip = openVip();
        RecyclerView goods = vip.findViewById(R.id.rclGoods);
        // Item 3 is the yearly membership, which getVipNameByType reads back after payment.
        tap(goods.findViewHolderForAdapterPosition(3).itemView);
        tap(vip, R.id.btnPay);
        installAlipay();
        tap(shownDialog().findViewById(R.id.btnAliPay));
        // Membership is checked after the looper advances one second, by which time settings has
        // switched its VIP label to view details.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(UserInfoUtils.getInstance().isVip());
        assertEquals("年度会员", UserInfoUtils.getInstance().getVipNameByType());
        assertEquals("查看详情", settings.getBinding().tvVip.getText().toString());
        assertTrue(PublicFunction.checkCanUsedByPosition(2, false));
    }

    @Test
    public void startRefreshesStoredUserFromServer() {
        logIn();
        UserInfoEntity stored = UserInfoUtils.getInstance().getUserInfoEntity();
        String shareId = stored.getUserInfo().getShare_id();
        // The share id is overwritten locally so that a refresh becomes visible: starting
        // MainActivity must restore the server's original value.
        stored.getUserInfo().setShare_id("stale");
        UserInfoUtils.getInstance().setUserInfoEntity(stored);

        start(Robolectric.buildActivity(MainActivity.class));
        assertEquals(shareId, UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getShare_id());
    }
}
