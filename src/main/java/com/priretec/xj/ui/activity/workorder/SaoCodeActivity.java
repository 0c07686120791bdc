/*
 * Checks a list of codes by QR scan before the user may submit. initView splits the
 * comma-separated "mCodelist" extra into CodeCheckBean rows, marks "无编码" entries as already
 * checked, and shows checked/total in descTv. Tapping the scan view asks for the camera
 * permission. A grant opens QRCodeActivity, and its returned "qrCode" checks every unchecked row
 * with that code. Submit finishes the activity only when num equals the row count.
 */
package com.priretec.xj.ui.activity.workorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.CodeCheckBean;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SaoCodeActivity extends BaseActivity {


    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    RecyclerView rvCustomer;
    TextView descTv;


    /**
     * These request codes link the permission callback and the activity result back to this
     * screen's two requests.
     */
    private static final int REQUEST_CODE_CAMERA = 208;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 815;

    private Context mContext = this;
    private String mCodelists;

    /**
     * Draws each bean as a CheckedTextView whose checked state mirrors isCheck.
     * notifyDataSetChanged after a scan redraws the ticks.
     */
    ZZ_RecycleAdapter<CodeCheckBean> adapter;
    private List<CodeCheckBean> codeList = new ArrayList<>();
    /**
     * Count of checked rows. It always equals the number of beans with isCheck true, because it
     * rises only when a bean is added checked or flips from false to true.
     */
    private int num = 0;

    @Override
    protected int inflateView() {
        return R.layout.activity_sao_code;
    }

    @Override
    protected void initView() {

        tvToolTitle.setText("校验编码");
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);


        mCodelists = getIntent().getStringExtra("mCodelist");
        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ZZ_RecycleAdapter<CodeCheckBean>(this, R.layout.item_code_check) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, CodeCheckBean bean) {
                holder.setText(R.id.codeCTv, bean.code);
                CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.codeCTv);
                ctv.setChecked(bean.isCheck);
            }
        };
        rvCustomer.setAdapter(adapter);

        // For example, "A1,无编码,B2" gives three rows with one already checked, so descTv shows
        // "1/3". A null or empty extra leaves the list empty and shows "0/0".
        if (mCodelists != null && !TextUtils.isEmpty(mCodelists)) {
            // String.split drops trailing empty pieces, so "A1," gives a single row.
            String[] codes = mCodelists.split(",");
            for (int i = 0; i < codes.length; i++) {
                // entries without a code count as already verified
                if (codes[i].equals("无编码")) {
                    codeList.add(new CodeCheckBean(codes[i], true));
                    num++;
                } else {
                    codeList.add(new CodeCheckBean(codes[i], false));
                }
            }
            adapter.resetData(codeList);
        }

        descTv.setText(num + "/" + codeList.size());
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saoysao:
                checkCameraPermission();
                break;
            case R.id.tv_tool_right:
                // With an empty list, 0 equals 0, so submit finishes at once.
                if (num == codeList.size()) {
                    finish();
                } else {
                    UIHelper.toastMessage(SaoCodeActivity.this, "编号校验失败，请重新校验");
                }
                break;
            default:
                break;
        }
    }

    private void checkCameraPermission() {
        // The result always arrives in onRequestPermissionsResult, including when the permission
        // was already granted, so the scanner opens only from there.
        ActivityCompat.requestPermissions(this, new String[]
                {Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Only the first entry is checked because this request asks for the camera alone.
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setClass(this, QRCodeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
            } else {
                UIHelper.toastMessage(this, "扫描二维码需要相机权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or an unrelated request code leaves rows and count unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_EQUIPMENT_CODE) {
            String qrCode = data.getStringExtra("qrCode");
            for (CodeCheckBean bean : codeList) {
                // A single scan checks every duplicate of its code, each adding one to num. A code
                // already checked, or absent from the list, changes nothing.
                if (bean.code.equals(qrCode) && !bean.isCheck) {
                    bean.isCheck = true;
                    num++;
                }
            }
            adapter.notifyDataSetChanged();
            descTv.setText(num + "/" + codeList.size());
        }
    }


    @Override
    protected void trackingScreen() {

    }
}
