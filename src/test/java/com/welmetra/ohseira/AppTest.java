/*
 * Robolectric tests that every generated resource id names and loads its own resource, and that
 * the launcher opens MainActivity, which swaps splash for app theme.
 */
package com.welmetra.ohseira;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final android.app.Application app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdResolvesToItsOwnResourceWhichLoads() throws Exception {
    var res = app.getResources();
    // Reflection walks each nested R type and each static int field in it.
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Expected names follow package:type/entry, so R.string.app_name gives
        // <package>:string/app_name.
        assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
        // Each kind loads through its matching call; other types only resolve their value.
        switch (type.getSimpleName()) {
          case "drawable": case "mipmap": res.getDrawable(id, null); break;
          case "raw": res.openRawResource(id).close(); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          default: res.getValue(id, new android.util.TypedValue(), true);
        }
      }
    }
  }

  @Test
  public void launcherOpensMainActivityUnderSplashThenAppTheme() {
    var pm = app.getPackageManager();
    var launch = pm.getLaunchIntentForPackage(app.getPackageName());
    var info = pm.resolveActivity(launch, 0).activityInfo;
    assertEquals(MainActivity.class.getName(), info.name);
    assertEquals(R.style.Theme_App_SplashScreen, info.theme);
    assertEquals(R.mipmap.ic_launcher, info.applicationInfo.icon);
    var activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    // The manifest entry still says splash theme, but after setup the activity reports AppTheme,
    // set in onCreate.
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(app.getString(R.string.app_name), activity.getTitle());
  }
}
