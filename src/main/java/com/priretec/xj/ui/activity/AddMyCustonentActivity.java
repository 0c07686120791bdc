/*
 * Screen where the signed-in user picks one customer and submits it in a single request. The
 * binder fills the view fields, and initView then shows the user's name and account. Tapping the
 * customer row opens ChooseOrderCustomerActivity for a result, and onActivityResult stores the
 * returned name and code. Submitting calls postOder, which needs a chosen name before addOder
 * sends the code with "2". On success the screen posts a BusEvent so other listeners can react,
 * then closes.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.utils.UIUtils;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * U8申请客户
 */

public class AddMyCustonentActivity extends BaseActivity {
    /**
     * These view fields are set by the companion binder and nulled on unbind, so they are only
     * usable between those two calls; initView dereferences them and needs them bound first.
     */
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    LinearLayout llChooseCustomer;
    TextView etMountPerson;
    TextView etMountTel;

    private Context mContext = this;
    /**
     * Passed to startActivityForResult and checked again in onActivityResult, so a result from any
     * other request is ignored.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 0xA2;
    private String remarks = "";

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, AddMyCustonentActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int inflateView() {
        return R.layout.activity_add_my_custonent;
    }

    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        // The submit text must stay enabled so its click reaches onViewClicked.
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("创建申请到U8");

        // Both fields are prefilled from the current user held by AppContext and are only shown,
        // never sent with the request.
        etMountPerson.setText(AppContext.getInstance().getUser_2().getFullName());
        etMountTel.setText(AppContext.getInstance().getUser_2().getAccountName());
    }

    @Override
    protected void initData() {
    }

    /**
     * Null until a pick succeeds; postOder treats null or empty as no customer chosen.
     */
    private String customerUnitName;


    @Override
    protected void initListener() {
        // Going back hides the keyboard and closes the screen without submitting.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeyboard(v);
                finish();
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an unrelated request code leaves the earlier selection and fid
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GET_CUSTOMER) {
            // The picker's "fname" extra is shown to the user, and its "fcode" extra is kept in
            // fid as the value actually sent.
            customerUnitName = data.getStringExtra("fname");
            fid = data.getStringExtra("fcode");
            tvChooseCustomer.setText(customerUnitName);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(view);
                postOder();
                break;

            case R.id.ll_choose_customer:
                Intent intent = new Intent();
                // Position 1 and type 2 configure the picker; type 2 pairs with the "2" sent in
                // addOder.
                intent.putExtra("position", 1);
                intent.putExtra("type", 2);
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
        }
    }

    private void postOder() {
        // Only the name is checked; fid is set in the same onActivityResult branch, so a non-empty
        // name means a pick has returned.
        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(mContext, "请选择客户");
            return;
        }

        addOder();
    }

    private String fid;

    public void addOder() {
        // The loading view is hidden again in both onError and onNext.
        showLoadingView();
        Log.e("fid", fid);
        // Sends the chosen code with "2". The transformers set the threads and map failures to
        // ResponseThrowable, and bindToLifecycle ends the subscription when the activity is torn
        // down, so no callback touches a finished screen.
        APIClient.getInstance().getApiService().addMyInformationsharing(fid, "2")
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>())//compose 将Activity的生命周期表赋值为rxlifecycle内部表
                .compose(this.<String>bindToLifecycle()).subscribe(new BaseObserver<String>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable error) {
                // On failure the screen stays open with the selection kept, so the user can submit
                // again.
                Log.i("str", error.toString());
                hideLoadingView();
                UIHelper.toastMessage(mContext, error.message);
            }

            @Override
            public void onNext(String result) {
                hideLoadingView();
                UIHelper.toastMessage(mContext, result);
                // The "addMyCustonent" event is posted before finish so its subscribers can
                // refresh.
                EventBus.getDefault().post(new BusEvent("addMyCustonent"));
                finish();
            }

        });
    }


}
