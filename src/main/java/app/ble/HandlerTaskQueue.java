/*
 * Runs tasks on an Android Handler's looper and keeps a one-way finished flag that blocks further
 * work. Each operation returns true on success and false if the queue is finished or the Handler
 * call throws, and it swallows the exception. executeTask is the shutdown step; the composite
 * methods pair a removal of pending posts with a new post. The public handler field must be set
 * before any method is called.
 */
package app.ble;

import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HandlerTaskQueue implements TaskExecutor {

    private static final Logger log = LoggerFactory.getLogger(LooperExecutor.class);
    private boolean finished = false;
    public Handler handler;

    public Handler getHandler(){
        return handler;
    }

    /** Called once the queue has been shut down; does nothing by default. */
    public void onFinished() {}

    @Override
    public boolean isShutdown() {
        return finished;
    }

    @Override
    public boolean isTerminated() {
        return finished;
    }

    @Override
    public boolean submitTask(Runnable runnable) {
        // submitTask only removes pending posts of this runnable; it never posts it.
        boolean okay = true;
        try{
            if(!finished)
                handler.removeCallbacks(runnable);
            else
                okay = false;
        }catch (Exception e){
            okay = false;
        }
        return okay;
    }

    @Override
    public boolean removeTask(Runnable runnable) {
        boolean okay = true;
        try{
            if(!finished){
                // isIdle is true on the looper's own thread, so there the runnable runs
                // synchronously; from any other thread it is posted ahead of queued work.
                if(isIdle())
                    runnable.run();
                else
                    handler.postAtFrontOfQueue(runnable);
            }else
                okay = false;
        }catch(Exception e){
            okay = false;
        }
        return okay;
    }

    @Override
    public boolean executeTask(Runnable runnable) {
        boolean okay = true;
        try{
            if(!finished){
                // The flag is set first, so every later call returns false. The final runnable is
                // posted after removeCallbacksAndMessages(null), so that clearing does not drop
                // it, and onFinished runs last.
                finished = true;
                handler.removeCallbacksAndMessages(null);
                if(runnable != null)
                    handler.post(runnable);
                onFinished();
            }else
                okay = false;
        }catch(Exception e){
            okay = false;
        }
        return okay;
    }

    @Override
    public boolean postTask(Runnable action) {
        boolean okay = true;
        try{
            if(!finished)
                handler.post(action);
            else
                okay = false;
        }catch (Exception e){
            okay = false;
        }
        return okay;
    }

    @Override
    public boolean scheduleAfter(Runnable runnable, long delayInMillis) {
        boolean okay = true;
        try{
            if(!finished)
                handler.postDelayed(runnable, delayInMillis);
            else
                okay = false;
        }catch(Exception e){
            okay = false;
        }
        return okay;
    }

    @Override
    public boolean scheduleTask(Runnable runnable, long delay) {
        // The non-short-circuit & means scheduleAfter is still attempted when the removal fails;
        // the result is true only if both succeed.
        return submitTask(runnable) & scheduleAfter(runnable, delay);
    }

    @Override
    public boolean cancelTask(Runnable runnable) {
        return submitTask(runnable);
    }

    @Override
    public boolean runTask(Runnable runnable) {
        return submitTask(runnable) & removeTask(runnable);
    }

    @Override
    public boolean isIdle() {
        // Compares the calling thread with the thread of the handler's looper.
        return Thread.currentThread().equals(handler.getLooper().getThread());
    }

}
