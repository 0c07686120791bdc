/*
 * Screen for entering one contact person under a record and posting it to the server. The intent's
 * customer_code decides whether the department row is shown and which type is sent when loading
 * the title list. Two lists fetched at start feed a bottom picker, whose choice comes back through
 * onUserDoctorLevelItemClickListener. A picked picture goes one of two ways, chosen by the shared
 * isName flag in onActivityResult: the avatar button uploads a cropped picture as the head
 * portrait, and the card button sends an uncropped one for recognition that fills name and phone.
 * Save validates the text, serializes one Person to JSON, posts it, broadcasts a refresh event and
 * closes.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.priretec.xj.bean.DoctorLevel;
import com.priretec.xj.bean.NameCardInfoBean;
import com.priretec.xj.bean.Person;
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
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PohosPopupWindows;
import com.priretec.xj.zzadapter.AAComAdapter;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.ganguo.library.util.ImageUtils;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The picker callback is implemented here so that both bottom pickers opened in onViewClicked
 * report their choice back to this activity.
 */
public class AddContactActivity extends BaseActivity implements BottomSelctFragment6.OnUserDoctorLevelItemClickListener {

    /**
     * Package-private so the binder in this package can assign them from the layout; they are null
     * before binding and after unbind.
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
    ImageView nameS;
    LinearLayout ksLl;
    View ksLine;
    EditText ageEt;
    RadioGroup radioGroup;
    EditText sheHuiGuanXiEt;
    EditText xiQuAiHaoEt;
    EditText biHuiEt;


    /**
     * Ids of the chosen title and department. They stay null until an item is picked and are
     * copied into Person as they are.
     */
    private String fdoctorLevel;
    private String fdoctorOffice;
    /**
     * Mirrors the public-use switch as "1" when checked and "0" otherwise, starting at "0".
     */
    private String fisPublicUse = "0";
    /**
     * First string returned by a successful avatar upload; empty until then.
     */
    private String fheadPortrait = "";
    /**
     * fid comes from the intent and is the first argument of addEsComCustomerPerson. personList is
     * the JSON that rightClick builds and postCustomerInfo sends.
     */
    private String fcontacts,fcontactWay,fid,personList;
    private String customer_code="";
    /**
     * Set in initView from customer_code ("1" for "01", "2" for "02" or "03", empty otherwise) and
     * sent with getComLevel.
     */
    public String mType="";
    private int screenHeight;
    /**
     * List1 holds the getComLevel result for the title picker; list2 holds the getComOffice result
     * for the department picker.
     */
    List<DoctorLevel> doctorLevelList1,doctorLevelList2;
    /**
     * True while a picture is being picked for card recognition and false for an avatar. It is set
     * before the picker opens, and then decides cropping and which handler onActivityResult calls.
     */
    private boolean isName=false;

    //需要upload的内容
    private String age="";
    private String socialRelations="";
    private String hobby="";
    private String taboo="";
    /**
     * "1" by default and for manRadio, "0" for woManRadio.
     */
    private String sex="1";

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("添加联系人");
        tvToolRight.setText("保存");
        // Both extras are null when the intent lacks them. Since the comparisons below call equals
        // on the literals, a null customer_code falls to the last branch.
        fid=getIntent().getStringExtra("fid");
        customer_code=getIntent().getStringExtra("customer_code");
        screenHeight = AndroidUtils.getScreenHeight(this);
        // For example, customer_code "02" hides the department row and its line and sets mType to
        // "2".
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

