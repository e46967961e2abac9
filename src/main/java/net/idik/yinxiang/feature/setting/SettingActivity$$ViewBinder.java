package net.idik.yinxiang.feature.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.switchFlowMode, "field 'switchFlowMode'");
    target.switchFlowMode = finder.castView(view, R.id.switchFlowMode, "field 'switchFlowMode'");
    view = finder.findRequiredView(source, R.id.switchCustomServer, "field 'switchCustomServer'");
    target.switchCustomServer = finder.castView(view, R.id.switchCustomServer, "field 'switchCustomServer'");
    view = finder.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClickLogout'");
    target.btnLogout = finder.castView(view, R.id.btnLogout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = finder.findRequiredView(source, R.id.textDefaultConfig, "method 'onClickDefaultConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDefaultConfig();
      }
    });
    view = finder.findRequiredView(source, R.id.textCheckUpdate, "method 'onClickCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCheckUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.textAboutUs, "method 'onClickAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.textVersion, "method 'onClickVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.textCustomServer, "method 'onClickCustomServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCustomServer();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.switchFlowMode = null;
    target.switchCustomServer = null;
    target.btnLogout = null;
  }
}
