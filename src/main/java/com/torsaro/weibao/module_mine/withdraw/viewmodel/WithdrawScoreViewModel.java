/*
 * Backs a points-withdrawal screen. It exposes data-binding fields for the balance, exchange rate,
 * chosen payout channel and entered amount, and updates them from a server fetch and from user
 * actions. sendGetSignInfoRequest has to succeed first, because its response stores the DTO; the
 * channel switches, withdraw-all and withdraw return early without it. Choosing Alipay either
 * shows it directly or runs a permission-gated bind through AccountBindUtil, while a WeChat auth
 * result arrives through the inner receiver, which then requests the bind. The chosen channel is
 * remembered in LocalCache as 1 for WeChat, 2 for Alipay and 0 for none.
 */
package com.torsaro.weibao.module_mine.withdraw.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.activity_fragment.BaseObserver;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.WXShareUtil;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.ant.inner.BalanceASignDto;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.DrawFromServerRequest;
import com.torsaro.weibao.lib_network.user.response.BindAliPayResponse;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.util.accountbind.AccountBindUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import okhttp3.OkHttpClient;

public class WithdrawScoreViewModel {

  /**
   * State sent with the WeChat auth request and compared in the receiver, so only auth results
   * carrying this same state lead to a bind call.
   */
  public static final String AUTH_STATE = "wxb_wb_auth_state";
  private static final String TAG = "WithdrawScoreVM";
  public ObservableField<String> totalScore = new ObservableField<>();
  public ObservableField<String> withdrawScoreRule = new ObservableField<>();
  /**
   * Also acts as the "channel selected" flag: onWithdrawMoneyChanged keeps the submit button
   * disabled while this is GONE.
   */
  public ObservableField<Integer> withdrawIconVisible = new ObservableField<>(View.GONE);
  public ObservableField<Drawable> withdrawIcon = new ObservableField<>();
  public ObservableField<String> withdrawWayName = new ObservableField<>("请选择");
  public ObservableField<Integer> alipayVisible = new ObservableField<>(View.VISIBLE);
  public ObservableField<Integer> wechatVisible = new ObservableField<>(View.GONE);
  public ObservableField<String> withdrawMoney = new ObservableField<>();
  public ObservableField<String> withdrawMaxMoney = new ObservableField<>();
  public ObservableField<Integer> clearMoneyIconVisible = new ObservableField<>(View.GONE);
  /**
   * Enables the submit button whichever channel is chosen; amount validation sets it, and a
   * withdraw request toggles it.
   */
  public ObservableField<Boolean> isEnableAlipay = new ObservableField<>();
  BaseEmptyActivity baseEmptyActivity;
  /**
   * Server data with points, rate, minimum amount and bind flags; null until the first successful
   * sign-info response.
   */
  private BalanceASignDto balanceASignDto;
  private LocalBroadcastManager localBroadcastManager;
  private CompositeDisposable compositeDisposable;
  private WXAuthBroadcastReceiver wxAuthBroadcastReceiver;
  /**
   * True only between a successful registration and onDestroy, so the receiver is unregistered
   * once and only if it was registered.
   */
  private boolean wxAuthBroadcastReceiverFlag;
  /**
   * Amount parsed at submit time, kept so the success callback can compute remaining points even
   * if the input has changed meanwhile.
   */
  private double submitWithdrawMoney;

  public WithdrawScoreViewModel(BaseEmptyActivity baseEmptyActivity,
      CompositeDisposable compositeDisposable) {
    this.baseEmptyActivity = baseEmptyActivity;
    this.localBroadcastManager = LocalBroadcastManager.getInstance(baseEmptyActivity);
    this.compositeDisposable = compositeDisposable;
    wxAuthBroadcastReceiver = new WXAuthBroadcastReceiver();
  }

  /**
   * Selects Alipay and remembers 2 if it is already bound, otherwise starts the bind flow; does
   * nothing before the DTO is loaded.
   */
  public void changToAlipayWithdraw() {
    if (balanceASignDto != null) {
      if (balanceASignDto.isBinded()) {
        alipayVisible.set(View.VISIBLE);
        wechatVisible.set(View.GONE);
        withdrawIconVisible.set(View.VISIBLE);
        withdrawIcon.set(MyApp.getContext().getResources().getDrawable(R.drawable.alipay));
        withdrawWayName.set("支付宝");

        LocalCache.saveWithdrawWay(2);
      } else {
        requestBindAlipay();
      }
    }
  }

  private void requestBindAlipay() {
    // The auth and bind URLs both come from the user's permission table; either one missing stops
    // the flow with a toast before any request.
    String authUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_ALIPAY_AUTH");
    if (TextUtils.isEmpty(authUrl)) {
      Log.e(TAG, "您没有权限获取支付宝授权");
      Toast.makeText(baseEmptyActivity, "您没有权限获取支付宝授权", Toast.LENGTH_SHORT).show();
      return;
    } else {
      withAlipayAuthUrl(authUrl);
    }
  }

