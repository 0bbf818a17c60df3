/*
 * Polls the owning RecordButton's recorder every 200 ms on a background thread and turns its peak
 * amplitude into one of four volume levels, sent as empty messages 0 to 3 to the button's handler
 * so the icon is changed on the handler's thread. The loop ends when stopMonitoring clears the
 * flag or the recorder becomes null.
 */
package com.selranix.tini_live.views;

/**
 * Class to update view once every 200 miliseconds when the
 * microphone is recording. It's a worker thread, do not update View
 * from here
 */
class AmplitudeMonitorThread extends Thread {

    final RecordButton button;
    /**
     * Volatile so a stopMonitoring call from another thread is seen by the loop.
     */
    private volatile boolean running = true;

    AmplitudeMonitorThread(RecordButton button) {
        this.button = button;
    }

    public void stopMonitoring() {
        this.running = false;
    }

    @Override
    public void run() {
        while(running) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // running is checked again here because the flag can be cleared during the sleep.
            if (button.recorder != null && running) {
                int x = button.recorder.getMaxAmplitude();
                if (x != 0) {
                    // Ten times log10 of the amplitude; for example 1000 gives 30, which falls in
                    // level 1.
                    int f = (int) (10 * Math.log(x) / Math.log(10));
                    if (f < 26)
                        button.handler.sendEmptyMessage(0);
                    else if (f < 32)
                        button.handler.sendEmptyMessage(1);
                    else if (f < 38)
                        button.handler.sendEmptyMessage(2);
                    else
                        button.handler.sendEmptyMessage(3);
                }
            }
            else {
                break;
            }
        }
    }
}
