/*
 * Looks up the five views that FragmentWorkOrder uses by resource id and writes them into its
 * package-private fields, then sets those fields back to null on unbind. The fragment's initView
 * and initListener read these fields directly, so the fields hold null until bind has run.
 */
package com.priretec.xj.ui.fragment.workorder;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class FragmentWorkOrder$$ViewBinder<T extends com.priretec.xj.ui.fragment.workorder.FragmentWorkOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not found in the source, and castView checks the
        // view's type. The quoted field name is the text used in those failure messages.
        target.tlWorkOrder = (TabLayout)finder.castView(finder.findRequiredView(source,  R.id.tl_work_order, "field 'tlWorkOrder'"), R.id.tl_work_order, "field 'tlWorkOrder'");
        target.vpWorkOrder = (ViewPager)finder.castView(finder.findRequiredView(source,  R.id.vp_work_order, "field 'vpWorkOrder'"), R.id.vp_work_order, "field 'vpWorkOrder'");
        target.cancel_img = (ImageView)finder.castView(finder.findRequiredView(source,  R.id.cancel_img, "field 'cancel_img'"), R.id.cancel_img, "field 'cancel_img'");
        target.iv_more = (ImageView)finder.castView(finder.findRequiredView(source,  R.id.iv_more, "field 'iv_more'"), R.id.iv_more, "field 'iv_more'");
        target.btn_chooce = (FloatingActionButton)finder.castView(finder.findRequiredView(source,  R.id.btn_chooce, "field 'btn_chooce'"), R.id.btn_chooce, "field 'btn_chooce'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the destroyed view hierarchy, so a
        // listener that runs after this sees null.
        target.tlWorkOrder = null;
        target.vpWorkOrder = null;
        target.cancel_img = null;
        target.iv_more = null;
        target.btn_chooce = null;
    }
}
