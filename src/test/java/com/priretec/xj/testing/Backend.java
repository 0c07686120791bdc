package com.priretec.xj.testing;

import android.os.Looper;

import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.ui.LocationSource;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import io.ganguo.library.util.crypto.CyptoUtils;
import okhttp3.Dispatcher;
import standin.StandInBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the stand-in backend, a logged-in user, and waiting for answers on the main looper.
 */
public final class Backend {

    private Backend() {
    }

    /** Starts the stand-in backend and does the platform's part that Robolectric leaves out. */
    public static void start() {
        StandInBackend.start();
        // Requests the test before left running would meet this test's Chuck provider while it is set up.
        waitRequests();
        enableClicks();
        newEventBus();
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.priretec.xj.chuck.provider");
    }

    /**
     * ButterKnife ignores clicks until a task it posts has run; a test that ends before that would leave the
     * next tests' clicks ignored, since the flag is static.
     */
    private static void enableClicks() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * The screens of the tests before stay registered on the default EventBus, the static bus the app posts to,
     * and would reload on this test's events; this test gets a bus of its own, with the location source that
     * AppContext registered on the old one.
     */
    private static void newEventBus() {
        setStatic(EventBus.class, "defaultInstance", null);
        EventBus.getDefault().register(new LocationSource(RuntimeEnvironment.getApplication()));
    }

    /** Sets a library's private static field, which outlives each test. */
    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the main looper start what it has posted, waits until no request is running, then lets the main
     * looper take their answers.
     */
    public static void waitRequests() {
        shadowOf(Looper.getMainLooper()).idle();
        final Dispatcher calls = APIClient.getInstance().getOkHttpClient().dispatcher();
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return calls.runningCallsCount() == 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static BaseResult<User> login(String account, String password) {
        return APIClient.getInstance().getApiService().login(account, CyptoUtils.md5(password)).blockingFirst();
    }

    /** Logs in through the API and keeps the user as LoginActivity does. */
    public static User logIn(String account, String password) {
        User user = login(account, password).getResult();
        user.setPwd(password);
        user.save();
        return user;
    }

    /** Idles the main looper until the condition holds (work on Schedulers.io() ends there). */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.met()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public interface Condition {
        boolean met();
    }
}
