package app.callback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

/**
 * Its b override discards the result it receives; nothing else is overridden.
 */
public class IgnoreResultCallback extends c_2 {

	public IgnoreResultCallback(MainActivity activity) {
	}

	@Override
	public void b(d_2<String> result) {
		// ignore result.
	}
}
