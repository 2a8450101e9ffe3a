/* Stand-in for the Facebook SDK's request task: answers the request on the main thread. Not Facebook's code. */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class RequestAsyncTask {

	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	public void execute() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				request.callback.onCompleted(request.run());
			}
		});
	}
}
