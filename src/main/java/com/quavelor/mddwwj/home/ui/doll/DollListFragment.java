/*
 * Shows one tab of doll types in a two-column grid with pull-to-refresh and paging while
 * scrolling. onCreateView builds the refresh layout and grid; onActivityCreated, which needs those
 * views, gets DollViewModel, gives it the tag from the arguments, sets the adapter and observes
 * the list and the load-more state. isLoading blocks repeated next-page requests until a result
 * arrives, and loadMore mirrors the latest load-more state.
 */
package com.quavelor.mddwwj.home.ui.doll;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.home.di.Injectable;
import com.quavelor.mddwwj.home.utils.AutoClearedValue;
import com.quavelor.mddwwj.home.vo.Resource;
import com.valnonor.sdk.ui.ActivityIntent;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DollListFragment extends Fragment implements Injectable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    DollViewModel mDollViewModel;
    AutoClearedValue<DollGridAdapter> mDollAdapter;

    RecyclerView mDollListView;

    @BindDimen(R.dimen.dp10)
    int dp10;
    boolean isLoading = false;
    boolean loadMore = true;

    private ViewDataBinding binding;
    private SwipeRefreshLayout rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();

        binding = DataBindingUtil.inflate(inflater, R.layout.main_doll_frag, container, false);
        rootView = ((SwipeRefreshLayout) binding.getRoot());

        // reload clears paging in the view model and reloads from the start; isLoading is cleared
        // so scrolling can request pages again.
        rootView.setOnRefreshListener(() -> {
            mDollViewModel.reload();
            isLoading = false;
        });

        mDollListView = rootView.findViewById(R.id.doll_list);
        mDollListView.setItemAnimator(null);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // The last row, the footer, spans both columns. With 5 items plus footer, position 5 gets
        // 2 spans and positions 0 to 4 get 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == mDollListView.getAdapter().getItemCount() - 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mDollListView.setLayoutManager(gridLayoutManager);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDollViewModel = ViewModelProviders.of(this, viewModelFactory).get(DollViewModel.class);
        String tag = "fuck";
        // Arguments without a tag give a null tag, and the view model then yields an absent list.
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
        mDollViewModel.setDollType(tag);
        Timber.i("ViewModel:%s", mDollViewModel);

        // A tap opens the game screen with the tapped type's id.
        mDollAdapter = new AutoClearedValue<DollGridAdapter>(this, new DollGridAdapter(tag, null, new DollClickListener() {
            @Override
            public void onDollClick(DollType type) {
                ActivityIntent.startGameActivity(getActivity(), 0L, type.getId());
            }
        }));

        mDollListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                GridLayoutManager glm = (GridLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = glm.findLastVisibleItemPosition();
                // Asks for the next page only while scrolling down with the last row visible, more
                // pages expected and no request pending. With 10 items plus footer, last visible
                // position 10 triggers it and 9 does not.
                if (lastVisibleItemPosition == mDollAdapter.get().getItemCount() - 1 && dy > 0 && loadMore && !isLoading) {
                    isLoading = true;
                    mDollViewModel.loadNextPage();
                }
            }
        });
        mDollListView.setAdapter(mDollAdapter.get());

        // Any result ends the refresh spinner and allows another next-page load. A null resource
        // or null data shows an empty list, which also drops the footer. Both observers live as
        // long as this view, so a recreated view does not add a second pair.
        mDollViewModel.getResults().observe(getViewLifecycleOwner(), listResource -> {
            if (rootView.isRefreshing()) {
                rootView.setRefreshing(false);
            }
            isLoading = false;
            fillListToUI(listResource, mDollAdapter);
        });

        mDollViewModel.getLoadMoreStatus().observe(getViewLifecycleOwner(), loadMoreState -> {
            if (loadMoreState == null) {
                // A null state, sent when a request repeats the handled tag, means no more pages.
                loadMore = false;
            } else {
                loadMore = loadMoreState.hasMore;
            }
            // The footer shows no-more exactly when loadMore is false.
            mDollAdapter.get().updateBottom(!loadMore);
            // A finished, error-free state re-emits the tag so the list picks up the loaded page.
            // The state published by reset also matches, so setting the tag and reload reach a
            // refresh here too.
            if (loadMoreState != null && !loadMoreState.isRunning() && loadMoreState.getErrorMessage() == null) {
                mDollViewModel.refresh();
            }
        });
    }

    private void fillListToUI(Resource<List<DollType>> listResource, AutoClearedValue<DollGridAdapter> adapter) {
        if (listResource == null || listResource.data == null) {
            adapter.get().replace(Collections.emptyList());
        } else {
            adapter.get().replace(listResource.data);
        }
    }

    /**
     * The tag travels in the arguments, which onActivityCreated reads back.
     */
    public static DollListFragment newInstance(String tag) {
        DollListFragment fragment = new DollListFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    public interface DollClickListener {
        void onDollClick(DollType type);
    }
}