  private void withAlipayAuthUrl(String authUrl) {
    String bindUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_ALIPAY_BIND");
    if (TextUtils.isEmpty(bindUrl)) {
      Log.e(TAG, "您没有权限绑定支付宝");
      Toast.makeText(baseEmptyActivity, "您没有权限绑定支付宝", Toast.LENGTH_SHORT).show();
      return;
    }
    withAlipayBindUrl(authUrl, bindUrl);
  }

  private void withAlipayBindUrl(String authUrl, String bindUrl) {
    Consumer<BindAliPayResponse> onSuccess = d -> {
      Toast.makeText(baseEmptyActivity, "绑定支付宝成功", Toast.LENGTH_SHORT).show();
      alipayVisible.set(View.VISIBLE);
      wechatVisible.set(View.GONE);
      withdrawIconVisible.set(View.VISIBLE);
      withdrawIcon.set(MyApp.getContext().getResources().getDrawable(R.drawable.alipay));
      withdrawWayName.set("支付宝");

      // The local bind flag is updated so a later changToAlipayWithdraw switches directly without
      // another bind.
      balanceASignDto.setBinded(true);
      LocalCache.saveWithdrawWay(2);
    };
    Consumer<Throwable> onFail = d -> {
      Log.e(TAG, "绑定支付宝失败", d);
      Toast.makeText(baseEmptyActivity, "绑定支付宝失败", Toast.LENGTH_SHORT).show();
    };
    Disposable d =
        AccountBindUtil.subscribeBindAlipay(baseEmptyActivity, authUrl,
            bindUrl, onSuccess, onFail);
    // Added to the shared composite so the owner can dispose the bind subscription together with
    // the screen.
    compositeDisposable.add(d);
  }

  /**
   * 用微信授权码绑定微信
   */
  private void requestWechatAuthAndBind(String authCode, OkHttpClient okhttpClient) {
    // On success only the displayed channel switches to WeChat; neither LocalCache nor the DTO's
    // WeChat flag is changed here.
    Disposable d =
        AccountBindUtil.subscribeBindWechat(authCode, okhttpClient, d1 -> {
          Toast.makeText(baseEmptyActivity, "绑定微信成功", Toast.LENGTH_SHORT).show();
          initWechatStatus();

        }, throwable -> {
          Log.e(TAG, "绑定微信失败", throwable);
          Toast.makeText(baseEmptyActivity, "绑定微信失败", Toast.LENGTH_SHORT).show();
        });

    compositeDisposable.add(d);
  }

  public void onDestroy() {
    // Resetting the flag before unregistering makes a second onDestroy call a no-op.
    if (null != wxAuthBroadcastReceiver && wxAuthBroadcastReceiverFlag) {
      wxAuthBroadcastReceiverFlag = false;
      localBroadcastManager.unregisterReceiver(wxAuthBroadcastReceiver);
    }
  }

  private void requestBindWechat() {

    String bindUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WECHAT_BIND");
    if (TextUtils.isEmpty(bindUrl)) {
      Log.e(TAG, "您没有权限绑定微信");
      Toast.makeText(baseEmptyActivity, "您没有权限绑定微信", Toast.LENGTH_SHORT).show();
      return;
    }

    // The receiver is registered only when the auth request was sent, and only for the
    // "action_auth" action.
    if (WXShareUtil.sendAuthRequest(AUTH_STATE)) {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("action_auth");
      localBroadcastManager.registerReceiver(wxAuthBroadcastReceiver, intentFilter);
      wxAuthBroadcastReceiverFlag = true;
    }
  }

  public void changeToWechatWithdraw() {
    if (balanceASignDto != null) {
      // If WeChat is not bound, the current selection stays as it is and no bind is started.
      if (balanceASignDto.isBindedWechat()) {//已经绑定
        initWechatStatus();
        LocalCache.saveWithdrawWay(1);
      }
    }
  }

  private void initWechatStatus() {
    alipayVisible.set(View.GONE);
    wechatVisible.set(View.VISIBLE);
    withdrawIconVisible.set(View.VISIBLE);
    withdrawIcon.set(MyApp.getContext().getResources().getDrawable(R.drawable.cash_wechat_img));
    withdrawWayName.set("微信");
  }

  public void clearWithdrawMoney(View v) {
    // Clearing the text also fires the text-change callback with empty input, which disables the
    // submit button.
    clearMoneyIconVisible.set(View.GONE);
    withdrawMoney.set("");
  }

