/*
 * Shows the VIP purchase screen: it loads the goods list through UserViewModel, lists the goods
 * and a horizontal row of feature cards, and lets the user pay for the chosen good through WeChat
 * or Alipay in a bottom sheet. currentGood is set to the first good when the list arrives, or to a
 * tapped good, and it drives the bottom-sheet text, the auto-renew notice and which pay buttons
 * are visible. Paying runs checkPay, then an installed-app check, then checkUserIsSubscribeActive,
 * which hands currentGood and payChannel to the view model. Success can arrive by an EventBus
 * PAY_SUCCESS event, by otherStatusData code 2, or in onResume; each of these goes through
 * handlerPaySuccess. Alipay subscription results carried by the launch intent or a new intent are
 * passed to the view model.
 */
package com.zaltabex.module_user.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.adapter.VipDescAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.databinding.DialogBottomVipPayBinding;
import com.zaltabex.module_user.dialog.SubscribeDialog;
import com.zaltabex.module_user.model.Function;
import com.zaltabex.module_user.model.UserViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */
public class OpenVipActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityOpenVipBinding binding;
    DialogBottomVipPayBinding bottomBinding;
    BottomSheetDialog bottomSheetDialog;
    private VipPriceAdapter vipPriceAdapter;
    int funType = 0;
    int parameterFrom = 0;
    private List<GoodsEntity> goodsEntityList;
    private GoodsEntity currentGood;
    /**
     * Starts as "-1" until a pay button is tapped or a subscription good forces the Alipay
     * channel.
     */
    private String payChannel = "-1";
    private final UserViewModel userViewModel = new UserViewModel();
    /**
     * Set true when a payment request is sent, so that onResume can treat the return to this
     * screen as a finished payment; onResume clears it.
     */
    public boolean isPay = false;

    /**
     * Hands the base activity this screen's single UserViewModel instance, so both share the same
     * LiveData.
     */
    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The bottom sheet is built before initData runs, because initData calls
        // checkWechatPayOpen, which changes the bottom sheet's WeChat button.
        initBottomSheetDialog();
        // Registration is matched by the unregister call in onDestroy; event() receives the pay
        // results.
        EventBus.getDefault().register(this);
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnBuyKnow.setOnClickListener(v -> PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL));
        // Observers are attached before initData requests the goods list, so the list is not
        // missed when it arrives.
        registerObserver();
        initData();
        initVipDesc();
        if (userViewModel != null) {
            // Passes the launch intent so an Alipay subscription result is handled; at this point
            // the goods have usually not loaded yet, so currentGood may still be null.
            userViewModel.handlerZfbSubscribeResult(getIntent(), OpenVipActivity.this, currentGood);
        }
    }

    /**
     * Both pay buttons only record a channel and then go through the same checkPay path.
     */
    private void initBottomSheetDialog() {
        bottomBinding = DialogBottomVipPayBinding.inflate(getLayoutInflater());
        bottomSheetDialog = new BottomSheetDialog(this, R.style.StyleBaseDialog);
        bottomSheetDialog.setContentView(bottomBinding.getRoot());
        bottomBinding.btnWechatPay.setOnClickListener(this::btnPayWayWX);
        bottomBinding.btnAliPay.setOnClickListener(this::btnPayWayAli);
    }

    /**
     * 生成会员描述列表
     */
    private void initVipDesc() {
        // A fixed list of six feature cards, each with an icon, a Chinese label and an English
        // label split over two lines.
        ArrayList<Function> functionList = new ArrayList<>();
        functionList.add(new Function(R.mipmap.icon_gszh1,"格式转换","Format\nConversion"));
        functionList.add(new Function(R.mipmap.icon_rsfl1,"人声分离","Vocal\nSeparation"));
        functionList.add(new Function(R.mipmap.icon_yptq1,"音频提取","Audio\nExtraction"));
        functionList.add(new Function(R.mipmap.icon_hyhc1,"混音合成","Remix\nSynthesis"));
        functionList.add(new Function(R.mipmap.icon_bsbd1,"变速变调","Variable\nPitch"));
        functionList.add(new Function(R.mipmap.icon_ltshr1,"立体声环绕","Stereo\nSurround"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rclFunctions.setLayoutManager(manager);
        // Adds spacing between the feature cards of 22dp and 15dp, converted to pixels for the
        // current screen density.
        CustomItemDecoration customItemDecoration = new CustomItemDecoration(this, ConvertUtils.dp2px(22f), ConvertUtils.dp2px(15f));
        binding.rclFunctions.addItemDecoration(customItemDecoration);
        VipDescAdapter vipDescAdapter = new VipDescAdapter(functionList);
        binding.rclFunctions.setAdapter(vipDescAdapter);
    }

    /**
     * Copies the chosen good's name and its price, prefixed with ¥, into the bottom sheet; a good
     * with price 18 shows as ¥18.
     */
    private void updateBottom(GoodsEntity currentGood) {
        bottomBinding.tvVipDesc.setText(currentGood.getGoods_name());
        bottomBinding.tvVipPrice.setText("¥" + currentGood.getGoods_price());
    }

    /**
     * 数据初始化
     * 获取会员商品
     */
    private void initData() {
        // Only logged-in users get the goods list and its request; anyone else sees a toast and
        // the screen closes.
        if (UserInfoUtils.getInstance().isLogin()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.rclGoods.setLayoutManager(layoutManager);
            goodsEntityList = new ArrayList<>();
            vipPriceAdapter = new VipPriceAdapter(this, goodsEntityList);
            // Tapping a good makes it currentGood and refreshes the subscription notice and the
            // bottom sheet, the same steps the goods observer runs for the first item.
            vipPriceAdapter.setOnItemClick((position, currentGoods) -> {
                currentGood = currentGoods;
                initSubscribeText();
                updateBottom(currentGoods);
            });
            binding.rclGoods.setAdapter(vipPriceAdapter);
            userViewModel.getGoodsList(this);
        } else {
            ToastUtils.showShort("未登录");
            finish();
        }
        binding.btnPay.setOnClickListener(OpenVipActivity.this);
        // Sets the WeChat button's starting visibility; initSubscribeText may override it later
        // for subscription goods.
        checkWechatPayOpen();
    }

    @Override
    public void onClick(View v) {
        // Both the fast-click check and the null check must pass before the pay sheet opens.
        // currentGood stays null until the goods list has arrived.
        if (QuickClickUtils.isFastClick()) return;
        if (currentGood == null) return;
        int viewId = v.getId();
        if (viewId == R.id.btnPay) {
            bottomSheetDialog.show();
        }
    }

    /**
     * 微信支付
     */
    private void btnPayWayWX(View v) {
        payChannel = AppConfigInfo.PAY_CHANNEL_WECHAT;
        checkPay();
    }

    /**
     * 支付宝支付
     */
    private void btnPayWayAli(View v) {
        payChannel = AppConfigInfo.PAY_CHANNEL_ZFB;
        checkPay();
    }

    /**
     * Any channel other than Alipay is handled as WeChat. Each branch requires the matching app to
     * be installed before the subscription check runs.
     */
    private void checkPay() {
        if (TextUtils.equals(payChannel, AppConfigInfo.PAY_CHANNEL_ZFB)) {
            if (CommonUtils.checkAliPayInstalled(this)) {
                checkUserIsSubscribeActive();
            } else {
                showToast("请先安装支付宝客户端！");
            }
        } else {
            if (CommonUtils.isWeixinAvilible(this)) {
                checkUserIsSubscribeActive();
            } else {
                showToast("请先安装微信客户端！");
            }
        }
    }

    private void checkWechatPayOpen() {
        // When the WeChat pay type is 2, the WeChat button is always shown. Otherwise it is hidden
        // if the configured WeChat app id or secret starts with "xxxx".
        if (SwitchKeyUtils.getWechatPayType() == 2) {
            bottomBinding.btnWechatPay.setVisibility(View.VISIBLE);
        } else {
            // 未配置微信参数时隐藏微信支付
            if (AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") ||
                    AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")) {
                bottomBinding.btnWechatPay.setVisibility(View.INVISIBLE);
            } else {
                bottomBinding.btnWechatPay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles an Alipay subscription result that arrives as a new intent while this activity is
     * still alive.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (userViewModel != null) {
            userViewModel.handlerZfbSubscribeResult(intent, OpenVipActivity.this, currentGood);
        }
    }

    /**
     * Permanent VIP users are stopped here with a toast before isPay is set, so onResume will not
     * treat their return as a payment.
     */
    private void checkUserIsSubscribeActive() {
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
            return;
        }
        if (userViewModel != null) {
            isPay = true;
            userViewModel.checkIsSubscribeZfbActive(this, currentGood, payChannel);
        }
    }

    /**
     * 支付宝免密代扣签署协议文案
     */
    private void initSubscribeText() {
        // A vip_type above 100 marks an auto-renewing good: the screen shows the renewal notice,
        // hides WeChat and forces the Alipay channel. Other goods hide the notice and restore the
        // WeChat button through checkWechatPayOpen.
        if (currentGood.getVip_type() > 100) {
            binding.tvSubscribe.setVisibility(View.VISIBLE);
            bottomBinding.btnWechatPay.setVisibility(View.INVISIBLE);
            payChannel = AppConfigInfo.PAY_CHANNEL_ZFB;
            String txt = "到期自动续费：¥" + currentGood.getRenew_price() + "  可随时取消 《订阅须知》";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(txt);
            // The clickable span covers the last 6 characters, which are exactly 《订阅须知》; tapping
            // them opens SubscribeDialog. The span drops the underline and uses
            // vipCenterSubTextColor.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(OpenVipActivity.this, R.color.vipCenterSubTextColor));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    SubscribeDialog dialog = new SubscribeDialog(OpenVipActivity.this);
                    dialog.show();
                }
            }, txt.length() - 6, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvSubscribe.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.tvSubscribe.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.tvSubscribe.setVisibility(View.INVISIBLE);
            checkWechatPayOpen();
        }
    }

    /**
     * EventBus 接收消息
     *
     * @param entity 消息的实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity entity) {
        // A pay error only hides the loading dialog. A pay success starts the delayed user-info
        // refresh.
        if (entity.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        if (entity.getCode() == EventBusConstants.PAY_SUCCESS) {
            handlerPaySuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        // Unregisters from EventBus so events are no longer delivered to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 注册监听指定事件
     */
    private void registerObserver() {
        userViewModel.goodsList.observe(this, new Observer<List<GoodsEntity>>() {
            @Override
            public void onChanged(List<GoodsEntity> goodsEntities) {
                goodsEntityList = goodsEntities;
                // Selects the first good by default; this assumes the delivered list has at least
                // one element.
                currentGood = goodsEntityList.get(0);
                initSubscribeText();
                updateBottom(goodsEntityList.get(0));
                if (vipPriceAdapter != null) {
                    vipPriceAdapter.refreshData(goodsEntityList);
                }
            }
        });

        userViewModel.otherStatusData.observe(this, data -> {
            // Code 2 is handled as a successful payment. Code 3 and any other code cause no
            // action.
            if (data.getCode() == 2) {
                handlerPaySuccess();

            } else if (data.getCode() == 3) {

            }
        });

        // The sign status is observed, but nothing is done with its value.
        userViewModel.signStatus.observe(this, signStatusEntity -> {

        });

    }

    /**
     * 支付成功
     */
    private void handlerPaySuccess() {
        // The loading dialog stays visible until a pay error or onDestroy hides it. The user-info
        // refresh runs 1000 ms later on the pay button's view, with the good that was just bought.
        showLoadingDialog();
        binding.btnPay.postDelayed(() -> userViewModel.updateUserInfo(OpenVipActivity.this, currentGood), 1000);
    }

    /**
     * 发起支付后返回页面时按支付成功处理
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only when the WeChat pay type is 2 does returning after a payment request count as
        // success. isPay is cleared on every resume, so a later return does not repeat the success
        // handling.
        if (isPay && SwitchKeyUtils.getWechatPayType() == 2) {
            handlerPaySuccess();
        }
        isPay = false;
    }

}
