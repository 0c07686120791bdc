/*
 * Shows the images passed in the launching intent as a swipeable, zoomable gallery and lets the
 * user save the current remote image to the device gallery. getIntentData fills imgList and the
 * start position from the "imgInfo" bundle. initView then builds one PhotoView per entry and hands
 * them to BigPicAdapter. The page-change listener keeps the "n/total" title and the download icon
 * in step with the page on screen. viewList and the pager share indexes, so saveBmp reads the
 * bitmap at the pager's current item.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.priretec.xj.R;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.adapter.workorder.BigPicAdapter;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.ImgUtils;
import com.priretec.xj.view.PicViewPager;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {


    TextView tvToolTitle;
    ImageView ivToolMore;
    TextView tvToolRight;
    Toolbar toolbar;
    PicViewPager vpPic;
    TextView tvShowSaveSuccess;


    private Context mContext = this;
    /**
     * Holds one PhotoView per imgList entry, in the same order, so one pager index selects both.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Filled from the bundle, but initView overwrites it for each entry from that entry's prefix,
     * so the bundle value does not decide how images load.
     */
    private boolean localFlag;
    /**
     * Defaults to -1 when the bundle has no "position". Callers need to pass 0..size-1, since
     * setPicTitle indexes imgList with it.
     */
    private int currentPosition = 0;


    @Override
    protected int inflateView() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        // Must run first, because the title, the loop and setCurrentItem below all read imgList
        // and currentPosition.
        getIntentData();

        tvToolRight.setVisibility(View.GONE);
        // The title for the start page is set directly here; later pages update it through
        // onPageSelected in initListener.
        setPicTitle(currentPosition);
        for (int i = 0; i < imgList.size(); i++) {
            PhotoView zoomImageView = new PhotoView(mContext);
            zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // Entries starting with "http" load over the network through GlideUtil; every other
            // entry is parsed as a local URI string.
            if (imgList.get(i).startsWith("http")) {
                localFlag = false;
            } else {
                localFlag = true;
            }

            if (localFlag) {
                zoomImageView.setImageURI(Uri.parse(imgList.get(i)));
            } else {
                GlideUtil.zzloadUrlImage(mContext, imgList.get(i), zoomImageView);
            }
            viewList.add(zoomImageView);
        }
        BigPicAdapter adapter = new BigPicAdapter(viewList);
        vpPic.setAdapter(adapter);
        vpPic.setCurrentItem(currentPosition);
    }

    @Override
    protected void initListener() {
        vpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPicTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The launching intent must carry an "imgInfo" bundle with an "imgList" string list. A missing
     * "local" reads as true and a missing "position" as -1.
     */
    public void getIntentData() {
        Bundle bundle = getIntent().getBundleExtra("imgInfo");
        imgList = bundle.getStringArrayList("imgList");
        localFlag = bundle.getBoolean("local", true);
        currentPosition = bundle.getInt("position", -1);
    }

    private void setPicTitle(int position) {
        // Evaluation runs left to right, so position + 1 is added as numbers before the text is
        // joined. For example, position 2 of five images gives "3/5".
        String str = position + 1 + "/" + imgList.size();
        tvToolTitle.setText(str);
        // The icon and its white tint are set again on every page change. Tinting needs Lollipop
        // or later, so older devices show the icon untinted.
        ivToolMore.setImageResource(R.drawable.icon_download);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivToolMore.getDrawable().setTintList(getResources().getColorStateList(R.color.color_white));
        }
        // only remote images can be downloaded
        if (imgList.get(position).startsWith("http")) {
            ivToolMore.setVisibility(View.VISIBLE);
        } else {
            ivToolMore.setVisibility(View.GONE);
        }
    }

    /**
     * The ViewBinder's listener on the more icon calls this, and the switch tells clicks apart by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_more:
                // A save runs only while the success label is INVISIBLE, as the layout leaves it;
                // nothing in this class changes that state.
                if (tvShowSaveSuccess.getVisibility() == View.INVISIBLE) {
                    saveBmp();
                }

                break;
            default:
                break;
        }
    }

    private void saveBmp() {
        // The pager index maps straight into viewList because both were built from imgList in the
        // same order.
        int index = vpPic.getCurrentItem();
        PhotoView v = (PhotoView) viewList.get(index);
        // The cast needs the PhotoView's drawable to be a BitmapDrawable; any other drawable type,
        // or none yet, is skipped.
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // The success message appears only when ImgUtils reports that the save worked.
        if (ImgUtils.saveImageToGallery(mContext, bitmap)) {
            anim(tvShowSaveSuccess);
        }
    }

    /**
     * Ignores the view it is given and only shows a success toast.
     */
    private void anim(View view) {
        UIHelper.toastMessage(this, "保存成功！");
    }


    @Override
    protected void trackingScreen() {

    }
}
