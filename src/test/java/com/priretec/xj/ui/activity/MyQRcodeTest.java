/*
 * Checks the QR code screen for a second seeded account. The code image must be a bitmap that
 * zxing decodes to that user's id, and saving must write a PNG that decodes the same and announce
 * it to the media scanner. NATIVE graphics mode makes Robolectric draw real pixels; without them
 * the bitmaps could not be decoded.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priretec.xj.bean.User;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.utils.AAPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My QR code: it encodes my user id, zxing reads it back, and it is saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQRcodeTest {

    /**
     * The user logIn returns; the screen must show its name, code and id.
     */
    private User me;

    @Before
    public void setUp() {
        Backend.start();
        me = Backend.logIn("13800000002", "xj654321");
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels row by row into one array of width times height. HybridBinarizer
        // turns luminance into black and white for QRCodeReader, which throws when it finds no
        // code and so fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void myCodeReadsBackAsMyUserIdAndIsSavedToTheGallery() throws Exception {
        final MyQRcodeActivity q = Robolectric.buildActivity(MyQRcodeActivity.class).setup().get();
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The image is set asynchronously; the wait ends once it holds a BitmapDrawable.
                return q.qrcode_img.getDrawable() instanceof BitmapDrawable;
            }
        });
        assertEquals(me.getFullName(), q.userName.getText().toString());
        assertEquals(me.getUserCode(), q.yq_code.getText().toString());
        assertEquals(me.getUserId(), decode(((BitmapDrawable) q.qrcode_img.getDrawable()).getBitmap()));

        Ui.tap(q.save_qr);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(AAPath.getPhotoPath(), "xyyl_my_qr.png");
        // The file is read back from disk and decoded, so the saved image itself must carry the
        // code, not only the view.
        assertEquals(me.getUserId(), decode(BitmapFactory.decodeFile(saved.getPath())));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must ask the media scanner to scan exactly this file's URI.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
        assertEquals(Uri.fromFile(saved), sent.get(sent.size() - 1).getData());
    }
}
