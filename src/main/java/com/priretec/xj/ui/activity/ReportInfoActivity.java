/*
 * Shows one report passed in through the intent extra "reportInfo", loads its detail text and
 * action list from the server, and lets the user resubmit the text when the report allows editing.
 * initView reads the extra, fills the header and builds the list adapter. initData then requests
 * the detail by the report's fid, and the response fills the content field and the adapter. A
 * successful submit posts a "reportRefresh" BusEvent on the EventBus and closes the screen.
 * initView has to run before initData, because the request reads reportInfo.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.ChildReportInfo;
import com.priretec.xj.bean.GJinfo;
import com.priretec.xj.bean.PersonBean;
import com.priretec.xj.bean.ReportInfo;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.view.MyListView;
import com.priretec.xj.zzadapter.AAComAdapter;
import com.priretec.xj.zzadapter.AAViewHolder;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

public class ReportInfoActivity extends BaseActivity {
    TextView tvToolTitle;
    TextView tvToolRight;
    TextView tvDate;
    TextView tvTime;
    TextView tvReporter;
    EditText tvContent;
    RecyclerView recyclerView;
    Toolbar toolbar;
    /**
     * This is the report handed in by the caller; its fid keys both the detail request and the
     * update request.
     */
    ReportInfo reportInfo;
    /**
     * Adapter for the report's action rows, created in initView and given new data by each detail
     * response.
     */
    ZZ_RecycleAdapter<GJinfo> adapter;

    @Override
    protected int inflateView() {
        return R.layout.activity_report_info;
    }

    @Override
    protected void initData() {
        // reportInfo is null until initView sets it, so this request only works after initView.
        getEsComDailyByIdForApp();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // If the extra is missing, reportInfo is null and the next line throws, so callers must
        // pass a ReportInfo under this key.
        reportInfo = (ReportInfo) getIntent().getSerializableExtra("reportInfo");
        tvToolTitle.setText(reportInfo.ftypeName);
        tvDate.setText(reportInfo.fcreateTime);
        tvReporter.setText(reportInfo.fuserName);
        //0 不可更改1 可以修改
        if (reportInfo.updateState == 0) {
            tvContent.setEnabled(false);
        } else {
            tvToolRight.setText("提交");
            tvToolRight.setEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each row shows one GJinfo action and, when it has contacts, a nested list of them.
        adapter = new ZZ_RecycleAdapter<GJinfo>(this, R.layout.item_report_info) {
            @Override
            public void convert(ViewHolder holder, GJinfo bean) {
                holder.setText(R.id.custom, bean.fname);
                holder.setText(R.id.address_tv, bean.flocation);
                holder.setText(R.id.itemNr, bean.user_record);
                final MyListView listView = (MyListView) holder.getView(R.id.myListView);
                final TextView lianxienTv = holder.getTextView(R.id.lianxienTv);
                // A null or empty contact list hides both the label and the list, so a recycled
                // row does not keep showing the contacts of an earlier row.
                if (bean.psersonList != null && bean.psersonList.size() > 0) {
                    lianxienTv.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    // A new contact adapter is built on every bind of a row and filled with that
                    // row's people.
                    AAComAdapter<PersonBean> mANumAdapter = new AAComAdapter<PersonBean>(ReportInfoActivity.this, R.layout.item_add_movement_linkman_info) {
                        @Override
                        public void convert(AAViewHolder holder, PersonBean s) {
                            holder.setText(R.id.tv_linkman_name, s.fcontacts);
                            holder.setText(R.id.tv_linkman_pon, s.fcontactWay);
                        }
                    };
                    listView.setAdapter(mANumAdapter);
                    mANumAdapter.resetData(bean.psersonList);
                } else {
                    listView.setVisibility(View.GONE);
                    lianxienTv.setVisibility(View.GONE);
                }

            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDateReport();
            }
        });
    }


    //修改
    public void upDateReport() {
        AndroidUtils.hideSoftKeyBoard(getWindow());
        // The trimmed text is both checked and sent, so whitespace-only input counts as empty and
        // outer spaces are dropped from the saved note.
        String content = tvContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIHelper.toastMessage(this, "请输入报告内容");
            return;
        }
        // The observer shows the loading view around the request and receives failures as
        // ExceptionHandle.ResponseThrowable after the two transformers.
        APIClient.getInstance().getApiService().upDateNotes(reportInfo.fid, content).compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>()).subscribe(new BaseObserver<String>(this) {
            @Override
            protected void showDialog() {
                showLoadingView();
            }

            @Override
            protected void hideDialog() {
                hideLoadingView();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                // Shows the shared AppContext.messsage in a dialog rather than this throwable's
                // own message.
                showConfirmDialog(AppContext.messsage);
            }

            @Override
            public void onNext(String s) {
                // The event is posted before finish() so any subscriber can reload; the response
                // string itself is ignored.
                EventBus.getDefault().post(new BusEvent("reportRefresh"));
                UIHelper.toastMessage(ReportInfoActivity.this, "提交成功");
                finish();
            }
        });
    }

    /**
     * Loads the report's detail by fid and fills the content field and action list; a failure
     * shows the error's message as a toast.
     */
    public void getEsComDailyByIdForApp() {
        APIClient.getInstance().getApiService().getEsComDailyByIdForApp(reportInfo.fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<ChildReportInfo>())
                .subscribe(new BaseObserver<ChildReportInfo>(ReportInfoActivity.this) {
                    @Override
                    protected void showDialog() {
                        showLoadingView();
                    }

                    @Override
                    protected void hideDialog() {
                        hideLoadingView();
                    }

                    @Override
                    public void onNext(ChildReportInfo childReportInfo) {
                        tvContent.setText(childReportInfo.fnote);
                        // unbind sets recyclerView to null, so a null here means the views are
                        // gone and nothing more is drawn.
                        if (recyclerView == null) {
                            return;
                        }
                        if (childReportInfo == null) {
                            return;
                        }
                        // A missing or empty action list hides the list; otherwise the adapter's
                        // data is replaced with the new list, not appended to it.
                        if (childReportInfo.actionList != null && childReportInfo.actionList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.resetData(childReportInfo.actionList);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(ReportInfoActivity.this, throwable.message);
                    }
                });
    }


    @Override
    protected void trackingScreen() {

    }

}
