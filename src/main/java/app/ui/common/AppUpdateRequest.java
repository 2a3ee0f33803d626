package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.AppUpdate;

import app.common.DecodedResponseCallback;
import e.t.w;
import com.lzy.okgo.model.Response;

public final class AppUpdateRequest
    extends DecodedResponseCallback<AppUpdate> {
  public AppUpdateRequest(Class<AppUpdate> paramClass) {
    super(paramClass);
  }
  
  /**
   * Hands the decoded AppUpdate from the response to onUpdateResult on w.appUpdateListener.
   */
  @Override
  public void onBusinessSuccess(String paramString1, String paramString2, Response<AppUpdate> paramHttpResponse)
  {
    w.appUpdateListener.onUpdateResult(paramHttpResponse.body());
  }
}
