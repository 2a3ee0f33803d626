/*
 * Forwards a decoded version-check result to the listener stored in CommonUtils.appUpdateListener
 * once the base callback reports business success.
 */
package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.AppUpdate;

import app.common.DecodedResponseCallback;
import e.t.CommonUtils;
import com.lzy.okgo.model.Response;

public final class AppUpdateRequest
    extends DecodedResponseCallback<AppUpdate> {
  public AppUpdateRequest(Class<AppUpdate> paramClass) {
    super(paramClass);
  }
  
  /**
   * Hands the decoded AppUpdate from the response to onUpdateResult on CommonUtils.appUpdateListener.
   */
  @Override
  public void onBusinessSuccess(String paramString1, String paramString2, Response<AppUpdate> paramHttpResponse)
  {
    // Both string arguments are ignored, and the listener field must be set before the response
    // arrives.
    CommonUtils.appUpdateListener.onUpdateResult(paramHttpResponse.body());
  }
}