        tvToolRight.setEnabled(true);

        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        isPublicUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)fisPublicUse="1";else fisPublicUse="0";
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id, including -1 when the group is cleared, leaves sex unchanged.
                switch (i){
                    case R.id.manRadio:
                        sex="1";
                        break;
                    case R.id.woManRadio:
                        sex="0";
                        break;
                }
            }
        });

    }

    /**
     * getComLevel sends mType, so this relies on initView having set it first. The two requests
     * are independent and may complete in either order.
     */
    @Override
    protected void initData() {

        // Both lists stay null until their response arrives. An error is shown, and after a
        // failure the matching picker does not open.
        APIClient.getInstance().getApiService().getComLevel(mType)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<DoctorLevel>>(this) {
                    @Override
                    public void onNext(List<DoctorLevel> doctorLevelList) {
                        doctorLevelList1=doctorLevelList;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(AddContactActivity.this, throwable.message);
                    }
                });

        APIClient.getInstance().getApiService().getComOffice()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<DoctorLevel>>(this) {
                    @Override
                    public void onNext(List<DoctorLevel> doctorLevelList) {
                        doctorLevelList2=doctorLevelList;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(AddContactActivity.this, throwable.message);
                    }
                });
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_contact_add;
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * The two picker cases do nothing while their list is null. setFromWhich 0 or 1 is echoed back
     * to onUserDoctorLevelItemClickListener to choose which text view and id to update.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctorLevel_ll:
                if (doctorLevelList1!=null){
                    BottomSelctFragment6 bottomSelctFragment6= new BottomSelctFragment6();
                    bottomSelctFragment6.setTitle("请选择职称");
                    bottomSelctFragment6.setData(doctorLevelList1);
                    bottomSelctFragment6.setFromWhich(0);
                    // The stored id is passed, which is null before the first choice.
                    bottomSelctFragment6.setCheckPosition(fdoctorLevel);
                    bottomSelctFragment6.show(getFragmentManager(), "bottomFragment6");
                }
                break;
            case R.id.doctorOffice_ll:
                if (doctorLevelList2!=null){
                    BottomSelctFragment6 bottomSelctFragment6= new BottomSelctFragment6();
                    bottomSelctFragment6.setTitle("请选择科室");
                    bottomSelctFragment6.setData(doctorLevelList2);
                    bottomSelctFragment6.setFromWhich(1);
                    bottomSelctFragment6.setCheckPosition(fdoctorOffice);
                    bottomSelctFragment6.show(getFragmentManager(), "bottomFragment6");
                }
                break;
            case R.id.headImg://更换头像

                // Camera and storage are requested together. The Boolean is true only when every
                // permission is granted, and a denial leaves the screen unchanged.
                RxPermissions rxPermissions = new RxPermissions(AddContactActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Cleared so the picture is cropped and its result goes to
                            // uploadAvatar.
                            isName=false;
                            choosePictureFromAlbum();
                        }
                    }
                });


                break;
            case R.id.name_s://名片识别
                RxPermissions rxPermissions1 = new RxPermissions(AddContactActivity.this);
                rxPermissions1.request(Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Set before the popup, so the result goes to recognition without
                            // cropping whether album or camera is chosen.
                            isName=true;

                            PohosPopupWindows pohosPopupWindows=new PohosPopupWindows(AddContactActivity.this);
                            // Confirm opens the album; cancel opens the camera.
                            pohosPopupWindows.setClicklistener(new PohosPopupWindows.ClickListenerInterface() {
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
        }
    }

    /**
     * All inputs are trimmed first. The checks then run in order: name present, contact present,
     * contact at least 8 characters. The first failure shows a message and nothing is posted. For
     * example, "1234567" (7 characters) is rejected and "12345678" passes. Age and the other
     * extras may be empty.
     */
    private void rightClick() {
        fcontacts=contactName.getText().toString().trim();
        fcontactWay=contactWay.getText().toString().trim();
        age=ageEt.getText().toString().trim();
        socialRelations=sheHuiGuanXiEt.getText().toString().trim();
        hobby=xiQuAiHaoEt.getText().toString().trim();
        taboo=biHuiEt.getText().toString().trim();
        if (TextUtils.isEmpty(fcontacts)){
            UIHelper.toastMessage(AddContactActivity.this, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(fcontactWay)){
            UIHelper.toastMessage(AddContactActivity.this, "请输入联系方式");
            return;
        }
        if (fcontactWay.length()<8){
            UIHelper.toastMessage(AddContactActivity.this, "请输入正确的联系方式");
            return;
        }

        // Picker ids may still be null and fheadPortrait empty; they are sent as they are.
        Person person=new Person();
        person.fcontacts=fcontacts;
        person.fcontactWay=fcontactWay;
        person.fheadPortrait=fheadPortrait;
        person.fdoctorLevel=fdoctorLevel;
        person.fdoctorOffice=fdoctorOffice;
        person.fisPublicUse=fisPublicUse;

        person.sex=sex;
        person.age=age;
        person.socialRelations=socialRelations;
        person.hobby=hobby;
        person.taboo=taboo;


        // Wrapping the single person in a list makes the JSON an array of one object. personList
        // must be set before postCustomerInfo reads it.
        List<Person> list=new ArrayList<Person>();
        list.add(person);
        personList=ZZCom.getGson().toJson(list);
        postCustomerInfo();

    }

    /**
     * Any open popup is dismissed first. The height is derived by measuring row 0 unconstrained
     * and multiplying by the row count, assuming equal rows: a 40px row with 6 items gives 240px,
     * passed with screenHeight. With no data nothing new is shown.
     */
    private void showPopWindow(AAComAdapter adapter, LinearLayout linearLayout) {
        Tools.dismissPopWindow();
        View popView = View.inflate(AddContactActivity.this, R.layout.pop_layout, null);
        ListView mPop_List = (ListView) popView.findViewById(R.id.pop_list);
        mPop_List.setAdapter(adapter);

        if ( adapter.mDatas != null && adapter.mDatas.size() > 0) {
            View view = adapter.getView(0, null, mPop_List);
            // 手动测量一行的大小，按行数算出列表高度
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight() * adapter.getCount();
            Tools.creatPopWindowHeadAnim(popView, linearLayout, screenHeight, height);
        }

    }

    /**
     * The loading view is hidden in both callbacks. On success the "AddContactRefresh" event goes
     * to the default EventBus for its subscribers, and then the screen finishes. On error the
     * inputs stay for another try.
     */
    public void postCustomerInfo() {
        showLoadingView();
        APIClient.getInstance().getApiService().addEsComCustomerPerson(fid,personList)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddContactActivity.this, throwable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        EventBus.getDefault().post(new BusEvent("AddContactRefresh"));
                        UIHelper.toastMessage(AddContactActivity.this, "提交成功");
                        finish();
                    }
                });
    }

    //选择照片
    private void choosePictureFromAlbum() {
        // Selects one image from the gallery, with a camera tile. It is cropped 1:1 only outside
        // card mode, and the result returns to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(!isName)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .minimumCompressSize(200)
                .setOutputCameraPath("/xyyl")
                .forResult(188);
    }

    private void choosePictureFromPoho() {
        // Uses the same request code 188 as the album, so both sources share one result branch.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .enableCrop(!isName)
                .setOutputCameraPath("/xyyl")
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. Only the first selected path is
        // used, and an empty selection does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);

                    if (medias.size() > 0) {

                        String ppath=medias.get(0).getPath();
                        if(isName){
                            getPotoInfoNetworkRequests(ppath);
                            return;
                        }
                        uploadAvatar(ppath);
                    }

                    break;
            }
        }
    }

    private void uploadAvatar(String path) {
        showLoadingView();
        // Only the first returned string is used. An empty result or a failure leaves
        // fheadPortrait and the shown image unchanged.
        UploadFileTools.uploadAvatar(this, path,
                new UploadFileTools.OnFileUploadListener() {
                    @Override
                    public void onUploadSuccess(List<String> result) {
                        if (result.size() > 0) {
                            fheadPortrait = result.get(0);
                            GlideUtil.loadCircleImage(AddContactActivity.this, fheadPortrait, headImg);
                        }
                        hideLoadingView();
                    }

                    @Override
                    public void onUploadFail() {
                        UIHelper.toastMessage(AddContactActivity.this, "上传失败");
                        hideLoadingView();
                    }
                });
    }

