/*
 * Exposes the user ranking list as observable data. Setting the refresh string makes switchMap
 * call the repository again and swap in the new source, so observers of getResults see each reload
 * without subscribing again.
 */
package com.quavelor.mddwwj.home.ui.rank;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.vo.Resource;
import com.quavelor.mddwwj.home.vo.UserRankResp;

import java.util.List;

import javax.inject.Inject;

public class RankViewModel extends ViewModel {

    /**
     * Only the act of setting a value matters here; the switchMap lambda ignores the string
     * itself.
     */
    private final MutableLiveData<String> refresh = new MutableLiveData<>();

    private final LiveData<Resource<List<UserRankResp.UserRank>>> results;

    @Inject
    public RankViewModel(RemoteRepo repo) {

        results = Transformations.switchMap(refresh, token -> repo.loadUserRankList());
        // Setting the trigger in the constructor queues the first load for when an observer
        // attaches.
        refresh.setValue("rank");
    }

    public LiveData<Resource<List<UserRankResp.UserRank>>> getResults() {
        return results;
    }

    public void refresh() {
        refresh.setValue("rank");
    }
}
