/*
 * Robolectric tests of the password change screen against the test backend, covering an accepted
 * change, an old password the backend refuses, and input the screen rejects on its own. open()
 * logs in with the given password before building the activity. type() fills the old, new and
 * repeated fields and taps OK, so each call of type() is one submission. Afterwards the backend's
 * login is asked which password now holds.
 */
package com.priretec.xj.ui.activity;

import com.priretec.xj.AppContext;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import io.ganguo.library.util.crypto.CyptoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    /**
     * Every test uses this account, and the first test changes its password back to xj123456
     * before it ends.
     */
    private static final String ACCOUNT = "13800000001";

    @Before
    public void setUp() {
        Backend.start();
    }

    private ResetPwdActivity open(String password) {
        Backend.logIn(ACCOUNT, password);
        return Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
    }

    private void type(ResetPwdActivity activity, String oldPwd, String newPwd, String again) {
        activity.etOldPwd.setEditTextString(oldPwd);
        activity.etNewPwd.setEditTextString(newPwd);
        activity.etNewPwdAgain.setEditTextString(again);
        Ui.tap(activity.tvOk);
    }

    @Test
    public void changesThePasswordOnTheBackend() {
        // The screen is opened after logging in with the current password, since the old-password
        // field is checked against it.
        final ResetPwdActivity activity = open("xj123456");
        type(activity, "xj123456", "xj000111", "xj000111");
        // The backend's logins are checked only once the screen has finished.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return activity.isFinishing();
            }
        });
        // The new password logs in with code 0, and the old one no longer succeeds.
        assertEquals(0, Backend.login(ACCOUNT, "xj000111").getCode());
        assertFalse(Backend.login(ACCOUNT, "xj123456").isSuccess());

        // Changes the password back, logging in with the new one first, so the account ends as it
        // started.
        final ResetPwdActivity back = open("xj000111");
        type(back, "xj000111", "xj123456", "xj123456");
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return back.isFinishing();
            }
        });
        assertEquals(0, Backend.login(ACCOUNT, "xj123456").getCode());
    }

    @Test
    public void wrongOldPasswordShowsTheBackendMessageAndChangesNothing() {
        final ResetPwdActivity activity = open("xj123456");
        // Remembers the toast shown before submitting, because the wait below ends on the first
        // toast that differs from it.
        final String before = ShadowToast.getTextOfLatestToast();
        type(activity, "xj999999", "xj000111", "xj000111");
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(before);
            }
        });
        // Gets the refusal text by sending the same request directly, each password hashed with
        // md5, so the backend's message is not hard-coded.
        String refusal = APIClient.getInstance().getApiService().resetPassword(AppContext.getInstance().getUser_2().getFid(),
                CyptoUtils.md5("xj999999"), CyptoUtils.md5("xj000111"), CyptoUtils.md5("xj000111")).blockingFirst().getMessage();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, Backend.login(ACCOUNT, "xj123456").getCode());
        assertFalse(Backend.login(ACCOUNT, "xj000111").isSuccess());
    }

    @Test
    public void emptyOrMismatchedFieldsShowTheAppsMessageAndSendNothing() {
        ResetPwdActivity activity = open("xj123456");
        // Each case is asserted right after the tap, with no wait, and the old password still logs
        // in afterwards.
        type(activity, "", "xj000111", "xj000111");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(activity, "xj123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(activity, "xj123456", "xj000111", "xj000112");
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, Backend.login(ACCOUNT, "xj123456").getCode());
    }
}
