/*
 * Lists the contact people of one customer and lets the user add, edit or pick one. initView reads
 * the customer from the launching intent, builds the list adapter and starts a pull-to-refresh
 * whose listener calls getContacts, and each successful response replaces the rows. The adapter's
 * retry button and an EventBus message sent after a contact is added start the same refresh, so
 * the activity stays registered on the bus from initView until onDestroy. When started with the
 * isorder flag, tapping a row returns that contact to the caller and closes the screen.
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HospitalInfoActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    TextView tv_tool_right1;
    ImageView ivToolMore;
    SmartRefreshLayout refreshLayout;
    RecyclerView address_list;
    TextView customerName;
    /**
     * Forwarded only to AddContactActivity as the owner of a new contact.
     */
    private String fid;
    /**
     * Customer key sent to the contacts query and passed on to the relationship and
     * other-equipment screens.
     */
    private String fcode;
    private String fname = "";
    /**
     * Customer type code; "01" (HOSPITAL) shows the department block in each row, and the value is
     * forwarded to the add, edit and relationship screens.
     */
    private String customer_code = "";
    /**
     * True when a caller opened this screen to pick a contact; only then does tapping a row return
     * a result.
     */
    private boolean isOrder = false;
    /**
     * 医院
     **/
    private static final String HOSPITAL = "01";
    ZZ_RecycleAdapter<Contact> adapter;

    @Override
    protected int inflateView() {
        return R.layout.activity_hospital_manage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // These extras are read without checks, so a missing name shows as "客户：null" in the header
        // below.
        fname = getIntent().getStringExtra("fname");
        fcode = getIntent().getStringExtra("fcode");
        fid = getIntent().getStringExtra("fid");
        customer_code = getIntent().getStringExtra("customer_code");
        isOrder = getIntent().getBooleanExtra("isorder", false);
        setSupportActionBar(toolbar);
        tvToolTitle.setText("联系人");
        customerName.setText("客户：" + fname);
        tvToolRight.setVisibility(View.GONE);
        tv_tool_right1.setVisibility(View.GONE);
        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.add_normal);
        //注册EventBus事件
        BusProvider.getInstance().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        address_list.setLayoutManager(manager);

        adapter = new ZZ_RecycleAdapter<Contact>(this, R.layout.item_hospitol_info) {
            @Override
            public void convert(final ZZ_RecycleAdapter.ViewHolder holder, final Contact contact) {
                ImageView image = holder.getImage(R.id.ivAvatar);
                GlideUtil.loadCircleImage(HospitalInfoActivity.this, contact.fhead_portrait, image);
                holder.setText(R.id.nameTv, contact.fcontacts);
                if (HOSPITAL.equals(customer_code)) {
                    holder.setVisiable(R.id.ksLl, 0);
                    if (TextUtils.isEmpty(contact.fofficeName)) {
                        holder.setVisiable(R.id.doctorOffice1, 8);
                    } else {
                        holder.setVisiable(R.id.doctorOffice1, 0);
                        holder.setText(R.id.doctorOffice1, contact.fofficeName);
                    }
                } else {
                    holder.setVisiable(R.id.ksLl, View.GONE);
                }
                holder.setText(R.id.doctorLevel, "职务：" + contact.flevelName);

                holder.setText(R.id.contactWay, "联系方式：" + contact.fcontact_way);


                // Marks the default contact: only the exact string "1" shows the marker, so null
                // or any other value hides it.
                if ("1".equals(contact.fis_public_use)) {
                    holder.setVisiable(R.id.isMoren, 0);
                } else {
                    holder.setVisiable(R.id.isMoren, 8);
                }

                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside pick mode a row tap does nothing. Null name, phone and title
                        // become empty strings so the caller never receives null for them; the
                        // default flag is passed as it is and can be null.
                        if (isOrder) {
                            Intent intent = new Intent();
                            String name = "";
                            String phone = "";
                            String shiwu = "";
                            if (contact.fcontacts != null) {
                                name = contact.fcontacts;
                            }
                            if (contact.fcontact_way != null) {
                                phone = contact.fcontact_way;
                            }
                            if (contact.flevelName != null) {
                                shiwu = contact.flevelName;
                            }
                            intent.putExtra("customerPersonName", name);
                            intent.putExtra("customerPersonPhone", phone);
                            intent.putExtra("zhiWu", shiwu);
                            intent.putExtra("isMoren", contact.fis_public_use);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                });

                holder.getView(R.id.ll_editing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing works in both modes; the Contact object itself goes into the
                        // intent, so Contact must be Serializable or Parcelable for putExtra to
                        // accept it.
                        Intent intent = new Intent(HospitalInfoActivity.this, UpdateContactActivity.class);
                        intent.putExtra("customer_code", customer_code);
                        intent.putExtra("contact", contact);
                        startActivity(intent);
                    }
                });
                holder.getPosition();
            }

        };
        // Retry only starts a refresh; the refresh listener set below is what calls getContacts.
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂未添加联系人");
        address_list.setAdapter(adapter);
        // The listener is set before autoRefresh so the first refresh reaches getContacts;
        // load-more is switched off, which is why onLoadMore is empty.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getContacts();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        refreshLayout.autoRefresh();

        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void initListener() {
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HospitalInfoActivity.this, AddContactActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("customer_code", customer_code);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the contacts for fcode and ends the refresh spinner on both success and failure.
     * Failures arrive in onError as ResponseThrowable and show a "request failed" toast. A null
     * list leaves the current rows in place; any other list, an empty one included, replaces them.
     */
    public void getContacts() {
        APIClient.getInstance().getApiService()
                .getAppPersonByFcustomerCode(fcode)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<Contact>>())
                .subscribe(new BaseObserver<List<Contact>>(HospitalInfoActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(HospitalInfoActivity.this, "请求失败");
                        // The null checks skip finishing the refresh if the field has already been
                        // cleared when the response arrives.
                        if(refreshLayout!=null) {
                            refreshLayout.finishRefresh();
                        }
                        adapter.reset();
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (contacts == null) return;
                        adapter.resetData(contacts);
                    }
                });
    }

    /**
     * Receives clicks from the two views wired in the ViewBinder and picks the target screen by
     * id; any other id starts nothing. The relationship screen gets customer_code as ftype, while
     * the other-equipment screen gets the customer name instead.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.keHuGuanXi:
                intent = new Intent(this, KeHuGuanXiActivity.class);
                intent.putExtra("ftype", customer_code);
                intent.putExtra("fcode", fcode);
                startActivity(intent);
                break;
            case R.id.qiTaGongSiShebei:
                intent = new Intent(this, QiTaSheBeiXiActivity.class);
                intent.putExtra("fcode", fcode);
                intent.putExtra("customerName", fname);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onBusEvent(BusEvent busEvent) {
        final String message = busEvent.getMessage();
        switch (message) {
            case "AddContactRefresh":
                refreshLayout.autoRefresh();
                break;
        }
    }
}
