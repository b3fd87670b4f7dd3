/*
 * Abstract base for frame processing. It sets up a FrameExecutor on TaskExecutor.DEFAULT, a
 * MemoryMonitor for the context, and a reset of frameCount once per second.
 */
package com.pelnelio.scrocr.camerameter.textdetection;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import camerasource.FrameExecutor;

import tasks.TaskExecutor;

import vision.MemoryMonitor;

public abstract class TimedFrameProcessor<T> {
    public final FrameExecutor frameDetector;
    public final Timer timer;
    /**
     * Set to zero by the timer's background thread, not by the thread that built the object.
     */
    public int frameCount;
    public final MemoryMonitor memoryMonitor;

    public TimedFrameProcessor(Context context) {
        this.timer = new Timer();
        this.frameCount = 0;

        FrameExecutor frameDetector = new FrameExecutor(TaskExecutor.DEFAULT);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.frameDetector = frameDetector;
        // Resets the frame counter once per second.
        this.timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                int count = frameCount;

                Objects.requireNonNull(TimedFrameProcessor.this);

                // With delay 0 the first reset runs right away. Fixed-rate scheduling keeps later
                // resets on a 1000 ms grid from the start, and late ones run in quick succession.
                frameCount = 0;
            }
        }, 0L, 1000L);

        this.memoryMonitor = new MemoryMonitor(context);
    }
}
