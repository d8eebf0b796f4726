package com.torsaro.weibao.module_global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import com.torsaro.weibao.module_global.databinding.ContentLoginV3Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login screen's content inflates through its view binding class and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginLayoutTest {

  @Test
  public void loginContentBindsItsViews() {
    ContentLoginV3Binding binding =
        ContentLoginV3Binding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    assertSame(binding.getRoot(), binding.rvLogin.getParent());
    assertEquals(R.id.visitors_login, binding.visitorsLogin.getId());
  }
}
