/*
 * Shows one movement record in one of three modes picked by the integer type extra: 1 creates a
 * record, 2 edits a passed record, 3 shows it read-only. launchActivity packs the extras, initView
 * reads them to fill the views and set what is editable, and initListener wires clicks that open
 * the date, customer and contact pickers, in create mode only. Picker results arrive in
 * onActivityResult, which fills code and psersonId for the create request. The right toolbar
 * button sends a create or a modify request depending on isUpView, and success posts a
 * changMovement bus event and closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.priretec.xj.R;
import com.priretec.xj.bean.Contact;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.bean.ZZ_Customer;
import com.priretec.xj.bottomview.DateSelctFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;
import com.priretec.xj.ui.adapter.MyMovementLinkmanAdapter;
import com.priretec.xj.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMovementTextActivity extends BaseActivity {


    @Bind(R.id.tv_tool_title)
    TextView tvToolTitle;
    @Bind(R.id.etSearchContent)
    EditText etSearchContent;
    @Bind(R.id.tv_tool_right)
    TextView tvToolRight;
    @Bind(R.id.tv_tool_right1)
    TextView tvToolRight1;
    @Bind(R.id.iv_tool_more)
    ImageView ivToolMore;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_location_desc)
    EditText tvLocationDesc;
    @Bind(R.id.tv_movement_time)
    TextView tvMovementTime;
    @Bind(R.id.ll_movement_time)
    LinearLayout llMovementTime;
    @Bind(R.id.ll_show_view)
    LinearLayout llShowView;
    @Bind(R.id.tv_movement_name)
    TextView tvMovementName;
    @Bind(R.id.ll_movement_name)
    LinearLayout llMovementName;
    @Bind(R.id.tv_linkman_name)
    TextView tvLinkmanName;
    @Bind(R.id.ll_linkman_name)
    LinearLayout llLinkmanName;
    @Bind(R.id.rl_linkman)
    RecyclerView rlLinkman;
    @Bind(R.id.et_movment_action)
    EditText etMovmentAction;
    @Bind(R.id.slideLayout)
    LinearLayout slideLayout;
    /**
     * Set true only in type 1; it decides whether the right toolbar button sends the create
     * request or the modify request.
     */
    private boolean isUpView = false;
    /**
     * Used both for this screen's own customer picker and by launchActivity when a caller opens
     * this screen in create mode, so the caller's onActivityResult also sees this code.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    private static final int REQUEST_CODE_GET_LINKMAN = 163;
    /**
     * Coordinate strings passed through launchActivity in create mode and sent unchanged with the
     * create request; they stay empty until initView reads them.
     */
    public String fxway = "";
    public String fyway = "";
    private int type;
    private String address;
    /**
     * Customer picked in create mode; it stays null until the customer picker returns, and the
     * contact row refuses to open while it is null.
     */
    private ZZ_Customer mt;
    /**
     * Contacts from the latest contact-picker result, rebuilt from scratch on each result so
     * earlier picks do not pile up.
     */
    private List<MyMovementListDBean.PsersonListBean> list = new ArrayList<>();
    /**
     * Customer code sent with both requests, taken from the record in edit mode or from the picked
     * customer in create mode.
     */
    private String code;
    private MyMovementLinkmanAdapter myMovementLinkmanAdapter;
    /**
     * Comma-joined contact ids; for example fids "7" and "9" give "7,9", and an empty string means
     * no contacts.
     */
    private String psersonId = "";
    private MyMovementListDBean myMovementListDBean;
    /**
     * Last row chosen in the date picker, passed back in so that reopening the picker preselects
     * the same row.
     */
    private int mPosition = 0;

    @Override
    protected int inflateView() {
        return R.layout.activity_add_movement_text;
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Packs every argument as an extra; the bean is only read for types 2 and 3. Only type 1
     * starts for a result, with request code 162, so the caller can react to the RESULT_OK set
     * after a successful create.
     */
    public static void launchActivity(Activity activity, int type, String fxway, String fyway, String address, MyMovementListDBean bean) {
        Log.e("type", type + "");
        Intent i = new Intent(activity, AddMovementTextActivity.class);
        i.putExtra("type", type);
        i.putExtra("fxway", fxway);
        i.putExtra("fyway", fyway);
        i.putExtra("address", address);
        i.putExtra("MyMovementListDBean", bean);
        if (type == 1) {
            activity.startActivityForResult(i, REQUEST_CODE_GET_CUSTOMER);
        } else {
            activity.startActivity(i);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is missing; then none of the branches below runs and the
        // views keep their layout content.
        type = getIntent().getIntExtra("type", 0);

        rlLinkman.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; each mode that shows contacts supplies them through
        // setNewData.
        myMovementLinkmanAdapter = new MyMovementLinkmanAdapter(R.layout.item_add_movement_linkman_info, null);
        rlLinkman.setAdapter(myMovementLinkmanAdapter);

        if (type == 1) {
            tvToolRight.setText("提交");
            tvToolRight.setEnabled(true);
            tvToolRight.setVisibility(View.VISIBLE);
            slideLayout.setBackgroundColor(Color.parseColor("#F9F9F9"));
            tvToolTitle.setText("输入信息");
            tvLocationDesc.setText(getIntent().getStringExtra("address"));
            fxway = getIntent().getStringExtra("fxway");
            fyway = getIntent().getStringExtra("fyway");
            // Create mode pre-fills the date field with today's date as year-month-day joined by
            // dashes.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            tvMovementTime.setText(simpleDateFormat.format(curDate));
            // Marks the screen as creating, which routes the right button to AddNetworkData.
            isUpView = true;
        } else if (type == 2) {
            // Edit mode leaves isUpView false, so the right button sends the modify request for
            // this record's fid.
            myMovementListDBean = getIntent().getParcelableExtra("MyMovementListDBean");
            tvToolRight.setText("修改");
            tvToolRight.setEnabled(true);
            tvToolTitle.setText("行动轨迹");
            tvLocationDesc.setText(myMovementListDBean.getFlocation() == null ? "" : myMovementListDBean.getFlocation());
            tvMovementTime.setText(myMovementListDBean.getFdate() == null ? "" : myMovementListDBean.getFdate());
            code = myMovementListDBean.getFcode();
            tvMovementName.setText(myMovementListDBean.getFname() == null ? "" : myMovementListDBean.getFname());
            etMovmentAction.setText(myMovementListDBean.getUser_record() != null ? myMovementListDBean.getUser_record() : "");
            myMovementLinkmanAdapter.setNewData(myMovementListDBean.getPsersonList());
            // Builds the starting id list from the record's contacts: the first id is taken as is
            // and each later one is prefixed with a comma.
            for (MyMovementListDBean.PsersonListBean bean : myMovementListDBean.getPsersonList()) {
                if (psersonId.length() > 0)
                    psersonId += "," + bean.getFid();
                else
                    psersonId = bean.getFid();
            }
        } else if (type == 3) {
            myMovementListDBean = getIntent().getParcelableExtra("MyMovementListDBean");
            // Read-only mode hides the submit button and disables both text inputs; the picker
            // rows in initListener also ignore clicks here because type is not 1.
            tvToolRight.setVisibility(View.GONE);
            tvToolTitle.setText("轨迹详情");
            tvLocationDesc.setText(myMovementListDBean.getFlocation() == null ? "" : myMovementListDBean.getFlocation());
            tvMovementTime.setText(myMovementListDBean.getFdate() == null ? "" : myMovementListDBean.getFdate());
            tvMovementName.setText(myMovementListDBean.getFname() == null ? "" : myMovementListDBean.getFname());
            etMovmentAction.setText(myMovementListDBean.getUser_record() != null ? myMovementListDBean.getUser_record() : "");
            etMovmentAction.setEnabled(false);
            etMovmentAction.setFocusable(false);
            tvLocationDesc.setEnabled(false);
            tvLocationDesc.setFocusable(false);
            myMovementLinkmanAdapter.setNewData(myMovementListDBean.getPsersonList());

        }

    }

    @Override
    protected void initListener() {
        // A click anywhere on the toolbar closes the screen without saving.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUpView) {
                    AddNetworkData();
                } else {
                    ModificationNetworkData();
                }
                // Disabled right after a request is fired so repeated taps do not send duplicates;
                // each request's success and error callbacks enable it again.
                tvToolRight.setEnabled(false);
            }
        });
        llMovementTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date, customer and contact pickers respond only in create mode.
                if (type == 1) {
                    showDate();
                }
            }
        });
        llMovementName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("from", 3);
                    intent1.setClass(AddMovementTextActivity.this, ChooseCustomerActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_GET_CUSTOMER);
                }
            }
        });
        llLinkmanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // A customer must be picked before contacts; its code, id and name are passed
                    // to the contact screen.
                    if (mt != null) {
                        Intent i = new Intent(AddMovementTextActivity.this, AddMovementHospitalInfoActivity.class);
                        i.putExtra("fcode", mt.fcode);
                        i.putExtra("fid", mt.fid);
                        i.putExtra("fname", mt.fname);
                        i.putExtra("isorder", false);
                        startActivityForResult(i, REQUEST_CODE_GET_LINKMAN);

                    } else {
                        UIUtils.showToast("请先选择客户！");
                    }

                }
            }
        });
    }

    /**
     * Sends the create request with the action text, customer code, date, both coordinate strings,
     * the location text and the contact ids. An empty location field is replaced by a fixed
     * fallback text, both in the log line and in the request.
     */
    private void AddNetworkData() {
        Log.e("map", etMovmentAction.getText().toString() + "/" + code + "/"
                + tvMovementTime.getText().toString() + "/" + fxway + "/" + fyway + "/" + (tvLocationDesc.getText().toString().length() > 0 ? tvLocationDesc.getText().toString() : "定位失败") + "/" + psersonId);
        // The request is composed with the project's scheduling and error transformers and with
        // bindToLifecycle, which ties the subscription to this activity's lifecycle.
        APIClient.getInstance().getApiService().addMovement(etMovmentAction.getText().toString(), code,
                tvMovementTime.getText().toString(), fxway, fyway, (tvLocationDesc.getText().toString().length() > 0 ? tvLocationDesc.getText().toString() : "定位失败"), psersonId).compose(new SchedulersTransformer()).compose(new ErrorTransformer<>()).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onNext(String s) {
                UIUtils.showToast("添加成功！");
                Intent i = new Intent();
                // RESULT_OK reaches a caller that opened this screen through launchActivity with
                // type 1, and the bus event notifies any EventBus subscriber of the change.
                setResult(RESULT_OK, i);
                EventBus.getDefault().post(new BusEvent("changMovement"));
                tvToolRight.setEnabled(true);
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                UIUtils.showToast(throwable.message);
                tvToolRight.setEnabled(true);
            }
        });
    }

    /**
     * Sends the modify request with the record's fid, action text, customer code, date and
     * location, using the same empty-location fallback as create.
     */
    private void ModificationNetworkData() {
        APIClient.getInstance().getApiService().modificationMovement(myMovementListDBean.getFid(), etMovmentAction.getText().toString(),
                code, tvMovementTime.getText().toString(), (tvLocationDesc.getText().toString().length() > 0 ? tvLocationDesc.getText().toString() : "定位失败"))
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<>()).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onNext(String s) {
                tvToolRight.setEnabled(true);
                UIUtils.showToast("修改成功！");
                EventBus.getDefault().post(new BusEvent("changMovement"));
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                tvToolRight.setEnabled(true);
                UIUtils.showToast(throwable.message);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示日期
     */
    private void showDate() {
        // A new picker is built on each call; the chosen row is kept in mPosition and the chosen
        // text is copied into the date field, which both requests read back.
        DateSelctFragment dateSelctFragment = new DateSelctFragment();
        dateSelctFragment.setOnItemClickListener(new DateSelctFragment.OnItemClickListener() {
            @Override
            public void onItemClickListener(String data, int position) {
                mPosition = position;
                tvMovementTime.setText(data);
            }
        });
        dateSelctFragment.setCheckPosition(mPosition);
        dateSelctFragment.show(getFragmentManager(), "dateSelctFragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RESULT_OK", resultCode + "/" + requestCode);
        // Cancelled results are ignored, leaving the previous customer and contacts in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_CUSTOMER:
                    // The customer picker returns a ZZ_Customer parcelable under the key fname;
                    // picking a new customer replaces code and the shown name but keeps any
                    // contacts already chosen.
                    mt = data.getParcelableExtra("fname");
                    code = mt.fcode;
                    tvMovementName.setText(mt.fname);

                    break;
                case REQUEST_CODE_GET_LINKMAN:
                    // Rebuilds both the contact list and psersonId from the returned list; only
                    // entries with isChoose set count, so returning with none chosen clears the
                    // contacts.
                    list.clear();
                    psersonId = "";
                    List<Contact> plist = (List<Contact>) data.getSerializableExtra("fname");
                    for (Contact pb : plist) {
                        if (pb.isChoose) {
                            if (psersonId.length() > 0)
                                psersonId += "," + pb.fid;
                            else
                                psersonId = pb.fid;
                            // Each chosen Contact is converted to the record's contact bean so the
                            // same adapter can show it.
                            list.add(new MyMovementListDBean.PsersonListBean(pb.fid, pb.fcontact_way, pb.fcontacts));
                        }
                    }
                    myMovementLinkmanAdapter.setNewData(list);
                    break;
            }
        }
    }
}
