/*
 * Collects order-search criteria from free-text fields, two date pickers and two bottom-sheet
 * choices, and returns them in a result Intent. On start it requests the option lists for the two
 * choice fields and keeps them in orderTypePayBean; those fields open only once the lists have
 * arrived. Picking an option stores both the shown name and a numeric code in typeId or
 * installmentId. Reset clears every field and both codes, and commit packs the current text and
 * codes into extras and finishes.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderTypePayBean;
import com.priretec.xj.bottomview.MyBottomSelctFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.utils.DateUtils;

import io.ganguo.library.common.UIHelper;

import java.util.Date;

/**
 * Filter screen for the order list. On commit it hands the criteria back as its result to the
 * OrderCenterActivity that launched it.
 */
public class OrderScreenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so OrderScreenActivity$$ViewBinder in the same package can assign them; they
     * are null until binding has run.
     */
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    EditText orderTheme;
    EditText etClientName;
    EditText orderTimeStart;
    EditText orderTimeEnd;
    EditText orderDetailsPayment;
    EditText orderOrderType;
    Button btnReset;
    Button btnCommit;

    /**
     * Null until getDistributor answers, and it stays null if the request fails, which leaves both
     * choice fields without effect.
     */
    private OrderTypePayBean orderTypePayBean;
    /**
     * Changed only by the order-type sheet, which parses the option's code string, and by reset.
     */
    private int typeId = 3;//3:全部
    /**
     * Same scheme as typeId, but fed by the payment sheet.
     */
    private int installmentId = 3;//3:全部

    /**
     * The request code under which OrderCenterActivity takes the criteria back.
     */
    public static final int REQUEST_CODE_SCREEN = 1;

    public static void launchActivity(Context context) {
        // Throws ClassCastException unless the caller is an Activity, which gets the criteria as
        // its result.
        Intent intent = new Intent(context, OrderScreenActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SCREEN);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_order_screen;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvToolTitle.setText(R.string.order_screen);

        // The request runs asynchronously; until onNext has stored the lists, taps on the two
        // choice fields are ignored.
        getMethodNetworkRequests();
    }

    @Override
    protected void trackingScreen() {
    }

    @Override
    protected void initListener() {
        // Making the four picker fields non-focusable keeps the soft keyboard away, so their text
        // comes only from the date picker or the sheets, and the first tap fires onClick instead
        // of just taking focus.
        orderTimeStart.setFocusable(false);
        orderTimeStart.setFocusableInTouchMode(false);
        orderTimeStart.setOnClickListener(this);
        orderTimeEnd.setFocusable(false);
        orderTimeEnd.setFocusableInTouchMode(false);
        orderTimeEnd.setOnClickListener(this);
        orderDetailsPayment.setFocusable(false);
        orderDetailsPayment.setFocusableInTouchMode(false);
        orderDetailsPayment.setOnClickListener(this);
        orderOrderType.setFocusable(false);
        orderOrderType.setFocusableInTouchMode(false);
        orderOrderType.setOnClickListener(this);

        btnReset.setOnClickListener(this);
        btnCommit.setOnClickListener(this);

        // The back arrow finishes without setResult, so the caller receives RESULT_CANCELED and no
        // criteria.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset: //重置
                // Clearing the text is not enough on its own: the codes behind the two choice
                // fields are reset below too, otherwise commit would still send the last picked
                // codes.
                etClientName.setText(null);
                orderTheme.setText(null);
                orderTimeStart.setText(null);
                orderTimeEnd.setText(null);
                orderOrderType.setText(null);
                orderDetailsPayment.setText(null);
                typeId = 3;
                installmentId = 3;
                break;
            // Text fields are passed as typed, empty if blank. The ids go through as strings, e.g.
            // typeId 2 becomes "2", while 3 becomes null.
            case R.id.btn_commit: //提交
                //保存查询的条件
                setResult(RESULT_OK, new Intent().putExtra("theme", orderTheme.getText().toString())
                        .putExtra("startTime", orderTimeStart.getText().toString()).putExtra("endTime", orderTimeEnd.getText().toString())
                        .putExtra("customer", etClientName.getText().toString())
                        .putExtra("detailsPayment", installmentId == 3 ? null : "" + installmentId).putExtra("orderType", typeId == 3 ? null : "" + typeId));
                // Finishing delivers the Intent set just above to the caller's onActivityResult
                // under REQUEST_CODE_SCREEN.
                finish();
                break;
            case R.id.order_orderType://销售类型
                // Does nothing until the option lists have loaded.
                if (null != orderTypePayBean) {
                    MyBottomSelctFragment bottomFragment1 = new MyBottomSelctFragment();
                    bottomFragment1.setTitle("请选择销售类别");
                    bottomFragment1.setData(orderTypePayBean.getOrderType());
                    bottomFragment1.setCheckPosition(orderOrderType.getText().toString());
                    bottomFragment1.show(getFragmentManager(), "bottomFragment1");
                    // The chosen name goes into the field and the option's code is parsed into
                    // typeId; for example code "1" gives typeId 1, which commit then sends as "1".
                    bottomFragment1.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderTypePayBean.OrderTypeBean>() {
                        @Override
                        public void onItemClickListener(OrderTypePayBean.OrderTypeBean value, String tag) {
                            orderOrderType.setText(value.getOrderTypeName());
                            typeId = Integer.parseInt(value.getOrderTypeCode());
                        }
                    });
                }
                break;
            case R.id.order_detailsPayment://付款类别
                if (null != orderTypePayBean) {
                    MyBottomSelctFragment bottomFragment1 = new MyBottomSelctFragment();
                    bottomFragment1.setTitle("请选择结款方式");
                    bottomFragment1.setData(orderTypePayBean.getDetailsPayment());
                    bottomFragment1.setCheckPosition(orderDetailsPayment.getText().toString());
                    bottomFragment1.show(getFragmentManager(), "bottomFragment1");
                    // Same flow as the sale-type sheet, except that the parsed code lands in
                    // installmentId and the name in orderDetailsPayment.
                    bottomFragment1.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderTypePayBean.DetailsPaymentBean>() {
                        @Override
                        public void onItemClickListener(OrderTypePayBean.DetailsPaymentBean value, String tag) {
                            orderDetailsPayment.setText(value.getDetailsPaymentName());
                            installmentId = Integer.parseInt(value.getDetailsPaymentCode());
                        }
                    });
                }
                break;
            case R.id.order_time_start: //开始时间
                // Both time fields share one picker routine; the field passed in is the one the
                // picked date is written to.
                onYearMonthDayPicker(orderTimeStart);
                break;
            case R.id.order_time_end: //结束时间
                onYearMonthDayPicker(orderTimeEnd);
                break;
        }
    }

    private void getMethodNetworkRequests() {
        // The response passes through SchedulersTransformer, the activity's bindToLifecycle and
        // ErrorTransformer, in that order, before BaseObserver, whose onError receives the mapped
        // ExceptionHandle.ResponseThrowable.
        APIClient.getInstance().getApiService().getDistributor()
                .compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .compose(new ErrorTransformer<>())
                .subscribe(new BaseObserver<OrderTypePayBean>(OrderScreenActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        // A failure is only shown as a toast, and orderTypePayBean keeps its
                        // previous value.
                        UIHelper.toastMessage(OrderScreenActivity.this, ex.message);
                    }

                    @Override
                    public void onNext(OrderTypePayBean beans) {
                        // Stores the latest lists; a later emission would replace them.
                        orderTypePayBean = beans;
                    }
                });
    }

    public void onYearMonthDayPicker(final EditText view) {
        // The returned array is read as year, month and day at indexes 0 to 2, all taken from
        // today's date.
        int[] time = DateUtils.getDateTime(new Date());
        final int currentY = time[0];
        final int currentM = time[1];
        final int currentD = time[2];

        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The range spans ten years either side of today, on today's month and day: with year Y
        // the wheels run from Y-10 to Y+10, and the picker opens on today.
        picker.setRangeEnd(currentY + 10, currentM, currentD);
        picker.setRangeStart(currentY - 10, currentM, currentD);
        picker.setSelectedItem(currentY, currentM, currentD);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's year, month and day strings with hyphens, and commit sends
                // this text unchanged as startTime or endTime.
                view.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // While a wheel turns, the title previews the date being assembled by combining
                // the wheeled value with the other two current selections.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }
}
