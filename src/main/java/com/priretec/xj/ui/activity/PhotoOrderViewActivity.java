/*
 * Shows a swipeable, zoomable gallery of order pictures passed in the launching Intent, and lets
 * the user save the visible one to the device gallery. getIntentData reads the list and the start
 * index. initView then builds one PhotoView per picture in list order, loading local pictures by
 * URI and remote ones through GlideUtil, and hands them to the pager. The toolbar title follows
 * the page shown, and the download icon saves the bitmap of that page.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.priretec.xj.bean.OrderAddPicBean;
import com.priretec.xj.ui.adapter.workorder.BigPicAdapter;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.ImgUtils;
import com.priretec.xj.view.PicViewPager;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;

public class PhotoOrderViewActivity extends BaseActivity {

    private Context mContext = this;
    TextView tvToolTitle;
    ImageView ivToolMore;
    TextView tvToolRight;
    Toolbar toolbar;
    PicViewPager vpPic;
    TextView tvShowSaveSuccess;
    /**
     * viewList holds the PhotoViews at the same indexes as imgList and the pager pages; saveBmp
     * relies on this to map the current page to its view.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    private ArrayList<OrderAddPicBean> imgList = new ArrayList<>();
    private int currentPosition = 0;

    private boolean localFlag;

    @Override
    protected int inflateView() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void trackingScreen() {
    }

    @Override
    protected void initView() {
        getIntentData();
        setPicTitle(currentPosition);

        tvToolRight.setVisibility(View.GONE);
        for (int i = 0; i < imgList.size(); i++) {
            PhotoView photoView = new PhotoView(mContext);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // getState holds either a local URI string or a remote address, and the item's local
            // flag decides which loader reads it.
            if (imgList.get(i).getislocalFlag()) {
                photoView.setImageURI(Uri.parse(imgList.get(i).getState()));
            } else {
                //图片加载
                GlideUtil.zzloadUrlImage(mContext, imgList.get(i).getState(), photoView);
            }
            viewList.add(photoView);
        }

        BigPicAdapter picAdapter = new BigPicAdapter(viewList);
        vpPic.setAdapter(picAdapter);

        // Set after the adapter so the index refers to an existing page; later page changes update
        // the title through onPageSelected.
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

    public void getIntentData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("imgInfo");
        imgList = bundle.getParcelableArrayList("imgList");
        // Everything comes from the Bundle stored under "imgInfo", including this flag.
        localFlag = bundle.getBoolean("local", true);
        currentPosition = bundle.getInt("position", -1);
    }

    /**
     * @param position 位置
     */
    private void setPicTitle(int position) {
        // Shows the one-based position over the total; for example, position 2 of 5 pictures gives
        // "3/5".
        String title = (position + 1) + "/" + imgList.size();
        tvToolTitle.setText(title);

        ivToolMore.setImageResource(R.drawable.icon_download);
        // Drawable.setTintList exists from API 21, so older devices keep the icon's own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivToolMore.getDrawable().setTintList(getResources().getColorStateList(R.color.color_white));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_more://保存图片
                // Saving goes ahead only while the confirmation text is INVISIBLE.
                if (tvShowSaveSuccess.getVisibility() == View.INVISIBLE) {
                    saveBmp();
                }
                break;
        }
    }

    private void saveBmp() {
        //获取当前VIEW索引
        int i = vpPic.getCurrentItem();
        // The cast holds because initView puts only PhotoViews into viewList.
        PhotoView photoView = (PhotoView) viewList.get(i);
        // Requires the current photo to hold a BitmapDrawable. An image not yet loaded, or of
        // another drawable type, is not saved.
        if (!(photoView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable bd = (BitmapDrawable) ((PhotoView) photoView).getDrawable();
        Bitmap bitmap = bd.getBitmap();
        //保存成功
        if (ImgUtils.saveImageToGallery(mContext, bitmap)) {
            anim(tvShowSaveSuccess);
        }
    }

    private void anim(View tv) {
        UIHelper.toastMessage(this, "保存成功！");
    }

}
