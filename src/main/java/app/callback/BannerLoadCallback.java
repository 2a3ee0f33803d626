/*
 * Replaces the locally stored banner list with a freshly decoded server list. Once
 * DecodedResponseCallback reports business success, every SysAvdBanner row in the activity's DAO
 * session is deleted and each received banner is inserted.
 */
package app.callback;

import app.common.DecodedResponseCallback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdBanner;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class BannerLoadCallback extends DecodedResponseCallback<List<SysAvdBanner>> {

	public final MainActivity activity;

	public BannerLoadCallback(MainActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void onBusinessSuccess(String responseCode, String responseMessage, Response<List<SysAvdBanner>> result) {

		final List<SysAvdBanner> content = result.body();

		// Deleting first drops banners the server no longer sends, and an empty list leaves the
		// table empty.
		activity.daoSession.deleteAll(SysAvdBanner.class);
		for (int i = 0; i < content.size(); i++) {
			SysAvdBanner banner = content.get(i);
			activity.daoSession.insertOrReplace(banner);
		}
	}
}
