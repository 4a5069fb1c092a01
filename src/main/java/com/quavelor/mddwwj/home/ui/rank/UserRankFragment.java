/*
 * Shows the ranking list in a RecyclerView that is built in code. Once the activity exists, it
 * gets RankViewModel through the injected factory and attaches a UserRankAdapter held in an
 * AutoClearedValue. It then observes the view model's results, and each emission replaces the
 * adapter's rows, with the first entry overwritten by the signed-in user's name and avatar from
 * BasicApp.userinfo. onCreateView must run before onActivityCreated, because the adapter is set on
 * the list view that onCreateView creates.
 */
package com.quavelor.mddwwj.home.ui.rank;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;

import com.vellevo.R;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.home.di.Injectable;
import com.quavelor.mddwwj.home.utils.AutoClearedValue;
import com.quavelor.mddwwj.home.vo.Resource;
import com.quavelor.mddwwj.home.vo.UserRankResp;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UserRankFragment extends Fragment implements Injectable {

    /**
     * UserRankFragment_MembersInjector fills this in, and onActivityCreated needs it to be set.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    RankViewModel mRankViewModel;
    RecyclerView mRankListView;

    AutoClearedValue<UserRankAdapter> mRankAdapter;

    /**
     * UserRankFragment_ViewBinding fills this in, in pixels, from the dp10 dimension resource.
     */
    @BindDimen(R.dimen.dp10)
    int dp10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        Context context = getActivity();

        mRankListView = new RecyclerView(context);

        mRankListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        return mRankListView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRankViewModel = ViewModelProviders.of(this, viewModelFactory).get(RankViewModel.class);

        mRankAdapter = new AutoClearedValue<>(this, new UserRankAdapter());

        mRankListView.setAdapter(mRankAdapter.get());

        mRankViewModel.getResults().observe(this, data -> {

            fillListToUI(data, mRankAdapter);

        });
    }

    private void fillListToUI(Resource<List<UserRankResp.UserRank>> data, AutoClearedValue<UserRankAdapter> mRankAdapter) {
        try {

            // A null resource or a null list empties the adapter instead of leaving the old rows
            // in place.
            if (data != null && data.data != null) {

                // 第一项为当前用户，填入本地用户信息
                UserRankResp.UserRank user = data.data.get(0);

                // With an empty list, get(0) throws; the catch below absorbs it and the adapter
                // keeps its previous rows.
                user.name = BasicApp.userinfo.getName();

                user.image = BasicApp.userinfo.getHeadImgUrl();

                mRankAdapter.get().replace(data.data);

            } else mRankAdapter.get().replace(Collections.emptyList());

        } catch (Throwable t) {

        }
    }
}
