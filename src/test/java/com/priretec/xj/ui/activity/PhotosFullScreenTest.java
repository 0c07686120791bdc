/*
 * Exercises the two full-screen photo viewers, which both read a Bundle from the "imgInfo" extra.
 * One takes a list of URL strings; the other takes OrderAddPicBean entries, each flagged as a
 * local file URI or an uploaded URL. Remote pictures are uploaded first through uploadPhotos so
 * the viewers fetch them from the backend. Each test checks the "page/total" title as pages change
 * and waits until both pages hold decoded bitmaps. It then taps the more button and expects a
 * success toast and exactly one file in the gallery folder, painted in the known colour. Native
 * graphics mode makes decoded bitmaps carry real pixels, which is what lets savedColour() read the
 * paint back.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderAddPicBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.workorder.PhotoViewActivity;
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
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

/** The two full-screen photo screens: they show the given pictures, page between them and save one to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosFullScreenTest {

    /** The colour Ui.image paints its pictures in. */
    private static final int PAINTED = 0xff3399ff;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    /** Uploads the pictures as the order screens do and answers the URLs the stand-in serves them at. */
    private static ArrayList<String> uploaded(File... pictures) {
        // Each file becomes a multipart part named "photos" typed image/png, in the order given.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (File f : pictures) {
            parts.add(MultipartBody.Part.createFormData("photos", f.getName(), RequestBody.create(MediaType.parse("image/png"), f)));
        }
        // The result is one comma-joined string, split back into a list in upload order, so two
        // files give two URLs.
        String urls = (String) APIClient.getInstance().getApiService().uploadPhotos(parts).blockingFirst().getResult();
        return new ArrayList<>(Arrays.asList(urls.split(",")));
    }

    private static Intent intent(Class<?> screen, Bundle imgInfo) {
        // Both viewers read their settings from this one Bundle extra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("imgInfo", imgInfo);
    }

    /** Waits until every page of the pager shows its picture. */
    private static void waitShown(final ViewGroup pager) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    // A page counts as shown only once its drawable is a BitmapDrawable; any other
                    // drawable keeps the wait going.
                    if (!(((PhotoView) pager.getChildAt(i)).getDrawable() instanceof BitmapDrawable)) {
                        return false;
                    }
                }
                // Both pages must exist too, since the loop alone would pass on a pager that has
                // created no children yet.
                return pager.getChildCount() == 2;
            }
        });
    }

    /** The colour of the one picture in the gallery folder (Ui.image paints its pictures in one colour). */
    private static int savedColour() {
        File[] saved = new File(AAPath.getPhotoPath()).listFiles();
        // Exactly one file is expected, so a double save or a leftover file fails the test.
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The centre pixel is sampled, away from any edge.
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @Test
    public void photoViewShowsTheUploadedPicturesPagesAndSavesOne() {
        ArrayList<String> urls = uploaded(Ui.image("front"), Ui.image("back"));
        Bundle info = new Bundle();
        // Position 0 opens on the first URL, and local false tells the viewer that the entries are
        // remote.
        info.putStringArrayList("imgList", urls);
        info.putInt("position", 0);
        info.putBoolean("local", false);
        PhotoViewActivity p = Robolectric.buildActivity(PhotoViewActivity.class, intent(PhotoViewActivity.class, info)).setup().get();
        TextView title = p.findViewById(R.id.tv_tool_title);
        ViewPager pager = p.findViewById(R.id.vp_pic);
        // The title is the current index plus one over the count, so moving to index 1 reads
        // "2/2".
        assertEquals("1/2", title.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/2", title.getText().toString());
        // Both bitmaps must be loaded before saving, so the file written holds picture pixels.
        waitShown(pager);
        Ui.tap(p.findViewById(R.id.iv_tool_more));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(PAINTED, savedColour());
    }

    @Test
    public void photoOrderViewShowsLocalAndUploadedPicturesPagesAndSavesOne() {
        File local = Ui.image("local");
        ArrayList<OrderAddPicBean> pictures = new ArrayList<>();
        // The first entry is flagged true with a file URI and the second false with an uploaded
        // URL, so one viewer mixes both sources.
        pictures.add(new OrderAddPicBean(true, android.net.Uri.fromFile(local).toString()));
        pictures.add(new OrderAddPicBean(false, uploaded(Ui.image("remote")).get(0)));
        Bundle info = new Bundle();
        info.putParcelableArrayList("imgList", pictures);
        // Position 1 opens on the uploaded picture, hence "2/2" before any paging.
        info.putInt("position", 1);
        info.putBoolean("local", true);
        PhotoOrderViewActivity p = Robolectric.buildActivity(PhotoOrderViewActivity.class,
                intent(PhotoOrderViewActivity.class, info)).setup().get();
        assertEquals("2/2", p.tvToolTitle.getText().toString());
        waitShown(p.vpPic);
        // Paging back to the local picture before saving means this saved file comes from disk,
        // not the network.
        p.vpPic.setCurrentItem(0);
        assertEquals("1/2", p.tvToolTitle.getText().toString());
        Ui.tap(p.ivToolMore);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(PAINTED, savedColour());
    }
}
