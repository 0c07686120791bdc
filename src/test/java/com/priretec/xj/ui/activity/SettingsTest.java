/*
 * Robolectric tests of the settings and about screens against the test backend. They cover the
 * version check, an update that is downloaded and handed to the package installer, logging out,
 * and two entry rows. setUp logs in and grants the app the permissions listed in
 * Constants.MULTI_PERMISSIONS. The update test changes the version the server offers through
 * Mine.publishVersion and restores the earlier one in a finally block. It also drives the main
 * looper task by task and acts as the download manager itself through download().
 */
package com.priretec.xj.ui.activity;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.CheckUpdate;
import com.priretec.xj.common.Constants;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import io.ganguo.library.util.AndroidUtils;
import standin.Mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and About: the version check, logging out, and the entries to the other pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Constants.MULTI_PERMISSIONS);
    }

    /**
     * Reads directly through the API what the server currently offers as the app's version.
     */
    private CheckUpdate online() {
        return APIClient.getInstance().getApiService().getOnlineAppInfo().blockingFirst().getData();
    }


    @Test
    public void settingsSaysTheAppIsCurrentWhenTheServerHoldsItsVersion() {
        // The test relies on the server's version code equalling the installed one; only then does
        // the screen read 已是最新版本 and a tap just toasts.
        assertEquals(AndroidUtils.getAppVersionCode(app), online().getVersionCode());
        SettingAvtivity s = Robolectric.buildActivity(SettingAvtivity.class).setup().get();
        Ui.waitText(s.version, "已是最新版本");
        Ui.tap(s.version);
        Ui.waitForToast("目前已是最新版本");
    }

    /**
     * Reads the stream to its end in 8192-byte chunks and closes it even when a read throws. The
     * loop stops on a read of 0 as well as on -1.
     */
    private static byte[] bytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * The download manager's part for the request: fetches its URL into its destination, reports it done and
     * tells the app so.
     */
    private void download(DownloadManager.Request request) throws IOException {
        ShadowDownloadManager.ShadowRequest r = shadowOf(request);
        // The whole body is fetched before anything is written to the destination.
        byte[] body = bytes(new URL(r.getUri().toString()).openStream());
        File file = new File(r.getDestination().getPath());
        // Creates the destination's folders first, since the file is opened for writing directly
        // after.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(body);
        }
        // Size, progress and status are set before the broadcast, so a query made on receiving it
        // finds the download successful.
        r.setBytesSoFar(body.length);
        r.setTotalSize(body.length);
        r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Test
    public void aboutOffersANewerVersionWhichIsDownloadedAndHandedToTheInstaller() throws Exception {
        CheckUpdate before = online();
        // These bytes are published as the new package and later compared with what the install
        // intent points at.
        byte[] apk = "the new version".getBytes();
        // From here on, the server offers a version code one above the installed one, with 新增消息推送。
        // as its notes.
        Mine.publishVersion(AndroidUtils.getAppVersionCode(app) + 1, "9.9.9", "新增消息推送。", apk);
        try {
            // As on a device, the public folders (Downloads) are in the shared storage.
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            Ui.forgetFileRoots();
            // llNewVersion becomes visible once the about screen has learned of the newer version.
            final AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
            Backend.waitFor(new Backend.Condition() {
                @Override
                public boolean met() {
                    return a.llNewVersion.getVisibility() == View.VISIBLE;
                }
            });
            Ui.tap(a.llVersion);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The update dialog shows the published notes.
            assertNotNull(Ui.find(dialog.getWindow().getDecorView(), "新增消息推送。"));

            // DownloadUtil asks the download manager for the progress (first from a worker thread), then again each
            // second on the main looper until the download is done. Robolectric's download manager answers no
            // progress, so from here the main looper runs one task at a time.
            Looper main = Looper.getMainLooper();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(main).runOneTask(); // the button's listener
            shadowOf(main).runOneTask(); // the dialog closes
            DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            // The tap must have enqueued a download. The first entry's id leads to its request,
            // whose URL must be the one the server offers.
            Cursor enqueued = downloads.query(new DownloadManager.Query());
            assertTrue(enqueued.moveToFirst());
            long id = enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID));
            DownloadManager.Request request = shadowOf(downloads).getRequest(id);
            assertEquals(online().getUrl(), shadowOf(request).getUri().toString());
            // Waits up to 10 seconds, in 10 ms sleeps, until the worker's first query has posted a
            // task to the main looper.
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(main).isIdle() && System.currentTimeMillis() < end) {
                Thread.sleep(10); // the worker's first question
            }
            // Runs at most 20 tasks, so a looper that keeps posting cannot hang the test.
            for (int i = 0; i < 20 && !shadowOf(main).isIdle(); i++) {
                shadowOf(main).runOneTask();
            }
            assertTrue(shadowOf(main).isIdle()); // the next question waits a second
            // Only now is the file written and the completion broadcast sent.
            download(request);
            Intent install = null;
            // The install intent must be started within 10 main looper tasks. If it is not,
            // install stays null and the next line throws.
            for (int i = 0; i < 10 && install == null; i++) {
                shadowOf(main).runOneTask();
                install = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer gets a content URI whose bytes must equal the published package.
            assertArrayEquals(apk, bytes(app.getContentResolver().openInputStream(install.getData())));
            assertEquals(app.getString(R.string.download_new_app_complete), ShadowToast.getTextOfLatestToast());
            // The completion receiver must have been unregistered once the download was handled.
            for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
                assertFalse(receiver.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
            // The finished download is removed, which ends DownloadUtil's asking.
            downloads.remove(id);
            shadowOf(main).idle();
        } finally {
            // Restores the version code, name and notes read before the test, with an empty
            // package.
            Mine.publishVersion(before.getVersionCode(), before.getVersionName(), before.getContent(), new byte[0]);
        }
    }

    @Test
    public void logOutClearsTheDeviceLoginAndOpensTheLoginScreen() {
        // Registers a device login under the ANDROID_ID, so logging out has one to clear.
        String device = Settings.System.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        APIClient.getInstance().getApiService().addEsComPhoneLogin(device, "{\"accountName\":\"13800000001\"}").blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings button is on tab 3.
        main.mainTab.getTabAt(3).select();
        Ui.tap(main.findViewById(R.id.setting_iv));
        SettingAvtivity s = Ui.open(main, SettingAvtivity.class);
        Ui.tap(s.findViewById(R.id.tv_logout));
        Ui.pick("确定");
        Ui.waitFinishing(s);
        // The device login is still found, but its phonename is now empty.
        assertEquals("", APIClient.getInstance().getApiService().getEsComPhoneLoginById(device).blockingFirst().getResult().phonename);
        assertFalse(AppContext.getInstance().isLogined());
        // MainActivity must start the login screen and finish itself.
        Ui.next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /** The about and agreement entries are followed in WebPagesTest. */
    @Test
    public void entriesOpenPasswordAndAddresses() {
        // Each tap is checked only for the activity it starts.
        SettingAvtivity s = Robolectric.buildActivity(SettingAvtivity.class).setup().get();
        Ui.tap(s.findViewById(R.id.ll_reset_pwd));
        Ui.next(s, ResetPwdActivity.class);
        Ui.tap(s.findViewById(R.id.ll_address_manage));
        Ui.next(s, AddressManageActivity.class);
    }
}
