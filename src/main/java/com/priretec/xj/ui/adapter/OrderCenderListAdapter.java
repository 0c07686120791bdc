/*
 * Binds order summary rows: order number, a state label picked from one of two string arrays,
 * theme, item count, total amount, creation date and a horizontal strip of the order's images.
 * Each row's inner RecyclerView gets a touch listener that treats a nearly stationary press as a
 * tap and opens OrderDetailsActivity with the order id, this adapter's ftype and the approve
 * state. The static toList helper splits a string on delimiter characters and does not depend on
 * the binding.
 */
package com.priretec.xj.ui.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderCenderListBean;
import com.priretec.xj.ui.activity.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class OrderCenderListAdapter extends BaseRecyclerQuickAdapter<OrderCenderListBean.ListEsComOrderBean> {
    /**
     * Passed unchanged to OrderDetailsActivity; set it with setFtype before rows are tapped.
     */
    private int ftype;
    /**
     * Label array for the row being bound; it is reassigned on every convert call.
     */
    private String[] arrTabs;
    /**
     * Touch coordinates shared by the listeners of every row: the press point goes to x1/y1 and
     * the release point to x2/y2.
     */
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;
    public OrderCenderListAdapter(int layoutResId, List<OrderCenderListBean.ListEsComOrderBean> data) {
        super(layoutResId, data);
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, final OrderCenderListBean.ListEsComOrderBean item) {
        helper.setText(R.id.tv_order_number,"订单序号："+item.getOrder().getFid());
        // The approve state must be a numeric string whose value selects a label, 1 picking the
        // first entry of the chosen array.
        int approveState = Integer.parseInt(item.getOrder().getApproveState());
        helper.setTextColor(R.id.tv_order_state,ContextCompat.getColor(mContext,R.color.order_text_hint));
        if(approveState==5){
            // approve state 5 shows the second label set, indexed by the order's own state
            arrTabs = mContext.getResources().getStringArray(R.array.order_center_state2);
            // A missing order state falls back to 1, the first label of the second set.
            approveState = Integer.parseInt(item.getOrder().getState()!=null?item.getOrder().getState():"1");
        }else{
            arrTabs = mContext.getResources().getStringArray(R.array.order_center_state);
            // States 4, 7 and 9 show in red; the hint color is set above first because recycled
            // views would otherwise keep the previous row's red.
            if(approveState==4||approveState==7||approveState==9){
                helper.setTextColor(R.id.tv_order_state,ContextCompat.getColor(mContext,R.color.color_red));
            }
        }
        helper.setText(R.id.tv_order_state,arrTabs[approveState-1]);
        helper.setText(R.id.tv_order_name,item.getOrder().getTheme());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_order_img_list);
        LinearLayoutManager portLayoutManager = new LinearLayoutManager(mContext);
        portLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(portLayoutManager);
        recyclerView.setHasFixedSize(true);
        ImgListAdapter imgListAdapter = new ImgListAdapter(R.layout.item_img_list_layout, item.getOrderUrl());
        recyclerView.setAdapter(imgListAdapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = motionEvent.getX();
                        y1 = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = motionEvent.getX();
                        y2 = motionEvent.getY();
                        // a touch that barely moved counts as a tap and opens the order
                        if (Math.abs(x1 - x2) < 25 && Math.abs(y1 - y2) < 25){
                            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("id",item.getOrder().getFid());
                            intent.putExtra("ftype",ftype);
                            intent.putExtra("approveState",item.getOrder().getApproveState());
                            mContext.startActivity(intent);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the inner list can still scroll.
                return false;
            }
        });
        helper.setText(R.id.tv_order_equipment_number,"共"+item.getAmounts()+"件");
        // The total is shown with two decimals, for example 12.5 as 12.50.
        helper.setText(R.id.tv_order_money,"金额：¥"+String.format("%.2f",item.getOrder().getTotalAmount()));
        helper.setText(R.id.tv_order_time,item.getOrder().getCreateDate());
    }
    /**
     * Splits orignal at any character of mark, dropping empty tokens, so "a,,b" with "," gives [a,
     * b]. Null or empty input gives an empty list, and input containing none of the delimiter
     * characters comes back whole and untrimmed.
     */
    public static ArrayList toList(String orignal,String mark){
        ArrayList result=new ArrayList();
        if(orignal==null || orignal.equals(""))
            return result;
        if(orignal.indexOf(mark)==-1 && !containsAnyChar(orignal,mark)){
            result.add(orignal);
            return result;
        }
        // Only this path trims the input before tokenizing it.
        StringTokenizer st=new StringTokenizer(orignal.trim(),mark);
        while(st.hasMoreTokens()){
            result.add(st.nextToken());
        }
        return result;
    }

    /**
     * True when s contains at least one character of chars; an empty chars gives false.
     */
    private static boolean containsAnyChar(String s,String chars){
        for(int i=0;i<chars.length();i++){
            if(s.indexOf(chars.charAt(i))!=-1)
                return true;
        }
        return false;
    }
}
