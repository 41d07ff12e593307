package com.services.call;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenvevan.CheckEverything;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class NumberReceiveService extends IntentService {

    public CheckEverything checkEverything;

    /**
     * Lets a caller choose the worker thread's name; the no-argument constructor below is the one
     * the system uses when it creates the service.
     */
    public NumberReceiveService(String name) {
        super(name);
    }

    public NumberReceiveService() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Toasts need a looper, so they are shown from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NumberReceiveService.this, "service on Start 1", Toast.LENGTH_SHORT).show();
                Toast.makeText(NumberReceiveService.this, "service on Start 2", Toast.LENGTH_SHORT).show();
            }
        });
        // Built per intent on the worker thread, with the application context so it does not hold
        // the service.
        checkEverything = new CheckEverything(getApplicationContext());
        String name = intent.getStringExtra("name");
        // getExtras() returns null when the intent carries no extras, so this throws unless
        // "number" and "date_time" were sent; "name" is read null-tolerantly above.
        String number = intent.getExtras().getString("number");
        String date = intent.getExtras().getString("date_time");
        checkEverything.createBlockListLogFinal(name, number, date);
    }

}
