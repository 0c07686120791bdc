/*
 * Shows a countdown on the skip text, then opens the main screen if the user is logged in or the
 * login screen otherwise, and finishes the hosting activity. Navigation happens either at the last
 * whole second of the countdown or when the skip text is tapped, which cancels the timer first.
 */
package com.priretec.xj.ui.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.ui.activity.LoginActivity;
import com.priretec.xj.ui.activity.MainActivity;

public class SplashFragment extends BaseFragment {

    TextView tv_skip_ads;
    /**
     * Read once in initData and used for the navigation choice.
     */
    private boolean isLogined;

    private CountDownTimer countDownTimer=new CountDownTimer(4500,1000) {
        @Override
        public void onTick(long l) {
            // Integer division floors the remaining time, so ticks near 4500, 3500, 2500 and 1500
            // ms show 4, 3, 2 and 1.
            long seconds=l/1000;
            tv_skip_ads.setText(getString(R.string.ads_skip_count_down,seconds));
            // Navigation fires at the tick that shows 1, about three seconds in, so onFinish has
            // nothing left to do.
            if (seconds==1){
                defaultStartAction();
            }
        }

        @Override
        public void onFinish() {

        }
    };


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        tv_skip_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first stops a later tick from navigating a second time.
                countDownTimer.cancel();
                defaultStartAction();
            }
        });
    }

    @Override
    protected void initData() {
        countDownTimer.start();
        isLogined=AppContext.getInstance().isLogined();
    }

    private void defaultStartAction() {
        if (isLogined){
            MainActivity.launchActivity(getActivity());
        }else {
            startActivity(new Intent(getActivity(),LoginActivity.class));
        }
        // Finishing the host keeps the splash screen out of the back stack.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks from writing to the skip text after the view is destroyed.
        countDownTimer.cancel();
    }
}
