package com.torsaro.weibao.module_global.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.UserService;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.login.LoginV3Activity;
import com.torsaro.weibao.module_global.privacy.UserAndPrivacyAgreementActivity;
import com.torsaro.weibao.stubs.backend.BackendStandIn;
import com.torsaro.weibao.ui.main.MainActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's start from its launcher activity, as a new user and as a seeded user go through it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private static final String PHONE = "13800000001";

  @Test
  public void freshStartReachesTheLoginScreen() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();

    // consent first
    Intent consentIntent = shadowOf(guide).getNextStartedActivityForResult().intent;
    assertEquals(UserAndPrivacyAgreementActivity.class.getName(), consentIntent.getComponent().getClassName());
    UserAndPrivacyAgreementActivity consent =
        Robolectric.buildActivity(UserAndPrivacyAgreementActivity.class, consentIntent).setup().get();
    consent.findViewById(R.id.tv_agree).performClick();
    shadowOf(guide).receiveResult(consentIntent, shadowOf(consent).getResultCode(), null);

    // the first-run intro, from its last page to the splash screen
    ViewPager pager = guide.findViewById(R.id.container);
    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
    shadowOf(guide).clearNextStartedActivities();
    guide.findViewById(R.id.btn_try).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent splashIntent = shadowOf(guide).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

    // the splash screen routes a user who is not logged in to /global/login
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Intent loginIntent = shadowOf(splash).getNextStartedActivity();
    assertEquals(LoginV3Activity.class.getName(), loginIntent.getComponent().getClassName());
    LoginV3Activity login = Robolectric.buildActivity(LoginV3Activity.class, loginIntent).setup().get();
    assertTrue(login.findViewById(R.id.rv_login).isShown());
  }

  /** Logged in by SMS code (the login screen's own checks can't pass: Utils.checkPhone's pattern is blank). */
  @Test
  public void seededUserReachesTheMainTabs() throws Exception {
    // Nothing in the app calls MaintDaoAccess.init (the permission store) yet: see the start issue.
    MaintDaoAccess.init(RuntimeEnvironment.getApplication());
    BackendStandIn backend = BackendStandIn.startForApp();
    UserService users = ServerManagerV2.INS.getUserService();
    assertEquals(773, users.loginUsingPOST(new LoginUsingPOSTRequest(PHONE, "wrong", 1, 1)).blockingFirst().getCode());
    users.validate(PHONE).blockingFirst();
    CodeMsg<LoginUsingPOSTResponse> login = users.loginUsingPOST(
        new LoginUsingPOSTRequest(PHONE, backend.lastSmsCode(PHONE), 1, LoginV3Activity.LOGIN_TYPE_CODE)).blockingFirst();
    assertEquals(200, login.getCode());
    LocalCache.saveUserTokenV2(login.getData().getToken());
    LocalCache.saveUserGuid(login.getData().getUserId());
    LocalCache.saveAuthResponse(login.getData());
    boolean[] loaded = {false};
    Utils.baseServerData(new CompositeDisposable(), o -> loaded[0] = true, e -> { throw new AssertionError(e); });
    for (int i = 0; i < 100 && !loaded[0]; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Intent home = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
    ViewGroup tabs = main.findViewById(com.torsaro.weibao.R.id.navigation_view);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < tabs.getChildCount(); i++) {
      names.add(((TextView) tabs.getChildAt(i)).getText().toString());
    }
    assertEquals(Arrays.asList("工作台", "消息", "服务", "通讯录", "我的"), names);
    assertTrue(tabs.getChildAt(0).isSelected());
  }
}
