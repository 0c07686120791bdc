package com.priretec.xj.ui.activity;

import android.app.Application;
import android.content.Intent;

import com.priretec.xj.R;
import com.priretec.xj.common.Constants;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The crash screen: AppContext installs CustomActivityOnCrash with ErrorActivity. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Constants.MULTI_PERMISSIONS);
        // The crash library installs itself once per process and keeps that process's application, while
        // Robolectric starts a new application for each test in one JVM: let this test's AppContext install
        // it again, as the start of a new process does.
        Thread.setDefaultUncaughtExceptionHandler(null);
        app.onCreate();
    }

    /**
     * Hands the exception to the default handler, as the runtime does with an uncaught one. The library then
     * ends the process with System.exit, which here only ends the call.
     */
    private static void crash(Throwable e) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        } catch (SecurityException exited) {
            // the process would end here
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void aCrashOpensTheCrashScreenWhoseRestartOpensTheStartScreen() {
        YinshiActivity screen = Robolectric.buildActivity(YinshiActivity.class).setup().get();
        crash(new IllegalStateException("boom"));
        assertTrue(screen.isFinishing());
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), shown.getComponent().getClassName());

        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, shown).setup().get();
        Ui.tap(error.findViewById(R.id.error_activity_restart_button));
        assertTrue(error.isFinishing());
        Ui.next(error, StartActivity.class);
    }
}
