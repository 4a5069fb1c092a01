/*
 * Loads the next page of doll types for one tag and appends it to the page data held by
 * DollViewModel. run reads the current page from the view model, sends a blocking request with the
 * next page index, merges the old and new items, stores the result back through updatePageData,
 * and reports through the LiveData from getLiveData. A success value of true means a full page
 * came back, so another page may exist. Because execute() blocks, run belongs on a background
 * thread; postValue hands each result to the main thread.
 */
package com.quavelor.mddwwj.home.ui.doll;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.home.api.ApiResponse;
import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.vo.Resource;
import com.quavelor.mddwwj.net.NetApiService;
import com.quavelor.mddwwj.net.entity.DollTypeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class LoadNextPageTask implements Runnable {
        private final String tag;
        private final NetApiService apiService;
        private final MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
        private final DollViewModel viewModel;

        public LoadNextPageTask(String tag, NetApiService apiService, DollViewModel viewModel) {
            this.tag = tag;
            this.apiService = apiService;
            this.viewModel = viewModel;
        }

        @Override
        public void run() {
            DollViewModel.DollPageData current = viewModel.getCurrentPageData();
            if (current == null) {
                // With no page loaded yet, observers receive null rather than a Resource, so they
                // must handle null.
                liveData.postValue(null);
                return;
            }
            Integer nextPage = current.next;
            // A null next index means the last page was already reached, so no request is sent and
            // success(false) is posted.
            if (nextPage == null) {
                liveData.postValue(Resource.success(false));
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("pageindex", nextPage);
            params.put("pagecount", RemoteRepo.PAGE_SIZE);
            params.put("tag", tag);
            try {
                Response<DollTypeResponse> response = apiService.getDalllist(params).execute();
                ApiResponse<DollTypeResponse> apiResponse = new ApiResponse<>(response);
                if (apiResponse.isSuccessful() && apiResponse.body != null) {
                    List<DollType> newData = apiResponse.body.getDoll_types();
                    List<DollType> tempList = new ArrayList<>();
                    // Old items go first so the list keeps its page order, with the new page
                    // appended at the end.
                    tempList.addAll(current.items);
                    tempList.addAll(newData);
                    Integer npIndex = null;
                    // The next index is set only when the page came back full. With next 3 and a
                    // full page, npIndex becomes 4; with a short page it stays null, and the next
                    // run posts success(false) without a request.
                    if (newData.size() >= RemoteRepo.PAGE_SIZE) {
                        npIndex = current.next + 1;
                    }
                    DollViewModel.DollPageData pageData = new DollViewModel.DollPageData(tag, tempList, npIndex);
                    viewModel.updatePageData(pageData);

                    liveData.postValue(Resource.success(newData.size() >= RemoteRepo.PAGE_SIZE));
                } else {
                    liveData.postValue(Resource.error(apiResponse.errorMessage, true));
                }
            } catch (Throwable e) {
                // Any throwable, including network I/O errors from execute(), ends up as an error
                // Resource instead of escaping the runnable.
                liveData.postValue(Resource.error(e.getMessage(), true));
            }
        }

        public LiveData<Resource<Boolean>> getLiveData() {
            return liveData;
        }
    }
