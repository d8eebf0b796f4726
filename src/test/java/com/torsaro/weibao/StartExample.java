package com.torsaro.weibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README, Start): starts the backend stand-in, launches the app from its launcher activity under
 * Robolectric and prints the visible texts of each screen, following the screens the app opens by itself until
 * one waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

  @Test
  public void start() throws Exception {
    BackendStandIn backend = BackendStandIn.startForApp();
    System.out.println("backend stand-in: " + backend.getBaseUrl());
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // getNextStartedActivity returns null once no start is queued, which ends the walk.
    while (intent != null) {
      Class<? extends Activity> screen =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
      // Advancing the clock runs tasks posted up to two seconds ahead, so a screen that opens the
      // next one after a delay has done so before the queue is read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      System.out.println("== " + screen.getSimpleName());
      printTexts(activity.getWindow().getDecorView());
      intent = shadowOf(app).getNextStartedActivity();
    }
  }

  private static void printTexts(View view) {
    // isShown is false when this view or any ancestor is hidden, so a hidden branch is skipped
    // with all its children.
    if (!view.isShown()) {
      return;
    }
    // Empty texts are skipped so blank labels print no empty lines.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
