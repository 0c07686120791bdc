/*
 * Edits an existing contact that arrives in the launching Intent. initView copies the contact into
 * the form and into the string fields that hold the values to submit. initData loads two code
 * lists for the bottom pickers, and onViewClicked opens a picker or, once permissions are granted,
 * the image selector. Results flow back through onUserDoctorLevelItemClickListener and
 * onActivityResult, where the avatar upload replaces the stored image URL. The save button runs
 * rightClick, which validates the text fields, and postCustomerInfo then sends every value, posts
 * a refresh event and closes.
 */
package com.priretec.xj.ui.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.priretec.xj.R;
import com.priretec.xj.bean.Contact;
import com.priretec.xj.bean.DoctorLevel;
import com.priretec.xj.bottomview.BottomSelctFragment6;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.UploadFileTools;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.Tools;
import com.priretec.xj.zzadapter.AAComAdapter;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *联系人信息修改
 */

public class UpdateContactActivity extends BaseActivity implements BottomSelctFragment6.OnUserDoctorLevelItemClickListener {
    /**
     * The views below are assigned by the view binder's bind and set to null by its unbind.
     */
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    EditText contactName;
    TextView doctorLevel;
    TextView doctorOffice;
    EditText contactWay;
    LinearLayout doctorLevel_ll;
    LinearLayout doctorOffice_ll;
    Switch isPublicUse;
    ImageView headImg;
    LinearLayout ksLl;
    View ksLine;
    EditText ageEt;
    RadioGroup radioGroup;
    EditText sheHuiGuanXiEt;
    EditText xiQuAiHaoEt;
    EditText biHuiEt;


    /**
     * This is the record passed in the Intent under "contact", and the only source of the form's
     * starting values.
     */
    private Contact contact;
    /**
     * fid identifies the record in the update request.
     */
    private String fid;
    /**
     * mType is "1", "2" or "", set from customer_code in showUI and sent with the level list
     * request in initData.
     */
    private String mType="";
    private String customer_code="";


    /**
     * These hold the submitted values. fdoctorLevel and fdoctorOffice keep codes while the
     * matching TextViews show names, and fisPublicUse stays in the "1"/"0" form.
     */
    private String fisPublicUse,fdoctorLevel,fdoctorOffice,fcontacts,fcontactWay;
    /**
     * doctorLevelList1 feeds the doctorLevel_ll picker. It stays null until its request succeeds,
     * and while it is null onViewClicked does nothing for that row.
     */
    private List<DoctorLevel> doctorLevelList1;
    /**
     * doctorLevelList2 feeds the doctorOffice_ll picker in the same way.
     */
    private List<DoctorLevel> doctorLevelList2;
    /**
     * This starts as the contact's image URL and is replaced only by a successful upload.
     */
    private String fheadPortrait;
    private int screenHeight;
    private String age="";
    private String socialRelations="";
    private String hobby="";
    private String taboo="";
    /**
     * showUI overwrites this default with contact.sex; afterwards it holds "1" or "0" as chosen on
     * radioGroup.
     */
    private String sex="男";
    @Override
    protected int inflateView() {
        return R.layout.activity_contact_add;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("联系人信息");
        tvToolRight.setText("保存");

        // The launcher must supply "contact", because fid and showUI read it at once.
        // "customer_code" may be missing: it is then null and showUI takes its final else branch.
        contact= (Contact) getIntent().getSerializableExtra("contact");
        customer_code=getIntent().getStringExtra("customer_code");
        fid= contact.fid;
        showUI();
        screenHeight = AndroidUtils.getScreenHeight(this);
    }

