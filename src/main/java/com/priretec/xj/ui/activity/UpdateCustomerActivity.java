/*
 * Edits an existing customer record: it loads the record by the intent's fid, fills the form, lets
 * the user change fields through bottom pickers, an address dialog and image pickers, then saves.
 * initData starts the record request and the option-list requests in parallel. A picker opens only
 * once its list has arrived, and each picker callback writes both a label and a stored id. On
 * save, rightClick validates and reads the edit texts, postPhotos uploads newly picked images, and
 * postCustomerInfo sends every field, posts a refresh event and finishes.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.City;
import com.priretec.xj.addressselector.bean.District;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.addressselector.bean.Town;
import com.priretec.xj.addressselector.bean.Village;
import com.priretec.xj.addressselector.view.AddressSelector;
import com.priretec.xj.addressselector.view.BottomDialog;
import com.priretec.xj.addressselector.view.OnAddressSelectedListener;
import com.priretec.xj.bean.AssessmentList;
import com.priretec.xj.bean.ComDicTypeList;
import com.priretec.xj.bean.CustomerInfo;
import com.priretec.xj.bean.CustomerType;
import com.priretec.xj.bean.ImgInfoBean;
import com.priretec.xj.bean.IndustryList;
import com.priretec.xj.bean.Relation;
import com.priretec.xj.bean.RelationList;
import com.priretec.xj.bean.ScopeList;
import com.priretec.xj.bottomview.BottomSelctFragment4;
import com.priretec.xj.bottomview.BottomSelctFragment5;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.UploadFileTools;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.view.PohosPopupWindows;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：客户信息
 */
public class UpdateCustomerActivity extends BaseActivity implements BottomSelctFragment4.OnUserItemClickListener, BottomSelctFragment5.OnUserRelationItemClickListener {

    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    TextView areaAddress;
    EditText customerName;
    EditText shortName_et;
    TextView customerAreaTv;
    TextView customerCodeTv;
    TextView relationTv;
    TextView assessmentTv;
    TextView ftypeTv;
    TextView scopeTv;
    TextView industryTv;
    EditText etAddressEt;
    EditText companyNameEt;
    EditText companyAddressEt;
    EditText openBankEt;
    EditText openNameEt;
    EditText zipCodeEt;
    EditText remarksEt;
    EditText registrationNumEt;
    LinearLayout customerCode_ll;
    LinearLayout customerArea_ll;
    LinearLayout relation_ll;
    LinearLayout assessment_ll;
    LinearLayout ftype_ll;
    LinearLayout scope_ll;
    LinearLayout industry_ll;
    LinearLayout yc_ll;
    TextView moretv;
    TextView imgName1;
    TextView imgName2;
    ImageView img1;
    ImageView img2;
    EditText contactEt;
    EditText contactWayEt;
    LinearLayout chuangWeiShuLl;
    EditText chuangWeiShuEt;

