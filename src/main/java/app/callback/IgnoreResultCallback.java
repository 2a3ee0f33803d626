/*
 * Request callback that discards the success body. Failures go to the base StringCallback's
 * handling, and the activity argument is not kept.
 */
package app.callback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class IgnoreResultCallback extends StringCallback {

	public IgnoreResultCallback(MainActivity activity) {
	}

	@Override
	public void onSuccess(Response<String> result) {
		// ignore result.
	}
}