/**
 * 照片识别信息
 */
private void getPotoInfoNetworkRequests(String photoPath) {
    // The loading view stays up until the recognition callback, or the write failure below, hides
    // it.
    showLoadingView();
    Log.e("p",photoPath.toString());
    //把裁剪后的图片转换成file  传给后台
    Bitmap bitmap = (ImageUtils.getZoomBitmap(photoPath, 500));

    // The scaled bitmap is re-encoded as JPEG into the cache dir under the source's file name, so
    // a later pick of a file with that name overwrites it.
    File file = new File(getCacheDir(), new File(photoPath).getName());
    try{
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
    }catch (IOException e){
        e.printStackTrace();
        hideLoadingView();
        UIHelper.toastMessage(AddContactActivity.this, "上传失败");
        return;
    }
    // Sent as the multipart form field "upload".
    RequestBody body = RequestBody.create(MultipartBody.FORM, file);
    MultipartBody.Part photo = MultipartBody.Part.createFormData("upload", file.getName(), body);

    APIClient.getInstance().getApiService().getNameCarInfo(photo)
                        .compose(new SchedulersTransformer())
                        .compose(bindToLifecycle())
                        .compose(new ErrorTransformer<>())
                        .subscribe(new BaseObserver<NameCardInfoBean>(this) {
                            @Override
                            public void onNext(NameCardInfoBean basBean) {
                                Log.e("ttt",basBean.toString());
                                // h counts the fields filled; zero means nothing usable was found.
                                int h=0;
                                List<NameCardInfoBean.BusinessCardInfosBean> businessCardInfos = basBean.getBusinessCardInfos();

                                // The 英文姓名 (English name) pass runs first, so a 姓名 (name) entry
                                // found in the second pass overwrites it. A card with both ends
                                // with the 姓名 value, and within a pass the last match wins.
                                for (int i=0;i<businessCardInfos.size();i++){
                                    if ("英文姓名".equals(businessCardInfos.get(i).getName())){
                                        contactName.setText(businessCardInfos.get(i).getValue());
                                        h++;
                                    }
                                }
                                for (int i=0;i<businessCardInfos.size();i++){
                                    if ("姓名".equals(businessCardInfos.get(i).getName())){
                                        contactName.setText(businessCardInfos.get(i).getValue());
                                        h++;
                                    }
                                    if ("手机".equals(businessCardInfos.get(i).getName())){
                                        // The 手机 (mobile) entry fills contactWay. A card yielding
                                        // a name and a phone gives h = 2.
                                        contactWay.setText(businessCardInfos.get(i).getValue());
                                        h++;
                                    }
                                }

                                if (h<1){
                                    UIHelper.toastMessage(AddContactActivity.this, "未识别正确的名片信息，请重新选择");
                                }
                                hideLoadingView();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable t) {
                                UIHelper.toastMessage(AddContactActivity.this, t.message);
                                hideLoadingView();
                            }
                        });

    }

    /**
     * fromWhich 0 updates the title and 1 the department; other values are ignored. tagName is
     * displayed, while tagId is what rightClick sends.
     */
    @Override
    public void onUserDoctorLevelItemClickListener(int fromWhich, String tagName, String tagId) {
        switch (fromWhich){
            case 0:
                doctorLevel.setText(tagName);
                fdoctorLevel=tagId;
                break;
            case 1:
                doctorOffice.setText(tagName);
                fdoctorOffice=tagId;
                break;
        }
    }
}
