/* Stand-in for the Facebook Android SDK, which cannot be had here: only what FacebookManager calls. */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers its requests on the main looper, in order, then tells the batch callbacks.
 */
public class GraphRequestBatch {
    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }

    private final List<GraphRequest> mRequests;
    private final List<Callback> mCallbacks = new ArrayList<Callback>();

    public GraphRequestBatch(GraphRequest... requests) {
        mRequests = Arrays.asList(requests);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GraphRequest request : mRequests) {
                    request.answer();
                }
                for (Callback callback : mCallbacks) {
                    callback.onBatchCompleted(GraphRequestBatch.this);
                }
            }
        });
    }
}
