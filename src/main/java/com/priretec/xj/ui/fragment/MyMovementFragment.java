/*
 * Shows one person's movements on a month calendar, where days with movements get a dot and
 * picking a day lists that day's movements. The calendar change listener keeps two shared strings,
 * yMonth and time. It calls getMonthNetworkData for the dots when the month changes, and
 * getDayNetworkData for the chosen day on every change. The llMovmentList row is shown only when
 * the day has entries, and it opens MovementListMapActivity with them. Bus events reload both
 * requests for the current month and day.
 */
package com.priretec.xj.ui.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyMonthMovementBean;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.AddMovementMapTActivity;
import com.priretec.xj.ui.activity.MovementListMapActivity;
import com.priretec.xj.ui.adapter.MyMovementAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class MyMovementFragment extends BaseFragment {
    LinearLayout timeMinus;
    TextView tvTime;
    LinearLayout timeAdd;
    MonthCalendar monthCalendar;
    RecyclerView rvOrderCenter;
    ImageView tvAddMovement;
    LinearLayout llMovmentList;
    ImageView imgBack;

    private MyMovementAdapter myMovementAdapter;
    private List<MyMovementListDBean> myMovementListDBeans = new ArrayList<>();

    /**
     * yMonth holds yyyy-MM and time holds yyyy-MM-dd, both taken from the selected calendar day;
     * both stay null until the calendar first reports a change.
     */
    private String yMonth, time;
    /**
     * While true, the next calendar change also refetches the month's dots. It starts true, is
     * set again by both paging buttons, and is set whenever the shown month changes. It is cleared after one fetch, so picking days inside the
     * same month reloads only the day list.
     */
    private boolean isMoth = true;
    private String code;

    @Override
    protected void initView() {
        // The code argument is required and selects whose movements are loaded; the add button
        // stays visible only when it equals the user code from
        // AppContext.getInstance().getUser_2().
        code = getArguments().getString("code");
        llMovmentList.setVisibility(View.GONE);
        if (!code.equals(AppContext.getInstance().getUser_2().getUserCode())) {
            tvAddMovement.setVisibility(View.GONE);
        }
        monthCalendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; getDayNetworkData fills it with setNewData.
        myMovementAdapter = new MyMovementAdapter(R.layout.item_movement_item, null);
        rvOrderCenter.setAdapter(myMovementAdapter);
    }

    @Override
    protected void initListener() {
        // Lifting a finger after a tap on the list opens the same screen as tapping the list
        // header, while that header is shown.
        // Returning false leaves the touch to the RecyclerView as well, so scrolling still works.
        rvOrderCenter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        && rvOrderCenter.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && llMovmentList.getVisibility() == View.VISIBLE) {
                    llMovmentList.performClick();
                }
                return false;
            }
        });
        monthCalendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // The title shows the page's month and year. yMonth is cut from localDate's ISO
                // yyyy-MM-dd text by dropping the last three characters (the dash and the day),
                // which leaves yyyy-MM, while time keeps the full day. Both are stored before the
                // requests that read them.
                tvTime.setText(month + "月    " + year + "年");
                String yM = localDate.toString();
                yM = yM.substring(0, yM.length() - 3);
                // Compared with the previous yMonth before it is overwritten, so a day in another
                // month forces the dot fetch; the first change always fetches, because isMoth
                // starts true.
                isMoth = isMoth || !yM.equals(yMonth);
                yMonth = yM;
                time = localDate.toString();
                if (isMoth) {
                    getMonthNetworkData();
                    isMoth = false;
                }
                getDayNetworkData();
            }
        });
        timeMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthCalendar.toLastPager();
                isMoth = true;
            }
        });
        timeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthCalendar.toNextPager();
                isMoth = true;
            }
        });
        llMovmentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MovementListMapActivity.class);
                intent.putExtra("time", time);
                intent.putExtra("code", code);
                intent.putExtra("title", getArguments().getString("title"));
                // Passes the chosen day, the code, the title argument and the rows on screen; the
                // cast requires the adapter's data to be an ArrayList of Parcelable beans.
                intent.putParcelableArrayListExtra("myMovementListDBeans", (ArrayList<? extends Parcelable>) myMovementAdapter.getData());
                startActivity(intent);
            }
        });
        tvAddMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMovementMapTActivity.launchActivity(getActivity(), 1);

            }
        });
    }

    @Override
    protected void initData() {
        getMonthNetworkData();
    }

    private void getMonthNetworkData() {
        // Uses whatever yMonth holds at call time, which is null if the calendar has not yet
        // reported a day.
        Log.e("XXXXXX", code + "/" + yMonth);
        APIClient.getInstance().getApiService().getMonthMovement(code, yMonth)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<MyMonthMovementBean>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<MyMonthMovementBean>>(getActivity()) {
                    @Override
                    public void onNext(List<MyMonthMovementBean> myMonthMovementBeans) {
                        Log.e("XXXXXX", myMonthMovementBeans.toString());
                        List<String> list = new ArrayList<>();
                        // Only entries whose sign is "1" become dots; their dates go to the
                        // calendar's painter, which must be an InnerPainter for the cast to hold.
                        for (MyMonthMovementBean myMonthMovementBean : myMonthMovementBeans) {
                            if (myMonthMovementBean.getSign().equals("1")) {
                                list.add(myMonthMovementBean.getDate());
                            }
                        }
                        InnerPainter innerPainter = (InnerPainter) monthCalendar.getCalendarPainter();
                        innerPainter.setPointList(list);
                    }

                    // A failed month fetch leaves the current dots as they are.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {

                    }
                });
    }

    private void getDayNetworkData() {
        APIClient.getInstance().getApiService().getMovementListD(code, time)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<MyMovementListDBean>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<MyMovementListDBean>>(getActivity()) {
                    @Override
                    public void onNext(List<MyMovementListDBean> orderCenderListBeanD) {
                        Log.e("OrderCenderList", orderCenderListBeanD.toString());
                        // The day's rows replace the adapter data, and the header row shows only
                        // for a non-empty day; an error clears the list and hides the row, so rows
                        // from an earlier day do not stay on screen.
                        myMovementListDBeans = orderCenderListBeanD;
                        myMovementAdapter.setNewData(orderCenderListBeanD);
                        if (orderCenderListBeanD.size() == 0) {
                            llMovmentList.setVisibility(View.GONE);
                        } else {
                            llMovmentList.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        myMovementListDBeans = new ArrayList<>();
                        myMovementAdapter.setNewData(myMovementListDBeans);
                        llMovmentList.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_my_movement;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        super.onBusEvent(busEvent);
        // A matching message reloads the dots and the day rows for the yMonth and time last set by
        // the calendar.
        switch (busEvent.getMessage()) {
            case "changMovement":
                getMonthNetworkData();
                getDayNetworkData();
                break;
        }
    }

}
