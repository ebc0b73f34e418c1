package com.soldania.partner.Jpush;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Lets a Toast be shown from a worker thread.
 */
final class ToastRunnable implements Runnable{

    final Context context;
    final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // A Toast needs a Looper on the calling thread, so this thread gets its own before show().
        Looper.prepare();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
