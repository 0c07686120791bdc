/*
 * Shows the contacts of one customer in a pull-to-refresh list, where the user can tick contacts,
 * edit one, add one, and then return the loaded list as a result. initView reads the intent
 * extras, sets up the toolbar and adapter, and calls autoRefresh, whose onRefresh runs
 * getContacts. That request fills the adapter on success and resets it on failure. The activity
 * registers on the event bus in initView and unregisters in onDestroy. In between, an
 * "AddContactRefresh" message reloads the list, so contacts added elsewhere show up here.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.Contact;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddMovementHospitalInfoActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    ImageView ivToolMore;
    SmartRefreshLayout refreshLayout;
    RecyclerView address_list;
    TextView customerName;
    TextView tvToolRight1;

    private boolean isOrder = false;
    /**
     * A value of "01" turns on the office row in each item. The code is also passed to the add and
     * edit screens.
     */
    private String customer_code="";
    /**
     * Its mDataList is both what the rows show and what the finish button returns.
     */
    ZZ_RecycleAdapter<Contact> adapter;
    /**
     * fcode is the key for the contact query, and fid is passed to AddContactActivity when adding
     * a contact.
     */
    private String fcode,fid;
    ArrayList<String> trades = new ArrayList<>();

    @Override
    protected int inflateView() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("fname");
        fcode = getIntent().getStringExtra("fcode");
        fid = getIntent().getStringExtra("fid");
        customer_code=getIntent().getStringExtra("customer_code");
        isOrder=getIntent().getBooleanExtra("isorder",false);
        setSupportActionBar(toolbar);
        tvToolTitle.setText("联系人");
        customerName.setText("客户：" + name);

        tvToolRight.setVisibility(View.VISIBLE);
        tvToolRight.setEnabled(true);
        tvToolRight1.setVisibility(View.GONE);
        tvToolRight.setText("完成");
        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.add_normal);
        BusProvider.getInstance().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        address_list.setLayoutManager(manager);

        (adapter = new ZZ_RecycleAdapter<Contact>(this, R.layout.item_add_movement_hospitol_info) {
            @Override
            public void convert(final ViewHolder holder,final Contact mt) {
                // The tip label shows on every row whose fid equals that of the first item in the
                // list, so normally only the top row shows it.
                if(adapter.mDataList.get(0).fid.equals(mt.fid)){
                    holder.setVisiable(R.id.tv_tishi,View.VISIBLE);
                }else{
                    holder.setVisiable(R.id.tv_tishi,View.GONE);
                }

                ImageView image = holder.getImage(R.id.ivAvatar);
                GlideUtil.loadCircleImage(AddMovementHospitalInfoActivity.this,mt.fhead_portrait,image);
                holder.setText(R.id.nameTv, mt.fcontacts);
                // Only customer code "01" shows the office block. Inside it, the office text is
                // hidden when fofficeName is null or empty, because TextUtils.isEmpty treats both
                // alike.
                if ("01".equals(customer_code)) {
                holder.setVisiable(R.id.ksLl, View.VISIBLE);
                if (TextUtils.isEmpty(mt.fofficeName)) {
                    holder.setVisiable(R.id.doctorOffice1, View.GONE);
                } else {
                    holder.setVisiable(R.id.doctorOffice1, View.VISIBLE);
                    holder.setText(R.id.doctorOffice1,mt.fofficeName);
                }
                } else {
                    holder.setVisiable(R.id.ksLl, View.GONE);
                }
                holder.setText(R.id.doctorLevel, "职务：" + mt.flevelName);
                holder.setText(R.id.contactWay, "联系方式：" + mt.fcontact_way);

                // A value of exactly "1" shows the default marker; any other value, including
                // null, hides it.
                if("1".equals(mt.fis_public_use)){
                    holder.setVisiable(R.id.isMoren,View.VISIBLE);
                }else{
                    holder.setVisiable(R.id.isMoren,View.GONE);
                }
                // The tick state is stored on the Contact object itself, so it survives rebinding
                // and travels in the list this screen returns. The icon is updated directly
                // instead of by rebinding the row.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(mt.isChoose)
                                mt.isChoose=false;
                            else
                                mt.isChoose=true;
                            holder.setImgResourceId(R.id.img_is_choose,mt.isChoose?R.mipmap.btn_sel:R.mipmap.btn_nor);
                        }
                    });
                    // Opens the edit screen with this contact and the customer code.
                    holder.getView(R.id.ll_editing).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AddMovementHospitalInfoActivity.this,UpdateContactActivity.class);
                            intent.putExtra("customer_code",customer_code);
                            intent.putExtra("contact",mt);
                            startActivity(intent);
                        }
                    });
                    holder.getPosition();
                }
            }).getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            // The retry action on the adapter's error view re-runs the refresh, which calls
            // getContacts again.
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        // This text is shown when the adapter has no contacts.
        adapter.setEmptyAlert("暂未添加联系人");

        address_list.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getContacts();
            }
        });
        // This triggers onRefresh and so the first getContacts call. Load more is turned off
        // because the query has no paging and returns the whole list in one call.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AddMovementHospitalInfoActivity.this,AddContactActivity.class);
                intent.putExtra("fid",fid);
                intent.putExtra("customer_code",customer_code);
                startActivity(intent);
            }
        });
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Puts the whole mDataList under the key "fname", including contacts that are not
                // ticked. The caller tells them apart by each Contact's isChoose flag.
                intent.putExtra("fname",(Serializable) adapter.mDataList);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    public void getContacts() {
        // Requests the contacts for fcode. The request passes through the schedulers transformer
        // and then the error transformer, so failures arrive in onError as a ResponseThrowable.
        APIClient.getInstance().getApiService().getAppPersonByFcustomerCode(fcode)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<Contact>>())
                .subscribe(new BaseObserver<List<Contact>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddMovementHospitalInfoActivity.this, "请求失败");
                        // The null check guards against the field having been cleared before the
                        // response arrives.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                        // On failure the adapter is reset, which lets it show its error view with
                        // the retry action.
                        adapter.reset();
                    }

                    @Override
                    public void onNext(List<Contact> offices) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // A null body only ends the refresh animation and leaves the current rows
                        // unchanged; any non-null list replaces them.
                        if (offices == null) return;
                        adapter.resetData(offices);
                    }
                });
    }


    /**
     * Only the "AddContactRefresh" message acts here, by reloading the list; any other message is
     * ignored.
     */
    @Subscribe
    public void onBusEvent(BusEvent busEvent) {
        String message = busEvent.getMessage();
        switch (message) {
            case "AddContactRefresh":
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so the destroyed activity no longer receives
        // bus events.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
