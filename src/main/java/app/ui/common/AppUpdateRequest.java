package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.AppUpdate;

import app.common.DecodedResponseCallback;
import e.t.w;
import h.l.a.j.d_2;

public final class AppUpdateRequest
    extends DecodedResponseCallback<AppUpdate> {
  public AppUpdateRequest(Class<AppUpdate> paramClass) {
    super(paramClass);
  }
  
  /**
   * Hands the decoded AppUpdate from the response to onUpdateResult on w.a_4.
   */
  @Override
  public void onBusinessSuccess(String paramString1, String paramString2, d_2<AppUpdate> paramHttpResponse)
  {
    w.a_4.onUpdateResult(paramHttpResponse.a);
  }
}
