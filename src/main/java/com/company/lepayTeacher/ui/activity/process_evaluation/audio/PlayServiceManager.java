/*
 * Keeps a single PlayService reference in a process-wide singleton, created on first access
 * through InstanceHolder. Any caller can store it with setPlayService and read it back with
 * getPlayService; the value is null until it is set.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.audio;

public class PlayServiceManager
{


    private PlayService playService;

    private PlayServiceManager(){}

    private static PlayServiceManager getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    public static PlayService getPlayService(){
        return getInstance().playService;
    }

    public static void setPlayService(PlayService playService){
        getInstance().playService=playService;
    }


    private static class InstanceHolder
    {
        private static PlayServiceManager INSTANCE=new PlayServiceManager();
    }

}