  public void sendGetSignInfoRequest(BaseEmptyActivity baseEmptyActivity) {
    // The parameter shadows the field; the observer and the loading dialog both use the passed
    // activity.
    if (baseEmptyActivity == null) {
      return;
    }

    String withdrawListUrl =
        UserPermissionUtil.getUrl("WB_MINE_POINT_WITHDRAW_DETAIL");
    if (TextUtils.isEmpty(withdrawListUrl)) {
      Log.e(TAG, "您没有权限获取积分详情");
      Toast.makeText(baseEmptyActivity, "您没有权限获取积分详情", Toast.LENGTH_SHORT).show();
      return;
    } else {
      BaseObserver<BalanceASignDto> observer =
          new BaseObserver<BalanceASignDto>(true, baseEmptyActivity) {
            @Override
            public void onResponse(BalanceASignDto obj) {
              initValue(obj);
            }

            @Override
            public void onHandleWeiciaobaoError(Throwable t) {
              super.onHandleWeiciaobaoError(t);
            }
          };

      ServerManagerV2.INS
          .getAntService()
          .getBalanceAndSingInfo(withdrawListUrl)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(disposable -> {
            // The dialog is shown on subscribe and hidden in doFinally, so it closes on success,
            // error or disposal alike.
            DialogDisplayHelper.Ins.show(baseEmptyActivity);
          })
          .doFinally(() -> {
            DialogDisplayHelper.Ins.hide(baseEmptyActivity);
          })
          .subscribe(observer);
    }
  }

  private void initValue(BalanceASignDto balanceASignDto) {
    if (balanceASignDto != null) {
      this.balanceASignDto = balanceASignDto;
      // The rate is cut to int only for this label; the maximum uses the full double. Example:
      // 2500 points at rate 100 give the label "100积分=1元" and a maximum of "25.0".
      withdrawScoreRule.set((int) balanceASignDto.getRate() + "积分=1元");
      totalScore.set(String.valueOf(balanceASignDto.getPoints()));
      withdrawMaxMoney.set(
          String.valueOf(balanceASignDto.getPoints() * 1.0 / balanceASignDto.getRate()));
      // Restores the remembered channel only while it is still bound. A stale 1 or 2, or any other
      // positive code, is reset to 0, while 0 or a negative value is left stored.
      int withdrawWay = LocalCache.getWithdrawWay();
      boolean needToSave = false;
      switch (withdrawWay) {
        case 1:
          if (balanceASignDto.isBindedWechat()) {
            withdrawIconVisible.set(View.VISIBLE);
            withdrawIcon
                .set(MyApp.getContext().getResources().getDrawable(R.drawable.cash_wechat_img));
            withdrawWayName.set("微信");
            alipayVisible.set(View.GONE);
            wechatVisible.set(View.VISIBLE);
          } else {
            needToSave = true;
          }
          break;
        case 2:
          if (balanceASignDto.isBinded()) {
            withdrawIconVisible.set(View.VISIBLE);
            withdrawIcon.set(MyApp.getContext().getResources().getDrawable(R.drawable.alipay));
            withdrawWayName.set("支付宝");
            alipayVisible.set(View.VISIBLE);
            wechatVisible.set(View.GONE);
          } else {
            needToSave = true;
          }
          break;
        default:
          // 未选择提现方式时不重置
          if (withdrawWay > 0) {
            needToSave = true;
          }
          break;
      }
      if (needToSave) {
        LocalCache.saveWithdrawWay(0);
      }
    }
  }

  /**
   * Matches a data-binding text-changed callback. It trims input to at most two decimals and
   * writes the text back to withdrawMoney, which can call this method again with the trimmed
   * string. Example: "12.345" has its dot at 2 and length 6; since 6 - 2 = 4 > 3 it is cut at 5,
   * giving "12.34".
   */
  public void onWithdrawMoneyChanged(CharSequence s, int start, int before, int count) {
    double withdrawMoneyDouble;
    if (!TextUtils.isEmpty(s)) {
      String withdrawMoneyStr = s.toString();
      // A lone dot cannot be parsed, so only the clear icon is shown and the button state is left
      // unchanged.
      if (withdrawMoneyStr.equals(".")) {
        clearMoneyIconVisible.set(View.VISIBLE);
        return;
      }
      int dotLength = withdrawMoneyStr.indexOf(".");
      if (dotLength != -1) {
        int length = withdrawMoneyStr.length();
        if (length - dotLength > 3) {
          dotLength = dotLength + 3;
        } else {
          dotLength = length;
        }
        withdrawMoneyStr = withdrawMoneyStr.substring(0, dotLength);
        withdrawMoney.set(withdrawMoneyStr);
      }
      withdrawMoneyDouble = Double.parseDouble(withdrawMoneyStr);
    } else {
      withdrawMoneyDouble = 0;
    }
    // The button is disabled for empty input, an unloaded maximum, a non-positive amount or one
    // above the maximum; any non-empty text still shows the clear icon.
    if (TextUtils.isEmpty(s) || withdrawMaxMoney.get() == null ||
        withdrawMoneyDouble <= 0 || withdrawMoneyDouble > Double.parseDouble(
        withdrawMaxMoney.get())) {
      if (TextUtils.isEmpty(s)) {
        clearMoneyIconVisible.set(View.GONE);
      } else {
        clearMoneyIconVisible.set(View.VISIBLE);
      }
      isEnableAlipay.set(false);
    } else {
      clearMoneyIconVisible.set(View.VISIBLE);
      // A valid amount without a chosen channel keeps the button disabled and asks the user to
      // pick one.
      if (withdrawIconVisible.get() == View.GONE) {
        isEnableAlipay.set(false);
        Toast.makeText(baseEmptyActivity, "请选择提现方式", Toast.LENGTH_SHORT).show();
      } else {
        isEnableAlipay.set(true);
      }
    }
  }