    private void showUI() {


        // Each assignment inside an argument both seeds the submitted field and displays the same
        // value.
        GlideUtil.loadCircleImage(this, fheadPortrait = contact.fhead_portrait,headImg);
        contactName.setText(fcontacts =contact.fcontacts);
        doctorLevel.setText(contact.flevelName);
        // The picker preselects this code through setCheckPosition, and it is sent unchanged
        // unless a new item is picked.
        fdoctorLevel =contact.fdoctor_level;
        doctorOffice.setText(contact.fofficeName);
        fdoctorOffice =contact.fdoctor_office;
        contactWay.setText(fcontactWay =contact.fcontact_way);
        ageEt.setText(age =contact.age);
        sex =contact.sex;
        // "1" checks manRadio and "0" checks woManRadio; any other value leaves the group as the
        // layout set it.
        switch (sex){
            case "1":radioGroup.check(R.id.manRadio);break;
            case "0":radioGroup.check(R.id.woManRadio);break;
        }
        sheHuiGuanXiEt.setText(socialRelations =contact.socialRelations);
        xiQuAiHaoEt.setText(hobby =contact.hobby);
        biHuiEt.setText(taboo =contact.taboo);

        // fisPublicUse is set only for "1" or "0", mirroring the switch's starting state.
        switch (contact.fis_public_use){
            case "1":
                isPublicUse.setChecked(true);
                fisPublicUse="1";
                break;
            case "0":
                isPublicUse.setChecked(false);
                fisPublicUse="0";
                break;
        }
        // Trace: "01" shows the ksLl row and its divider and sets mType "1"; "02" or "03" hide
        // both and set "2"; anything else, null included, hides both and sets "".
        if ("01".equals(customer_code)){
            ksLl.setVisibility(View.VISIBLE);
            ksLine.setVisibility(View.VISIBLE);
            mType="1";
        }else if ("02".equals(customer_code)||"03".equals(customer_code)){
            ksLl.setVisibility(View.GONE);
            ksLine.setVisibility(View.GONE);
            mType="2";
        }else {
            ksLl.setVisibility(View.GONE);
            ksLine.setVisibility(View.GONE);
            mType="";
        }

    }

