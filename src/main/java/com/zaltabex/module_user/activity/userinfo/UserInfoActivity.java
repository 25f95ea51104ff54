/*
 * Shows the signed-in user's account page: avatar, user id and share id, plus VIP level and
 * remaining days when payment is switched on. It also offers opening VIP, logging out, deleting
 * the account and saving the account details to a text file. onCreate inflates the binding,
 * registers with EventBus, restores the saved avatar and calls initUserInfo, which either fetches
 * fresh data through UserViewModel or renders what UserInfoUtils already holds. The fetch result
 * returns through the userInfoGetSuccess LiveData into setUserInfo. Logout, deletion and profile
 * updates from elsewhere arrive as EventBus events on the main thread, and a logged-out user is
 * sent away by finish.
 */
package com.zaltabex.module_user.activity.userinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.ThirdLoginInfoEntity;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.ImageLoadManager;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityUserInfoBinding;
import com.zaltabex.module_user.dialog.DeleteUserDialog;
import com.zaltabex.module_user.dialog.PickAvatarDialog;
import com.zaltabex.module_user.dialog.UserTipDialog;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.utils.FileUtils;
import com.zaltabex.module_user.utils.PermissionUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityUserInfoBinding binding;
    /**
     * Created with the activity and returned from setBaseViewModel, so the base class and this
     * screen use the same instance.
     */
    private final UserViewModel userViewModel = new UserViewModel();
    private DeleteUserDialog deleteUserDialog;
    private PromptDialog promptDialog;
    private PickAvatarDialog pickAvatarDialog;
    /**
     * Key under which MmkvUtils stores the picked avatar string; onCreate reads it back so the
     * chosen avatar is shown on later visits.
     */
    public static final String IMG_AVATAR = "IMG_AVATAR";

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    private void initPickAvatarDialog() {
        pickAvatarDialog = new PickAvatarDialog(this);
        pickAvatarDialog.setPicklistener(new OnBaseClick<String>() {
            @Override
            public void onClick(String data) {
                // Saving before loading lets the next onCreate show the same avatar without
                // reopening the picker.
                MmkvUtils.save(IMG_AVATAR, data);
                ImageLoadManager.loadForImageView(binding.cvUserHead, data);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy; event receives posts only between the two
        // calls.
        EventBus.getDefault().register(this);
        binding.ivClose.setOnClickListener(v -> onBackPressed());
        promptDialog = new PromptDialog(this);
        initPickAvatarDialog();
        // An empty default means no avatar was ever picked, so the layout's own image is left in
        // place.
        String userAvatar = MmkvUtils.get(IMG_AVATAR, "");
        if (userAvatar != null && !userAvatar.isEmpty()) {
            ImageLoadManager.loadForImageView(binding.cvUserHead, userAvatar);
        }
        // initUserInfo may call finish, but onCreate still runs to the end, so the click listeners
        // and the observer are set up either way.
        initUserInfo();
        setOnClick();
        // Fires after getUserInfo in initUserInfo succeeds; the entity argument is ignored and
        // setUserInfo reads UserInfoUtils instead.
        userViewModel.userInfoGetSuccess.observe(this, userInfoEntity -> {
            setUserInfo();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the VIP views follow the pay switch even if it changed
        // while another screen was on top.
        if (!SwitchKeyUtils.getPayStatus()) {
            binding.vipLevelContainer.setVisibility(View.GONE);
            binding.vipDayContainer.setVisibility(View.GONE);
            binding.rlVipContainer.setVisibility(View.GONE);
        } else {
            binding.vipLevelContainer.setVisibility(View.VISIBLE);
            binding.vipDayContainer.setVisibility(View.VISIBLE);
            binding.rlVipContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.btnLoginOut.setVisibility(View.VISIBLE);
            binding.btnDeleteUser.setVisibility(View.VISIBLE);
            // A stored token lets the server be asked for fresh data; without one, the cached
            // entity is shown as it is.
            if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserInfoEntity().getToken())) {
                userViewModel.getUserInfo(UserInfoActivity.this, UserInfoUtils.getInstance().getUserInfoEntity().getToken());
            } else {
                setUserInfo();
            }
        } else {
            binding.btnLoginOut.setVisibility(View.GONE);
            binding.btnDeleteUser.setVisibility(View.GONE);
            // A logged-out user is never shown this page; hiding the buttons only matters until
            // finish takes effect.
            finish();
        }
    }


    private void setOnClick() {
        binding.tvOpenVip.setOnClickListener(this);
        binding.btnDeleteUser.setOnClickListener(this);
        binding.btnLoginOut.setOnClickListener(this);
        binding.tvInfoDownload.setOnClickListener(this);
        binding.cvUserHead.setOnClickListener(this);
    }

    /**
     * vip等级
     */
    public void showVipLevel() {
        binding.tvVipLevel.setText(UserInfoUtils.getInstance().getVipNameByType());
        binding.tvVipDay.setText(UserInfoUtils.getInstance().getShowVipDaysByType());
    }


    /**
     * 退出登录时关闭页面；注销成功时弹出提示，提示关闭后关闭页面；用户信息更新时刷新显示。
     *
     * @param eventEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.LOGIN_OUT) {
            finish();
        }
        if (eventEntity.getCode() == EventBusConstants.DELETE_USER) {
            // The page stays open until the success tip is dismissed, and only then closes.
            UserTipDialog.show(this, R.mipmap.user_icon_success_01, "注销成功").setOnDismissListener(dialog -> finish());
        }
        if(eventEntity.getCode()==EventBusConstants.UPDATE_USER_INFO){
            setUserInfo();
        }
    }

    /**
     * 快速重复点击时直接返回。
     * <p>
     * 开通VIP：通过ARouter跳转到开通VIP页面。
     * <p>
     * 注销账号：已登录时弹出注销提示窗。
     * <p>
     * 退出登录：清除登录信息，发送退出登录事件并关闭页面。
     * <p>
     * 个人信息下载：sdk不低于23时先申请存储权限，全部授权后执行downloadUserinfo；否则直接执行downloadUserinfo。
     * <p>
     * 点击头像：弹出选择头像弹窗。
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // One throttle covers every view handled below, so a fast repeat tap returns before any
        // branch runs.
        if (QuickClickUtils.isFastClick()) return;
        int viewId = v.getId();
        if (viewId == R.id.tvOpenVip) {
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();

        } else if (viewId == R.id.btnDeleteUser) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                return;
            }
            showDeleteUserTipsDialog();

        } else if (viewId == R.id.btnLoginOut) {
            showLoadingDialog("正在退出登录...");
            // The one-second delay keeps the loading dialog visible; after it, the login info is
            // cleared, LOGIN_OUT is posted and the page closes, in that order.
            binding.btnLoginOut.postDelayed(() -> {
                UserInfoUtils.getInstance().clearLoginInfo();
                hideLoadingDialog();
                EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
                finish();
            }, 1000);

        } else if (viewId == R.id.tvInfoDownload) {
            // Storage permissions need a runtime request from API 23; if any permission is denied,
            // the callback does nothing, so no file is written and no message is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissionArray = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                PermissionUtil.requestPermisions(UserInfoActivity.this,
                        permissionArray, (isAllGranted, grantedList, deniedList) -> {
                    if (isAllGranted) {
                        downloadUserinfo();
                    }
                });
            } else {
                downloadUserinfo();
            }

        } else if (viewId == R.id.cvUserHead) {
            pickAvatarDialog.show();
        }
    }

    /**
     * Message 1 shows the saving prompt; message 2 hides it and toasts dlstr, which
     * downloadUserinfo sets before sending 2, so the toast names the location actually used.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    promptDialog.showLoading("保存中...");
                    break;
                case 2:
                    promptDialog.dismiss();
                    ToastUtils.showLong(dlstr);
                    break;
            }
        }
    };

    /**
     * Default toast text; each download overwrites it with the wording for the branch taken.
     */
    private String dlstr = "您的个人信息已经保存在手机存储里。";

    public void downloadUserinfo() {
        mHandler.sendEmptyMessage(1);
        String nickName = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name();
        String userId = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_id() + "";
        String vipName = UserInfoUtils.getInstance().getVipNameByType();
        String vipDays = UserInfoUtils.getInstance().getShowVipDaysByType();
        String textContent = "";
        // With payment switched off, the VIP lines are left out and the file holds only two lines,
        // the nickname and the user id.
        if (SwitchKeyUtils.getPayStatus()) {
            textContent = "昵称：" + nickName + "\n"
                    + "用户ID：" + userId + "\n"
                    + "vip等级：" + vipName + "\n"
                    + "vip剩余天数：" + vipDays + "\n";
        } else {
            textContent = "昵称：" + nickName + "\n" + "用户ID：" + userId + "\n";
        }

        // Only above API 29, that is from API 30, does the file go to the public Download folder
        // through saveTxt2Public; API 29 and lower write to FileUtils.getFilepath().
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            dlstr = "您的个人信息已经保存在手机存储里的Download文件夹。";
            FileUtils.saveTxt2Public(UserInfoActivity.this, "个人信息副本.txt", textContent, "Download");
        } else {
            dlstr = "您的个人信息已经保存在手机存储里。";
            FileUtils.writeTxtToFile(textContent, FileUtils.getFilepath());
        }
        // Message 1 is handled only after this method returns, so the prompt appears once the
        // write is done and stays for about one second before the toast.
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * 如果账号是手机号登录，就跳转到注销账号页面，如果是微信授权登录，就提示去注销
     */
    private void showDeleteUserTipsDialog() {
        deleteUserDialog = new DeleteUserDialog(this);
        deleteUserDialog.setOnButtonClickListener(new DeleteUserDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                if (UserInfoUtils.getInstance().isPhoneNum()) {
                    //是手机号码
                    ARouter.getInstance().build("/usermodule/route/USER_DELETE_ACCOUNT").navigation();
                } else {
                    // A null or empty login list leaves the account type unknown, so deletion
                    // stops at a toast instead of opening either flow.
                    List<ThirdLoginInfoEntity> loginList = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getLogin_list();
                    if (loginList != null && loginList.size() > 0) {
                        //是微信登录
                        showWxLogOutDialog();
                    } else {
                        showToast("账号异常，请联系客服进行注销！");
                    }
                }
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        deleteUserDialog.show();
    }

    private void showWxLogOutDialog() {
        // Replaces the reference in deleteUserDialog with a second dialog; its left button starts
        // verification through the view model, and the right button has no action of its own.
        deleteUserDialog = new DeleteUserDialog(this, "", "因您正在注销微信登录账号信息，需要再次验证您的微信身份信息，验证成功后将清除微信登录账号数据", "微信验证", "取消验证");
        deleteUserDialog.setOnButtonClickListener(new DeleteUserDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                userViewModel.verificationWxToLogOut(UserInfoActivity.this);
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        deleteUserDialog.show();
    }


    private void setUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            // When the user is logged in but has no entity, the views are left untouched and the
            // page stays open.
            if (UserInfoUtils.getInstance().getUserInfoEntity() != null) {
                UserInfoEntity.UserInfoBean userInfo = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
                //显示用户id
                binding.tvUserId.setText(userInfo.getUser_id() + "");
                showVipLevel();

                // Same visibility rule as onResume, applied again whenever fresh user info
                // arrives.
                if (SwitchKeyUtils.getPayStatus()) {
                    binding.vipDayContainer.setVisibility(View.VISIBLE);
                    binding.vipLevelContainer.setVisibility(View.VISIBLE);
                    binding.rlVipContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.vipDayContainer.setVisibility(View.GONE);
                    binding.vipLevelContainer.setVisibility(View.GONE);
                    binding.rlVipContainer.setVisibility(View.GONE);
                }
                binding.tvShardId.setText(userInfo.getShare_id());
            }
        } else {
            finish();
        }
    }

    //回调结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, so third-party authorisation or share flows started
        // from this screen can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing mHandler's queue stop events and pending save messages from
        // reaching the destroyed page.
        EventBus.getDefault().unregister(this);

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
