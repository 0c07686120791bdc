/*
 * Hosts a tabbed pager of five work-order list fragments and passes them results from a filter
 * screen and from an add-order flow. initView builds the five child fragments once and gives them,
 * with the titles from the work_order string array, to a ViewPagerAdapter. It then links the
 * TabLayout to the pager and tracks the selected page in mPosition. initListener wires three
 * buttons: close, the host activity's order-type dialog, and the filter button, which opens
 * ChooceTiaoJianActivity with the last filter values. onActivityResult either switches to the page
 * for a new order type and posts "refresh", or copies the returned filter into the current page's
 * fragment and posts "chooceRefresh".
 */
package com.priretec.xj.ui.fragment.workorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.activity.workorder.ChooceTiaoJianActivity;
import com.priretec.xj.ui.adapter.workorder.ViewPagerAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentWorkOrder extends BaseFragment {
    /**
     * An OK result with this request code selects the page for the returned order type and posts a
     * refresh event.
     */
    private static final int REQUEST_CODE_ADD_ORDER = 874;
    /**
     * These view fields are filled by the view binder; they are null before bind and after unbind.
     */
    TabLayout tlWorkOrder;
    ViewPager vpWorkOrder;
    ImageView cancel_img;
    ImageView iv_more;
    FloatingActionButton btn_chooce;
    private Context mContext;
    /**
     * The child pages are kept in fields so that a repeated initView reuses the same instances,
     * and so that onActivityResult can write filter values into the page at mPosition.
     */
    private OverhaulOrderFragment overhaulOrderFragment;

    private MountOrderFragment mountOrderFragment;

    private XunZhenOrderFragment xunZhenOrderFragment;

    private SendOrderFragment sendOrderFragment;

    private RepairOrderFragment repairOrderFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Pager pages in tab order: overhaul, repair, mount, send, xunZhen. Indexes 0 to 4 match the
     * setCurrentItem calls and the mPosition switch in onActivityResult.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Index of the selected page, updated by onPageSelected and starting at 0. It picks which
     * fragment receives filter results and which value the order-type dialog gets.
     */
    private int mPosition=0;
    @Override
    protected void initView() {
        //只创建一次fragment，防止多次重建
        String [] strings = mContext.getResources().getStringArray(R.array.work_order);
        for (String s : strings) {
            tlWorkOrder.newTab().setText(s);
        }
        // Each child is created only while its field is null, so a second initView keeps the
        // existing instances and the filter values already set on them.
        if (null == overhaulOrderFragment){
            overhaulOrderFragment = new OverhaulOrderFragment();
        }

        if (null == repairOrderFragment){
            repairOrderFragment = new RepairOrderFragment();
        }

        if (null == mountOrderFragment){
            mountOrderFragment = new MountOrderFragment();
        }
        if (null == sendOrderFragment){
            sendOrderFragment = new SendOrderFragment();
        }
        if (null == xunZhenOrderFragment){
            xunZhenOrderFragment = new XunZhenOrderFragment();
        }

        // The empty-list guard keeps a repeated initView from appending the five pages again,
        // which would double the list to ten.
        if (list.size() == 0){
            list.add(overhaulOrderFragment);
            list.add(repairOrderFragment);
            list.add(mountOrderFragment);
            list.add(sendOrderFragment);
            list.add(xunZhenOrderFragment);
        }

        // getChildFragmentManager ties the pages to this fragment's lifecycle rather than to the
        // activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), list, strings);

        vpWorkOrder.setAdapter(adapter);
        // This must follow setAdapter so the TabLayout builds its tabs from the adapter's pages
        // and stays in step with the pager.
        tlWorkOrder.setupWithViewPager(vpWorkOrder);

        vpWorkOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Last filter values returned by the filter screen. They start empty, are sent back to that
     * screen as its initial values each time it opens, and are replaced from its result.
     */
    private String  state ="";
    private String   startTime ="";
    private  String   endTime ="";
    private   String   name ="";
    @Override
    protected void initListener() {
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is ShowFragmentActivity; any other host makes this tap
                // throw ClassCastException.
                ShowFragmentActivity showFragmentActivity= (ShowFragmentActivity) getActivity();
                showFragmentActivity.showOrderTypeDialog(mPosition);

            }
        });
        btn_chooce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),ChooceTiaoJianActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("state",state);
                // Request code 110 is matched by the filter case in onActivityResult.
                startActivityForResult(intent,110);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK, such as backing out of the screen, is ignored, so the stored
        // filter stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_ORDER:
                    // If the views have been unbound, vpWorkOrder is null and the result is
                    // dropped before the refresh event is posted.
                    if (vpWorkOrder == null){
                        return;
                    }
                    //刷新界面
                    String orderType = data.getStringExtra("orderType");
                    if ("overhaul".equals(orderType)){
                        vpWorkOrder.setCurrentItem(0);
                    }else if ("repair".equals(orderType)){
                        vpWorkOrder.setCurrentItem(1);
                    }else if ("mount".equals(orderType)){
                        vpWorkOrder.setCurrentItem(2);
                    }else if ("send".equals(orderType)){
                        vpWorkOrder.setCurrentItem(3);
                    }else if ("xunZhen".equals(orderType)){
                        vpWorkOrder.setCurrentItem(4);
                    }
                    // Posted on the default bus after the page switch. MountOrderFragment answers
                    // "refresh" by starting an automatic pull-to-refresh.
                    EventBus.getDefault().post(new BusEvent("refresh"));
                    break;
                case 110:
                    //刷新筛选列表

                    name=data.getStringExtra("name");
                    startTime=data.getStringExtra("startTime");
                    endTime=data.getStringExtra("endTime");
                    state =data.getStringExtra("state");
                    // Only the fragment at mPosition receives the filter, and the other pages keep
                    // their own values. For example, with the mount tab selected, mPosition is 2
                    // and only mountOrderFragment gets the new name, times and state.
                    switch (mPosition){
                        case 0:
                            overhaulOrderFragment.name=name;
                            overhaulOrderFragment.startTime=startTime;
                            overhaulOrderFragment.endTime=endTime;
                            overhaulOrderFragment.state=state;
                            break;
                        case 1:
                            repairOrderFragment.name=name;
                            repairOrderFragment.startTime=startTime;
                            repairOrderFragment.endTime=endTime;
                            repairOrderFragment.state=state;
                            break;
                        case 2:
                            mountOrderFragment.name=name;
                            mountOrderFragment.startTime=startTime;
                            mountOrderFragment.endTime=endTime;
                            mountOrderFragment.state=state;
                            break;
                        case 3:
                            sendOrderFragment.name=name;
                            sendOrderFragment.startTime=startTime;
                            sendOrderFragment.endTime=endTime;
                            sendOrderFragment.state=state;
                            break;
                        case 4:
                            xunZhenOrderFragment.name=name;
                            xunZhenOrderFragment.startTime=startTime;
                            xunZhenOrderFragment.endTime=endTime;
                            xunZhenOrderFragment.state=state;
                            break;

                    }

                    // Posted after the fields are written, so any listener that reloads reads the
                    // new filter.
                    EventBus.getDefault().post(new BusEvent("chooceRefresh"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResourceId() {
        // The pager and tabs bound above are looked up in this layout.
        return R.layout.fragment_work_order;
    }

}
