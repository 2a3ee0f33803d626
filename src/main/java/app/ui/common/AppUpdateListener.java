/*
 * Receives the AppUpdate that AppUpdateRequest reads from a version-check response.
 */
package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.AppUpdate;

public abstract interface AppUpdateListener {

  /**
   * 获取到版本更新信息时回调
   */
  public abstract void onUpdateResult(AppUpdate appUpdate);
}
