/*
 * Ties an HTTP task to a screen, holding the activity only through a weak reference. Each hook
 * checks that the activity still exists before it shows progress, reports an error or dismisses
 * progress. Subclasses supply onSuccess, and the rest of the outcome path comes from
 * HttpAsyncTask.
 */
package com.jalvelix.healthclub.api;

import com.jalvelix.healthclub.actvities.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class ActivityAsyncTask<T> extends  HttpAsyncTask<T> {
    /**
     * Cleared once the activity is collected, so every use calls get() again and checks it for
     * null.
     */
    WeakReference<BaseActivity> activityRef;
    private String loadingMessage;
    public ActivityAsyncTask(BaseActivity activity,String loadingMessage){
        activityRef=new WeakReference<BaseActivity>(activity);
        this.loadingMessage=loadingMessage;
    }
    /**
     * Leaves loadingMessage null, so onPreExecute shows no progress.
     */
    public ActivityAsyncTask(BaseActivity activity){
        activityRef=new WeakReference<BaseActivity>(activity);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(activityRef.get()!=null&&loadingMessage!=null){
            activityRef.get().showProgress(loadingMessage);
        }
    }
    public BaseActivity getActivity(){
        return activityRef.get();
    }
    @Override
    protected void onError(int errorCode,String message) {
        if(activityRef.get()!=null){
            activityRef.get().runOnUiThread(new ErrorRunnable(this,message));
        }
    }

    @Override
    protected void onFinished() {
        if(activityRef.get()!=null){
            activityRef.get().dismissProgress();
        }
    }

    @Override
    protected abstract void onSuccess(T obj);
}
