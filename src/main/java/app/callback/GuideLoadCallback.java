/*
 * Replaces the locally stored guide list with a freshly decoded server list. Once
 * DecodedResponseCallback reports business success, every SysAvdGuide row in the activity's DAO
 * session is deleted and each received guide is inserted.
 */
package app.callback;

import app.common.DecodedResponseCallback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdGuide;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class GuideLoadCallback extends DecodedResponseCallback<List<SysAvdGuide>> {

	public final MainActivity activity;


	public GuideLoadCallback(MainActivity activity, Type type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void onBusinessSuccess(String responseCode, String responseMessage, Response<List<SysAvdGuide>> result) {

		final List<SysAvdGuide> content = result.body();

		// Deleting first drops guides the server no longer sends, and an empty list leaves the
		// table empty.
		activity.daoSession.deleteAll(SysAvdGuide.class);
		for (int i = 0; i < content.size(); i++) {
			final SysAvdGuide guide = content.get(i);
			activity.daoSession.insertOrReplace(guide);
		}
	}
}
