/*
 * Search screen: places a HotAndHisSearchFragment in its frame and seeds it with the search view's
 * stored queries for an empty prefix. Each query submitted from the search view is passed to
 * replace, whose body is empty. The toolbar's navigation icon closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.ui.fragment.HotAndHisSearchFragment;
import com.priretec.xj.view.searchview.ICallBack;
import com.priretec.xj.view.searchview.SearchView;

public class SearchActivity extends BaseActivity {
    FrameLayout flSearchFragment;
    SearchView etInteractionPublishComment;
    Button btnConfirm;
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;

    private FragmentManager fm;
    private FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through SearchActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_search;
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvToolTitle.setText("订单搜索");
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        HotAndHisSearchFragment hotAndHisSearchFragment = new HotAndHisSearchFragment();
        ft.replace(R.id.fl_search_fragment, hotAndHisSearchFragment);
        // commitAllowingStateLoss lets the commit go through even after the activity's state was
        // saved, but then the change can be lost on restore.
        ft.commitAllowingStateLoss();
        // The fragment receives the query history matching an empty string; the commit is only
        // queued at this point, so the fragment may not be attached yet.
        hotAndHisSearchFragment.addData(etInteractionPublishComment.getQueryData(""));
    }

    @Override
    protected void initListener() {
        etInteractionPublishComment.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                // Each submitted query goes to replace and is also printed to standard output.
                replace(string);
                System.out.println("我收到了" + string);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 描述：搜索的回调
     */
    public void replace(String string) {
    }

    @Override
    protected void trackingScreen() {

    }
}
