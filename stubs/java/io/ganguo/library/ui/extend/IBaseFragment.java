// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library.ui.extend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment 基类：填充 getLayoutResourceId() 的布局，绑定视图后依次调用 initView、initListener、initData；
 * 视图存在时可见性（setUserVisibleHint）变化通过 onFragmentVisibleChange 通知
 */
public abstract class IBaseFragment extends RxFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResourceId(), container, false);
        bindView(root);
        initView();
        initListener();
        initData();
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && getView() != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    protected void bindView(View root) {
    }

    /**
     * 可见性变化，isVisible 为 true 表示对用户可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
