// Stand-in for the maker's billing server (VIP catalogue and payments): the catalogue ships with the app (res/raw/vip_goods.json); every payment answers unpaid unless a test has called setPaid(true).
package com.zaltabex.userserver;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.module_user.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class BillingServer {
    private static boolean paid = false;

    /**
     * For tests only: whether the payments that follow are answered as paid.
     */
    @VisibleForTesting
    public static void setPaid(boolean paid) {
        BillingServer.paid = paid;
    }

    public static void getGoodsList(Context context, SignInServer.Callback<List<GoodsEntity>> callback) {
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.vip_goods), StandardCharsets.UTF_8)) {
            List<GoodsEntity> goods = new Gson().fromJson(reader, new TypeToken<List<GoodsEntity>>() {
            }.getType());
            SignInServer.answer(callback, goods, null);
        } catch (Exception e) {
            SignInServer.answer(callback, null, "获取会员商品失败");
        }
    }

    /**
     * Charges the goods to the token's account on the pay channel; a paid order adds its VIP time
     * to the account.
     */
    public static void pay(Context context, String token, GoodsEntity goods, String payChannel, SignInServer.Callback<Boolean> callback) {
        if (paid) {
            SignInServer.grantVip(context, token, goods.getVip_type());
            SignInServer.answer(callback, true, null);
        } else {
            SignInServer.answer(callback, false, "支付未完成");
        }
    }
}