    @Override
    protected void initListener() {

        // The toolbar's right text is the save button.
        tvToolRight.setEnabled(true);
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        // Keeps fisPublicUse in the same "1"/"0" form that showUI read from the contact.
        isPublicUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fisPublicUse="1";
                }else {
                    fisPublicUse="0";
                }
            }
        });

        // Only the two known radio ids change sex; any other id keeps the previous value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.manRadio:sex="1";break;
                    case R.id.woManRadio:sex="0";break;
                }
            }
        });


    }

    @Override
    protected void initData() {
        // The two lists load independently. An error is shown, and that list stays null and its
        // picker does not open.
        APIClient.getInstance().getApiService().getComLevel(mType).compose(new SchedulersTransformer()).compose(new ErrorTransformer<List<DoctorLevel>>())
                .compose(bindToLifecycle()).subscribe(new BaseObserver<List<DoctorLevel>>(this) {

            @Override
            public void onNext(List<DoctorLevel> list) {
                doctorLevelList1=list;
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                UIHelper.toastMessage(UpdateContactActivity.this, e.message);
            }
        });
        APIClient.getInstance().getApiService().getComOffice().compose(new SchedulersTransformer()).compose(new ErrorTransformer<List<DoctorLevel>>())
                .compose(bindToLifecycle()).subscribe(new BaseObserver<List<DoctorLevel>>(this) {

            @Override
            public void onNext(List<DoctorLevel> list) {
                doctorLevelList2=list;

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                UIHelper.toastMessage(UpdateContactActivity.this, e.message);
            }
        });
    }


    /**
     * One handler serves all three bound views and dispatches on the view id. setFromWhich tags
     * each picker, 0 for level and 1 for office, so the selection callback knows which field to
     * update. setCheckPosition passes the current code so the picker opens with it selected.
     */
    public void onViewClicked(View view) {
        BottomSelctFragment6 bottomFragment;
        FragmentManager fragmentManager;
        switch (view.getId()) {
            case R.id.doctorLevel_ll:
                if (doctorLevelList1!=null){
                    bottomFragment = new BottomSelctFragment6();
                    bottomFragment.setTitle("请选择行业");
                    bottomFragment.setData(doctorLevelList1);
                    bottomFragment.setFromWhich(0);
                    bottomFragment.setCheckPosition(fdoctorLevel);
                    fragmentManager = getFragmentManager();
                    bottomFragment.show(fragmentManager, "bottomFragment6");
                }
                break;
            case R.id.doctorOffice_ll:
                if (doctorLevelList2!=null){
                    bottomFragment = new BottomSelctFragment6();
                    bottomFragment.setTitle("请选择行业");
                    bottomFragment.setData(doctorLevelList2);
                    bottomFragment.setFromWhich(1);
                    bottomFragment.setCheckPosition(fdoctorOffice);
                    fragmentManager = getFragmentManager();
                    bottomFragment.show(fragmentManager, "bottomFragment6");
                }
                break;
            case R.id.headImg://修改头像
                // The callback receives true only when both the camera and storage permissions are
                // granted. If either is denied, nothing happens.
                RxPermissions rxPermissions = new RxPermissions(UpdateContactActivity.this);
                rxPermissions.request(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (b) {
                                    choosePictureFromAlbum();
                                }
                            }
                        });
                break;
        }

    }

    /**
     * 点击内容
     */
    private void rightClick() {
        // All free-text fields are read and trimmed before validation, so the stored values change
        // even when validation then stops the save.
        fcontacts = contactName.getText().toString().trim();
        fcontactWay = contactWay.getText().toString().trim();
        age = ageEt.getText().toString().trim();
        socialRelations = sheHuiGuanXiEt.getText().toString().trim();
        hobby = xiQuAiHaoEt.getText().toString().trim();
        taboo = biHuiEt.getText().toString().trim();

        // Only the name and the contact way are required; age, relations, hobby and taboo may go
        // out empty.
        if (TextUtils.isEmpty(fcontacts)) {
            UIHelper.toastMessage(UpdateContactActivity.this, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(fcontactWay)) {
            UIHelper.toastMessage(UpdateContactActivity.this, "请输入联系方式");
            return;
        }

        // The contact way is measured after trimming: "1234567" (7 characters) is rejected, while
        // "12345678" passes.
        if (fcontactWay.length() < 8) {
            UIHelper.toastMessage(UpdateContactActivity.this, "请输入正确的联系方式");
            return;
        }
        postCustomerInfo();


    }

    private void showPopWindow(AAComAdapter adapter, LinearLayout anchor) {
        Tools.dismissPopWindow();
        View contentView = View.inflate(this, R.layout.pop_layout, null);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_list);
        //设置选项的数据
        listView.setAdapter(adapter);
        if (adapter.mDatas != null && adapter.mDatas.size() > 0) {
            View view1 = adapter.getView(0, null, listView);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view1.measure(w, h);
            int totalHeight = view1.getMeasuredHeight();
            Tools.creatPopWindowHeadAnim(contentView, anchor, screenHeight, totalHeight * adapter.getCount());
        }


    }
    /**
     * 提交数据
     */
    public void postCustomerInfo() {
        // The loading view is hidden in both onError and onNext, so it clears whether the request
        // fails or succeeds.
        showLoadingView();
        APIClient.getInstance().getApiService().updateEsComCustomerPerson(fid,fdoctorLevel,fdoctorOffice,fcontacts,fcontactWay,fheadPortrait,fisPublicUse,sex,age,
                socialRelations,hobby,taboo)
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>()).compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                hideLoadingView();
                UIHelper.toastMessage(UpdateContactActivity.this, e.message);
            }
            @Override
            public void onNext(String s) {
                hideLoadingView();
                // Subscribers listening for "AddContactRefresh" reload, and then this screen
                // closes. On error it stays open with the input kept.
                EventBus.getDefault().post(new BusEvent("AddContactRefresh"));
                UIHelper.toastMessage(UpdateContactActivity.this, "修改成功");
                finish();
            }
        });
    }


    /**
     * 从相册选取文件
     */
    private void choosePictureFromAlbum() {
        // This opens the picker for a single image with the camera option, a 1:1 crop and
        // compression. The result comes back to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(UpdateContactActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .minimumCompressSize(200)
                .setOutputCameraPath("/xyyl")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored, so the avatar stays as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // The compressed file is uploaded when compression produced one; otherwise the
                // original path is used.
                uploadAvatar(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
        }
    }

    /**
     * Only a success with at least one URL replaces fheadPortrait and redraws headImg, and the new
     * URL is sent only on the next save. An empty list keeps the old image, and the loader hides
     * in every case.
     */
    private void uploadAvatar(String s) {
        showLoadingView();
        UploadFileTools.uploadAvatar(this, s, new UploadFileTools.OnFileUploadListener() {
            @Override
            public void onUploadSuccess(List<String> urlList) {
                if (urlList.size() > 0) {
                    fheadPortrait = urlList.get(0);
                    GlideUtil.loadCircleImage(UpdateContactActivity.this, fheadPortrait, headImg);
                }
                hideLoadingView();
            }

            @Override
            public void onUploadFail() {
                UIHelper.toastMessage(UpdateContactActivity.this, "上传失败");
                hideLoadingView();
            }
        });
    }

    /**
     * Routes a picker selection by the tag set in onViewClicked: 0 updates the level and 1 the
     * office, each showing the name and storing the code. Other values change nothing.
     */
    @Override
    public void onUserDoctorLevelItemClickListener(int fromWhich, String name, String fcode) {
        switch (fromWhich) {
            case 0:
                doctorLevel.setText(name);
                fdoctorLevel =fcode;
                break;
            case 1:
                doctorOffice.setText(name);
                fdoctorOffice =fcode;
                break;

        }
    }
}