  public void withdrawAllMoney(View v) {
    // Fills in the full convertible amount, and the text-change callback then trims it. Example:
    // 1000 points at rate 3 give "333.3333333333333", shown as "333.33".
    if (balanceASignDto != null) {
      String rate =
          String.valueOf(balanceASignDto.getPoints() * 1.0 / balanceASignDto.getRate());
      withdrawMoney.set(rate);
    }
  }

  public void withdraw() {
    if (null == balanceASignDto) {
      return;
    }
    // The minimum is compared in yuan against getLimitAmount; amounts below it only get a toast
    // naming the minimum.
    submitWithdrawMoney = Double.parseDouble(withdrawMoney.get());
    if (submitWithdrawMoney >= balanceASignDto.getLimitAmount()) {
      // The button stays disabled while the request runs; on error it is enabled again one second
      // later.
      isEnableAlipay.set(false);
      final Handler handler = new Handler();
      BaseObserver<Object> observer = new BaseObserver<Object>() {
        @Override
        public void onResponse(Object obj) {
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              isEnableAlipay.set(true);
            }
          }, 1000);
          isEnableAlipay.set(true);
          // 刷新剩余积分
          if (balanceASignDto != null) {
            // Remaining points are the old points minus amount × rate, cut to int. Example: 2500
            // points, 12.34 yuan at rate 100 leave 2500 − 1234 = 1266; the stored value is clamped
            // to zero.
            int remainPoint =
                balanceASignDto.getPoints() - (int) (submitWithdrawMoney
                    * balanceASignDto.getRate());
            balanceASignDto.setPoints(remainPoint <= 0 ? 0 : remainPoint);
            totalScore.set(String.valueOf(remainPoint));
          }
          DialogUtil.showSingle(
              baseEmptyActivity,
              "你的提现申请已成功提交，预计2个工作日内到账。",
              "知道了",
              view -> {
                // Dismissing the dialog clears the input and recomputes the maximum from the
                // updated points.
                withdrawMoney.set("");
                withdrawMaxMoney.set(String.valueOf(
                    balanceASignDto.getPoints() * 1.0 / balanceASignDto
                        .getRate()));
              });
        }

        @Override
        public void onHandleWeiciaobaoError(Throwable t) {
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              isEnableAlipay.set(true);
            }
          }, 1000);
        }
      };
      String url =
          UserPermissionUtil.getUrl("WB_MINE_POINT_WITHDRAW_EXECUTE");

      // The request amount comes from Utils.string2Double on the current text, not from
      // submitWithdrawMoney.
      ServerManagerV2.INS.getUserService().drawFromServer(url, new DrawFromServerRequest(
              Utils.string2Double(withdrawMoney.get())))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    } else {
      Toast.makeText(baseEmptyActivity,
          "提现额度不可小于" + balanceASignDto.getLimitAmount() + "元", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Receives the WeChat auth result by local broadcast. The error code defaults to -1, so a
   * broadcast without that extra is handled as a failure and shows a toast.
   */
  class WXAuthBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      int errorCode = intent.getIntExtra("extra_auth_error_code", -1);
      String authCode = intent.getStringExtra("extra_auth_code");
      String authState = intent.getStringExtra("extra_auth_state");

      // A new client is created for each broadcast and passed to the bind call.
      OkHttpClient okHttpClient = new OkHttpClient();

      if (errorCode == 0) {
        // 认证成功
        if (TextUtils.equals(authState, AUTH_STATE)) {
          requestWechatAuthAndBind(authCode, okHttpClient);
        }
      } else {
        Toast.makeText(baseEmptyActivity, "微信登录失败", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
