/*
 * Runs the sign-in screen: it reads phone and password from the layout, checks them together with
 * the agreement tick, and hands a valid pair to UserViewModel, whose loading and finish requests
 * the base activity carries out. The four other sign-in buttons all go to signInUnavailable.
 */
package com.zaltabex.module_user.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.model.UserViewModel;

/**
 * Sign-in with phone number and password; the other ways of signing in go to the sign-in server
 * too.
 */
public class LoginActivity extends UserViewModelBaseActivity {
    private ActivityLoginBinding binding;
    /**
     * Created with the activity, before onCreate, because the base onCreate calls setBaseViewModel
     * and observes it before this class's onCreate body runs.
     */
    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: it registers the loading and finish observers on userViewModel.
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());
        // The box's selected state is the agreement flag that login() checks; each tap flips it.
        binding.checkView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.tvPrivacy.setOnClickListener(v -> ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation());
        binding.ivChangePwdStatus.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            // Selected means the password is shown as plain text; the cursor is then put back at
            // the end of the text.
            binding.etInputPassword.setTransformationMethod(v.isSelected()
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            binding.etInputPassword.setSelection(binding.etInputPassword.length());
        });
        binding.btnLogin.setOnClickListener(v -> login());
        View.OnClickListener unavailable = v -> userViewModel.signInUnavailable();
        binding.btnOneKeyLogin.setOnClickListener(unavailable);
        binding.tvWxLogin.setOnClickListener(unavailable);
        binding.tvRegister.setOnClickListener(unavailable);
        binding.tvForgetPassword.setOnClickListener(unavailable);
    }

    private void login() {
        String phone = binding.etInputPhone.getText().toString().trim();
        // Only the phone is trimmed, so spaces in a password are sent as typed.
        String password = binding.etInputPassword.getText().toString();
        // Checks run in this order and only the first failure is toasted: a phone of only spaces
        // trims to empty and gets the phone message even when the password is empty too.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (!binding.checkView.isSelected()) {
            showToast("请先阅读并同意《用户协议》和《隐私政策》");
        } else {
            userViewModel.loginByPhone(this, phone, password);
        }
    }
}
