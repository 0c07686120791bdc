/*
 * Collects a declaration form and sends it to the server: an end customer, a dealer, a date, a
 * contact, a list of products with counts, a note and up to five pictures. Products come from a
 * picker screen or from a scanned picture that the server turns into a product list, and scanned
 * products are merged by equipment number. orderList and urlList hold the form's shared state;
 * rows and the picture grid are redrawn from them. Submitting first uploads any local pictures,
 * then posts the form with the returned picture string. All form state is saved to and restored
 * from the instance Bundle.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.DeclarationFormBean;
import com.priretec.xj.bean.DeclarationOrderBean;
import com.priretec.xj.bean.OrderAddPicBean;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.event.CommonEvent;
import com.priretec.xj.ui.adapter.workorder.PicOrBrowseAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;
import io.ganguo.library.util.gson.GsonUtils;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DeclarationFormCreateActivity extends BaseActivity {

    private static final String TAG = "DeclarationFormCreateAc";
    /**
     * The view fields are package-private because the generated binder assigns them directly.
     */
    TextView tvToolTitle;
    Toolbar toolbar;
    TextView tvDealer;
    private String customName;
    /**
     * These codes start as "" so the create request receives empty strings rather than null when
     * no dealer or customer was chosen.
     */
    private String dealerCode = "";
    private String customCode = "";
    LinearLayout llGoodsList;
    TextView tvDoneDate;
    TextView tvName;
    TextView tvMobile;
    TextView tvCustomer;
    EditText etRemark;
    /**
     * The picker is created lazily by showDate and reused after that.
     */
    DatePicker picker;
    RecyclerView ryAddPic;
    private PicOrBrowseAdapter picAdapter;
    // 图片列表
    private ArrayList<OrderAddPicBean> urlList = new ArrayList<OrderAddPicBean>();
    /**
     * selectedPic holds the same pictures as urlList, index by index. It is passed back to the
     * selector as the preselection, and the delete action removes the same position from both
     * lists.
     */
    private List<LocalMedia> selectedPic = new ArrayList<>();
    /**
     * The adapter gets this cap, while choosePic passes its own literal 5, so the two values must
     * change together.
     */
    private int maxPicNum = 5;
    /**
     * One entry per equipment number. This list is the source for the row views, the submitted
     * order JSON and the saved state.
     */
    private List<DeclarationFormBean.DeclarationDetail> orderList = new ArrayList<>();
    /**
     * Scratch list for one scan result: it is cleared at the start of each merge and its contents
     * are prepended as a block.
     */
    List<DeclarationFormBean.DeclarationDetail> ordersNew = new ArrayList<>();

    /**
     * Starts the screen with no extras, so the form always begins empty apart from the defaults
     * set in initView.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, DeclarationFormCreateActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int inflateView() {
        return R.layout.activity_declaration_form_create;
    }

    /**
     * The restore branch writes to the text views right after super.onCreate. The views must
     * therefore already be bound by the time that call returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate: " );
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            customName = savedInstanceState.getString("customName");
            customCode = savedInstanceState.getString("customCode");
            dealerCode = savedInstanceState.getString("dealerCode", "");
            String date = savedInstanceState.getString("date");
            String dealerName = savedInstanceState.getString("dealerName");
            String contact = savedInstanceState.getString("contact");
            String mobile = savedInstanceState.getString("mobile");
            tvCustomer.setText(customName);
            tvDoneDate.setText(date);
            tvDealer.setText(dealerName);
            tvName.setText(contact);
            tvMobile.setText(mobile);
            // The order list comes back from the JSON written under "order". Rows are rebuilt only
            // when the parse produced a list.
            orderList = GsonUtils.fromJson(savedInstanceState.getString("order"), new TypeToken<List<DeclarationFormBean.DeclarationDetail>>() {
            }.getType());
            if (orderList != null) {
                updateOrderList();
            }
            selectedPic = GsonUtils.fromJson(savedInstanceState.getString("selectedPicStr"), new TypeToken<List<LocalMedia>>() {
            }.getType());
            String urlListStr = savedInstanceState.getString("urlListStr");
            Log.e(TAG, "onCreate: urlListStr:"+urlListStr );
            // A new adapter is built over the restored picture list so the grid shows the restored
            // pictures.
            urlList = GsonUtils.fromJson(
                    urlListStr, new TypeToken<ArrayList<OrderAddPicBean>>() {
                    }.getType());
            picAdapter = new PicOrBrowseAdapter(this, urlList, true, maxPicNum);
            ryAddPic.setAdapter(picAdapter);
        }
    }

    /**
     * Saves every form value as a string. The three lists are stored as JSON under keys that
     * onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.e(TAG, "onSaveInstanceState: " );
        // customName is refreshed from the view so the saved value matches what is on screen.
        customName = tvCustomer.getText().toString();
        String date = tvDoneDate.getText().toString();
        String dealerName = tvDealer.getText().toString();
        String contact = tvName.getText().toString();
        String mobile = tvMobile.getText().toString();
        outState.putString("customName", customName);
        outState.putString("date", date);
        outState.putString("dealerName", dealerName);
        outState.putString("contact", contact);
        outState.putString("mobile", mobile);
        outState.putString("customCode", customCode);
        outState.putString("dealerCode", dealerCode);
        outState.putString("order", GsonUtils.toJson(orderList));
        String toJson = GsonUtils.toJson(selectedPic);
        String toJson1 = GsonUtils.toJson(urlList);
        outState.putString("selectedPicStr", toJson);
        outState.putString("urlListStr", toJson1);
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills the contact and mobile from the logged-in user, or blanks when there is none. It
     * defaults the date to the current date-time and lays the picture grid out in three columns.
     */
    @Override
    protected void initView() {
        tvToolTitle.setText("报单创建");
        User user = AppContext.getInstance().getUser_2();
        tvName.setText(user != null ? user.getFullName() : "");
        tvMobile.setText(user != null ? user.getAccountName() : "");
        tvDoneDate.setText(DateUtils.getDateTimeString());
        ryAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicOrBrowseAdapter(this, urlList, true, maxPicNum);
        ryAddPic.setAdapter(picAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The camera and storage permissions are requested together. The subscriber sees true only
        // when both are granted; otherwise the tap does nothing.
        picAdapter.setOnItemClickListener(new PicOrBrowseAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (position == urlList.size()) {//如果点击了最后一个加号那么进行图片选择
                    RxPermissions rxPermissions = new RxPermissions(DeclarationFormCreateActivity.this);
                    rxPermissions.request(Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                //打开相册选项。
                                choosePic();

                            }
                        }
                    });
                } else {//否则进行图片查看。
                    // The viewer receives the whole picture list, the tapped index and a flag
                    // marking the paths as local.
                    Intent intent = new Intent(DeclarationFormCreateActivity.this, PhotoOrderViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("imgList", urlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });
        // Deletion goes through a confirmation popup, and only doConfirm changes the lists.
        picAdapter.setOnDeleteItemClickListener(new PicOrBrowseAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View v, final int position) {
                PopupWindows customComfirmPopupWindow = new PopupWindows(DeclarationFormCreateActivity.this, "您确定要删除该照片吗?");
                customComfirmPopupWindow.setClicklistener(new PopupWindows.ClickListenerInterface() {

                    @Override
                    public void doConfirm() {
                        // The same index is removed from both lists so urlList and selectedPic
                        // stay aligned, and then the grid is refreshed.
                        urlList.remove(urlList.get(position));
                        selectedPic.remove(selectedPic.get(position));
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doCancel() {
                    }
                });
            }
        });
    }

    /**
     * One handler for the six ids wired by the binder, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_pic:
                //扫描上传图片
                RxPermissions rxPermissions = new RxPermissions(DeclarationFormCreateActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //打开相机扫描图片,仅支持一张
                            scanPic();

                        }
                    }
                });
                break;
            case R.id.ll_choose_dealer:
                //选择经销商
                Intent intent = new Intent(this, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 2);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 3);
                break;
            case R.id.iv_add:
                //添加商品
                customName = tvCustomer.getText().toString();
                if (StringUtils.isEmpty(customName)) {
                    UIHelper.toastMessage(this, "请选择终端客户");
                    return;
                }
                // The product picker's result comes back under request code 6.
                ShowFragmentActivity.launchActivityR(this, 6);
                break;
            case R.id.ll_custom:
                Intent intent2 = new Intent(this, ChooseOrderCustomerActivity.class);
                intent2.putExtra("position", 1);
                intent2.putExtra("type", 3);
                startActivityForResult(intent2, 4);
                break;
            case R.id.ll_date:
                //选择时间
                showDate();
                break;
            case R.id.tv_submit:
                //提交
                createInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled chooser leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    Log.e("data", data.toString());
                    // The chooser returns a display name, which is shown, and a code, which is
                    // kept for submission.
                    tvDealer.setText(data.getStringExtra("fname"));
                    dealerCode = data.getStringExtra("fcode");
                    break;
                case 4:
                    Log.e("data", data.toString());
                    tvCustomer.setText(data.getStringExtra("fname"));
                    customCode = data.getStringExtra("fcode");
                    break;
                case 6:
                    //商品列表
                    Product order = data.getParcelableExtra("result");
                    // A product whose equipment number is already listed is ignored without
                    // raising its count. A new product goes to the top of the list with count 1.
                    if (!productHasChose(order)) {
                        DeclarationFormBean.DeclarationDetail content = new DeclarationFormBean.DeclarationDetail();
                        content.setFid(order.equipment_code);
                        content.setEquipmentUrl(order.equipment_url);
                        content.setFproductModel(order.equipment_model);
                        content.setFproductName(order.equipment_name);
                        content.setFcount("1");
                        // The equipment number is stored in Freserv1. It is the identity key for
                        // duplicate checks, scan merging and submission.
                        content.setFreserv1(order.equipment_no);
                        orderList.add(0, content);
                        updateOrderList();
                    }
                    break;
                case 188:
                    // The gallery result replaces the whole picture list. choosePic preselects
                    // selectedPic, so kept pictures come back in the result. Example: two pictures
                    // are shown and the user adds one, so the result holds three and urlList is
                    // rebuilt with three entries. The compressed path is used when compression
                    // ran.
                    urlList.clear();
                    selectedPic = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectedPic.size(); i++) {
                        LocalMedia media = selectedPic.get(i);
                        Log.e("media.ge", media.getCompressPath() + "/" + media.getPath());
                        if (media.isCompressed()) {
                            urlList.add(new OrderAddPicBean(true, media.getCompressPath()));
                        } else {
                            urlList.add(new OrderAddPicBean(true, media.getPath()));
                        }
                    }
                    picAdapter.notifyDataSetChanged();
                    break;
                case 1023:
                    // 扫描图片结果,优先取压缩后的路径
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first scanned picture is used; scanPic allows exactly one.
                    if (selectList != null && selectList.size() > 0) {
                        String path = selectList.get(0).getCompressPath();
                        if (TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                            path = selectList.get(0).getPath();
                        }
                        getPicInfo(path);
                    }
                    break;
            }

        }
    }

    /**
     * Linear scan returning true when any row's Freserv1 equals the product's equipment number.
     * Example: rows A1 and B2 with product B2 give true, so nothing is added.
     */
    private boolean productHasChose(Product order) {
        boolean hasChoose = false;
        for (DeclarationFormBean.DeclarationDetail orderEquipmentBean : orderList) {
            if (orderEquipmentBean.getFreserv1().equals(order.equipment_no)) {
                hasChoose = true;
            }
        }
        return hasChoose;
    }

    /**
     * Rebuilds every row from orderList. It runs after each add, remove and scan merge.
     */
    private void updateOrderList() {
        llGoodsList.removeAllViews();
        for (int i = 0; i < orderList.size(); i++) {
            DeclarationFormBean.DeclarationDetail item = orderList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_declaration_order, null);
            ((TextView) view.findViewById(R.id.tv_equipment_name)).setText(item.getFproductName());
            ((TextView) view.findViewById(R.id.tv_equipment_type)).setText(item.getFproductModel());
            ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
            GlideUtil.loadUrlImage(this, item.getEquipmentUrl(), icon);

            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText(item.getFcount() + "");
            view.findViewById(R.id.tv_increase).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new count is written to both the row view and the bean, so orderList
                    // carries it into submission and saved state. Example: 3 becomes 4.
                    int count = Integer.valueOf(tvCount.getText().toString()) + 1;
                    tvCount.setText("" + count);
                    item.setFcount(count+"");
                }
            });
            // Each row captures its index at build time. This holds because any removal rebuilds
            // all rows with fresh indices.
            final int finalI = i;
            view.findViewById(R.id.tv_decrease).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = Integer.valueOf(tvCount.getText().toString());
                    // A count never drops below 1. Example: 2 becomes 1, and pressing minus again
                    // at 1 opens the delete dialog instead.
                    if (count > 1) {
                        count--;
                        tvCount.setText(count + "");
                        item.setFcount(count+"");
                    } else {
                        showConfirmDialog(finalI);
                    }

                }
            });
            view.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDialog(finalI);
                }
            });
            llGoodsList.addView(view);
        }
    }

    /**
     * The positive button removes the item at position and rebuilds the rows. The negative button
     * only closes the dialog.
     */
    private void showConfirmDialog(final int position) {
        new AlertDialog.Builder(this).setTitle("删除").setMessage("确定删除该商品吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                orderList.remove(orderList.get(position));
                updateOrderList();
            }
        }).create().show();
    }

    /**
     * Builds the picker once. Its range runs from today to the same month and day ten years later,
     * with today preselected. Example: year Y, month M, day D gives a range from Y-M-D to
     * (Y+10)-M-D.
     */
    private void showDate() {
        if (picker == null) {
            picker = new DatePicker(this);
            int[] date = DateUtils.getDateTime(new Date());
            final int year1 = date[0];
            final int month1 = date[1];
            final int day1 = date[2];
            picker.setRangeStart(year1, month1, day1);
            picker.setRangeEnd(year1 + 10, month1, day1);
            picker.setSelectedItem(year1, month1, day1);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picked parts are formatted through the text_date_ymd string into the
                    // date view, which is the value uploadInfo sends.
                    String date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    tvDoneDate.setText(date);
                }
            });
            // In both branches the picker is shown only if it is not already showing.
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
     * Validation runs in order: customer first, then at least one product. Each failed check shows
     * a toast and sends nothing.
     */
    private void createInfo() {
        customName = tvCustomer.getText().toString();
        if (StringUtils.isEmpty(customName)) {
            UIHelper.toastMessage(this, "请选择终端客户");
            return;
        }
        // Each row is reduced to its count and equipment number for the order JSON.
        List<DeclarationOrderBean> orders = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            DeclarationOrderBean bean = new DeclarationOrderBean();
            bean.setFcount("" + orderList.get(i).getFcount());
            bean.setFequipmentNo(orderList.get(i).getFreserv1());
            orders.add(bean);
        }
        if (orders.size() == 0) {
            UIHelper.toastMessage(this, "请至少选择一个商品");
            return;
        }
        final String toJson = ZZCom.getGson().toJson(orders);
        Log.e(TAG, "createInfo: order detail:" + toJson);
        // The loading view is shown once here. uploadInfo and uploadImgs each hide it on success
        // or error.
        showLoadingView();
        if (urlList.size() == 0) {
            uploadInfo(toJson, "");
        } else {
            uploadImgs(toJson);
        }
    }

    /**
     * Reads the current view values at call time. picUrls is "" when there are no pictures;
     * otherwise it is the string returned by the photo upload.
     */
    private void uploadInfo(String toJson, String picUrls) {
        final String date = tvDoneDate.getText().toString();
        final String dealerName = tvDealer.getText().toString();
        final String contact = tvName.getText().toString();
        final String mobile = tvMobile.getText().toString();
        final String note = etRemark.getText().toString();
        // bindToLifecycle ties the request to the activity's lifecycle.
        APIClient.getInstance().getApiService()
                .createDeclarationForm(customCode, customName, date,
                        dealerCode, dealerName, contact, mobile, toJson, "1", note, picUrls)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(DeclarationFormCreateActivity.this, e.message);
                    }

                    @Override
                    public void onNext(String baseResult) {
                        hideLoadingView();
                        UIHelper.toastMessage(DeclarationFormCreateActivity.this, "创建成功");
                        // The selector's cache files are deleted only once the form is posted, so
                        // a failed attempt can be retried with the same files.
                        PictureFileUtils.deleteCacheDirFile(DeclarationFormCreateActivity.this);
                        // Posts a refresh event for the form list before closing.
                        CommonEvent event = new CommonEvent();
                        event.setEventCode(CommonEvent.EVENT_CODE_REFRESH_FORM_LIST);
                        BusProvider.getInstance().post(event);
                        finish();
                    }

                });
    }

    /**
     * Only pictures flagged local are uploaded. The server's returned string is then passed on as
     * picUrls.
     */
    private void uploadImgs(final String toJson) {
        ArrayList<String> urls = new ArrayList<>();
        String oldIds = null;
        for (OrderAddPicBean b : urlList) {
            if (b.getislocalFlag()) {
                urls.add(b.getState());
            } else {
                if (oldIds != null && oldIds.length() > 0) {
                    oldIds += "," + b.getState();
                } else {
                    oldIds = b.getState();
                }
            }
        }
        // The form is posted only after the photo upload succeeds. On error the loading view is
        // hidden and the form stays as it was.
        WorkOrderDataManager.getInstance().uploadPhotos(this, urls)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String value) {
                        uploadInfo(toJson, value);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(DeclarationFormCreateActivity.this, e.message);
                    }
                });

    }


    /**
     * 图片选择
     */
    private void choosePic() {
        // The selection cap of 5 equals maxPicNum. Passing selectedPic preselects the current
        // pictures, and the result returns under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .compress(true)
                .selectionMedia(selectedPic)
                .minimumCompressSize(500)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")
                .forResult(188);
    }

    /**
     * 扫描图片
     */
    private void scanPic() {
        // Exactly one picture is allowed, and the result returns under request code 1023.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .compress(true)
                .minimumCompressSize(500)
                .sizeMultiplier(0.5f)
                .forResult(1023);
    }

    /**
     * Sends one picture as a multipart part named "file". The products the server returns are
     * merged into orderList.
     */
    private void getPicInfo(String pic) {
        File file = new File(pic);
        RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        showLoadingView();
        APIClient.getInstance().getApiService().scanProductsForm(part)
                .compose(new SchedulersTransformer())
                .subscribe(new Consumer<BaseResult<List<Product>>>() {
                    @Override
                    public void accept(BaseResult<List<Product>> result) throws Exception {
                        hideLoadingView();
                        // The server's message is shown whether or not the call succeeded.
                        UIHelper.toastMessage(DeclarationFormCreateActivity.this, result.getMessage());
                        if (result.isSuccess()) {
                            List<Product> res = result.getResult();
                            // Nothing is merged when no result list came back.
                            if (res == null) return;
                            // Merge example: a listed row A1 with count 2 and a scan returning A1
                            // with number 3 and C3 with number 1. A1 becomes 5, and C3 is added as
                            // a new row.
                            ordersNew.clear();
                            for (int i = 0; i < res.size(); i++) {
                                Product order = res.get(i);
                                boolean hasFound = false;
                                for (int j = 0; j < orderList.size(); j++) {
                                    if (orderList.get(j).getFreserv1().equals(order.equipment_no)) {
                                        //找到此商品,商品数量增加
                                        int i1 = orderList.get(j).getCount() + order.number;
                                        orderList.get(j).setFcount("" + i1);
                                        hasFound = true;
                                        break;
                                    }
                                }
                                if (!hasFound) {
                                    //没找到,则新增商品
                                    DeclarationFormBean.DeclarationDetail content = new DeclarationFormBean.DeclarationDetail();
                                    content.setFid(order.equipment_code);
                                    content.setEquipmentUrl(order.equipment_url);
                                    content.setFproductModel(order.equipment_model);
                                    content.setFproductName(order.equipment_name);
                                    content.setFcount("" + order.number);
                                    content.setFreserv1(order.equipment_no);
                                    ordersNew.add(content);
                                }
                            }
                            // New products are prepended as a block, keeping their scan order.
                            orderList.addAll(0, ordersNew);
                            updateOrderList();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure hides the loading view and shows the throwable's
                        // message.
                        hideLoadingView();
                        Log.e(TAG, "accept: " + throwable.getMessage());
                        UIHelper.toastMessage(DeclarationFormCreateActivity.this, throwable.getMessage());
                    }
                });
    }

}
