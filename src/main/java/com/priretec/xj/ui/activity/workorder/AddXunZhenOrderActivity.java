/*
 * Screen for entering a new fumigation work order, as its toolbar title says. The user picks a
 * customer, whose name, code and contact come back through onActivityResult. Products are added
 * one at a time from a picker or loaded as the customer's devices from the server, and each
 * product needs its codes entered. Up to nine photos can be attached. Submitting runs postOder,
 * which validates the form and serialises the products to JSON. When photos exist they are
 * uploaded first, so the upload's returned reference can go into addOder's request. Form state
 * lives in fields shared by these steps and is carried across recreation in a WorkorOrderBean that
 * updateUI puts back.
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
import com.priretec.xj.bean.WorkorOrderBean;
import com.priretec.xj.bottomview.ProCodeBottomFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.activity.SignatureActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.Photo_Dialog_Fragment;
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

public class AddXunZhenOrderActivity extends BaseActivity implements Photo_Dialog_Fragment.OnModeSelectListner {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell which
     * screen returned.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 0x32B;
    public static final int REQUEST_CODE_4_SIGN = 888;
    public static final int REQUEST_CODE_5_SIGN = 889;
    /**
     * View fields filled by the generated ViewBinder and set to null again on unbind.
     */
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    TextView etMountPerson;
    TextView etMountTel;
    RecyclerView recyclerView;
    EditText etTips;
    RecyclerView rvAddPic;
    private Context mContext = this;
    private String customerUnitName;
    private String fcode;
    private ZZ_RecycleAdapter<Product> adapter;
    /**
     * Index of the product row whose codes are being edited in EditCodeActivity, or -1 until a
     * row's editCode is tapped. It is saved with the instance state so the returned codes still
     * reach that row after recreation.
     */
    private int clickPosition = -1;

    private String date_string;
    DatePicker picker;
    private String contacts;
    private String contactWay;
    /**
     * Set from the photo upload's result and sent by addOder; it stays null until an upload
     * succeeds.
     */
    private String problemPhoto;//问题照片
    /**
     * Starts empty rather than null; postOder and onSaveInstanceState overwrite it with the
     * trimmed note text.
     */
    private String remarks = "";
    /**
     * JSON built by postOder from mProList and sent as the order's equipment.
     */
    private String equipmentList;
    private String signNameImgPath;

    private PicAdapter picAdapter;
    /**
     * Local file paths of the picked photos. The same list is handed to PicAdapter and is never
     * reassigned; the code changes it in place and then calls notifyDataSetChanged.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Photo cap; choosePic asks only for the slots still free.
     */
    private int maxPicNum = 9;
    private WorkorOrderBean workorOrderBean;
    /**
     * Products for the order, with the newest picker choice first; postOder validates this list.
     * mProList is a scratch list rebuilt from it on every submit.
     */
    private ArrayList<Product> proList = new ArrayList<>();
    private ArrayList<MmProduct> mProList = new ArrayList<>();

    @Override
    protected int inflateView() {
        return R.layout.activity_add_xunzhen_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the snapshot taken in onSaveInstanceState before the base class's onCreate
        // runs. The bean is applied to fields and views later, by updateUI.
        if (savedInstanceState != null) {
            workorOrderBean = savedInstanceState.getParcelable("workorOrderBean");
            clickPosition = savedInstanceState.getInt("clickPosition", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The note is read from etTips here because remarks is otherwise only refreshed on submit.
        remarks = etTips.getText().toString().trim();

        // This local bean shadows the field and holds a fresh snapshot of the form; proList and
        // urlList are stored as references to the live lists.
        WorkorOrderBean workorOrderBean = new WorkorOrderBean();
        workorOrderBean.customerUnitName = customerUnitName;
        workorOrderBean.proList = proList;
        workorOrderBean.urlList = urlList;
        workorOrderBean.fcode = fcode;
        workorOrderBean.contacts = contacts;
        workorOrderBean.contactWay = contactWay;
        workorOrderBean.remarks = remarks;
        workorOrderBean.date_string = date_string;

        outState.putParcelable("workorOrderBean", workorOrderBean);
        outState.putInt("clickPosition", clickPosition);
    }

    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增熏蒸工单");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds one Product, and the listeners below change that Product object directly,
        // so counts and codes are kept on the Product itself.
        adapter = new ZZ_RecycleAdapter<Product>(AddXunZhenOrderActivity.this, R.layout.item_order_pro) {
            @Override
            public void convert(final ZZ_RecycleAdapter.ViewHolder holder, final Product product) {
                ImageView ivPicture = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(AddXunZhenOrderActivity.this, product.equipment_url, ivPicture, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, product.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + product.equipment_model);
                holder.setText(R.id.prodCodeEt, product.equipment_code);
                final TextView numberTv = holder.getTextView(R.id.numberTv);
                numberTv.setText(product.number + "");
                // The row index is taken when the row is bound and used by the delete and
                // edit-code handlers.
                final int position = holder.getPosition();

                //删除
                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter's list and proList are both cut at the same index, keeping
                        // the shown rows and the submitted products aligned.
                        adapter.deleteItemData(position);
                        proList.remove(position);
                    }
                });

                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPosition = position;
                        ArrayList<String> list = new ArrayList<>();
                        // equipment_code holds the codes joined by commas, so it is split into a
                        // list. For example "A1,B2" gives [A1, B2], and an empty code gives an
                        // empty list.
                        if (!TextUtils.isEmpty(product.equipment_code)) {
                            String[] split = product.equipment_code.split(",");
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }

                        }
                        product.codeList = list;

                        // EditCodeActivity receives the current codes and the row's count. Its
                        // answer returns under REQUEST_CODE_GET_EQUIPMENT_CODE and is applied to
                        // the row at clickPosition.
                        Intent intent = new Intent(AddXunZhenOrderActivity.this, EditCodeActivity.class);
                        intent.putExtra("codeList", product.codeList);
                        intent.putExtra("mNumber", product.number);
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });
                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count never drops below 1; a tap at 1 is ignored.
                        if (product.number == 1) {
                            return;
                        }
                        product.number -= 1;
                        numberTv.setText(product.number + "");
                    }
                });
                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper bound is applied to the count.
                        product.number += 1;
                        numberTv.setText(product.number + "");
                    }
                });
                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(product.equipment_code)) {
                            String[] split = product.equipment_code.split(",");
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                        }
                        product.codeList = list;

                        // The bottom sheet only lists existing codes; with none, the user is asked
                        // to enter them first.
                        if (product.codeList != null && product.codeList.size() > 0) {
                            ProCodeBottomFragment bottomFragment = new ProCodeBottomFragment();
                            bottomFragment.setData(product.codeList);
                            // The title is HTML text with the product name shown in a colour.
                            bottomFragment.setTitle("<font color=#0B63F5>" + product.equipment_name + "</font>编号");
                            bottomFragment.show(AddXunZhenOrderActivity.this.getFragmentManager(), "proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(AddXunZhenOrderActivity.this, "请先录入编号");
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // Photos are laid out three per row.
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new PicAdapter(mContext, urlList, true, maxPicNum);
        rvAddPic.setAdapter(picAdapter);
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the screen closes.
                UIUtils.hideKeyboard(v);
                finish();
            }
        });

        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {
                // A position equal to urlList.size() is treated as the add cell after the last
                // photo. With 4 photos, tapping position 4 opens the picker for 9 - 4 = 5 more.
                if (position == urlList.size()) {
                    choosePic(maxPicNum - urlList.size());
                } else {
                    // Any other position opens the viewer on the whole local list, starting at the
                    // tapped photo.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle fileBundle = new Bundle();
                    fileBundle.putStringArrayList("imgList", urlList);
                    fileBundle.putInt("position", position);
                    fileBundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", fileBundle);
                    startActivity(intent);
                }
            }
        });
        picAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View v, final int position) {
                new PopupWindows(AddXunZhenOrderActivity.this, "您确定要删除该照片吗?").setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // remove(Object) drops the first path equal to the tapped one. When the
                        // last photo goes, delete mode is turned off; onActivityResult turns it
                        // back on when photos are added.
                        urlList.remove(urlList.get(position));
                        if (urlList.size() == 0) {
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

    @Override
    protected void initData() {
        // Only applies any restored state; a fresh screen starts empty.
        updateUI();
    }

    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.historyData://厂家设备信息
                // The device list is fetched by the chosen customer's fcode, so a customer must be
                // picked first.
                if (TextUtils.isEmpty(customerUnitName)) {
                    UIHelper.toastMessage(mContext, "请选择客户");
                    return;
                }
                synEsComEquipmentsDevice();
                break;

            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(v);
                postOder();
                break;
            // All four ids open the customer chooser, since contact name and phone are filled from
            // the chosen customer.
            case R.id.et_mount_person:
            case R.id.et_mount_tel:
            case R.id.lianxiren:
            case R.id.tv_choose_customer:
                intent = new Intent();
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;

            case R.id.addPro:
                // The picked product returns under REQUEST_CODE_GET_EQUIMENTNAME.
                ShowFragmentActivity.launchActivityR(AddXunZhenOrderActivity.this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
        }
    }

    private void showPhotoFragment() {
        Photo_Dialog_Fragment mDialog = new Photo_Dialog_Fragment();
        mDialog.show(getFragmentManager(), "Photo_Dialog_Fragment");
    }


    private void showDate() {
        if (picker == null) {
            picker = new DatePicker(this);
            int[] dateTime = DateUtils.getDateTime(new Date());
            int currentYear = dateTime[0];
            int currentMonth = dateTime[1];
            int currentDay = dateTime[2];
            picker.setDateRangeStart(currentYear - 3, currentMonth, currentDay);
            picker.setDateRangeEnd(currentYear + 3, currentMonth, currentDay);
            picker.setSelectedItem(currentYear, currentMonth, currentDay);//默认选中日期
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    String result = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    date_string = String.format(getResources().getString(R.string.text_date), year, month, day, "24", "00", "00");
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
     * 提交订单
     */
    private void postOder() {
        // Checks run in form order; the first failure shows a toast and stops, and nothing is sent
        // until every check passes.
        remarks = etTips.getText().toString().trim();

        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(mContext, "请选择客户");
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
        // Phone numbers shorter than 8 characters are refused; a 7-digit number fails here.
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(AddXunZhenOrderActivity.this, "请输入正确的联系方式");
            return;
        }
        if (!(proList.size() > 0)) {
            UIHelper.toastMessage(mContext, "请添加熏蒸设备");
            return;
        }
        // mProList is cleared first so a repeated submit does not keep entries from an earlier
        // attempt. A product without codes stops the submit and is named in the toast.
        mProList.clear();
        for (Product product : proList) {
            if (product.equipment_code == null || TextUtils.isEmpty(product.equipment_code)) {
                UIHelper.toastMessage(mContext, "请录入" + product.equipment_name + "设备编号");
                return;
            } else {
                MmProduct mProduct = new MmProduct(product.equipment_no, product.equipment_code);
                mProList.add(mProduct);
            }
        }
        equipmentList = ZZCom.getGson().toJson(mProList);
        // The loading view is hidden in the callbacks of addOder or postPhotos. With photos,
        // addOder runs only after the upload has returned its reference.
        showLoadingView();
        if (urlList.size() > 0) {
            postPhotos();
        } else {
            addOder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_CUSTOMER://客户
                    // A customer result also fills the contact name and phone, which postOder
                    // requires.
                    customerUnitName = data.getStringExtra("fname");
                    fcode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);
                    contacts = data.getStringExtra("customerPersonName");
                    etMountPerson.setText(contacts);
                    contactWay = data.getStringExtra("customerPersonPhone");
                    etMountTel.setText(contactWay);
                    break;

                case REQUEST_CODE_GET_EQUIPMENT_CODE://获得编号
                    ArrayList<String> codeList = new ArrayList<>();
                    // The returned codes are joined with commas and the trailing comma is cut off:
                    // [A1, B2] gives "A1,B2," and then "A1,B2". This expects at least one code in
                    // the list.
                    codeList = (ArrayList) data.getSerializableExtra("codeList");
                    adapter.mDataList.get(clickPosition).codeList = codeList;
                    String code = "";
                    for (String str : codeList) {
                        code += str + ",";
                    }
                    code = code.substring(0, code.length() - 1);
                    adapter.mDataList.get(clickPosition).equipment_code = code;
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    // A new product starts at count 1 and goes to the top of the list; one whose
                    // equipment_no is already listed is refused.
                    Product pr = data.getParcelableExtra("result");
                    if (productHasBoolean(pr)) {
                        pr.number = 1;
                        proList.add(0, pr);
                        adapter.resetData(proList);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed file is kept when the picker made one; otherwise the original
                    // path is used.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        if (media.isCompressed()) {
                            urlList.add(media.getCompressPath());
                        } else {
                            urlList.add(media.getPath());
                        }
                    }
                    if (urlList.size() > 0) {
                        picAdapter.setEnableDelete(true);
                    }
                    picAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Returns true when no listed product has the same equipment_no, so the product may be added.
     * On a match it shows a toast and returns false.
     */
    private boolean productHasBoolean(Product pr) {
        for (Product p : proList) {
            if (p.equipment_no.equals(pr.equipment_no)) {
                UIHelper.toastMessage(this, "已经选择过此设备");
                return false;
            }
        }
        return true;
    }

    public void addOder() {
        // Sends the order with the fields postOder checked and built, plus problemPhoto. The call
        // goes through the project's scheduler and error transformers and is tied to the
        // activity's lifecycle. On success the server's message is shown, and RESULT_OK with
        // orderType "xunZhen" is returned before the screen closes. On error the loading view is
        // hidden and the form stays open for another try.
        APIClient.getInstance().getApiService()
                .appAddXunZheng(equipmentList, fcode, contacts, contactWay, problemPhoto, remarks)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                        Log.i("str", responeThrowable.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, responeThrowable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, s);
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "xunZhen");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    public void synEsComEquipmentsDevice() {
        showLoadingView();
        // Loads the chosen customer's devices. A non-empty result replaces proList and the shown
        // rows entirely, dropping products added by hand. A null response or an empty list leaves
        // the current list unchanged.
        APIClient.getInstance().getApiService().synEsComEquipmentsDevice(fcode, "2").compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<SysProduct>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<SysProduct>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, responeThrowable.message);
                    }

                    @Override
                    public void onNext(SysProduct sysProduct) {
                        hideLoadingView();
                        if (sysProduct != null && sysProduct.list.size() > 0) {
                            proList = sysProduct.list;
                            adapter.resetData(sysProduct.list);
                        }
                    }
                });
    }


    @Override
    public void onModeSelectListner(int mode) {
        // Mode 0 opens the signature screen and mode 1 the single-photo picker; other modes do
        // nothing.
        switch (mode) {
            case 0:
                Intent intent1 = new Intent(AddXunZhenOrderActivity.this, SignatureActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_4_SIGN);
                break;
            case 1:
                selectPhoto();
                break;

            default:
                break;
        }
    }

    /********************************************PictureSelector像集***************************************************************************/
    private void selectPhoto() {
        // Opens the gallery for one compressed image, with the result returned under
        // REQUEST_CODE_5_SIGN.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .setOutputCameraPath("/xyyl_risk")// 自定义拍照保存路径
                .forResult(REQUEST_CODE_5_SIGN);//结果回调onActivityResult code
    }

    private void choosePic(int num) {
        // Multi-select gallery limited to num images, with at least 1. Results arrive as
        // PictureConfig.CHOOSE_REQUEST and are appended to urlList.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(num)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1更趋近于原图
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void postPhotos() {
        //先上传照片
        WorkOrderDataManager.getInstance().uploadPhotos(AddXunZhenOrderActivity.this, urlList).compose(bindToLifecycle()).subscribe(
                new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String s) {
                        problemPhoto = s;
                        addOder();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, responeThrowable.message);
                    }
                }
        );
    }

    private void updateUI() {
        // Applies the bean restored in onCreate; on a fresh start it is null and nothing changes.
        if (workorOrderBean != null) {
            fcode = workorOrderBean.fcode;
            customerUnitName = workorOrderBean.customerUnitName;
            contacts = workorOrderBean.contacts;
            contactWay = workorOrderBean.contactWay;
            date_string = workorOrderBean.date_string;
            remarks = workorOrderBean.remarks;

            tvChooseCustomer.setText(customerUnitName);
            etMountPerson.setText(contacts);
            etMountTel.setText(contactWay);

            // The lists are taken over only when non-empty. Photos are appended into urlList
            // rather than replacing it, so PicAdapter keeps the list it was given.
            if (workorOrderBean.proList != null && workorOrderBean.proList.size() > 0) {
                proList = workorOrderBean.proList;
                adapter.resetData(proList);
            }

            if (workorOrderBean.urlList != null && workorOrderBean.urlList.size() > 0) {
                urlList.addAll(workorOrderBean.urlList);
                picAdapter.notifyDataSetChanged();
            }

            etTips.setText(remarks);
        }

    }
}
