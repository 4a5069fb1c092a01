/*
 * Exposes the banner's poster list as LiveData that asks the repository for a new load each time
 * the refresh trigger is set.
 */
package com.quavelor.mddwwj.home.ui.banner;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.quavelor.mddwwj.entity.Poster;
import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class BannerViewModel extends ViewModel {

    final MutableLiveData<String> refresh = new MutableLiveData<>();

    private final LiveData<Resource<List<Poster>>> results;

    @Inject
    public BannerViewModel(RemoteRepo repo) {
        // switchMap drops the previous source on each trigger, and the string's value is ignored.
        results = Transformations.switchMap(refresh, s -> repo.loadAllAdList());
        // Sets the trigger at construction, so the first load starts once the results are
        // observed.
        refresh.setValue("banner");
    }

    public LiveData<Resource<List<Poster>>> getResults() {
        return results;
    }

    public void refresh() {
        refresh.setValue("banner");
    }
}
