/*
 * Drives the signature screen under Robolectric with native graphics, so strokes sent as touch
 * events really paint pixels on the pad. Each test starts the backend and logs in, then opens the
 * screen with the extra the my tab uses. One test draws a stroke, taps OK and fetches the picture
 * from the URL the upload answered, checking both background and ink. The other taps OK on an
 * empty pad and checks the screen stays and no new upload answer appears. Upload answers are read
 * from the app's network log, so the fetched URL is exactly what the server returned.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonParser;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My signature: drawn on the PainterView, uploaded, and served back by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {

    /**
     * Path suffix of the upload request; lastAnswer matches it with a leading wildcard, so
     * whatever host or prefix comes before it still matches.
     */
    private static final String UPLOAD = "com/appUpdateOperatorSignImage";

    @Before
    public void setUp() {
        // The backend is started first so the login that follows has something to answer it.
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    /** My signature screen, as the my tab opens it. */
    private static SignatureActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class).putExtra("from", 11);
        // setup() runs create, start and resume, so the returned activity is showing and its views
        // are bound.
        return Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
    }

    private static void stroke(View view, float... xy) {
        // Every event shares the down time t, as one gesture needs; event times step by i*10 ms,
        // so four points get t, t+20, t+40 and t+60.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last is UP, any between are MOVE: four points (eight
            // floats) give DOWN, MOVE, MOVE, UP. xy must hold whole x,y pairs, since an odd count
            // reads past the end at xy[i + 1].
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(e);
            // The event goes back to the pool once dispatched, so nothing may hold on to it.
            e.recycle();
        }
    }

    /** The answer to the last request to this path, as the app's network log (Chuck) keeps it; null if none. */
    private static String lastAnswer(String path) {
        // Sorted newest first by _id, so moveToFirst lands on the latest transaction whose path
        // ends with the given path.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ChuckContentProvider.TRANSACTION_URI,
                null, "path LIKE ?", new String[]{"%" + path}, "_id DESC");
        try {
            return c.moveToFirst() ? c.getString(c.getColumnIndex("responseBody")) : null;
        } finally {
            c.close();
        }
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads in 8 KiB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void aDrawnSignatureIsUploadedAndServedAtTheUrlTheUploadAnswered() throws IOException {
        SignatureActivity s = open();
        assertEquals("我的签名", s.tvToolTitle.getText().toString());
        // A zigzag from y=60 to y=140 and back, so each segment crosses y=100.
        stroke(s.sv, 40, 60, 120, 140, 200, 60, 280, 140);
        Ui.tap(s.btn_ok);
        Ui.waitFinishing(s);
        // The toast is checked only after the screen has finished, once the upload has answered.
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());

        // The upload's JSON answer carries the served picture's URL in its result field.
        String url = JsonParser.parseString(lastAnswer(UPLOAD)).getAsJsonObject().get("result").getAsString();
        byte[] picture = fetch(url);
        Bitmap served = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        // A corner pixel away from the stroke must be light (red above 200), so the background is
        // not ink.
        assertTrue(Color.red(served.getPixel(5, 5)) > 200);
        boolean inked = false;
        // Scans row 100 and stops at the first dark pixel (red under 80), which the stroke's
        // crossings should leave there.
        for (int x = 0; x < served.getWidth() && !inked; x++) {
            inked = Color.red(served.getPixel(x, 100)) < 80;
        }
        assertTrue("the stroke is in the served picture", inked);
    }

    @Test
    public void withNothingDrawnOkUploadsNothingAndTheScreenStays() {
        SignatureActivity s = open();
        // May be null if nothing has been uploaded yet; assertEquals compares nulls too.
        String before = lastAnswer(UPLOAD);
        Ui.tap(s.btn_ok);
        assertFalse(s.isFinishing());
        assertEquals(before, lastAnswer(UPLOAD));
    }
}