    /**
     * Record id read from the intent's "fid" extra; it loads the record and is sent back unchanged
     * on update.
     */
    private String fid;
    private String fname;
    private String shortName;
    /**
     * Each picker-backed field holds the selected id while the matching TextView shows its name.
     * postCustomerInfo sends these ids, not the labels.
     */
    private String customerArea;
    private String customerCode;
    private String relation;
    private String assessment;
    private String ftype;
    private String scope;
    private String industry;
    /**
     * Region codes come from the loaded record or from the address dialog. Saving requires
     * province, city and district to be non-empty, and opening the dialog preselected needs the
     * same three.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String townCode;
    private String villageCode;
    /**
     * address is the joined region names shown in areaAddress. freserv1 is the street detail, read
     * from etAddressEt on save.
     */
    private String address;
    private String freserv1;
    private String companyName;
    private String companyAddress;
    private String openBank;
    private String openName;
    private String zipCode;
    private String remarks;
    private String registrationNum;
    /**
     * Server URLs of the two images. They are loaded from the record and overwritten by postPhotos
     * when a new image was picked; otherwise they are sent back as loaded.
     */
    private String licenseImgUrl = "";
    private String credentialsImgUrl = "";
    private String contact;
    private String contactWay;
    /**
     * Starts empty; upDateUI sets it only for customer code "01". rightClick always re-reads it
     * from chuangWeiShuEt, whether or not that row is visible.
     */
    private String freserv10 = "";
    /**
     * Index into typeList2 used when trimming the customer-class list; it starts at 0.
     */
    private int which;
    /**
     * 1: 客户信息
     * 2: 经销商信息
     * 3:  代理商信息
     */
    private int fromWhere;
    private int screenHeight;
    /**
     * Created on the first address tap and reused afterwards, so its preselection reflects only
     * the codes present at that first opening.
     */
    private BottomDialog dialog;
    /**
     * relationList3 to relationList7 each hold one option list from initData: relation,
     * assessment, type, scope and industry, in that order. Each stays null until its request
     * succeeds, and while it is null the matching picker does not open.
     */
    public ArrayList<Relation> relationList3;
    public ArrayList<Relation> relationList4;
    public ArrayList<Relation> relationList5;
    public ArrayList<Relation> relationList6;
    public ArrayList<Relation> relationList7;
    /**
     * typeList feeds the customer-area picker and typeList2 the customer-class picker. typeList2
     * is trimmed by fromWhere when it arrives.
     */
    List<CustomerType> typeList;
    List<CustomerType> typeList2;


    @Override
    protected int inflateView() {
        return R.layout.activity_customer_add;
    }

