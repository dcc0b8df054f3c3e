package com.renvenia.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private SignInServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = SignInServer.start(0);
        System.setProperty("login.host", server.base());
        // started as the launcher starts it
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renvenia.train");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("login.host");
        server.stop();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** Clicks login and waits for the sign-in thread's answer on the main looper. */
    private void clickLoginAndWait() throws InterruptedException {
        activity.findViewById(R.id.login).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensWithFieldsFilledAndLoadingHidden() {
        assertEquals("sample_user", field(R.id.username).getText().toString());
        assertEquals("PASSWORD_PLACEHOLDER", field(R.id.password).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void emptyPasswordToastsAndSendsNothing() {
        field(R.id.password).setText("");
        activity.findViewById(R.id.login).performClick();
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void backKeyFinishesNotLoggedIn() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("islogin", true));
    }

    @Test
    public void rightCredentialsFinishWithBridgeUrl() throws Exception {
        clickLoginAndWait();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("islogin", false));
        assertTrue(result.getStringExtra("url"), result.getStringExtra("url").matches(
                server.base() + "/oauth2web/bridge\\?key=[0-9a-f]{32}&redirect_uri=/p/vmserver/index.html"));
        SharedPreferences sp = activity.getSharedPreferences("SP", Activity.MODE_PRIVATE);
        assertEquals("sample_user", sp.getString("username", null));
        assertEquals("PASSWORD_PLACEHOLDER", sp.getString("password", null));
    }

    @Test
    public void wrongPasswordToastsAndStays() throws Exception {
        field(R.id.password).setText("wrong");
        clickLoginAndWait();
        assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
