/*
 * Checks the web page screen's content modes and the privacy screen. Pages opened from settings
 * show HTML that comes from the API and is loaded as data with a base URL; a screen opened with a
 * given URL loads that URL instead. shown waits for the data load, which arrives after the screen
 * opens, then returns the loaded HTML for comparison with a fresh API call.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;

import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5WebViewActivity's three kinds of page, and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    private static String shown(final H5WebViewActivity page) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // Polls until the web view has received some data load.
                return shadowOf(page.webview).getLastLoadDataWithBaseURL() != null;
            }
        });
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(page.webview).getLastLoadDataWithBaseURL();
        // The content must be loaded as HTML, not as plain text.
        assertEquals("text/html", data.mimeType);
        return data.data;
    }

    @Test
    public void settingsOpensTheAgreementAndTheIntroductionAndAGivenUrlIsLoaded() {
        SettingAvtivity s = Robolectric.buildActivity(SettingAvtivity.class).setup().get();
        Ui.tap(s.findViewById(R.id.service_xy));
        H5WebViewActivity agreement = Ui.open(s, H5WebViewActivity.class);
        assertEquals("服务协议", agreement.tvToolTitle.getText().toString());
        // Compared with a fresh API call for the same text, so the test does not hard-code the
        // agreement.
        assertEquals(APIClient.getInstance().getApiService().getAgreement().blockingFirst().getResult(), shown(agreement));

        Ui.tap(s.findViewById(R.id.about_us));
        H5WebViewActivity about = Ui.open(s, H5WebViewActivity.class);
        assertEquals("关于我们", about.tvToolTitle.getText().toString());
        assertEquals(APIClient.getInstance().getApiService().getIntroduce().blockingFirst().getResult(), shown(about));

        String url = "http://www.company.example/report/2024-04.html";
        // With from set to 3 and a furl extra, the page loads that URL itself instead of API data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebViewActivity.class).putExtra("from", 3)
                .putExtra("furl", url);
        H5WebViewActivity page = Robolectric.buildActivity(H5WebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(page.webview).getLastLoadedUrl());
    }

    @Test
    public void thePrivacyPageShowsThePolicyAndItsToolbarClosesIt() {
        YinshiActivity y = Robolectric.buildActivity(YinshiActivity.class).setup().get();
        assertEquals("隐私政策", y.tvToolTitle.getText().toString());
        // Tapping the toolbar closes the screen.
        Ui.tap(y.toolbar);
        assertTrue(y.isFinishing());
    }
}
