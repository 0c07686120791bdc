/*
 * Base fragment that ties event-bus registration and ButterKnife binding to the view's lifetime.
 * Registration happens in onCreateView and unregistration in onDestroyView, which also unbinds the
 * views after the parent's teardown. onDestroy hands the instance to the app's reference watcher.
 * Subclasses receive BusEvent posts by overriding onBusEvent.
 */
package com.priretec.xj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.priretec.xj.AppContext;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;

import io.ganguo.library.ui.extend.IBaseFragment;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends IBaseFragment {

    /**
     * getClass() gives the runtime subclass, so each subclass gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Keyed to BaseFragment.class, so every subclass logs under one name.
     */
    private final Logger logger = LoggerFactory.getLogger(BaseFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册EventBus
        BusProvider.getInstance().register(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void bindView(View root) {
        // Fills the subclass's bound view fields from root.
        ButterKnife.bind(this, root);
    }

    @Override
    public void onDestroyView() {
        //注销EventBus
        BusProvider.getInstance().unregister(this);

        super.onDestroyView();
        // Views are unbound only after super.onDestroyView has run.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.d("onDestroy");

        // The fragment is handed to the watcher once its own teardown has finished.
        AppContext.getRefWatcher(getActivity()).watch(this);
    }

    /**
     * Bus 事件监听数据，具体事件响应重写此方法后自行转发
     */
    @Subscribe
    public void onBusEvent(BusEvent event) {

    }
}
