/*
 * Binds the declaration-form filter dialog's views to its fields and sends clicks from seven views
 * to the target's single onViewClicked handler, which tells them apart by view id. Five views are
 * both stored in fields and made clickable, while tv_reset and tv_ok are only made clickable. bind
 * must run before the target uses those fields, and unbind clears the five fields.
 */
package com.priretec.xj.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class DialogDeclarationFormFliter$$ViewBinder<T extends DialogDeclarationFormFliter> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup passes a description naming the field and method, which ButterKnife reports if
     * the view is missing from the layout. The same lookup, cast and listener steps then repeat
     * for each view, and each listener is a debouncing listener that drops rapid repeat clicks.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view2 = (View) finder.findRequiredView(source, R.id.tv_state_ing, "field 'tvStateIng' and method 'onViewClicked'");
        target.tvStateIng = (TextView) finder.castView(view2, R.id.tv_state_ing, "field 'tvStateIng'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.tv_state_done, "field 'tvStateDone' and method 'onViewClicked'");
        target.tvStateDone = (TextView) finder.castView(view2, R.id.tv_state_done, "field 'tvStateDone'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.tv_state_des, "field 'tvStateDes' and method 'onViewClicked'");
        target.tvStateDes = (TextView) finder.castView(view2, R.id.tv_state_des, "field 'tvStateDes'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.tv_state_repeat, "field 'tvStateRepeat' and method 'onViewClicked'");
        target.tvStateRepeat = (TextView) finder.castView(view2, R.id.tv_state_repeat, "field 'tvStateRepeat'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) finder.castView(view2, R.id.tv_time, "field 'tvTime'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The reset and confirm views only get a click listener, because the target needs no field
        // for them.
        view2 = (View) finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are cleared here, while the click listeners stay on the views,
     * which are dropped together with the destroyed view tree.
     */
    public void unbind(T target) {
        target.tvStateIng = null;
        target.tvStateDone = null;
        target.tvStateDes = null;
        target.tvStateRepeat = null;
        target.tvTime = null;
    }
}
