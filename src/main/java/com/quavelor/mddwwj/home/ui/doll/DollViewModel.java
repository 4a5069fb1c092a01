/*
 * Serves a doll-type grid two streams: the list for the current tag and the state of next-page
 * loading. The list is a switchMap over the tag, so setting it, even to the same value, makes the
 * repository build a new load. NextPageHandler runs next-page requests and publishes LoadMoreState
 * values. The view model is passed to each repository call, letting the repository read and
 * replace page data through getCurrentPageData and updatePageData.
 */
package com.quavelor.mddwwj.home.ui.doll;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.utils.AbsentLiveData;
import com.quavelor.mddwwj.home.utils.Objects;
import com.quavelor.mddwwj.home.vo.Resource;

import java.util.List;

import javax.inject.Inject;

/**
 * Results are keyed by the current tag. NextPageHandler drives paging, and pageData holds the
 * page data set through updatePageData.
 */
public class DollViewModel extends ViewModel {

    private final MutableLiveData<String> dollType = new MutableLiveData<>();

    private final LiveData<Resource<List<DollType>>> results;
    private final NextPageHandler nextPageHandler;
    private DollPageData pageData;

    @Inject
    public DollViewModel(RemoteRepo repo) {
        nextPageHandler = new NextPageHandler(repo, this);
        results = Transformations.switchMap(dollType, dt -> {
            if (dt == null) {
                return AbsentLiveData.create();
            } else {
                return repo.loadDollTypeListWithTag(dt, DollViewModel.this);
            }
        });
    }

    /**
     * Paging is reset first, so a pending next-page request stops being observed before the new
     * tag loads.
     */
    public void setDollType(String dt) {
        nextPageHandler.reset();
        dollType.setValue(dt);
    }

    public LiveData<Resource<List<DollType>>> getResults() {
        return results;
    }

    public LiveData<LoadMoreState> getLoadMoreStatus() {
        return nextPageHandler.getLoadMoreState();
    }

    public void loadNextPage() {
        String value = dollType.getValue();
        if (value != null) {
            nextPageHandler.queryNextPage(value);
        }
    }

    /**
     * Drops page data and paging state, then re-emits the tag so the list loads from the start.
     */
    void reload() {
        pageData = null;
        if (nextPageHandler != null)
            nextPageHandler.reset();
        refresh();
    }

    /**
     * Re-setting the same value still makes switchMap ask the repository for a new source; with no
     * tag nothing happens.
     */
    void refresh() {
        if (dollType.getValue() != null) {
            dollType.setValue(dollType.getValue());
        }
    }

    public DollPageData getCurrentPageData() {
        return pageData;
    }

    public void updatePageData(DollPageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Wraps the current items in a new LiveData on each call; with no page data it returns an
     * absent source.
     */
    public LiveData<List<DollType>> getLoadedLiveData() {
        if (pageData == null) {
            return AbsentLiveData.create();
        }
        MutableLiveData<List<DollType>> data = new MutableLiveData<>();
        data.setValue(pageData.items);
        return data;
    }

    public static class DollPageData {
        public final String tag;
        public final List<DollType> items;
        public Integer next;

        public DollPageData(String tag, List<DollType> items, Integer next) {
            this.tag = tag;
            this.items = items;
            this.next = next;
        }
    }

    static class NextPageHandler implements Observer<Resource<Boolean>> {

        private String query;
        boolean hasMore;

        private DollViewModel mModel;

        @Nullable
        private LiveData<Resource<Boolean>> nextPageLiveData;

        private final MutableLiveData<LoadMoreState> loadMoreState = new MutableLiveData<>();

        private final RemoteRepo repository;

        NextPageHandler(RemoteRepo repository, DollViewModel model) {
            this.repository = repository;
            mModel = model;
            reset();
        }

        /**
         * A request for the query already held, running or finished with no more pages, publishes
         * a null state and returns. Otherwise it stops watching the previous request, starts one,
         * publishes a running state and observes with observeForever, which only unregister stops.
         */
        void queryNextPage(String query) {
            if (Objects.equals(this.query, query)) {
                loadMoreState.setValue(null);
                return;
            }
            unregister();
            this.query = query;
            nextPageLiveData = repository.loadNextDollPage(query, mModel);
            loadMoreState.setValue(new LoadMoreState(true, null).updateMoreState(hasMore));
            nextPageLiveData.observeForever(this);
        }

        @Override
        public void onChanged(@Nullable Resource<Boolean> result) {
            if (result == null) {
                reset();
            } else {
                // Statuses other than these two leave the state unchanged.
                switch (result.status) {
                    case SUCCESS:
                        // Only a Boolean TRUE means more pages; null data means none.
                        hasMore = Boolean.TRUE.equals(result.data);
                        unregister();
                        loadMoreState.setValue(new LoadMoreState(false, null).updateMoreState(hasMore));
                        break;
                    case ERROR:
                        // An error keeps hasMore true, so unregister clears the query and a later
                        // scroll can retry.
                        hasMore = true;
                        unregister();
                        loadMoreState.setValue(new LoadMoreState(false, result.message).updateMoreState(hasMore));
                        break;
                }
            }
        }

        /**
         * Clears the query only when more pages remain, so hasMore must be set first; with none
         * left the query stays and queryNextPage turns that tag away.
         */
        private void unregister() {
            if (nextPageLiveData != null) {
                nextPageLiveData.removeObserver(this);
                nextPageLiveData = null;
                if (hasMore) {
                    query = null;
                }
            }
        }

        private void reset() {
            unregister();
            hasMore = true;
            query = null;
            loadMoreState.setValue(new LoadMoreState(false, null).updateMoreState(hasMore));
        }

        MutableLiveData<LoadMoreState> getLoadMoreState() {
            return loadMoreState;
        }
    }

    static class LoadMoreState {
        private final boolean running;

        public boolean hasMore = true;

        private boolean handledError = false;

        private final String errorMessage;

        LoadMoreState(boolean running, String errorMessage) {
            this.running = running;
            this.errorMessage = errorMessage;
        }

        LoadMoreState updateMoreState(boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        boolean isRunning() {
            return running;
        }

        String getErrorMessage() {
            return errorMessage;
        }

        /**
         * Returns the message only on the first call for this state, so an error is handled once
         * even if delivered again.
         */
        String getErrorMessageIfNotHandled() {
            if (handledError) {
                return null;
            }
            handledError = true;
            return errorMessage;
        }
    }
}
