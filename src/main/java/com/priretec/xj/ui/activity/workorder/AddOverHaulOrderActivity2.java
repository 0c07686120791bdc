/*
 * A screen for creating an overhaul work order: it collects a customer and contact, a list of
 * equipment with counts and serial codes, a running status, an estimated date, free-text notes and
 * up to nine photos, then submits them. Picker screens return through onActivityResult, which
 * fills the fields and lists. On submit, postOder validates the fields in order and serializes the
 * equipment. It then uploads photos (if any) through postPhotos, and their returned path feeds
 * appAddOverHaul. onSaveInstanceState snapshots the form into a WorkorOrderBean, which onCreate
 * restores and updateUI writes back into the views.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.R;
import com.priretec.xj.bean.MmProduct;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.SysProduct;
import com.priretec.xj.bean.TypeInfo;
import com.priretec.xj.bean.WorkorOrderBean;
import com.priretec.xj.bottomview.BottomSelctFragment7;
import com.priretec.xj.bottomview.ProCodeBottomFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 新增检修订单
 */
public class AddOverHaulOrderActivity2 extends BaseActivity implements BottomSelctFragment7.OnTypeInfoItemClickListener {
    /**
     * Request codes tell apart the screens whose results return to onActivityResult. Each must be
     * distinct from the others and from PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER=162;//获取客户     162
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 0x0007;       //设备名称 7
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 0x032E;    //设备编号 814
    /**
     * Holds the activity itself, captured when the field initializes, so anonymous listeners can
     * use it as a Context.
     */
    private Context mContext=this;
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    DatePicker picker;
    TextView spinner_reason;
    EditText etTips;
    TextView tvChooseDate;
    TextView tvChooseCustomer;
    TextView etMountPerson;//联系人
    TextView etMountTel;//联系电话
    RecyclerView recyclerView;
    EditText et_userAdvice;//用户意见
    RecyclerView rvAddPic;//维修照片
    /**
     * Status options for the bottom sheet. It starts empty and is replaced by the server list once
     * initData's request succeeds.
     */
    private List<TypeInfo> statusList=new ArrayList<>();
    private String overhaulPhoto="";//故障照片上传服务器返回路径
    private PicAdapter picAdapter;
    /**
     * Holds the last code list returned by the code editor; it is copied into the product at
     * clickPosition.
     */
    private ArrayList<String> codeList;//点击新增设备，编号的值
    private ZZ_RecycleAdapter<Product> adapter;
    /**
     * The row whose edit-code button was tapped last; -1 means none yet. It is saved across
     * recreation so a returning code result still lands on the right row.
     */
    private int clickPosition=-1;//点击新增设备，的获取改变编号的下标
    /**
     * status holds the chosen status code that is sent to the server, while statusStr holds its
     * display label.
     */
    private String status,statusStr="",userAdvice="",remarks;
    private String customerUnitName;//客户单位名称
    private String fcode;//客户编码
    private String contacts;//联系人
    private String contactWay;//联系电话
    private String dateTime;//选择维修时间
    /**
     * The date value sent with the order, built in showDate. Submission is refused while it is
     * empty.
     */
    private String date_string;
    /**
     * Local paths of the chosen photos. It is shared with picAdapter, so changes show after
     * notifyDataSetChanged.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private int maxPicNum=9;
    private ArrayList<MmProduct> mProList=new ArrayList<>();
    /**
     * Equipment rows shown in the list and checked on submit; new picks are inserted at the front.
     */
    private ArrayList<Product> proList=new ArrayList<>();
    private WorkorOrderBean workorOrderBean;
    @Override
    protected int inflateView() {
        return R.layout.activity_add_overhaul_order_new;
    }
    @Override
    protected void trackingScreen() {
    }
    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增检修工单");
        // Photos are shown three per row. The adapter is built with urlList, delete enabled and
        // the nine-photo cap.
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new PicAdapter(mContext, urlList,true,maxPicNum);
        rvAddPic.setAdapter(picAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each row shows one Product. The row's buttons edit that product's count and codes
        // directly on the object, so postOder later reads the edited values.
        adapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final Product item) {
                ImageView imageView = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(AddOverHaulOrderActivity2.this, item.equipment_url, imageView, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, item.equipment_name);
                holder.setText(R.id.equipmentModel, "型号："+item.equipment_model);
                holder.setText(R.id.prodCodeEt,item.equipment_code);
                final TextView mNumberTv=  holder.getTextView(R.id.numberTv);
                mNumberTv.setText(item.number+"");
                // Records the row's position at bind time; the listeners below use this captured
                // value.
                final int position=holder.getPosition();
                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers which row started the edit so the
                        // REQUEST_CODE_GET_EQUIPMENT_CODE result is written back to this product.
                        clickPosition=position;
                        ArrayList<String>codelist_id=new ArrayList<>();
                        // Rebuilds the list from the comma-separated code string. For example,
                        // "A1,B2" gives ["A1","B2"], and an empty code gives an empty list.
                        if (!TextUtils.isEmpty(item.equipment_code)){
                            String[] split = item.equipment_code.split(",");
                            for (int i=0;i<split.length;i++){
                                codelist_id.add(split[i]);
                            }
                        }
                        item.codeList=codelist_id;
                        Intent intent = new Intent(AddOverHaulOrderActivity2.this, EditCodeActivity.class);
                        intent.putExtra("codeList", item.codeList);
                        intent.putExtra("mNumber", item.number);
                        // The current count goes along with the codes so the editor knows how many
                        // codes the row stands for.
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });
                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count never goes below 1: at 1 a tap does nothing, and at 3 it
                        // becomes 2.
                        if (item.number==1)return;
                        item.number--;
                        mNumberTv.setText(item.number + "");
                    }
                });
                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count has no upper limit here; each tap adds one and updates the
                        // label in place without rebinding the row.
                        item.number++;
                        mNumberTv.setText(item.number+"");
                    }
                });
                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is rebuilt from the current code string, so the bottom sheet
                        // shows any codes the editor has just written.
                        ArrayList<String>codelist_id=new ArrayList<>();
                        if (!TextUtils.isEmpty(item.equipment_code)){
                            String[] split = item.equipment_code.split(",");
                            for (int i=0;i<split.length;i++){
                                codelist_id.add(split[i]);
                            }
                        }
                        item.codeList=codelist_id;
                        if (item.codeList!=null&&item.codeList.size()>0){
                            ProCodeBottomFragment proCodeBottomFragment=new ProCodeBottomFragment();
                            proCodeBottomFragment.setData(item.codeList);
                            // The title is HTML with the equipment name in a colored font tag, so
                            // the fragment renders it as markup.
                            proCodeBottomFragment.setTitle("<font color=#0B63F5>"+item.equipment_name+"</font>"+"编号");
                            proCodeBottomFragment.show(getFragmentManager(),"proCodeBottomFragment");
                        }else {
                            UIHelper.toastMessage(AddOverHaulOrderActivity2.this,"请先录入编号");
                        }
                    }
                });
                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed from the adapter and from proList at the same
                        // captured position, which keeps the shown list and the submitted list
                        // matched.
                        adapter.deleteItemData(position);
                        proList.remove(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeyboard(v);
                finish();
            }
        });
        // Taps on the photo grid either open the picker or open the full-screen viewer.
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The cell after the last photo is the add cell. For example, with 3 photos a tap
                // at position 3 opens the picker, limited to 9 - 3 = 6 more images.
                if (position == urlList.size()) {
                    choosePic(maxPicNum-urlList.size());
                } else {
                    // The viewer gets the whole path list and the tapped index, and is flagged as
                    // showing local files.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", urlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });
        //点击删除图片
        picAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, final int position) {
                PopupWindows popupWindows = new PopupWindows(AddOverHaulOrderActivity2.this, "您确定要删除该照片吗?");
                popupWindows.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // This runs only after the user confirms in the popup. When the last photo
                        // is removed, delete mode is turned off before the grid refreshes.
                        urlList.remove(urlList.get(position));
                        if (urlList.size()==0){
                            picAdapter.setEnableDelete(false);
                        }
                        picAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void doCancel() {
                    }
                });
            }
        });
    }
    private void choosePic(int maxNum) {
        // Opens the gallery for images only, allowing between 1 and maxNum picks plus a camera
        // option. The picked items come back to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .compress(true)
                .minimumCompressSize(500)//小于500kb的图片不压缩
                .sizeMultiplier(0.5f)//压缩率
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
    @Override
    protected void initData() {
        // The loading view hides on both the success and error paths of the status request.
        showLoadingView();
        WorkOrderDataManager.getInstance().getStatus().compose(bindToLifecycle()).subscribe(new BaseObserver<List<TypeInfo>>(mContext) {
            @Override
            public void onNext(List<TypeInfo> typeInfoList) {
                hideLoadingView();
                AddOverHaulOrderActivity2.this.statusList=typeInfoList;
            }
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                hideLoadingView();
                UIHelper.toastMessage(mContext, e.message);
            }
        });
        // updateUI runs right after subscribing and does not wait for the status list, because it
        // only restores the saved form.
        updateUI();
    }
    /**
     * Every bound clickable view reaches this method, which chooses the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The server request uses fcode, but the guard checks customerUnitName; both are set
            // together when a customer is chosen.
            case R.id.historyData:
                //加载客户的历史设备
                if (TextUtils.isEmpty(customerUnitName)){
                    UIHelper.toastMessage(mContext,"请选择客户");
                    return;
                }
                synEsComEquipmentsDevice();
                break;
            // All four ids open the same customer chooser, because choosing a customer also fills
            // the contact and phone.
            case R.id.et_overhaul_person:
            case R.id.et_overhaul_tel:
            case R.id.lianxiren:
            case R.id.tv_choose_customer:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(view);
                postOder();
                break;
            case R.id.tv_choose_date:
                showDate();
                break;
            case R.id.addPro:
                // 选择设备
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            // The sheet preselects the current status code and reports the pick back through
            // onTypeInfoItemClickListener.
            case R.id.reason_ll:
                if (statusList!=null) {
                    BottomSelctFragment7 bottomFragment = new BottomSelctFragment7();
                    bottomFragment.setTitle("请选择运行状态");
                    bottomFragment.setData(statusList);
                    bottomFragment.setCheckPosition(status);
                    bottomFragment.show(getFragmentManager(),"bottomFragment7");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast, so only one
     * message shows at a time.
     */
    private void postOder() {
        userAdvice = et_userAdvice.getText().toString().trim();
        remarks = etTips.getText().toString().trim();
        if (TextUtils.isEmpty(customerUnitName)){
            UIHelper.toastMessage(mContext,"请选择客户");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            UIHelper.toastMessage(mContext, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactWay)) {
            UIHelper.toastMessage(mContext, "请输入联系电话");
            return;
        }
        // The length check requires a phone string of at least 8 characters; for example,
        // "1234567" (7 characters) is rejected.
        if (contactWay.length()<8){
            UIHelper.toastMessage(this,"请输入正确的联系方式");
            return;
        }
        if (proList.size()==0){
            UIHelper.toastMessage(mContext, "请添加检修设备");
            return;
        }
        // mProList is cleared first so that a repeated submit does not append duplicates. A
        // product with no code stops the loop and the submit.
        mProList.clear();
        for (Product pro:proList){
            if (pro.equipment_code==null|| TextUtils.isEmpty(pro.equipment_code)){
                UIHelper.toastMessage(mContext, "请录入" + pro.equipment_name + "设备编号");
                return;
            }else {
                MmProduct mP = new MmProduct(pro.equipment_no, pro.equipment_code);
                mProList.add(mP);
            }
        }
        if (TextUtils.isEmpty(status)) {
            UIHelper.toastMessage(mContext, "请选择运行状态");
            return;
        }
        if (TextUtils.isEmpty(date_string)) {
            UIHelper.toastMessage(mContext, "请选择预估时间");
            return;
        }
        // The equipment is serialized once here into the JSON sent by appAddOverHaul as the list
        // of equipment_no and code pairs.
        equipmentList=ZZCom.getGson().toJson(mProList);
        // Photos go first because overhaulPhoto comes from the upload result.
        if (urlList.size() > 0) {
            postPhotos();
        } else {
            appAddOverHaul();
        }
    }
    private void showDate() {
        // The picker is created once and reused, so a second open keeps the earlier selection.
        if (picker == null) {
            picker = new DatePicker(this);
            int[] ints = DateUtils.getDateTime(new Date());
            int year = ints[0];
            int month = ints[1];
            int day = ints[2];
            // The range runs three years either side of today on today's month and day; if today
            // falls in year Y, the range is Y-3 to Y+3.
            picker.setDateRangeStart(year - 3, month, day);
            picker.setDateRangeEnd(year + 3, month, day);
            picker.setSelectedItem(year, month, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    dateTime = String.format(getResources().getString(R.string.text_date_ymd), year,month,day);
                    // dateTime is the text shown on screen. date_string is the value sent to the
                    // server, formatted from the same year, month and day plus the fixed hour,
                    // minute and second arguments.
                    date_string=String.format(getResources().getString(R.string.text_date),year,month,day,"24","00","00");
                    tvChooseDate.setText(dateTime);
                }
            });
            if (!picker.isShowing()) {
                picker.show();
            }
        } else {
            if (!picker.isShowing()) {
                picker.show();
            }
        }
    }

    /**
     * Filled by postOder just before upload or submission, and read by appAddOverHaul.
     */
    private String equipmentList;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the data extras below are only read after
        // RESULT_OK.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The compressed path is used when the selector produced one, otherwise the
                    // original path. New paths are added after the existing ones.
                    for (int i=0;i<list.size();i++){
                        LocalMedia localMedia = list.get(i);
                        if (localMedia.isCompressed()) {
                            urlList.add(localMedia.getCompressPath());
                        } else {
                            urlList.add(localMedia.getPath());
                        }
                    }
                    if (urlList.size() > 0) {
                        picAdapter.setEnableDelete(true);
                    }
                    picAdapter.notifyDataSetChanged();
                    break;
                // 返回选择的设备
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    Product product = data.getParcelableExtra("result");
                    // Products are matched by equipment_no; if the product is already in the list,
                    // a toast is shown and nothing is added.
                    boolean result = shareProductHasBoolean(product);
                    if (result) {
                        // A new product starts with a count of 1 and goes to the top of the list.
                        product.number = 1;
                        proList.add(0, product);
                        adapter.resetData(proList);
                    }
                    break;
                // 返回设备编号
                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    codeList = (ArrayList<String>) data.getSerializableExtra("codeList");
                    adapter.mDataList.get(clickPosition).codeList=codeList;
                    // The returned codes are joined with commas: ["A1","B2"] builds "A1,B2," and
                    // the substring drops the last comma to give "A1,B2".
                    String code="";
                    for (String c:codeList){
                        code+=c+",";
                    }
                    code=code.substring(0,code.length()-1);
                    adapter.mDataList.get(clickPosition).equipment_code=code;
                    adapter.notifyDataSetChanged();
                    break;
                // Choosing a customer overwrites the contact and phone with the customer's
                // defaults.
                case REQUEST_CODE_GET_CUSTOMER:
                    customerUnitName = data.getStringExtra("fname");
                    fcode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);
                    contacts = data.getStringExtra("customerPersonName");//联系人
                    etMountPerson.setText(contacts);
                    contactWay = data.getStringExtra("customerPersonPhone");//联系电话
                    etMountTel.setText(contactWay);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 上传工单图片
     */
    private void postPhotos() {
        // Uploads the local photo paths. On success the returned path string is kept in
        // overhaulPhoto and the order is sent. On error the loading view is hidden and the message shown.
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(mContext) {
            @Override
            public void onNext(String photos) {
                overhaulPhoto = photos;
                appAddOverHaul();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                hideLoadingView();
                UIHelper.toastMessage(mContext, e.message);
            }
        });
    }
    //校验设备是否已经选择过
    private boolean shareProductHasBoolean(Product product) {
        // Returns false if any listed product has the same equipment_no, after showing a toast; it
        // returns true when none match, including when the list is empty.
        for (Product mproduct : proList) {
            if (mproduct.equipment_no.equals( product.equipment_no)) {
                UIHelper.toastMessage(this, "已经选择过此设备");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onTypeInfoItemClickListener(String tv, String no) {
        // The code is kept for submission and the label for display; both are saved across
        // recreation.
        this.status=no;
        statusStr=tv;
        spinner_reason.setText(statusStr);
    }
    public void appAddOverHaul(){
        // The loading view is shown here, so it also covers the upload path; postPhotos hides it
        // only on error.
        showLoadingView();
        // Argument order follows the service signature.
        APIClient.getInstance().getApiService().appAddOverHaul(equipmentList,fcode,contacts,contactWay,userAdvice,remarks,status,overhaulPhoto,date_string).compose(new SchedulersTransformer()).compose(new ErrorTransformer<>()).compose(bindToLifecycle())
            .subscribe(new BaseObserver<String>(mContext) {
                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    Log.i("str",e.toString());
                    hideLoadingView();
                    UIHelper.toastMessage(mContext,e.message);
                }
                @Override
                public void onNext(String str) {
                    // On success the server message is shown, and the caller gets RESULT_OK with
                    // orderType "overhaul" before this screen closes.
                    hideLoadingView();
                    UIHelper.toastMessage(mContext,str);
                    Intent intent=new Intent();
                    intent.putExtra("orderType","overhaul");
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved snapshot is read before super.onCreate, so any setup the base class runs from
        // onCreate already sees it; updateUI applies it.
        if (savedInstanceState!=null){
            workorOrderBean = savedInstanceState.getParcelable("workorOrderBean");
            clickPosition = savedInstanceState.getInt("clickPosition", -1);
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The two free-text fields are read again here because they are only copied into fields on
        // submit.
        userAdvice = et_userAdvice.getText().toString().trim();
        remarks = etTips.getText().toString().trim();
        WorkorOrderBean orderBean=new WorkorOrderBean();
        orderBean.customerUnitName=customerUnitName;
        orderBean.proList=proList;
        orderBean.fcode=fcode;
        orderBean.contacts=contacts;
        orderBean.contactWay=contactWay;
        orderBean.remarks=remarks;
        orderBean.date_string=date_string;
        orderBean.dateTime=dateTime;
        orderBean.userAdvice=userAdvice;
        orderBean.status=status;
        orderBean.statusStr=statusStr;
        outState.putParcelable("workorOrderBean",orderBean);
        outState.putInt("clickPosition", clickPosition);
    }

    /**
     * Does nothing on a fresh start. After recreation it copies the snapshot into the fields and
     * views, and replaces proList only if the saved list is non-empty.
     */
    private void updateUI(){
        if (workorOrderBean!=null){
            customerUnitName=workorOrderBean.customerUnitName;
            fcode=workorOrderBean.fcode;
            contacts=workorOrderBean.contacts;
            contactWay=workorOrderBean.contactWay;
            date_string=workorOrderBean.date_string;
            dateTime=workorOrderBean.dateTime;
            remarks=workorOrderBean.remarks;
            userAdvice=workorOrderBean.userAdvice;
            status=workorOrderBean.status;
            statusStr=workorOrderBean.statusStr;
            tvChooseCustomer.setText(customerUnitName);
            etMountPerson.setText(contacts);
            etMountTel.setText(contactWay);
            if (workorOrderBean.proList!=null&&workorOrderBean.proList.size()>0){
                proList=workorOrderBean.proList;
                adapter.resetData(proList);
            }
            spinner_reason.setText(statusStr);
            tvChooseDate.setText(dateTime);
            et_userAdvice.setText(userAdvice);
            etTips.setText(remarks);
        }
    }

    /**
     * Loads the customer's existing equipment for the chosen fcode. On success a non-empty result
     * replaces the whole product list, while an empty one leaves the current list unchanged.
     */
    public void synEsComEquipmentsDevice(){
        showLoadingView();
        APIClient.getInstance().getApiService().synEsComEquipmentsDevice(fcode,"").compose(new SchedulersTransformer()).compose(new ErrorTransformer<>()).compose(bindToLifecycle())
                .subscribe(new BaseObserver<SysProduct>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext,e.message);
                    }
                    @Override
                    public void onNext(SysProduct sysProduct) {
                        hideLoadingView();
                        if (sysProduct!=null&&sysProduct.list.size()>0){
                            proList=sysProduct.list;
                            adapter.resetData(proList);
                        }
                    }
                });
    }
}
