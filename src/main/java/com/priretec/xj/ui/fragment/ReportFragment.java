/*
 * Builds a report entry screen with reporter name, date, free text and a day, week or month type.
 * initView fills the reporter and wires the widgets. A text watcher enables the host toolbar's
 * right action once the trimmed text is non-empty. A decor-view layout listener pushes the scroll
 * view above the soft keyboard. The date is reset to today on each resume and can be changed
 * through DateSelctFragment. postReport needs a chosen type, sends type, text and date, and on
 * success broadcasts "reportRefresh" and finishes the host. The host must be a
 * ShowFragmentActivity.
 */
package com.priretec.xj.ui.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.TypeInfo;
import com.priretec.xj.bean.User;
import com.priretec.xj.bottomview.DateSelctFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.ShowFragmentActivity;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.ganguo.library.util.date.Date;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportFragment extends BaseFragment {

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.ll_date)
    LinearLayout llDate;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.tv_reporter)
    TextView tvReporter;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.scroll)
    ScrollView scrollView;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.radioGroup_type)
    RadioGroup radioGroup_type;
    /**
     * Trimmed text longer than zero, meaning at least one non-whitespace character, enables the
     * submit action.
     */
    private static final int MIN_TEXT_COUNT = 0;

    /**
     * An empty string means no type is chosen yet, which postReport rejects.
     */
    private  String curType = "";


    /**
     * Kept so that onDestroy can unregister the same instance from the activity's decor view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutChangeListener;
    /**
     * Last detected keyboard state; layout params are changed only when this flips.
     */
    private boolean mIsSoftKeyboardShowing;
    /**
     * Index last picked in the date picker, handed back so the picker reopens on the previous
     * choice.
     */
    private int mPosition = 0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initView() {
        User user = AppContext.getInstance().getUser_2();
        // With no user, the reporter field shows an empty string.
        tvReporter.setText(user != null ? user.getFullName() : "");
        //获取屏幕的高度
        final int screenHeight = AndroidUtils.getScreenHeight(getActivity());

        // The keyboard height is estimated as screen height minus the visible frame's bottom minus
        // the navigation bar height.
        layoutChangeListener = new  ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDiff = screenHeight - r.bottom
                        - AndroidUtils.getNavigationHeight(getContext());

                // Example: on a 1920-pixel screen with no navigation bar, a visible bottom of 1000
                // gives 920, which exceeds 640, so the keyboard counts as shown. A bottom of 1920
                // gives 0, which counts as hidden.
                boolean heightEnough = heightDiff > screenHeight / 3;
                // heightEnough 当前判断false 时为隐藏 true 时为弹出
                if ((mIsSoftKeyboardShowing && !heightEnough) || (!mIsSoftKeyboardShowing && heightEnough)) {
                    // setLayoutParams triggers another layout pass and so calls this listener
                    // again. The flip check keeps that second pass from changing the margin again.
                    mIsSoftKeyboardShowing = heightEnough;
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                    if (mIsSoftKeyboardShowing) {
                        // A bottom margin equal to the keyboard height keeps the scroll view above
                        // the keyboard.
                        lp.bottomMargin = heightDiff;
                    } else {
                        lp.bottomMargin = 0;
                    }
                    scrollView.setLayoutParams(lp);
                }
            }
        };
        // The listener sits on the activity's decor view, which outlives this fragment, so
        // onDestroy must remove it.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutChangeListener);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Trimming means text made only of spaces still leaves the submit action disabled.
                String content = charSequence.toString().trim();
                if (content.length() > MIN_TEXT_COUNT) {
                    ((ShowFragmentActivity) getActivity()).setToolbarRightTextEnabled(true);
                    tvContentCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray2));
                } else {
                    ((ShowFragmentActivity) getActivity()).setToolbarRightTextEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        radioGroup_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves curType at its previous value.
                switch (checkedId){
                    case R.id.byDay:    //日报
                        curType = "day";
                        break;
                    case R.id.byWeek:      //周报
                        curType = "week";
                        break;
                    case R.id.byMonth:    //月报
                        curType = "month";
                        break;
                }

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Date string sent with the report; onResume sets it and a picker choice replaces it.
     */
    private String fcreateTime;
    private void refreshDateAndTime() {
        fcreateTime = Date.formatForYear(Date.newInstance());
        tvDate.setText(fcreateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the date to today, replacing any date picked earlier.
        refreshDateAndTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutChangeListener);
        } else {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutChangeListener);
        }
    }


    /**
     * 校验参数，发送报告到服务器
     */
    public void postReport() {

        // A null etContent means the views are not bound, so nothing is sent.
        if (etContent == null) {
            return;
        }
        // The type is checked first; empty text is blocked only by the disabled toolbar action.
        if(TextUtils.isEmpty(curType)){
            UIHelper.toastMessage(getContext(),"请选择报告类型");
            return;
        }
        // The keyboard is hidden before the loading view appears.
        AndroidUtils.hideSoftKeyBoard(getActivity().getWindow());
        // Sends curType, the raw untrimmed text and fcreateTime.
        APIClient.getInstance().getApiService().postNotes(curType,etContent.getText().toString(),fcreateTime)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .subscribe(new BaseObserver<String>(getContext()) {
                    @Override
                    protected void showDialog() {
                        ((ShowFragmentActivity)getActivity()).showLoadingView();
                    }

                    @Override
                    protected void hideDialog() {
                        ShowFragmentActivity activity = ((ShowFragmentActivity) getActivity());
                        if(activity != null){
                            activity.hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        ShowFragmentActivity activity = ((ShowFragmentActivity) getActivity());
                        if (activity != null){
                            // Errors show AppContext.messsage in a confirm dialog rather than the
                            // throwable's own text.
                            activity.showConfirmDialog(AppContext.messsage);
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // The refresh event is posted before the null check, so listeners refresh
                        // even if the activity is already gone.
                        EventBus.getDefault().post(new BusEvent("reportRefresh"));
                        ShowFragmentActivity activity = ((ShowFragmentActivity) getActivity());
                        if(activity != null){
                            UIHelper.toastMessage(getActivity(), "提交成功");
                            activity.finish();
                        }
                    }
                });
    }


    private List<TypeInfo> typeInfoList;
    private void getReportType() {

        APIClient
                .getInstance()
                .getApiService()
                .getRecordType()
                .compose(new SchedulersTransformer())
                .subscribe(
                        new Consumer<BaseResult<List<TypeInfo>>>() {
                            @Override
                            public void accept(BaseResult<List<TypeInfo>> result) throws Exception {
                                // Only result code 0 counts as success; the list is read only then
                                // and only when it is non-empty.
                                if(result.getCode() == 0){
                                    typeInfoList = result.getResult();
                                    if(typeInfoList != null && typeInfoList.size() > 0){
                                        List<String> lists = new ArrayList<>();
                                        for(int i = 0;i < typeInfoList.size(); i++){
                                            lists.add(typeInfoList.get(i).getFname());
                                        }
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only logged; the screen shows nothing.
                                Log.e(TAG, "accept: " + throwable.getMessage());
                            }
                        }
                );

    }

    @OnClick(R.id.tv_date)
    public void onViewClicked(View view) {
        // The id check keeps this handler tied to the date text alone.
        if (view.getId() == R.id.tv_date) {
            DateSelctFragment dateSelctFragment = new DateSelctFragment();

            dateSelctFragment.setOnItemClickListener(new DateSelctFragment.OnItemClickListener() {
                @Override
                public void onItemClickListener(String dateStr, int position) {
                    mPosition = position;

                    fcreateTime = dateStr;
                    tvDate.setText(fcreateTime);
                }
            });
            // Passing the stored index preselects the entry chosen last time, or the first entry
            // at start.
            dateSelctFragment.setCheckPosition(mPosition);
            // Shown through the activity's framework FragmentManager.
            dateSelctFragment.show(getActivity().getFragmentManager(), "dateSelctFragment");
        }
    }
}
