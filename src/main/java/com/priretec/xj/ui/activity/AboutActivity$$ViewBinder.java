/*
 * Connects the about screen's layout to an AboutActivity through ButterKnife: bind finds each
 * required view by resource id, casts it into the matching field, and puts a debouncing click
 * listener on three views that all forward to the same onViewClicked. unbind clears the eleven
 * field references but does not remove those listeners. Because every lookup is required, the
 * layout must hold all these ids or binding stops with an error.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only appear in the error raised when a lookup or cast fails; fields
   * assigned before the failing id stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // The subscribe text view goes into the field tvWechat, whose name does not follow its id.
    view = finder.findRequiredView(source, R.id.tv_wechat_subscribe, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat_subscribe, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_wechat_service, "field 'tvWechatService'");
    target.tvWechatService = finder.castView(view, R.id.tv_wechat_service, "field 'tvWechatService'");
    // tv_website is both a field and a click source, so one lookup serves both and its description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_website, "field 'tvWebsite' and method 'onViewClicked'");
    target.tvWebsite = finder.castView(view, R.id.tv_website, "field 'tvWebsite'");
    // Debouncing drops a second tap that arrives before the first has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tv_team, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.ll_new_version, "field 'llNewVersion'");
    target.llNewVersion = finder.castView(view, R.id.ll_new_version, "field 'llNewVersion'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion'");
    target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
    // These two rows get listeners but no fields; onViewClicked tells the three click sources
    // apart by view id.
    view = finder.findRequiredView(source, R.id.ll_wechat_subscribe, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
        ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
        ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.toolbar = null;
    target.ivIcon = null;
    target.tvWechat = null;
    target.tvWechatService = null;
    target.tvWebsite = null;
    target.tvVersion = null;
    target.tvTel = null;
    target.tvTeam = null;
    target.llNewVersion = null;
    target.llVersion = null;
  }
}
