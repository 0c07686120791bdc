/*
 * Builds and submits a new repair work order from customer and contact details, one piece of
 * equipment with its serial codes and quantity, spare parts, photos, a problem description, a
 * repair process, a sale date, a warranty choice and a completion date. Taps arrive in
 * onViewClicked, which either opens a chooser activity whose answer returns through
 * onActivityResult keyed by request code, or shows a bottom sheet whose choice returns through the
 * two listener callbacks. doOrder validates the inputs in a fixed order, turns equipment and parts
 * into JSON, and uploads the photos before postOrder submits the order when any photos exist. Form
 * state is packed into a WorkorOrderBean on save, read back in onCreate and applied by updateUI.
 * updateUI needs the adapters that initView creates.
 */
package com.priretec.xj.ui.activity.workorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.R;
import com.priretec.xj.bean.ComParts;
import com.priretec.xj.bean.MmComParts;
import com.priretec.xj.bean.MmProduct;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.SysProduct;
import com.priretec.xj.bean.TypeInfo;
import com.priretec.xj.bean.WorkorOrderBean;
import com.priretec.xj.bottomview.BottomSelctFragment3;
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
import com.priretec.xj.utils.SoftKeyBoardListener;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddRepairOrderActivity2 extends BaseActivity implements BottomSelctFragment3.OnPartsItemClickListener, BottomSelctFragment7.OnTypeInfoItemClickListener {
    /**
     * Used as the Context for toasts, intents and adapters throughout the screen.
     */
    private Context mContext = this;
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    TextView etRepairPerson;
    TextView etRepairTel;
    TextView tvChooseDate;
    RecyclerView rvAddPic;
    EditText etTips;
    EditText describesEt;
    EditText orgEt;
    RecyclerView recyclerView;
    TextView peijianInfo;

    LinearLayout bottomLl;

    TextView tvSellTime;
    TextView baoNeiBaoWai;//是否保内保外

    /**
     * Local file paths of the chosen photos. PicAdapter is built with this list and redrawn
     * through notifyDataSetChanged after each change. doOrder uploads the list only when it is
     * non-empty.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    /**
     * Cap on the total number of photos. choosePic asks the picker for maxPicNum minus the current
     * count, so with 4 photos already chosen, 5 more can be picked.
     */
    private int maxPicNum = 9;

    /**
     * Each request code tells onActivityResult which chooser is answering, so the four values must
     * stay distinct from one another and from the photo picker's code.
     */
    private final static int REQUEST_CODE_GET_CUSTOMER = 162;
    private final static int REQUEST_CODE_GET_EQUIMENTNAME = 7;//添加设备
    private final static int REQUEST_CODE_GET_EQUIPMENT_CODE = 814;//编码
    private final static int REQUEST_CODE_GET_COMPARTS = 777;//添加配件

    private PicAdapter picAdapter;
    private ZZ_RecycleAdapter<Product> adapter;
    /**
     * Index of the equipment row whose codes are being edited, or -1 when none. It is saved across
     * recreation so the returned codes land on the right row.
     */
    private int clickPosition = -1;
    private ArrayList<String> codeList;

    /**
     * Equipment rows shown by adapter. onViewClicked refuses a second manual add, while a history
     * sync can replace the whole list.
     */
    private ArrayList<Product> proList = new ArrayList<>();

    /**
     * Customer code sent to the server. customerUnitName holds the display name, and checks use it
     * to tell whether a customer has been chosen.
     */
    private String fcode;
    private String customerUnitName;
    private String contacts;
    private String contactWay;
    /**
     * Stays empty unless the photo upload returns a string, which postOrder then sends.
     */
    private String problemPhoto = "";
    private String remarks = "";

    private String describes;
    private String org;
    /**
     * Stays empty until a sale date is picked, and doOrder rejects an empty value.
     */
    private String buy_date = "";

    /**
     * The two warranty options added in initData and shown by the warranty bottom sheet.
     */
    private List<TypeInfo> statusList = new ArrayList<>();
    /**
     * The fvalue of the chosen warranty option, "1" or "2". An empty value means nothing has been
     * chosen yet.
     */
    private String fis_insure = "";
    /**
     * equipment_no of the selected equipment. It is set when equipment is added and passed to the
     * parts chooser.
     */
    public String partSNo = "";

    /**
     * Null on a fresh start. It is filled from the saved bundle in onCreate and applied by
     * updateUI.
     */
    private WorkorOrderBean workorOrderBean;
    private String equipmentList;
    private String partsList;
    /**
     * dateTime is the completion date as shown on screen. date_string is the same day with time
     * parts appended and is the value sent to the server.
     */
    private String dateTime = "";
    private String date_string;
    private String fis_insureStr = "";

    /**
     * handleMessage is empty. The handler only carries the delayed runnable from the keyboard
     * listener, and onDestroy clears it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    protected int inflateView() {
        return R.layout.activity_add_repair_order_new;
    }

    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增维修工单");

        // Photos are laid out three per row.
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new PicAdapter(mContext, urlList, true, maxPicNum);
        rvAddPic.setAdapter(picAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each row shows one Product and edits that item in place. Quantity, codes and deletion
        // act directly on the bound object and on proList.
        adapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {

            @Override
            public void convert(ViewHolder holder, final Product item) {
                ImageView image = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(AddRepairOrderActivity2.this, item.equipment_url, image, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, item.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + item.equipment_model);
                holder.setText(R.id.prodCodeEt, item.equipment_code);
                final TextView numberTv = holder.getTextView(R.id.numberTv);
                numberTv.setText("" + item.number);
                // The row position is captured at bind time and used later by the click listeners.
                final int position = holder.getPosition();
                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Remembered so the REQUEST_CODE_GET_EQUIPMENT_CODE result can be written
                        // back to this row's product.
                        clickPosition = position;
                        ArrayList<String> codeList = new ArrayList<>();
                        // equipment_code is kept as one comma-joined string and split back into a
                        // list, so "A1,B2" becomes [A1, B2]. An empty code gives an empty list.
                        if (!TextUtils.isEmpty(item.equipment_code)) {
                            String[] strings = item.equipment_code.split(",");
                            for (int i = 0; i < strings.length; i++) {
                                codeList.add(strings[i]);
                            }
                        }
                        item.codeList = codeList;
                        Intent intent = new Intent(AddRepairOrderActivity2.this, EditCodeActivity.class);
                        intent.putExtra("codeList", item.codeList);
                        // The current quantity travels with the codes to the editor screen.
                        intent.putExtra("mNumber", item.number);
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });
                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minus button never takes the quantity below 1.
                        if (item.number == 1) {
                            return;
                        }
                        item.number--;
                        numberTv.setText("" + item.number);
                    }
                });
                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plus button has no upper bound.
                        item.number++;
                        numberTv.setText("" + item.number);
                    }
                });

                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> codeList = new ArrayList<>();
                        if (!TextUtils.isEmpty(item.equipment_code)) {
                            String[] strings = item.equipment_code.split(",");
                            for (int i = 0; i < strings.length; i++) {
                                codeList.add(strings[i]);
                            }
                        }
                        item.codeList = codeList;

                        // The code list sheet opens only when at least one code exists. Otherwise
                        // a toast asks the user to enter codes first.
                        if (item.codeList != null && item.codeList.size() > 0) {
                            ProCodeBottomFragment bottomFragment = new ProCodeBottomFragment();
                            bottomFragment.setData(item.codeList);
                            // The title wraps the equipment name in a font color tag.
                            bottomFragment.setTitle("<font color=#0B63F5>" + item.equipment_name + "</font>" + "编号");
                            bottomFragment.show(getFragmentManager(), "proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(AddRepairOrderActivity2.this, "请先录入编号");
                        }
                    }
                });

                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed from both the adapter and proList using the position
                        // captured at bind time.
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
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // A position equal to the photo count is the extra add cell after the last photo,
                // so tapping it opens the picker for the remaining slots. Any other position opens
                // the viewer on the full list with the local flag set.
                if (position == urlList.size()) {
                    choosePic(maxPicNum - urlList.size());

                } else {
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

        picAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, final int position) {
                // Nothing is deleted until the user confirms in the popup, and cancel does
                // nothing.
                new PopupWindows(AddRepairOrderActivity2.this, "您确定要删除该照片吗?").setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Removing by value drops the first occurrence of that path, which differs
                        // from the tapped index only when a path appears twice.
                        urlList.remove(urlList.get(position));
                        // Delete mode is switched off once no photos remain, and onActivityResult
                        // switches it back on when photos are added.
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

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeyboard(view);
                finish();
            }
        });

        // The bottom bar is hidden while the keyboard is up. When the keyboard closes, it is shown
        // again 250 ms later through handler.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomLl.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomLl.setVisibility(View.VISIBLE);
                    }
                }, 250);
            }
        });
    }

    @Override
    protected void initData() {
        // The two warranty choices carry fvalue "1" for in-warranty and "2" for out-of-warranty,
        // and that value is what gets submitted.
        TypeInfo typeInfo = new TypeInfo();
        typeInfo.fname = "保内";
        typeInfo.fvalue = "1";
        TypeInfo typeInfo1 = new TypeInfo();
        typeInfo1.fname = "保外";
        typeInfo1.fvalue = "2";
        statusList.add(typeInfo);
        statusList.add(typeInfo1);
        // updateUI runs last, so restored state overwrites the defaults. On a fresh start
        // workorOrderBean is null and it does nothing.
        updateUI();
    }

    /**
     * The picker is started with request code 188. onActivityResult matches
     * PictureConfig.CHOOSE_REQUEST, so the two must stay equal. At least one image is required per
     * pick.
     */
    private void choosePic(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .compress(true)
                .minimumCompressSize(500)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")
                .forResult(188);
    }

    /**
     * Every bound click lands here and is dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.historyData://获取历史设备代数据
                // History sync needs a chosen customer, because the request uses that customer's
                // fcode.
                if (TextUtils.isEmpty(customerUnitName)) {
                    UIHelper.toastMessage(mContext, "请选择客户");
                    return;
                }
                synEsComEquipmentsDevice();
                break;
            case R.id.tv_choose_customer://选择客户
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tv_choose_date://选择完成时间
                showDate();
                break;
            case R.id.tvSellTime://选择销售时间
                showDateSell();
                break;
            // The contact views reuse the customer chooser, so a new pick also replaces the
            // customer, the contact name and the phone.
            case R.id.lianxiren:
            case R.id.et_repair_person:
            case R.id.et_repair_tel:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent2.putExtra("position", 1);
                startActivityForResult(intent2, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.addPro://添加设备型号
                // A repair order may hold only one piece of equipment, so adding is refused once
                // proList has any item.
                if (proList.size() >= 1) {
                    UIHelper.toastMessage(this, "维修工单只能添加一种设备");
                    return;
                }
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            case R.id.addComParts://添加配件信息
                // With exactly one row, partSNo is refreshed from it. With none, partSNo keeps any
                // earlier value, and an empty value stops the parts chooser from opening.
                if (proList.size() > 1) {
                    UIHelper.toastMessage(this, "维修工单只能添加一种设备");
                    return;
                } else if (proList.size() == 1) {
                    partSNo = proList.get(0).equipment_no;
                }
                if (TextUtils.isEmpty(partSNo)) {
                    UIHelper.toastMessage(AddRepairOrderActivity2.this, "请添加维修设备");
                    return;
                }
                Intent intent2c = new Intent(AddRepairOrderActivity2.this, ChooseComPartsActivity.class);
                // The current parts go to the chooser only when there are some, so an earlier
                // selection can be continued.
                if (comPartsList != null && comPartsList.size() > 0) {
                    intent2c.putExtra("comPartsList", comPartsList);
                }
                intent2c.putExtra("partSNo", partSNo);
                startActivityForResult(intent2c, REQUEST_CODE_GET_COMPARTS);
                break;
            case R.id.peijianInfo://配件信息
                // The parts sheet opens only when parts exist. Count edits made there come back
                // through onPartsItemClickListener.
                if (comPartsList != null && comPartsList.size() > 0) {
                    BottomSelctFragment3 bottomFragment = new BottomSelctFragment3();
                    bottomFragment.setTitle("配件信息");
                    bottomFragment.setData(comPartsList);
                    bottomFragment.setCanDo(true);
                    bottomFragment.show(getFragmentManager(), "bottomFragment1");
                }
                break;
            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(view);
                doOrder();
                break;
            case R.id.baoNeiBaoWai://保内保外
                if (null != statusList) {
                    BottomSelctFragment7 bottomSelctFragment7 = new BottomSelctFragment7();
                    bottomSelctFragment7.setTitle("请选择运行状态");
                    bottomSelctFragment7.setData(statusList);
                    // The current fis_insure is passed so the sheet can mark the option already
                    // chosen.
                    bottomSelctFragment7.setCheckPosition(fis_insure);
                    bottomSelctFragment7.show(getFragmentManager(), "bottomFragment7");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Upload is the first step of a submit that has photos. onNext stores the returned string in
     * problemPhoto and then calls postOrder. On error the loading view is hidden and the order is
     * not sent.
     */
    private void postPhotos() {
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList).compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String str) {
                        problemPhoto = str;
                        postOrder();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }
                });
    }

    /**
     * Each picker is created on first use and reused afterwards, so it keeps its last selection.
     */
    DatePicker picker;
    DatePicker mPicker;

    private void showDate() {
        if (picker == null) {
            picker = new DatePicker(this);
            int[] component = DateUtils.getDateTime(new Date());
            int year = component[0];
            int month = component[1];
            int day = component[2];
            // The completion date may fall up to three years either side of today. For a current
            // year Y, the range runs from Y-3 to Y+3 on the same month and day.
            picker.setDateRangeStart(year - 3, month, day);
            picker.setDateRangeEnd(year + 3, month, day);
            picker.setSelectedItem(year, month, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    dateTime = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    // date_string adds "24", "00", "00" as its time parts, and this is the
                    // completion value doOrder checks and postOrder sends.
                    date_string = String.format(getResources().getString(R.string.text_date),
                            year, month, day, "24", "00", "00");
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

    private void showDateSell() {
        if (mPicker == null) {
            mPicker = new DatePicker(this);
            int[] component = DateUtils.getDateTime(new Date());
            int year = component[0];
            int month = component[1];
            int day = component[2];
            // The sale date may go back 25 years but only 3 years forward.
            mPicker.setDateRangeStart(year - 25, month, day);
            mPicker.setDateRangeEnd(year + 3, month, day);
            mPicker.setSelectedItem(year, month, day);
            mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    buy_date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    tvSellTime.setText(buy_date);
                }
            });
            if (!mPicker.isShowing()) {
                mPicker.show();
            }
        } else {
            if (!mPicker.isShowing()) {
                mPicker.show();
            }
        }

    }

    /**
     * Text fields are read first, so the checks and the request use the current text. The first
     * failed check shows a toast and stops, so only one message appears per tap.
     */
    private void doOrder() {
        describes = describesEt.getText().toString().trim();
        org = orgEt.getText().toString().trim();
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
        // The phone must have at least 8 characters, so "1234567" is rejected and "12345678"
        // passes.
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return;
        }
        if (proList.size() == 0) {
            UIHelper.toastMessage(mContext, "请添加维修设备");
            return;
        }
        // mProList is rebuilt on each attempt, so repeated taps do not pile up entries. Every
        // product must have codes before anything is sent.
        mProList.clear();
        for (Product product : proList) {
            if (product.equipment_code == null || TextUtils.isEmpty(product.equipment_code)) {
                UIHelper.toastMessage(mContext, "请录入" + product.equipment_name + "设备编号");
                return;
            }
            MmProduct mmProduct = new MmProduct(product.equipment_no, product.equipment_code);
            mProList.add(mmProduct);
        }
        if (TextUtils.isEmpty(describes)) {
            UIHelper.toastMessage(mContext, "请输入问题描述");
            return;
        }
        if (TextUtils.isEmpty(org)) {
            UIHelper.toastMessage(mContext, "请输入维修过程");
            return;
        }
        if (TextUtils.isEmpty(buy_date)) {
            UIHelper.toastMessage(mContext, "请选择销售时间");
            return;
        }
        if (TextUtils.isEmpty(fis_insure)) {
            UIHelper.toastMessage(mContext, "请选择保内保外");
            return;
        }
        if (TextUtils.isEmpty(date_string)) {
            UIHelper.toastMessage(mContext, "请选择完成时间");
            return;
        }
        // The loading view stays up until the upload or submit callbacks hide it.
        showLoadingView();
        equipmentList = ZZCom.getGson().toJson(mProList);
        partsList = ZZCom.getGson().toJson(comPartsList);
        // Photos are uploaded first so problemPhoto is set before postOrder runs. With no photos
        // it stays empty.
        if (urlList.size() > 0) {
            postPhotos();
        } else {
            postOrder();
        }
    }

    /**
     * On success the server's message is shown, RESULT_OK is returned with orderType "repair", and
     * the screen closes. On error the screen stays so the user can retry.
     */
    private void postOrder() {
        APIClient.getInstance().getApiService().appAddRepair(equipmentList, partsList, fcode,
                contacts, contactWay, problemPhoto,
                remarks, describes, org, date_string, buy_date, fis_insure)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.i("str",e.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }

                    @Override
                    public void onNext(String result) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, result);
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "repair");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Holds only equipment_no and equipment_code pairs built from proList, and is serialized as
     * equipmentList.
     */
    private ArrayList<MmProduct> mProList = new ArrayList<>();
    private ArrayList<MmComParts> mComPartsList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled, so a cancelled chooser leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Product equipment;
            boolean can;
            switch (requestCode) {
                case REQUEST_CODE_GET_CUSTOMER:
                    // The customer chooser returns the name, the code, the contact name and the
                    // phone, overwriting all four fields.
                    customerUnitName = data.getStringExtra("fname");
                    fcode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);
                    contacts = data.getStringExtra("customerPersonName");
                    etRepairPerson.setText(contacts);
                    contactWay = data.getStringExtra("customerPersonPhone");
                    etRepairTel.setText(contactWay);
                    break;
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    equipment = data.getParcelableExtra("result");
                    // Equipment already in proList, matched by equipment_no, is rejected. New
                    // equipment starts at quantity 1, goes to the top of the list and becomes
                    // partSNo.
                    can = productHasBoolean(equipment);
                    if (can) {
                        partSNo = equipment.equipment_no;
                        equipment.number = 1;
                        proList.add(0, equipment);
                        adapter.resetData(proList);
                    }

                    break;
                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    // The codes are joined with commas and the trailing comma is removed, so [A1,
                    // B2] becomes "A1,B2," and then "A1,B2". An empty list gives "".
                    codeList = (ArrayList<String>) data.getSerializableExtra("codeList");
                    adapter.mDataList.get(clickPosition).codeList = codeList;
                    String code = "";
                    for (String s : codeList) {
                        code += s + ",";
                    }
                    if (code.length() > 0) {
                        code = code.substring(0, code.length() - 1);
                    }
                    adapter.mDataList.get(clickPosition).equipment_code = code;
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_GET_COMPARTS:
                    // The chooser's list replaces the current parts outright, and the label shows
                    // how many entries it has.
                    comPartsList = (ArrayList<ComParts>) data.getSerializableExtra("comPartsList");
                    peijianInfo.setText("配件信息:" + comPartsList.size() + "件");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < images.size(); i++) {
                        LocalMedia media = images.get(i);
                        // The compressed file is used when the picker produced one, otherwise the
                        // original path.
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
     * Returns false with a toast on the first equipment_no match. An empty proList returns true.
     */
    private boolean productHasBoolean(Product product) {
        boolean can = true;
        for (Product p : proList) {
            if (p.equipment_no.equals(product.equipment_no)) {
                UIHelper.toastMessage(this, "已经选择过此设备");
                can = false;
                break;
            }
        }
        return can;
    }

    /**
     * Selected spare parts. The chooser fills it, the parts sheet edits it, doOrder serializes it
     * and the save path stores it.
     */
    private ArrayList<ComParts> comPartsList = new ArrayList<>();

    /**
     * The count is stored on the part. A count of 0 removes the part and updates the label. Other
     * counts leave the label alone, because it shows the number of entries, not their quantities.
     */
    @Override
    public void onPartsItemClickListener(int position, int count) {
        comPartsList.get(position).parts_count = count;
        if (count == 0) {
            comPartsList.remove(position);
            peijianInfo.setText("配件信息:" + comPartsList.size() + "件");
        }
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed runnables are dropped so the bottom bar is not touched after the screen
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fetches the chosen customer's history equipment and replaces proList with it when the answer
     * is non-empty. An empty or null answer keeps the current rows.
     */
    public void synEsComEquipmentsDevice() {
        showLoadingView();
        APIClient.getInstance().getApiService().synEsComEquipmentsDevice(fcode, "")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<SysProduct>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<SysProduct>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }

                    @Override
                    public void onNext(SysProduct pager) {
                        hideLoadingView();
                        if (pager != null && pager.list.size() > 0) {
                            proList = pager.list;
                            adapter.resetData(proList);
                        }
                    }
                });
    }

    @Override
    public void onTypeInfoItemClickListener(String fname, String fvalue) {
        baoNeiBaoWai.setText(fname);
        fis_insureStr = fname;
        fis_insure = fvalue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is read before super.onCreate, so workorOrderBean and clickPosition are set
        // before any setup the base class performs.
        if (savedInstanceState != null) {
            workorOrderBean = savedInstanceState.getParcelable("workorOrderBean");
            clickPosition = savedInstanceState.getInt("clickPosition", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Text fields are read again here so the snapshot holds what is on screen now, not what
        // the last submit read.
        describes = describesEt.getText().toString().trim();
        org = orgEt.getText().toString().trim();
        remarks = etTips.getText().toString().trim();
        WorkorOrderBean workorOrderBean = new WorkorOrderBean();
        workorOrderBean.customerUnitName = customerUnitName;
        workorOrderBean.proList = proList;
        workorOrderBean.fcode = fcode;
        workorOrderBean.contacts = contacts;
        workorOrderBean.contactWay = contactWay;
        workorOrderBean.remarks = remarks;
        workorOrderBean.urlList = urlList;
        workorOrderBean.date_string = date_string;

        workorOrderBean.dateTime = dateTime;
        workorOrderBean.describes = describes;
        workorOrderBean.org = org;
        workorOrderBean.buy_date = buy_date;
        workorOrderBean.fis_insure = fis_insure;
        workorOrderBean.fis_insureStr = fis_insureStr;
        workorOrderBean.comPartsList = comPartsList;
        outState.putParcelable("workorOrderBean", workorOrderBean);
        outState.putInt("clickPosition", clickPosition);
    }

    /**
     * 更新UI的状态
     */
    private void updateUI() {
        // Nothing happens without a saved bean. proList and urlList are replaced only when the
        // saved lists are non-empty, and comPartsList only when it is non-null. The text fields
        // are refilled from the restored values.
        if (workorOrderBean != null) {
            fcode = workorOrderBean.fcode;
            customerUnitName = workorOrderBean.customerUnitName;
            contacts = workorOrderBean.contacts;
            contactWay = workorOrderBean.contactWay;
            date_string = workorOrderBean.date_string;
            dateTime = workorOrderBean.dateTime;
            remarks = workorOrderBean.remarks;

            describes = workorOrderBean.describes;
            org = workorOrderBean.org;
            buy_date = workorOrderBean.buy_date;
            fis_insureStr = workorOrderBean.fis_insureStr;
            fis_insure = workorOrderBean.fis_insure;
            tvChooseCustomer.setText(customerUnitName);
            etRepairPerson.setText(contacts);
            etRepairTel.setText(contactWay);

            if (workorOrderBean.proList != null && workorOrderBean.proList.size() > 0) {
                proList = workorOrderBean.proList;
                adapter.resetData(proList);
            }
            if (workorOrderBean.urlList != null && workorOrderBean.urlList.size() > 0) {
                urlList.clear();
                urlList.addAll(workorOrderBean.urlList);
                picAdapter.notifyDataSetChanged();
            }
            if (workorOrderBean.comPartsList != null) {
                comPartsList = workorOrderBean.comPartsList;
            }

            describesEt.setText(describes);
            tvChooseDate.setText(dateTime);
            tvSellTime.setText(buy_date);
            orgEt.setText(org);
            etTips.setText(remarks);
        }
    }
}
