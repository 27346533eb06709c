/*
 * A horizontal bar built in code: the title text takes all leftover width and the clock text sits
 * at the right end. The constructor builds both views, shows the time at once and registers the
 * receiver, so the clock follows each minute and every change of the system time. Callers set the
 * text through setTitle.
 */
package com.tv.hy.launcher.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A screen's title, with the time at its end. The receiver, registered on context, refreshes the
 * time on each time tick; the screen unregisters it.
 */
public class TitleBar extends LinearLayout {

    public final Context context;
    public final BroadcastReceiver receiver;
    private final TextView title;
    private final TextView time;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels, used on all four sides; at density 1.5 that is 24 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        time = new TextView(context);
        // Width 0 with weight 1 lets the title fill whatever the time view leaves, which pushes
        // the time to the end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(time);
        // Shown once here because the first tick can be up to a minute away.
        showTime();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showTime();
            }
        };
        // TIME_TICK comes once a minute; TIME_CHANGED comes when the clock is set.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    private void showTime() {
        // A new formatter on each call; HH is 24-hour time, e.g. 09:05 or 21:30.
        time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }
}
