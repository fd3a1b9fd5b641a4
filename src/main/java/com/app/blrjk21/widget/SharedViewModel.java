/*
 * Collects per-position app lists into one LiveData list and accepts each position at most once,
 * so observers see each loaded page one time. No code here removes positions, so once a position
 * is accepted it stays loaded for the life of the ViewModel.
 */
package com.app.blrjk21.widget;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<ArrayList<FragmentData>> fragmentDataList = new MutableLiveData<>(new ArrayList<>());
    private final AtomicInteger loadedFragmentsCount = new AtomicInteger(0);
    private final ArrayList<Integer> loadedPositions = new ArrayList<>();

    public LiveData<ArrayList<FragmentData>> getFragmentDataList() {
        return fragmentDataList;
    }

    /**
     * synchronized guards the position check and add, but setValue still has to run on the main
     * thread. A repeated position returns before anything changes. The same list object is changed
     * and set again, and setting it is what makes LiveData notify observers.
     */
    public synchronized void addFragmentData(int position, ArrayList<HashMap<String, Object>> appList) {
        if (loadedPositions.contains(position)) return;
        
        loadedPositions.add(position);
        ArrayList<FragmentData> currentList = fragmentDataList.getValue();
        if (currentList == null) {
            currentList = new ArrayList<>();
        }
        currentList.add(new FragmentData(position, appList));
        fragmentDataList.setValue(currentList);
        loadedFragmentsCount.incrementAndGet();
    }

    public boolean isFragmentLoaded(int position) {
        return loadedPositions.contains(position);
    }

    public static class FragmentData {
        public int position;
        public ArrayList<HashMap<String, Object>> appList;

        public FragmentData(int position, ArrayList<HashMap<String, Object>> appList) {
            this.position = position;
            this.appList = appList;
        }
    }
}
