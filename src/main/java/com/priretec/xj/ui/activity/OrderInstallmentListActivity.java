/*
 * Shows an order's installment plan as a list, lets the user add, edit and delete installments
 * through a popup, and returns the plan to the caller once the amounts add up to the order total.
 * initView reads the order id, flag and total from the launching intent and attaches the adapter.
 * initData, which relies on tolMoney and the adapter from initView, fills orderInstallmentBeans
 * from the intent or builds a default two-way split. Every change to that shared list is passed
 * back through setNewData, because isCheck sums the list while the result intent carries the
 * adapter's data.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderInstallmentBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.OrderInstallmentListAdapter;
import com.priretec.xj.view.OrderInstallMentPopupWindows;

import io.ganguo.library.common.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInstallmentListActivity extends BaseActivity {

    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    RecyclerView rvOrderCenter;
    Button btnAddOrderInstallment;
    TextView tvTolMoney;

    private OrderInstallmentListAdapter orderInstallmentListAdapter;
    private Map map = new HashMap();
    private List<OrderInstallmentBean> orderInstallmentBeans;
    private String id;
    private boolean isChange;
    private double tolMoney;
    private OrderInstallmentBean orderInstallmentBean;

    /**
     * Starts the screen with no extras, so id is null, tolMoney is 0.00 and initData builds two
     * installments of 0.0 each.
     */
    public static void launchActivity(Activity activity) {
        Intent launcher = new Intent(activity, OrderInstallmentListActivity.class);
        activity.startActivity(launcher);
    }


    @Override
    protected int inflateView() {
        return R.layout.activity_order_installment_list;
    }

    @Override
    protected void initView() {
        tvToolTitle.setText("订单分期");
        ivToolMore.setVisibility(View.VISIBLE);
        tvToolRight.setVisibility(View.GONE);
        ivToolMore.setImageResource(R.mipmap.icon_tianjia);
        id = getIntent().getStringExtra("id");
        isChange = getIntent().getBooleanExtra("isChange", false);
        tolMoney = getIntent().getDoubleExtra("tolMoney", 0.00);
        // Always shows two decimals, so a total of 1234.5 reads "总金额：¥1234.50".
        tvTolMoney.setText("总金额：¥" + String.format("%.2f",tolMoney));
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        //初始化adapter
        orderInstallmentListAdapter = new OrderInstallmentListAdapter(R.layout.item_order_installment, null, true);
        orderInstallmentListAdapter.setOrderInstallmentListActivity(this);

        rvOrderCenter.setAdapter(orderInstallmentListAdapter);

    }

    @Override
    protected void initData() {
        // Starts with an empty list so the default split below has something to add to when no
        // plan was passed.
        orderInstallmentBeans = new ArrayList<>();
        List<OrderInstallmentBean> orderInstallmentBeans2 = getIntent().getParcelableArrayListExtra("instalmentPlan");
        if (orderInstallmentBeans2 != null) {
            // Uses the passed list itself, so later edits change that list object.
            orderInstallmentBeans = orderInstallmentBeans2;
        }
        if (orderInstallmentBeans2 == null||orderInstallmentBeans2.size()<1) {
            // no plan passed in: split the total into two installments, ten days apart
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Builds exactly two installments. The int product 864,000,000 ms (ten days) times i
            // stays in int range only for i up to 2, so adding more periods needs a long there.
            for (int i = 0; i < 2; i++) {
                // Tests whether the total in cents is even, so the odd cent can go to the second
                // period. For 100.00, which is 10000 cents, each period gets "50.0". For 100.01
                // the first gets about 50.00 and the second about 50.01. The amounts are the
                // double's plain string, not rounded to two decimals.
                if (Math.round(tolMoney * 100) % 2 == 0) {
                    orderInstallmentBeans.add(new OrderInstallmentBean((i + 1) + "期", "" + tolMoney / 2, "0", simpleDateFormat.format(System.currentTimeMillis() + (1000*60*60*24* 10)*i), "50"));
                } else {
                    if (i == 1) {
                        orderInstallmentBeans.add(new OrderInstallmentBean((i + 1) + "期", "" + (tolMoney + 0.01) / 2, "0", simpleDateFormat.format(System.currentTimeMillis() + (1000*60*60*24* 10)*i), "50"));
                    } else {
                        orderInstallmentBeans.add(new OrderInstallmentBean((i + 1) + "期", "" + (tolMoney - 0.01) / 2, "0", simpleDateFormat.format(System.currentTimeMillis() + (1000*60*60*24* 10)*i), "50"));
                    }
                }
            }
        }


        // Hands the same list object to the adapter.
        orderInstallmentListAdapter.setNewData(orderInstallmentBeans);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping a row opens the popup in edit mode (false), with the row's position and bean.
        orderInstallmentListAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Log.e("aaaa","aaa");

                final OrderInstallMentPopupWindows cd = new OrderInstallMentPopupWindows(OrderInstallmentListActivity.this, false, position,tolMoney, orderInstallmentListAdapter.getItem(position));

                cd.setClicklistener(new OrderInstallMentPopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm(OrderInstallmentBean orderInstallmentBean, boolean isAdd, int position) {

                        if (isAdd) {
                            orderInstallmentBeans.add(orderInstallmentBean);

                        } else {
                            orderInstallmentBeans.set(position, orderInstallmentBean);
                        }
                        orderInstallmentListAdapter.setNewData(orderInstallmentBeans);

                    }

                    @Override
                    public void doDelete( int position) {
                        // Deletion goes through deteleList so the remaining periods are
                        // renumbered.
                        deteleList(position);
                    }
                    @Override
                    public void doCancel() {
                    }

                });
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add mode passes the current item count as the index the new entry will take, and
                // no bean to prefill.
                final OrderInstallMentPopupWindows cd = new OrderInstallMentPopupWindows(OrderInstallmentListActivity.this, true, orderInstallmentListAdapter.getItemCount(), tolMoney,null);

                cd.setClicklistener(new OrderInstallMentPopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm(OrderInstallmentBean orderInstallmentBean, boolean isAdd, int position) {
                        if (isAdd) {
                            orderInstallmentBeans.add(orderInstallmentBean);

                        } else {
                            orderInstallmentBeans.set(position, orderInstallmentBean);
                        }
                        orderInstallmentListAdapter.setNewData(orderInstallmentBeans);

                    }

                    @Override
                    public void doDelete(int position) {
                        deteleList(position);
                    }

                    @Override
                    public void doCancel() {
                    }
                });
            }
        });
        btnAddOrderInstallment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns the plan only when the amounts match the total; otherwise it shows a
                // toast asking the user to recalculate.
                if (isCheck()) {
                    Intent intent = new Intent();
                    // The cast needs the adapter's data to be an ArrayList at run time, or a
                    // ClassCastException is thrown here.
                    intent.putParcelableArrayListExtra("orderInstallmentBeans", (ArrayList<? extends Parcelable>) orderInstallmentListAdapter.getData());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UIHelper.toastMessage(OrderInstallmentListActivity.this, "金额不对，请重新计算");
                }
            }
        });
    }

    @Override
    protected void trackingScreen() {
    }

    /**
     * Sends the order id and the plan to the server. On success it closes the screen; on failure
     * it toasts the error message. bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void getNetworkData() {
        map.clear();
        map.put("oid", id);


        // The plan is sent as the list's toString text, so its format depends on
        // OrderInstallmentBean.toString.
        map.put("instalmentPlans", orderInstallmentListAdapter.getData().toString());

        Log.e("map", map.toString());

        APIClient.getInstance().getApiService()
                .addOrderInstallment(map)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String resultsBeans) {
                        finish();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(OrderInstallmentListActivity.this, responseThrowable.message);
                    }
                });
    }

    /**
     * Sums every amount string as a double. A non-numeric amount makes parseDouble throw, and an
     * empty list passes only when the total is under 0.005. Example: 50.0 plus 50.01 against a
     * total of 100.01 gives a difference far below 0.005, so the check returns true.
     */
    private boolean isCheck() {
        double money =0.0;

        for (OrderInstallmentBean bean:orderInstallmentBeans
             ) {
            money =money + Double.parseDouble(bean.getAmountMoney());
            Log.e("xxxx",Double.parseDouble(bean.getAmountMoney())+"/"+money+"/"+tolMoney);
        }
        // amounts are in cents, compare within half a cent to absorb rounding errors
        if (Math.abs(money - tolMoney) < 0.005) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the entry and renumbers every remaining period from 1, so deleting the second of
     * three turns "3期" into "2期". A position outside the list makes remove throw.
     */
    public void deteleList(int position){
        orderInstallmentBeans.remove(position);
        for (int i = 0; i < orderInstallmentBeans.size(); i++) {
            OrderInstallmentBean bean = orderInstallmentBeans.get(i);
            bean.setPeriod((i+1)+"期");
        }
        orderInstallmentListAdapter.setNewData(orderInstallmentBeans);
    }




}
