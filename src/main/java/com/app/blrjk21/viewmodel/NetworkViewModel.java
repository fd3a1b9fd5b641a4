/*
 * Holds a list of app entries plus a position and a string kept as url, each in its own LiveData,
 * so one screen can publish them and observers can read them.
 */
package com.app.blrjk21.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class NetworkViewModel extends ViewModel {
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> appNewListLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> url = new MutableLiveData<>();
    private final MutableLiveData<Integer> position = new MutableLiveData<>();


    public MutableLiveData<ArrayList<HashMap<String, Object>>> getAppNewListLiveData() {
        return appNewListLiveData;
    }
    public MutableLiveData<Integer> getPosition() {
        return position;
    }
    public MutableLiveData<String> getUrl() {
        return url;
    }

    /**
     * Must run on the main thread, as setValue requires. Each setValue notifies active observers
     * at once, so a list observer still sees the old position and url.
     */
    public void setAppNewList(String url1 ,Integer position1,ArrayList<HashMap<String, Object>> appList) {
        appNewListLiveData.setValue(appList);
        position.setValue(position1);
        url.setValue(url1);
    }

}
