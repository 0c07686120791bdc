/*
 * Shows a user's movement records as rows with location and record text: tapping a row opens the
 * record in AddMovementTextActivity, and the delete button removes it on the server after a
 * confirmation popup. The code set through setCode is compared with the logged-in user's code to
 * choose both the open mode and whether deleting is offered. The activity set through
 * setMyMovementListActivity serves as launch context, popup parent and lifecycle source, so it
 * must be set before any click is handled. A successful delete posts a bus event and removes the
 * row locally.
 */
package com.priretec.xj.ui.adapter;

import android.view.View;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.AddMovementTextActivity;
import com.priretec.xj.ui.activity.MovementListMapActivity;
import com.priretec.xj.view.PopupWindows;

import java.util.List;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class MyMovementListAdapter extends BaseRecyclerQuickAdapter<MyMovementListDBean> {
    /**
     * Used as context, popup parent and lifecycle binder inside the click handlers; it stays null
     * until its setter is called.
     */
    private MovementListMapActivity myMovementListActivity;
    /**
     * User code of the list's owner; when it is null or differs from the logged-in user, rows open
     * in mode 3 and the delete button stays hidden.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public MyMovementListAdapter(int layoutResId, List<MyMovementListDBean> data) {
        super(layoutResId, data);
    }

    public void setMyMovementListActivity(MovementListMapActivity myMovementListActivity) {
        this.myMovementListActivity = myMovementListActivity;
    }
    @Override
    protected void convert(final BaseRecyclerViewHolder helper, final MyMovementListDBean item) {
        helper.setText(R.id.my_mevment_name,item.getFlocation());
        helper.setText(R.id.my_movement_text,item.getUser_record());
        helper.setOnClickListener(R.id.ll_my_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 when the list belongs to the logged-in user, otherwise 3; the three nulls
                // and the item are passed through to the activity.
                AddMovementTextActivity.launchActivity(myMovementListActivity,AppContext.getInstance().getUser_2().getUserCode().equals(code)? 2:3,null,null,null,item);
            }
        });
        //弹出提示框
        helper.setVisible(R.id.bt_delete,AppContext.getInstance().getUser_2().getUserCode().equals(code)?true:false);
        helper.setOnClickListener(R.id.bt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindows parpopupWindow = new PopupWindows(myMovementListActivity, "是否删除此轨迹");
                parpopupWindow.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    public void doCancel() {
                    }

                    public void doConfirm() {
                        // The record id is turned into a string for the request, and the
                        // subscription is tied to the activity's lifecycle through
                        // bindToLifecycle.
                        APIClient.getInstance().getApiService().delMovement(item.getFid() + "")
                                .compose(new SchedulersTransformer())
                                .compose(new ErrorTransformer<String>())
                                .compose(myMovementListActivity.<String>bindToLifecycle())
                                .subscribe(new BaseObserver<String>(myMovementListActivity) {
                                    @Override
                                    public void onNext(String response) {
                                        // Tells bus subscribers that the movement list changed,
                                        // then drops the row from this adapter.
                                        EventBus.getDefault().post(new BusEvent("changMovement"));
                                        // The item is looked up in the data list, so the index stays
                                        // right even if the holder was rebound meanwhile.
                                        int index = MyMovementListAdapter.this.getData().indexOf(item);
                                        if (index >= 0) {
                                            MyMovementListAdapter.this.remove(index);
                                        }
                                    }

                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable e) {
                                        // Server or network failures only show a toast, so the row
                                        // stays in the list.
                                        UIHelper.toastMessage(myMovementListActivity, e.message);
                                    }
                                });

                    }
                });
            }
        });
    }
}
