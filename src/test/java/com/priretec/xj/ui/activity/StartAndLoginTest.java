/*
 * Walks the app's start path under Robolectric: the splash hands off to login or the main screen,
 * the login screen checks its fields and sends them to the backend, a login record kept for the
 * device fills in the form and logs in, and the forgotten-password screen sets a new password with
 * the code the backend sent. Screens are built one at a time: a test reads the Intent a screen
 * started and builds the next activity from it. The test that changes a password sets the old one
 * back at its end so later logins with it still pass.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.utils.ZZCom;

import io.ganguo.library.util.crypto.CyptoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: the splash, logging in (by hand and by the device's record) and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /** This run's device: the stand-in keeps login records by device, so each test has its own. */
    private String device;

    @Before
    public void setUp() {
        Backend.start();
        // nanoTime makes the id differ from test to test within a run.
        device = "device-" + System.nanoTime();
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
    }

    /** Lets the splash's second pass and answers the screen it opens. */
    private static Intent afterSplash() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advances the main looper's clock by one second so the splash's delayed step runs;
        // without it the splash has not finished or started anything yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        // Null if nothing was started, in which case the callers' getComponent() fails.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static LoginActivity loginScreen() {
        Intent next = afterSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Lets the login screen's loading on open settle before any field is touched.
        Ui.waitLoaded();
        return login;
    }

    private static void logIn(LoginActivity login, String account, String password) {
        login.etMobile.setEditTextString(account);
        login.etPwd.setEditTextString(password);
        // The fields are filled first; the tap is what submits them.
        Ui.tap(login.tvLogin);
    }


    @Test
    public void theSplashOpensLoginWithoutASavedUserAndTheMainScreenWithOne() {
        // Each afterSplash builds a new splash: with no saved user it opens login, and after
        // Backend.logIn saves one the same path opens the main screen.
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
        Backend.logIn("13800000002", "xj654321");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void logsInKeepingTheTokenAndTheDevicesLoginRecord() {
        final LoginActivity login = loginScreen();
        logIn(login, "13800000002", "xj654321");
        Ui.waitFinishing(login);
        Ui.next(login, MainActivity.class);
        User user = AppContext.getInstance().getUser_2();
        assertEquals("李娜", user.getFullName());
        // A successful login leaves a 32-character token on the saved user.
        assertEquals(32, user.getToken().length());
        // Asks the backend for the record kept under this test's device id; its phonename field
        // holds the user as JSON.
        String record = APIClient.getInstance().getApiService().getEsComPhoneLoginById(device).blockingFirst().getResult().phonename;
        assertEquals("13800000002", ZZCom.getGson().fromJson(record, User.class).getAccountName());
    }

    @Test
    public void aWrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = loginScreen();
        logIn(login, "13800000002", "xj000000");
        // The expected text is the backend's own answer to the same wrong password, so the test
        // does not hard-code it.
        Ui.waitForToast(Backend.login("13800000002", "xj000000").getMessage());
        assertFalse(login.isFinishing());
        // A refused login saves no user.
        assertNull(AppContext.getInstance().getUser_2());
    }

    @Test
    public void anEmptyFieldOrAShortPasswordShowsTheAppsMessage() {
        LoginActivity login = loginScreen();
        // An empty password is refused with the empty-field message before any request is made.
        logIn(login, "13800000002", "");
        assertEquals(login.getString(R.string.login_fail_empty), ShadowToast.getTextOfLatestToast());
        // A password shorter than the app's rule allows gets the rule's message instead.
        logIn(login, "13800000002", "xj654");
        assertEquals(login.getString(R.string.login_pwd_rule), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theDevicesLoginRecordFillsTheFieldsAndLogsIn() {
        User kept = Backend.login("13800000003", "xj888888").getResult();
        // The login answer is given the plain password, which the login screen later puts into its
        // password field.
        kept.setPwd("xj888888");
        // Stored under this test's device before the login screen opens, so the screen finds it on
        // load.
        APIClient.getInstance().getApiService().addEsComPhoneLogin(device, ZZCom.getGson().toJson(kept)).blockingFirst();
        LoginActivity login = loginScreen();
        // No tap is made: the record alone fills the form and finishes the login.
        Ui.waitFinishing(login);
        assertEquals("13800000003", login.etMobile.getEditTextString());
        assertEquals("xj888888", login.etPwd.getEditTextString());
        Ui.next(login, MainActivity.class);
        assertEquals("王强", AppContext.getInstance().getUser_2().getFullName());
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithTheSentCode() {
        // The controller is kept so a later Intent can be delivered to this same instance.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, afterSplash()).setup();
        LoginActivity login = controller.get();
        Ui.tap(login.forgetPass);
        GetCodeActivity getCode = Ui.open(login, GetCodeActivity.class);
        getCode.etMobile.setEditTextString("13800000001");
        askForCode(getCode);
        // The code is read from the backend's record of what it sent to this phone.
        getCode.et_code.setEditTextString(StandInBackend.sentCode("13800000001"));
        getCode.et_new_pwd.setEditTextString("xj246810");
        Ui.tap(getCode.tv_ok);
        Ui.waitFinishing(getCode);

        // LoginActivity is singleTask: the login screen under the closed one gets its Intent.
        controller.newIntent(Ui.next(getCode, LoginActivity.class));
        // The phone number comes back with the Intent the closed screen started.
        assertEquals("13800000001", login.etMobile.getEditTextString());
        login.etPwd.setEditTextString("xj246810");
        Ui.tap(login.tvLogin);
        Ui.waitFinishing(login);
        Ui.next(login, MainActivity.class);
        // Puts the seed password back so other tests that log in with it still pass.
        resetPassword("13800000001", "xj123456");
    }

    @Test
    public void aWrongCodeIsRefused() {
        ActivityController<GetCodeActivity> controller = Robolectric.buildActivity(GetCodeActivity.class).setup();
        GetCodeActivity getCode = controller.get();
        getCode.etMobile.setEditTextString("13800000001");
        // The screen is left and shown again before the code's answer: the answer still starts the countdown.
        getCode.et_code.findViewById(R.id.getCode).performClick();
        controller.pause().stop().restart().start().resume();
        askForCode(getCode);
        String code = StandInBackend.sentCode("13800000001");
        // Picks a six-digit code sure to differ from the sent one: 000000, or 000001 when 000000
        // is the code sent.
        getCode.et_code.setEditTextString(code.equals("000000") ? "000001" : "000000");
        getCode.et_new_pwd.setEditTextString("xj246810");
        Ui.tap(getCode.tv_ok);
        Ui.waitForToast("验证码错误");
        // After the refusal the OK button is enabled again, so the user can retry.
        assertTrue(getCode.tv_ok.isEnabled());
        assertFalse(getCode.isFinishing());
        // A code of 0 means the backend accepted the login, so the old password still works and
        // nothing was changed.
        assertEquals(0, Backend.login("13800000001", "xj123456").getCode());
    }

    /** Taps "get code" and waits for the countdown, which starts once the backend has sent it. */
    private static void askForCode(GetCodeActivity getCode) {
        final TextView button = (TextView) getCode.et_code.findViewById(R.id.getCode);
        Ui.tap(button);
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The button's text ends in s only while it counts down, which starts once the
                // backend has answered.
                return button.getText().toString().endsWith("s");
            }
        });
    }

    /** Sets the seed password again, as the forgotten-password screen does. */
    private static void resetPassword(String phone, String password) {
        // A fresh code is sent first because reSetPwd needs the code the backend last sent to this
        // phone.
        APIClient.getInstance().getApiService().sendmsg(phone).blockingFirst();
        // The new password goes to the backend as its MD5 hash.
        APIClient.getInstance().getApiService().reSetPwd(phone, StandInBackend.sentCode(phone), CyptoUtils.md5(password)).blockingFirst();
        assertEquals(0, Backend.login(phone, password).getCode());
    }
}
