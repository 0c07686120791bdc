/*
 * Collects up to mNumber product codes, starting from any list the caller passed back as
 * "codeList". Codes arrive three ways: typed into an EditDialogFragment that reports through
 * onInfoBackListener, scanned by QRCodeActivity once the camera permission is granted, or added as
 * a fixed placeholder by the noCode button. Every change updates codeList, the adapter and the
 * describTv counter together. Submit returns the list as the activity result only once it holds at
 * least mNumber codes.
 */
package com.priretec.xj.ui.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.priretec.xj.R;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.view.EditDialogFragment;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;

/**
 * 编号录入
 */
public class EditCodeActivity extends BaseActivity
                              implements EditDialogFragment.OnInfoBackListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_tool_title)
    TextView tvToolTitle;
    @Bind(R.id.tv_tool_right)
    TextView tvToolRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.describTv)
    TextView describTv;
    /**
     * The two request codes keep the permission callback and the scan result apart.
     */
    private static final int REQUEST_CODE_CAMERA = 0xd0;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 0x32F;
    /**
     * The working list; every add or remove on it is repeated on the adapter, so list indexes
     * match row positions.
     */
    private ArrayList<String> codeList = new ArrayList<>();
    /**
     * Holds what the caller sent; its entries are copied into codeList rather than used directly.
     */
    private ArrayList<String> lastCodeList = new ArrayList<>();
    private ZZ_RecycleAdapter<String> adapter;
    /**
     * The target count, taken from the intent and 1 when that extra is absent.
     */
    private int mNumber;

    @Override
    protected int inflateView() {
        return R.layout.activity_edit_code;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("录入编码");
        // The cast expects an ArrayList<String>; a missing extra gives null, which the check
        // further down handles.
        lastCodeList = (ArrayList<String>) getIntent()
                .getSerializableExtra("codeList");
        mNumber = getIntent().getIntExtra("mNumber",1);
        // The first text shows only the total, such as "(共3个)". Each later change switches it to
        // count over total, such as "(共1/3个)".
        describTv.setText("(共" + mNumber + "个)");
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        adapter = new ZZ_RecycleAdapter<String>(EditCodeActivity.this,
                R.layout.item_pro_code) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.codeTv, s);
                // The row position is read when the row is bound, and its delete button removes
                // that same index from both codeList and the adapter.
                final int position = holder.getPosition();
                holder.getView(R.id.delete)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With codes [A, B, C] and a delete on row 1, both the list and
                                // the adapter lose B, and the label shows 2 over mNumber.
                                EditCodeActivity.this.codeList.remove(position);
                                EditCodeActivity.this.adapter.deleteItemData(position);
                                EditCodeActivity.this.describTv.setText("(共" +
                                        EditCodeActivity.this.codeList.size() + "/" +
                                        EditCodeActivity.this.mNumber + "个)");
                            }
                        });
            }
        };
        recyclerView.setAdapter(adapter);

        // Restores earlier codes into the adapter only when some were passed in; otherwise the
        // list starts empty.
        if (null != lastCodeList && lastCodeList.size() > 0){
            codeList.addAll(lastCodeList);
            adapter.resetData(codeList);
        }
    }

    @Override
    protected void initListener() {
        tvToolRight.setEnabled(true);
    }

    @Override
    protected void initData() {
        // Opens the entry dialog straight away, unless the list already holds mNumber codes (for
        // example 3 of 3), in which case it only shows a toast.
        if (codeList.size() >= mNumber){
            UIHelper.toastMessage(EditCodeActivity.this,
                    "编号个数即将超出所选产品个数");
            return;
        }
        EditDialogFragment editDialogFragment = new
                EditDialogFragment();
        editDialogFragment.show(getSupportFragmentManager(),
                "editDialogFragment");
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Handles four ids. Each branch except submit refuses to add once the size reaches mNumber, so
     * these buttons never push the list past the target.
     */
    @OnClick({ R.id.submitTv,R.id.saoyisao,R.id.editBtn,
            R.id.noCode})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.submitTv: {
                // Submit needs at least mNumber codes; with fewer it shows a toast and the
                // activity stays open.
                if (codeList.size() < mNumber){
                    UIHelper.toastMessage(EditCodeActivity.this,
                            "编号个数不符合所选产品个数");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("codeList",codeList);
                setResult(RESULT_OK,intent);
                finish();
            }
            break;
            case R.id.saoyisao: {
                if (codeList.size() >= mNumber){
                    UIHelper.toastMessage(EditCodeActivity.this,
                            "编号个数即将超出所选产品个数");
                    return;
                }
                checkCameraPermission();
            }
            break;
            case R.id.editBtn: {
                if (codeList.size() >= mNumber){
                    UIHelper.toastMessage(EditCodeActivity.this,
                            "编号个数即将超出所选产品个数");
                    return;
                }
                EditDialogFragment editDialogFragment = new
                        EditDialogFragment();
                editDialogFragment.show(getSupportFragmentManager(),
                        "editDialogFragment");
            }
            break;
            case R.id.noCode: {
                if (codeList.size() >= mNumber){
                    UIHelper.toastMessage(EditCodeActivity.this,
                            "编号个数即将超出所选产品个数");
                    return;
                }
                // The placeholder skips the duplicate check used for typed and scanned codes, so
                // it can appear more than once.
                String noCode = "无编码";
                codeList.add(noCode);
                adapter.addItemData(noCode);
                describTv.setText("(共" + codeList.size() + "/" +
                        mNumber + "个)");
            }
            break;
        }
    }
    /**
     * 申请相机权限
     */
    private void checkCameraPermission() {
        // The answer arrives in onRequestPermissionsResult under REQUEST_CODE_CAMERA.
        ActivityCompat.requestPermissions(EditCodeActivity.this,
                new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Only one permission was requested, so only the first entry is checked; empty arrays
            // from a cancelled request lead to the toast.
            if (grantResults.length > 0 && permissions.length > 0 &&
                    permissions[0].equals(Manifest.permission.CAMERA) &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限申请成功
                Intent cameraIntent = new Intent();
                cameraIntent.setClass(EditCodeActivity.this, QRCodeActivity.class);
                // The scanner's answer comes back to onActivityResult under
                // REQUEST_CODE_GET_EQUIPMENT_CODE.
                this.startActivityForResult(cameraIntent, REQUEST_CODE_GET_EQUIPMENT_CODE);
            } else {
                UIHelper.toastMessage(EditCodeActivity.this, "扫描二维码需要相机权限");
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored after the superclass call.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_EQUIPMENT_CODE) {
            String qrCode = data.getStringExtra("qrCode");
            if (codeList.size() > 0) {
                // Duplicates are found by exact string equality; a repeat shows a toast and leaves
                // the list unchanged.
                for (String code : codeList) {
                    if (code.equals(qrCode)) {
                        UIHelper.toastMessage(EditCodeActivity.
                                this,"编号已存在，请重新输入");
                        return;
                    }
                }
            }
            codeList.add(qrCode);
            adapter.addItemData(qrCode);
            describTv.setText("(共" + codeList.size() + "/" +
                    mNumber + "个)");
        }
    }
    @Override
    public void onInfoBackListener(String code) {
        if (codeList.size() > 0) {
            for (String code2 : codeList) {
                if (code2.equals(code)) {
                    UIHelper.toastMessage(EditCodeActivity.
                            this,"编号已存在，请重新输入");
                    return;
                }
            }
        }
        codeList.add(code);
        adapter.addItemData(code);
        describTv.setText("(共" + codeList.size() + "/" +
                mNumber + "个)");
    }
}
