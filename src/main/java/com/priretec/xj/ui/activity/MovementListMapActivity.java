/*
 * Shows one person's movements for a given time as two tabs, a list and a map, on a pager set to
 * no-scroll mode. The caller puts the movement beans, time and person code in the launching
 * Intent. initView reads them, forwards them to both fragments as arguments, and shows the add
 * button only when the code is the logged-in user's. launchActivity attaches no extras, so a
 * screen started through it gets null time, code and list.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.ui.adapter.workorder.ViewPagerAdapter;
import com.priretec.xj.ui.fragment.MovementMapFragment;
import com.priretec.xj.ui.fragment.MyMovementListFragment;
import com.priretec.xj.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MovementListMapActivity extends BaseActivity {
    ImageView toolbar;
    TabLayout tlOrderCenter;
    ImageView ivToolMore;
    NoScrollViewPager vpOrderCenter;

    private String[] arrTabs;

    private List<Fragment> list = new ArrayList<>();

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MovementListMapActivity.class));
    }

    /**
     * Replaced in initView by the Intent's list, which is null when the extra is absent.
     */
    private List<MyMovementListDBean> myMovementListDBeans = new ArrayList<>();
    private String time;
    private String code;

    @Override
    protected void initView() {
        myMovementListDBeans = getIntent().getParcelableArrayListExtra("myMovementListDBeans");
        time = getIntent().getStringExtra("time");
        code = getIntent().getStringExtra("code");
        // The null check comes first, so a missing code hides the add button instead of failing.
        // The user's own code shows ivToolMore, and any other code hides it.
        if (code != null && code.equals(AppContext.getInstance().getUser_2().getUserCode())) {
            ivToolMore.setVisibility(View.VISIBLE);
        } else {
            ivToolMore.setVisibility(View.GONE);
        }
        arrTabs = getResources().getStringArray(R.array.movement_text_map);
        list.clear();
        for (int i = 0; i < arrTabs.length; i++) {
            tlOrderCenter.newTab().setText(arrTabs[i]);
        }
        MyMovementListFragment myMovementFragment = new MyMovementListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putString("code", code);
        // The cast holds because getParcelableArrayListExtra returns an ArrayList whenever it is
        // non-null.
        bundle.putParcelableArrayList("myMovementListDBeans", (ArrayList<? extends Parcelable>) myMovementListDBeans);
        myMovementFragment.setArguments(bundle);
        MovementMapFragment movementMapFragment = new MovementMapFragment();
        // Both fragments are given the same Bundle instance, so these puts write identical values
        // again and both fragments see the same time, code and list.
        bundle.putString("time", time);
        bundle.putString("code", code);
        bundle.putParcelableArrayList("myMovementListDBeans", (ArrayList<? extends Parcelable>) myMovementListDBeans);
        movementMapFragment.setArguments(bundle);
        list.add(myMovementFragment);
        list.add(movementMapFragment);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, arrTabs);
        vpOrderCenter.setAdapter(viewPagerAdapter);
        vpOrderCenter.setNoScroll(true);
        tlOrderCenter.setupWithViewPager(vpOrderCenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four view fields through MovementListMapActivity$$ViewBinder once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-movement screen with the argument 1. The button is visible only
                // when the shown code is the user's own.
                AddMovementMapTActivity.launchActivity(MovementListMapActivity.this, 1);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int inflateView() {
        return R.layout.activity_movement_center;
    }

    @Override
    protected void trackingScreen() {
    }

}
