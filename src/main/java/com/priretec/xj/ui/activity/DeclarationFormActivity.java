/*
 * Two-tab screen in which a ViewPager holds the user's own declaration list and the subordinates'
 * list, and the TabLayout takes its tabs from that pager. The toolbar image hides the keyboard and
 * closes the screen, and the more image opens the creation screen.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.ui.adapter.workorder.ViewPagerAdapter;
import com.priretec.xj.ui.fragment.DeclarationFormFragment;
import com.priretec.xj.ui.fragment.MySubordinateListFragment;

import io.ganguo.library.core.event.extend.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的申报页面
 */
public class DeclarationFormActivity extends BaseActivity {

    private String[] arrTabs;

    ImageView ivToolMore;
    ImageView toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, DeclarationFormActivity.class));
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_declaration_form;
    }

    @Override
    protected void initView() {
        arrTabs = new String[]{"我的报单", "下属报单"};

        for (int i = 0; i < arrTabs.length; i++) {
            tabLayout.newTab().setText(arrTabs[i]);
        }
        // Fragments are added in the same order as arrTabs, so index 0 pairs with the first title
        // and index 1 with the second.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DeclarationFormFragment.getInstance(""));
        fragmentList.add(MySubordinateListFragment.getInstance(1));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, arrTabs));
        // Has to follow setAdapter: setupWithViewPager builds the tabs from the pager's adapter
        // and replaces any tabs already present.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        toolbar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The keyboard is hidden first, while the window still has the focused view whose
                // token the call needs.
                hideSoftInputMode();
                finish();
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeclarationFormCreateActivity.launchActivity(DeclarationFormActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void trackingScreen() {

    }

    public void hideSoftInputMode() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Acts only when the input method is active and some view has focus, because the window
        // token comes from getCurrentFocus; with no focused view there is no token to pass.
        if (imm.isActive() && this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