    @Override
    protected void initView() {
        // Views are already bound here. fromWhere comes from the "customerType" extra and defaults
        // to 0 when absent; 0 takes the else title, the same as 1.
        setSupportActionBar(toolbar);
        tvToolRight.setText("保存");
        screenHeight = AndroidUtils.getScreenHeight(this);
        fid = getIntent().getStringExtra("fid");
        fromWhere = getIntent().getIntExtra("customerType", 0);
        if (fromWhere == 2) {
            tvToolTitle.setText("经销商信息");
        } else if (fromWhere == 3) {
            tvToolTitle.setText("代理商信息");
        } else {
            tvToolTitle.setText("客户信息");
        }
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {
        tvToolRight.setEnabled(true);
        // The toolbar's right-hand text acts as the save button; rightClick does the validation
        // and submission.
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });

    }

    @Override
    protected void initData() {
        // Only the record request drives the loading view. The five list requests run alongside it
        // and update silently, except that a failed customer-type load shows its error.
        showLoadingView();
        // On success this request hides the loading view and fills the form through upDateUI. On
        // failure it shows the server message and leaves the form unfilled.
        APIClient.getInstance().getApiService()
                .getCustomerById(fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<CustomerInfo>())
                .compose(this.<CustomerInfo>bindToLifecycle())
                .subscribe(new BaseObserver<CustomerInfo>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(UpdateCustomerActivity.this, e.message);
                    }

                    @Override
                    public void onNext(CustomerInfo customerType) {
                        hideLoadingView();
                        upDateUI(customerType);
                    }
                });
        // Customer types for the area picker. They are only stored; nothing on screen changes
        // until the picker is opened.
        APIClient.getInstance().getApiService()
                .getCustomerType()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<CustomerType>>())
                .compose(this.<List<CustomerType>>bindToLifecycle())
                .subscribe(new BaseObserver<List<CustomerType>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(UpdateCustomerActivity.this, e.message);
                    }

                    @Override
                    public void onNext(List<CustomerType> customerTypeList) {
                        typeList = customerTypeList;
                    }

                });
        // Customer classes for the class picker, trimmed according to fromWhere. A failure is only
        // logged.
        APIClient.getInstance().getApiService()
                .getCustomerClass()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<CustomerType>>())
                .compose(this.<List<CustomerType>>bindToLifecycle())
                .subscribe(new BaseObserver<List<CustomerType>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.e("@@@@@@@@", e.toString());
                    }

                    @Override
                    public void onNext(List<CustomerType> customerTypeList) {
                        typeList2 = customerTypeList;

                        // Picks the index whose fvalue is "02" when fromWhere is 2, or "03" when
                        // it is 3; a later match overwrites an earlier one. Example: fvalues [01,
                        // 02, 03] with fromWhere 3 give which = 2.
                        for (int i = 0; i < typeList2.size(); i++) {
                            if (typeList2.get(i).fvalue.equals("02") && fromWhere == 2) {
                                which = i;
                            }
                            if (typeList2.get(i).fvalue.equals("03") && fromWhere == 3) {
                                which = i;
                            }
                        }
                        // For fromWhere 1 the entry at index which is removed; on a first load
                        // which is still 0, so [01, 02, 03] becomes [02, 03]. For 2 or 3 the list
                        // shrinks to that single entry and the class is set to it. If this
                        // response lands after the record, this overwrites the class that upDateUI
                        // set.
                        if (typeList2 != null && typeList2.size() > 0) {
                            if (fromWhere == 1) {
                                typeList2.remove(which);
                            } else if (fromWhere == 2 || fromWhere == 3) {
                                CustomerType customerType = typeList2.get(which);
                                typeList2.clear();
                                typeList2.add(customerType);
                                customerCodeTv.setText(customerType.fname);
                                customerCode = customerType.fvalue;

                            }
                        }

                    }
                });
        // This request and the three after it each fill one relationList. Failures are only
        // logged, so that list stays null and its picker does nothing.
        APIClient.getInstance().getApiService()
                .getRelation()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<RelationList>())
                .compose(this.<RelationList>bindToLifecycle())
                .subscribe(new BaseObserver<RelationList>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.e("@@@@@@@@", e.toString());
                    }

                    @Override
                    public void onNext(RelationList relationFromServer) {
                        relationList3 = relationFromServer.relationList;
                    }
                });
        APIClient.getInstance().getApiService()
                .getAssessment()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<AssessmentList>())
                .compose(this.<AssessmentList>bindToLifecycle())
                .subscribe(new BaseObserver<AssessmentList>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.e("@@@@@@@@", e.toString());
                    }

                    @Override
                    public void onNext(AssessmentList relationFromServer) {
                        relationList4 = relationFromServer.assessmentLit;
                    }
                });
        APIClient.getInstance().getApiService()
                .getEsComDicType()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<ComDicTypeList>())
                .compose(this.<ComDicTypeList>bindToLifecycle())
                .subscribe(new BaseObserver<ComDicTypeList>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.e("@@@@@@@@", e.toString());
                    }

                    @Override
                    public void onNext(ComDicTypeList relationFromServer) {
                        relationList5 = relationFromServer.typeList;
                    }
                });
        APIClient.getInstance().getApiService()
                .getComDicScope()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<ScopeList>())
                .compose(this.<ScopeList>bindToLifecycle())
                .subscribe(new BaseObserver<ScopeList>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.e("@@@@@@@@", e.toString());
                    }

                    @Override
                    public void onNext(ScopeList relationFromServer) {
                        relationList6 = relationFromServer.scopeList;
                    }
                });
        APIClient.getInstance().getApiService()
                .getIndustry()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<IndustryList>())
                .compose(this.<IndustryList>bindToLifecycle())
                .subscribe(new BaseObserver<IndustryList>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.e("@@@@@@@@", e.toString());
                    }

                    @Override
                    public void onNext(IndustryList relationFromServer) {
                        relationList7 = relationFromServer.industryList;
                    }
                });
    }

    /**
     * Copies the record into the form. Each picker-backed field gets its name in the TextView and
     * its id in the matching String field, so saving an unchanged form sends the same ids back.
     */
    private void upDateUI(CustomerInfo customerInfo) {
        customerName.setText(customerInfo.fname);
        shortName_et.setText(customerInfo.shortName);
        customerAreaTv.setText(customerInfo.customerAreaName);
        customerArea = customerInfo.customerArea;
        customerCodeTv.setText(customerInfo.customerCodeName);
        customerCode = customerInfo.customerCode;
        relationTv.setText(customerInfo.relationName);
        relation = customerInfo.relation;
        assessmentTv.setText(customerInfo.assessmentName);
        assessment = customerInfo.assessment;
        ftypeTv.setText(customerInfo.ftypeName);
        ftype = customerInfo.ftype;
        scopeTv.setText(customerInfo.scopeName);
        scope = customerInfo.scope;
        industryTv.setText(customerInfo.industryName);
        industry = customerInfo.industry;

        // The record's address is shown in areaAddress, and its freserv1 fills the street edit
        // text. The freserv1 field itself is set only when rightClick reads that edit text.
        address = customerInfo.address;
        areaAddress.setText(address);
        etAddressEt.setText(customerInfo.freserv1);

        // Keeping the record's region codes lets chooseCustomerAddress open preselected and lets
        // rightClick's region check pass without reopening the dialog.
        provinceCode = customerInfo.province;
        cityCode = customerInfo.city;
        districtCode = customerInfo.district;
        townCode = customerInfo.town;
        villageCode = customerInfo.village;
        companyNameEt.setText(customerInfo.companyName);
        companyAddressEt.setText(customerInfo.companyAddress);
        openBankEt.setText(customerInfo.openBank);
        openNameEt.setText(customerInfo.openName);
        zipCodeEt.setText(customerInfo.zipCode);
        remarksEt.setText(customerInfo.remarks);
        registrationNumEt.setText(customerInfo.registrationNum);
        // The existing URLs are kept so that a save without new pictures sends them back
        // unchanged.
        licenseImgUrl = customerInfo.licenseImgUrl;
        credentialsImgUrl = customerInfo.credentialsImgUrl;
        contactEt.setText(customerInfo.contacts);
        contactWayEt.setText(customerInfo.contactWay);
        // customerCode chooses the image slots. "01" shows both images, with its own first label,
        // plus the chuangWeiShu row. "02" or "03" show both images with a different first label
        // and hide that row. Any other code hides all of them. onUserItemClickListener repeats the
        // same three-way choice.
        if (customerCode.equals("01")) {
            imgName1.setVisibility(View.VISIBLE);
            imgName1.setText("执业许可证");
            img1.setVisibility(View.VISIBLE);
            imgName2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(licenseImgUrl)) {
                GlideUtil.loadUrlImage(UpdateCustomerActivity.this, licenseImgUrl, img1);
            }
            imgName2.setText("二级备案凭证");
            img2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(credentialsImgUrl)) {
                GlideUtil.loadUrlImage(UpdateCustomerActivity.this, credentialsImgUrl, img2);
            }

            chuangWeiShuLl.setVisibility(View.VISIBLE);
            // freserv10 is taken from the record only in this branch. For other codes it keeps its
            // empty initial value until rightClick reads chuangWeiShuEt.
            freserv10 = customerInfo.freserv10;
            chuangWeiShuEt.setText(customerInfo.freserv10);

        } else if (customerCode.equals("02") || customerCode.equals("03")) {
            imgName1.setVisibility(View.VISIBLE);
            imgName1.setText("营业执照");
            img1.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlImage(UpdateCustomerActivity.this, licenseImgUrl, img1);
            imgName2.setVisibility(View.VISIBLE);
            imgName2.setText("二级备案凭证");
            GlideUtil.loadUrlImage(UpdateCustomerActivity.this, credentialsImgUrl, img2);
            img2.setVisibility(View.VISIBLE);
            chuangWeiShuLl.setVisibility(View.GONE);
        } else {
            imgName1.setVisibility(View.GONE);
            img1.setVisibility(View.GONE);
            imgName2.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            chuangWeiShuLl.setVisibility(View.GONE);
        }


    }

    /**
     * 选择定位地址
     */
    private void chooseCustomerAddress() {
        // The dialog is built once, so later taps reopen that same instance with whatever state it
        // last held.
        if (dialog != null) {
            dialog.show();
        } else {
            // Preselection needs province, city and district; if any of them is empty the dialog
            // starts blank. Town and village are passed as they are, even when empty.
            if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(districtCode)) {
                dialog = new BottomDialog(this);
            } else {
                dialog = new BottomDialog(this, provinceCode, cityCode, districtCode, townCode, villageCode);
            }
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(R.color.title_bg_color);
            dialog.setTextSelectedColor(R.color.black);
            dialog.setTextUnSelectedColor(R.color.title_bg_color);
            dialog.show();

            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Town town, Village village) {

                    dialog.dismiss();
                    // Each non-null level overwrites its code and appends its name with no
                    // separator; a null level keeps its previous code. Example: with town and
                    // village null, the address is just the three joined names, and townCode and
                    // villageCode keep the record's values.
                    StringBuffer sb = new StringBuffer();
                    if (province != null) {
                        provinceCode = province.code;
                        sb.append(province.name);
                    }
                    if (city != null) {
                        cityCode = city.code;
                        sb.append(city.name);
                    }
                    if (district != null) {
                        districtCode = district.code;
                        sb.append(district.name);
                    }
                    if (town != null) {
                        townCode = town.code;
                        sb.append(town.name);
                    }
                    if (village != null) {
                        villageCode = village.code;
                        sb.append(village.name);
                    }
                    address = sb.toString();
                    areaAddress.setText(address);

                }
            });
            dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                @Override
                public void dialogClose() {
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Single handler for every view the binder wires, dispatched by view id. Picker cases do
     * nothing until their list has loaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areaAddress:
            case R.id.areaAddressImg:
                chooseCustomerAddress();
                break;
            case R.id.customerArea_ll:
                if (typeList != null) {
                    BottomSelctFragment4 fragment = new BottomSelctFragment4();
                    fragment.setTitle("请选择客户类型");
                    fragment.setData(typeList);
                    // The setFromWhich value matches the case of the callback that updates this
                    // field: 0 and 1 in onUserItemClickListener, 0 to 4 in
                    // onUserRelationItemClickListener. setCheckPosition receives the current id so
                    // the picker can mark the current choice.
                    fragment.setFromWhich(0);
                    fragment.setCheckPosition(customerArea);
                    fragment.show(getFragmentManager(), "bottomFragment0");
                }
                break;
            case R.id.customerCode_ll:
                if (typeList2 != null) {
                    BottomSelctFragment4 fragment = new BottomSelctFragment4();
                    fragment.setTitle("请选择客户分类");
                    fragment.setData(typeList2);
                    fragment.setFromWhich(1);
                    fragment.setCheckPosition(customerCode);
                    fragment.show(getFragmentManager(), "bottomFragment1");
                }
                break;
            case R.id.relation_ll:
                if (relationList3 != null) {
                    BottomSelctFragment5 fragment = new BottomSelctFragment5();
                    fragment.setTitle("请选择关系等级");
                    fragment.setData(relationList3);
                    fragment.setFromWhich(0);
                    fragment.setCheckPosition(relation);

                    fragment.show(getFragmentManager(), "bottomFragment2");
                }
                break;
            case R.id.assessment_ll:
                if (relationList4 != null) {
                    BottomSelctFragment5 fragment = new BottomSelctFragment5();
                    fragment.setTitle("请选择价值评估");
                    fragment.setData(relationList4);
                    fragment.setFromWhich(1);
                    fragment.setCheckPosition(assessment);
                    fragment.show(getFragmentManager(), "bottomFragment3");
                }
                break;

            case R.id.ftype_ll:
                if (relationList5 != null) {
                    BottomSelctFragment5 fragment = new BottomSelctFragment5();
                    fragment.setTitle("请选择客户种类");
                    fragment.setData(relationList5);
                    fragment.setFromWhich(2);
                    fragment.setCheckPosition(ftype);
                    fragment.show(getFragmentManager(), "bottomFragment4");
                }
                break;
            case R.id.scope_ll:
                if (relationList6 != null) {
                    BottomSelctFragment5 fragment = new BottomSelctFragment5();
                    fragment.setTitle("请选择人员规模");
                    fragment.setData(relationList6);
                    fragment.setFromWhich(3);
                    fragment.setCheckPosition(scope);
                    fragment.show(getFragmentManager(), "bottomFragment5");
                }
                break;

            case R.id.industry_ll:
                if (relationList7 != null) {
                    BottomSelctFragment5 fragment = new BottomSelctFragment5();
                    fragment.setTitle("请选择行业");
                    fragment.setData(relationList7);
                    fragment.setFromWhich(4);
                    fragment.setCheckPosition(industry);
                    fragment.show(getFragmentManager(), "bottomFragment6");
                }
                break;
            case R.id.moretv:
                // Reveals the yc_ll section and hides the link that opened it.
                yc_ll.setVisibility(View.VISIBLE);
                moretv.setVisibility(View.GONE);
                break;
            case R.id.img1:
                // 110 and 120 are request codes that onActivityResult maps back to img1 and img2.
                choosePic(110);
                break;

            case R.id.img2:
                choosePic(120);
                break;
            case R.id.sCanImg:
                // After camera and storage permission is granted, a popup offers album or camera;
                // both request code 111, whose result goes through uploadAvatar to prefill the
                // form. If permission is denied, nothing happens.
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    new PohosPopupWindows(UpdateCustomerActivity.this)
                                            .setClicklistener(new PohosPopupWindows.ClickListenerInterface() {
                                                @Override
                                                public void doConfirm() {
                                                    choosePictureFromAlbum();
                                                }

                                                @Override
                                                public void doCancel() {
                                                    choosePictureFromPoho();
                                                }
                                            });
                                }
                            }
                        });

                break;
            default:
                break;
        }

    }

    private void rightClick() {
        // Validation runs in a fixed order and toasts only the first missing item, so fixing one
        // can reveal the next. Name, class, relation, assessment, type, scope and region are
        // required; area and industry are not checked.
        fname = customerName.getText().toString().trim();
        shortName = shortName_et.getText().toString().trim();
        contact = contactEt.getText().toString().trim();
        contactWay = contactWayEt.getText().toString().trim();

        if (TextUtils.isEmpty(fname)) {
            UIHelper.toastMessage(UpdateCustomerActivity.this, "请输入客户名称");
        } else if (TextUtils.isEmpty(customerCode)) {
            UIHelper.toastMessage(UpdateCustomerActivity.this, "请选择客户分类");
        } else if (TextUtils.isEmpty(relation)) {
            UIHelper.toastMessage(UpdateCustomerActivity.this, "请选择关系等级");
        } else if (TextUtils.isEmpty(assessment)) {
            UIHelper.toastMessage(UpdateCustomerActivity.this, "请选择价值评估");
        } else if (TextUtils.isEmpty(ftype)) {
            UIHelper.toastMessage(UpdateCustomerActivity.this, "请选择客户种类");
        } else if (TextUtils.isEmpty(scope)) {
            UIHelper.toastMessage(UpdateCustomerActivity.this, "请选择人员规模");
        } else if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(districtCode)) {
            UIHelper.toastMessage(UpdateCustomerActivity.this, "请选择省市县区");
        } else {
            // Reached only after validation passes; the remaining edit texts are read only at this
            // point.
            freserv1 = etAddressEt.getText().toString().trim();
            // urlList is rebuilt on every save, so a retry after a failure does not add the paths
            // twice. path1 goes in before path2, and postPhotos relies on that order.
            urlList.clear();
            if (!TextUtils.isEmpty(path1)) {
                urlList.add(path1);
            }

            if (!TextUtils.isEmpty(path2)) {
                urlList.add(path2);
            }
            companyName = companyNameEt.getText().toString().trim();
            companyAddress = companyAddressEt.getText().toString().trim();
            openBank = openBankEt.getText().toString().trim();
            openName = openNameEt.getText().toString().trim();
            zipCode = zipCodeEt.getText().toString().trim();
            remarks = remarksEt.getText().toString().trim();
            registrationNum = registrationNumEt.getText().toString().trim();
            freserv10 = chuangWeiShuEt.getText().toString().trim();
            // With no new local image the upload is skipped. Either way the loading view stays up
            // until the request chain ends in success or error.
            if (urlList.size() == 0) {
                showLoadingView();
                postCustomerInfo();
            } else {
                showLoadingView();
                postPhotos();
            }

        }
    }

    private void postPhotos() {
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String filesUrl) {
                        // Two URLs separated by a comma map in urlList order: the first to
                        // licenseImgUrl, the second to credentialsImgUrl. A single URL goes to
                        // whichever slot was picked: path1 if it is set, otherwise path2. Example:
                        // if only img2 changed, urlList is [path2] and the URL becomes
                        // credentialsImgUrl.
                        if (filesUrl.contains(",")) {
                            String[] split = filesUrl.split(",");
                            licenseImgUrl = split[0];
                            credentialsImgUrl = split[1];
                        } else {
                            if (!TextUtils.isEmpty(path1)) {
                                licenseImgUrl = filesUrl;
                            } else {
                                credentialsImgUrl = filesUrl;
                            }
                        }
                        // The customer is submitted only after the upload succeeds. On failure the
                        // loading view is hidden and nothing is saved.
                        postCustomerInfo();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(UpdateCustomerActivity.this, e.message);
                    }
                });
    }

    public void postCustomerInfo() {
        // Passes every field as a separate argument. Most of them are Strings, so the order must
        // match the service method's parameters or values land in the wrong field. Success posts
        // "AddCustomerRefresh" on the default EventBus so subscribers can reload, then closes the
        // screen.
        APIClient.getInstance().getApiService()
                .updateEsComCustomer(fid, fname, shortName, customerArea, customerCode, relation, assessment, ftype, scope, industry,
                        provinceCode, cityCode, districtCode, townCode, villageCode, address, companyName, companyAddress,
                        openBank, openName, zipCode, remarks, registrationNum, freserv1, licenseImgUrl, credentialsImgUrl,
                        contact, contactWay, freserv10)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(UpdateCustomerActivity.this, e.message);
                    }

                    @Override
                    public void onNext(String customers) {
                        hideLoadingView();
                        EventBus.getDefault().post(new BusEvent("AddCustomerRefresh"));
                        UIHelper.toastMessage(UpdateCustomerActivity.this, "提交成功");
                        finish();
                    }
                });

    }

    @Override
    public void onUserItemClickListener(int which, String name, String id) {
        // Callback from BottomSelctFragment4. which is the tag set with setFromWhich: 0 for
        // customer area, 1 for customer class; other values are ignored.
        switch (which) {
            case 0:
                customerAreaTv.setText(name);
                customerArea = id;
                break;

            // Changing the class only switches which slots and rows are visible. It clears neither
            // the picked paths nor the stored URLs, so they are still sent.
            case 1:
                customerCodeTv.setText(name);
                customerCode = id;
                if (customerCode.equals("01")) {
                    imgName1.setVisibility(View.VISIBLE);
                    imgName1.setText("执业许可证");
                    img1.setVisibility(View.VISIBLE);
                    imgName2.setVisibility(View.VISIBLE);
                    imgName2.setText("二级备案凭证");
                    img2.setVisibility(View.VISIBLE);
                    chuangWeiShuLl.setVisibility(View.VISIBLE);
                } else if (customerCode.equals("02") || customerCode.equals("03")) {
                    imgName1.setVisibility(View.VISIBLE);
                    imgName1.setText("营业执照");
                    img1.setVisibility(View.VISIBLE);
                    imgName2.setVisibility(View.VISIBLE);
                    imgName2.setText("二级备案凭证");
                    img2.setVisibility(View.VISIBLE);
                    chuangWeiShuLl.setVisibility(View.GONE);
                } else {
                    imgName1.setVisibility(View.GONE);
                    img1.setVisibility(View.GONE);
                    imgName2.setVisibility(View.GONE);
                    img2.setVisibility(View.GONE);
                    chuangWeiShuLl.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onUserRelationItemClickListener(int which, String name, String id) {
        // Callback from BottomSelctFragment5 for the five relation-style pickers. which runs from
        // 0 to 4, following the setFromWhich values in onViewClicked.
        switch (which) {
            case 0:
                relationTv.setText(name);
                relation = id;
                break;

            case 1:
                assessmentTv.setText(name);
                assessment = id;
                break;

            case 2:
                ftypeTv.setText(name);
                ftype = id;
                break;

            case 3:
                scopeTv.setText(name);
                scope = id;
                break;

            case 4:
                industryTv.setText(name);
                industry = id;
                break;
        }
    }


    private void choosePic(final int requestCode) {
        // Opens the gallery for a single compressed image, with the camera button shown. The
        // request code comes back in onActivityResult and names the slot the image is for.
        PictureSelector.create(UpdateCustomerActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// //图片格式以.png
                .compress(true)//是否压缩
                .minimumCompressSize(500) //小于多少kb的图片不压缩
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(requestCode);
    }

    //上传照片
    String path;
    /**
     * path1 and path2 are local paths of newly picked images. Empty means unchanged, and only
     * non-empty paths are uploaded on save. path holds the latest pick.
     */
    String path1 = "";
    String path2 = "";
    private ArrayList<String> urlList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing. If the result list is empty, path keeps the previous pick
        // and that older value is used below.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                path = selectList.get(0).getPath();
            }
            switch (requestCode) {
                // Codes 110 and 120 only preview the local file; the upload waits for save.
                case 110:
                    path1 = path;
                    GlideUtil.loadUrlImage(UpdateCustomerActivity.this, path1, img1);
                    break;

                case 120:
                    path2 = path;
                    GlideUtil.loadUrlImage(UpdateCustomerActivity.this, path2, img2);
                    break;

                // Code 111 comes from the scan popup. It also sets path1, so this image is
                // uploaded as the license on save, while uploadAvatar prefills fields now.
                case 111:
                    path1 = path;
                    uploadAvatar(path1);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 从相册选择照片
     */
    private void choosePictureFromAlbum() {
        // Gallery pick for the scan flow, with the camera button hidden; request 111 routes the
        // result to uploadAvatar.
        PictureSelector.create(UpdateCustomerActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .imageSpanCount(4)//每行显示个数
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片，默认可以
                .minimumCompressSize(500) //小于多少kb的图片不压缩
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(111);
    }


    /**
     * 拍照
     */
    private void choosePictureFromPoho() {

        // Camera capture for the same scan flow, also returning under request 111.
        PictureSelector.create(UpdateCustomerActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enableCrop(false)// 是否裁剪
                .minimumCompressSize(500) //小于多少kb的图片不压缩
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(111);

    }


    private void uploadAvatar(String imgLocalUrl) {
        // Uploads the image with UploadFileTools.uploadYY. On success it replaces the customer
        // name, street address and registration number with the returned values, discarding any
        // typed text, and shows the returned image in img1.
        showLoadingView();
        UploadFileTools.uploadYY(UpdateCustomerActivity.this, imgLocalUrl, new UploadFileTools.OnUploadListener() {
            @Override
            public void onUploadFail() {
                UIHelper.toastMessage(UpdateCustomerActivity.this, "上传失败");
                hideLoadingView();
            }

            @Override
            public void onUploadSuc(ImgInfoBean info) {
                hideLoadingView();
                customerName.setText(info.Name);
                etAddressEt.setText(info.Address);
                registrationNumEt.setText(info.RegNum);
                GlideUtil.loadUrlImage(UpdateCustomerActivity.this, info.ImgUrl, img1);
            }
        });
    }


}
