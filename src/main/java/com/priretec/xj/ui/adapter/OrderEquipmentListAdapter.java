/*
 * Binds the order's equipment lines into a list where each row shows picture, name, model, code,
 * quantity, subtotal and live stock, and lets the user select, add, subtract, type a quantity,
 * change the unit price or delete the line. Every edit rewrites the line's dt_goods_sum string
 * from number × uprice. setShowMoney then re-sums the selected lines into the footer views and
 * asks AddOrderActivity to refresh its installments. Selection state lives on each item, while
 * isAllXu and the header check image track whether every row is selected. setAddOrderActivity,
 * setAllMoney and setAllChose(ImageView) must be called before rows are bound or edited, because
 * the handlers use those references without null checks.
 */
package com.priretec.xj.ui.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priretec.xj.R;
import com.priretec.xj.bean.CurrentBalance;
import com.priretec.xj.bean.OrderEquipmentBean;
import com.priretec.xj.bean.OrderEquipmentsBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.AddOrderActivity;
import com.priretec.xj.view.OrderMoneyPopupWindows;
import com.priretec.xj.view.OrderNumberPopupWindows;
import com.priretec.xj.view.PopupWindows;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class OrderEquipmentListAdapter extends BaseRecyclerQuickAdapter<OrderEquipmentBean> {

    /**
     * The same default image is shown while loading and when a picture fails to load. Pictures are
     * center-cropped.
     */
    RequestOptions mRequestOptions = RequestOptions.centerCropTransform()
            .error(R.mipmap.img_default)
            .placeholder(R.mipmap.img_default);

    /**
     * Needed at bind time for bindToLifecycle and as the host for the popups. It is also told when
     * lines are removed or totals change.
     */
    private AddOrderActivity addOrderActivity;

    private ImageView allChose;

    /**
     * Footer views supplied through setAllMoney and written by setShowMoney and setAllChose().
     * They are null until that setter runs.
     */
    private TextView allMoney, tvTotalNumber, tvallMoney;

    public void setAddOrderActivity(AddOrderActivity addOrderActivity) {
        this.addOrderActivity = addOrderActivity;
    }

    /**
     * Sum of dt_goods_sum over the selected lines, rebuilt from zero on every recount. It is the
     * only total exposed, through getAll.
     */
    private double all = 0;
    /**
     * Sum of number × uprice over the selected lines.
     */
    private double zall = 0;

    public double getAll() {
        return all;
    }

    /**
     * Starts true, so the first setAllChose() call flips it to false and clears every selection
     * rather than selecting all.
     */
    private boolean isAllXu = true;

    public OrderEquipmentListAdapter(int layoutResId, List<OrderEquipmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder helper, final OrderEquipmentBean item) {

        Glide.with(mContext)
                .load(item.getPic())
                .apply(mRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_equipment_picture));

        helper.setText(R.id.tv_equipment_name, item.getOrderEquipmentsBean().getEquipmentName());
        helper.setText(R.id.tv_equipment_type, "型号：" + item.getOrderEquipmentsBean().getEquipmentModel());
        helper.setText(R.id.tv_equipment_code, "编码：" + item.getOrderEquipmentsBean().getEquipmentNo());
        // uprice is parsed on each bind, so a null value throws NullPointerException and a
        // non-numeric one throws NumberFormatException. This display format uses the default
        // locale.
        helper.setText(R.id.tv_equipment_money, "原价：¥" + String.format("%.2f", item.getOrderEquipmentsBean().getNumber() * Double.parseDouble(item.getOrderEquipmentsBean().getUprice())));
        helper.setText(R.id.tv_discount, "修改单价");

        helper.setText(R.id.tv_equipment_zk_money, "¥" + String.format("%.2f", Double.parseDouble(item.getOrderEquipmentsBean().getDt_goods_sum())));
        helper.setText(R.id.tv_equipment_number_dynamic, item.getOrderEquipmentsBean().getNumber() + "");

        TextView money = (TextView) helper.getView(R.id.tv_equipment_money);
        // The flag is OR-ed in, so the strike-through survives rebinding of a recycled view
        // without being toggled off.
        money.setPaintFlags(money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        helper.setImageResource(R.id.iv_equipment_chose, item.isSelectState() ? R.mipmap.check_press : R.mipmap.check_nor);
        helper.setOnClickListener(R.id.iv_equipment_chose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the state before it is flipped on the next line, so it
                // shows the new state. The totals and header icon are then recomputed from all
                // items.
                helper.setImageResource(R.id.iv_equipment_chose, item.isSelectState() ? R.mipmap.check_nor : R.mipmap.check_press);
                item.setSelectState(!item.isSelectState());
                setShowMoney();
                showAllImg();
            }
        });

        helper.setOnClickListener(R.id.iv_equipment_number_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getOrderEquipmentsBean().setNumber(item.getOrderEquipmentsBean().getNumber() + 1);
                // Locale.US keeps the stored subtotal parseable by Double.parseDouble in
                // setShowMoney regardless of device locale. For example, 3 units at "10.00" are
                // stored as "30.00".
                item.getOrderEquipmentsBean().setDt_goods_sum(String.format(Locale.US, "%.2f", item.getOrderEquipmentsBean().getNumber() * Double.parseDouble(item.getOrderEquipmentsBean().getUprice())));
                helper.setText(R.id.tv_equipment_number_dynamic, item.getOrderEquipmentsBean().getNumber() + "");
                helper.setText(R.id.tv_equipment_money, "原价：¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                helper.setText(R.id.tv_equipment_zk_money, "¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                setShowMoney();
            }
        });

        helper.setOnClickListener(R.id.tv_equipment_number_dynamic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmed entry replaces the quantity outright, and the subtotal is recomputed
                // the same way as in the plus and minus handlers.
                OrderNumberPopupWindows orderNumberPopupWindows = new OrderNumberPopupWindows(addOrderActivity);
                orderNumberPopupWindows.setClicklistener(new OrderNumberPopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String num) {
                        item.getOrderEquipmentsBean().setNumber(Integer.parseInt(num));
                        item.getOrderEquipmentsBean().setDt_goods_sum(String.format(Locale.US, "%.2f", item.getOrderEquipmentsBean().getNumber() * Double.parseDouble(item.getOrderEquipmentsBean().getUprice())));
                        helper.setText(R.id.tv_equipment_number_dynamic, item.getOrderEquipmentsBean().getNumber() + "");
                        helper.setText(R.id.tv_equipment_money, "原价：¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                        helper.setText(R.id.tv_equipment_zk_money, "¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                        setShowMoney();
                    }
                });
            }
        });

        helper.setOnClickListener(R.id.iv_equipment_number_minus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At quantity 1 the minus button never goes to 0. It offers to delete the line
                // instead.
                if (item.getOrderEquipmentsBean().getNumber() > 1) {
                    item.getOrderEquipmentsBean().setNumber(item.getOrderEquipmentsBean().getNumber() - 1);
                    item.getOrderEquipmentsBean().setDt_goods_sum(String.format(Locale.US, "%.2f", item.getOrderEquipmentsBean().getNumber() * Double.parseDouble(item.getOrderEquipmentsBean().getUprice())));
                    helper.setText(R.id.tv_equipment_number_dynamic, item.getOrderEquipmentsBean().getNumber() + "");
                    helper.setText(R.id.tv_equipment_money, "原价：¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                    helper.setText(R.id.tv_equipment_zk_money, "¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                    setShowMoney();
                } else {
                    PopupWindows popupWindows = new PopupWindows(addOrderActivity, "是否删除此商品");
                    popupWindows.setClicklistener(new PopupWindows.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            // The layout position minus the header count gives the index into the
                            // data list. After removal the activity is notified and the totals are
                            // recounted.
                            remove(helper.getLayoutPosition() - getHeaderViewsCount());
                            addOrderActivity.setTiShjiViewShow();
                            setShowMoney();
                        }

                        @Override
                        public void doCancel() {

                        }
                    });
                }
            }
        });

        helper.setOnClickListener(R.id.tv_discount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderMoneyPopupWindows orderMoneyPopupWindows = new OrderMoneyPopupWindows(addOrderActivity);
                orderMoneyPopupWindows.setClicklistener(new OrderMoneyPopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String money) {
                        // The entered price is rounded to two decimals before the subtotal is
                        // recomputed. For example, "9.5" becomes "9.50", and with 3 units
                        // dt_goods_sum becomes "28.50".
                        item.getOrderEquipmentsBean().setUprice(String.format(Locale.US, "%.2f", Double.parseDouble(money)));
                        item.getOrderEquipmentsBean().setDt_goods_sum(String.format(Locale.US, "%.2f", item.getOrderEquipmentsBean().getNumber() * Double.parseDouble(item.getOrderEquipmentsBean().getUprice())));
                        helper.setText(R.id.tv_equipment_number_dynamic, item.getOrderEquipmentsBean().getNumber() + "");
                        helper.setText(R.id.tv_equipment_money, "原价：¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                        helper.setText(R.id.tv_equipment_zk_money, "¥" + item.getOrderEquipmentsBean().getDt_goods_sum());
                        setShowMoney();
                    }
                });
            }
        });

        // Deletes the line without confirmation, using the same index arithmetic and follow-up
        // calls as the confirmed delete above.
        helper.setOnClickListener(R.id.bt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(helper.getLayoutPosition() - getHeaderViewsCount());
                addOrderActivity.setTiShjiViewShow();
                setShowMoney();
            }
        });

        // One stock request is made per bind, keyed by equipment number. It is tied to the
        // activity's lifecycle. On error, tv_kuchun and tv_keyong are cleared. Replies for an item
        // the holder no longer shows are ignored.
        helper.getView(R.id.tv_kuchun).setTag(R.id.tv_kuchun, item);
        APIClient.getInstance().getApiService()
                .getCurrentBalanceInfo(item.getOrderEquipmentsBean().getEquipmentNo())
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(addOrderActivity.bindToLifecycle())
                .subscribe(new BaseObserver<CurrentBalance>(mContext) {
                    @Override
                    public void onNext(CurrentBalance currentBalance) {
                        Log.e("CurrentBalance", currentBalance.toString());
                        // The check is by reference, so a reply for an earlier bind of the same
                        // item object is still applied.
                        if (helper.getView(R.id.tv_kuchun).getTag(R.id.tv_kuchun) != item) {
                            return;
                        }
                        helper.setText(R.id.tv_kuchun, "库存：" + currentBalance.getCurrentCount());
                        helper.setText(R.id.tv_keyong, "可用：" + currentBalance.getAvailableCount());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        if (helper.getView(R.id.tv_kuchun).getTag(R.id.tv_kuchun) != item) {
                            return;
                        }
                        helper.setText(R.id.tv_kuchun, "库存：");
                        helper.setText(R.id.tv_keyong, "可用：");
                    }
                });
    }

    /**
     * Stores the three footer views that setShowMoney and setAllChose() write into.
     */
    public void setAllMoney(TextView tvallMoney, TextView allMoney, TextView tvTotalNumber) {
        this.tvallMoney = tvallMoney;
        this.allMoney = allMoney;
        this.tvTotalNumber = tvTotalNumber;
    }

    public void setAllChose(ImageView allChose) {
        this.allChose = allChose;
    }

    /**
     * Recounts only the selected items. For example, with lines of 2 × "10.00" (dt "18.00") and 1
     * × "5.00" (dt "5.00") selected, all = 23.00, zall = 25.00 and the button reads 保存订单(3). With
     * nothing selected, all three values are zero.
     */
    public void setShowMoney() {
        all = 0;
        zall = 0;
        int ai = 0;
        for (int i = 0; i < getItemCount(); i++) {
            OrderEquipmentBean orderEquipmentBean = getItem(i);
            if (orderEquipmentBean.isSelectState()) {
                all = all + Double.parseDouble(orderEquipmentBean.getOrderEquipmentsBean().getDt_goods_sum());
                zall = zall + orderEquipmentBean.getOrderEquipmentsBean().getNumber() * Double.parseDouble(orderEquipmentBean.getOrderEquipmentsBean().getUprice());
                ai = ai + orderEquipmentBean.getOrderEquipmentsBean().getNumber();
            }
        }
        allMoney.setText("折后¥：" + String.format("%.2f", all));
        tvallMoney.setText("原总价¥：" + String.format("%.2f", zall));
        tvTotalNumber.setText("保存订单(" + ai + ")");
        // Runs after every recount so the activity's installment data follows the new totals.
        addOrderActivity.setOrderInstallmentBeans();
    }

    /**
     * Toggles isAllXu and applies it to every item, so the totals become either the full sums or
     * zero.
     */
    public void setAllChose() {
        all = 0;
        zall = 0;
        isAllXu = !isAllXu;
        int ai = 0;
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelectState(isAllXu);
            if (isAllXu) {
                all = all + Double.parseDouble(getItem(i).getOrderEquipmentsBean().getDt_goods_sum());
                zall = zall + getItem(i).getOrderEquipmentsBean().getNumber() * Double.parseDouble(getItem(i).getOrderEquipmentsBean().getUprice());
                ai = ai + getItem(i).getOrderEquipmentsBean().getNumber();
            }
        }
        allMoney.setText("折后¥：" + String.format("%.2f", all));
        tvallMoney.setText("原总价¥：" + String.format("%.2f", zall));
        tvTotalNumber.setText("保存订单(" + ai + ")");
        allChose.setImageResource(isAllXu ? R.mipmap.cheak_sel : R.mipmap.check_nor);
        // Rebinding every row redraws the check icons. Because convert makes a stock request on
        // each bind, it also issues one request per row.
        notifyDataSetChanged();
    }

    /**
     * Any unselected item clears the flag. An empty list leaves it true, so the header shows as
     * checked.
     */
    public void showAllImg() {
        boolean b = true;
        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).isSelectState()) {
                b = false;
            }
        }
        isAllXu = b;
        allChose.setImageResource(isAllXu ? R.mipmap.cheak_sel : R.mipmap.check_nor);
    }

    /**
     * 两个float相加
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static float add(float v1, float v2) {
        // Float.toString yields the shortest decimal form, so the sum is exact in decimal before
        // narrowing. For example, 0.1f + 0.2f is computed as 0.1 + 0.2 = 0.3 and then converted
        // with floatValue.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }
}
