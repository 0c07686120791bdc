/*
 * Connects the login screen's six view fields to their views and sends clicks on the login button
 * and the forgot-password link to the activity's onViewClicked. bind finds each required view by
 * id and casts it to the field's type. The two clickable views also receive a
 * DebouncingOnClickListener, which drops further clicks until the next frame, so a double tap does
 * not start two logins. unbind nulls all six fields.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class LoginActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // The same onViewClicked handles both views; it tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.login_well, "field 'loginWell'");
    target.loginWell = finder.castView(view, R.id.login_well, "field 'loginWell'");
    view = finder.findRequiredView(source, R.id.forgetPass, "field 'forgetPass' and method 'onViewClicked'");
    target.forgetPass = finder.castView(view, R.id.forgetPass, "field 'forgetPass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.yinshi, "field 'yinshi'");
    target.yinshi = finder.castView(view, R.id.yinshi, "field 'yinshi'");
  }

  @Override
  public void unbind(T target) {
    target.etMobile = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.loginWell = null;
    target.forgetPass = null;
    target.yinshi = null;
  }
}
