/*
 * Shows a rotating poster banner with a caption for the visible page. onCreateView inflates the
 * layout and configures the Banner and its listeners; onActivityCreated then builds
 * BannerViewModel from the injected factory and observes its results. Each non-empty poster list
 * is kept in mPresentPoster and its image URLs go to the banner in the same order, so page i's
 * caption is read from element i.
 */
package com.quavelor.mddwwj.home.ui.banner;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.Poster;
import com.quavelor.mddwwj.home.di.Injectable;
import com.quavelor.mddwwj.home.ui.MainActivity;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BannerFragment extends Fragment implements Injectable {
    private static final String TAG = "BannerFragment";
    private Banner mBannerView;
    private TextView mTitleView;

    /**
     * Last list shown by the banner; null until the first non-empty result arrives.
     */
    List<Poster> mPresentPoster = null;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    BannerViewModel bannerViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_banner_frag, container, false);
        mBannerView = rootView.findViewById(R.id.banner);
        mTitleView = rootView.findViewById(R.id.title);

        // Acts only when the host is MainActivity; with any other host, or no activity, the tap
        // does nothing.
        rootView.findViewById(R.id.collsape).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivity) {
                ((MainActivity) activity).collsape();
            }
        });

        mBannerView.setIndicatorGravity(BannerConfig.RIGHT);
        //设置图片加载器
        mBannerView.setImageLoader(new GlideImageLoader());
        //设置banner样式
        mBannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置自动轮播
        mBannerView.isAutoPlay(true);
        //设置轮播时间
        mBannerView.setDelayTime(5000);

        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateBannerTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBannerView.setOnBannerListener(position -> handleBannerItemClick(position));


        return rootView;
    }

    /**
     * A negative position leaves the caption as it is; no list yet, or a position past the end,
     * clears it. With three posters, position 2 shows the third name and position 3 shows an empty
     * caption.
     */
    private void updateBannerTitle(int position) {
        if (position >= 0) {
            if (mPresentPoster != null && (position >= 0 && position <= mPresentPoster.size() - 1)) {
                String name = mPresentPoster.get(position).getName();
                mTitleView.setText(name);
            } else {
                mTitleView.setText("");
            }
        }
    }

    private void handleBannerItemClick(int position) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        bannerViewModel = ViewModelProviders.of(this, viewModelFactory).get(BannerViewModel.class);

        // Results with null data are skipped, so the banner keeps what it already shows.
        bannerViewModel.getResults().observe(this, listResource -> {
            if (listResource != null && listResource.data != null) {
                handleChangeData(listResource.data);
            }
        });
    }

    private void handleChangeData(List<Poster> data) {
        // An empty list is ignored rather than clearing the banner, and nothing happens before
        // onCreateView has set the banner view.
        if (data == null || data.isEmpty() || mBannerView == null) return;
        mPresentPoster = data;
        List<String> imageUrl = new ArrayList<>();
        for (Poster datum : data) {
            imageUrl.add(datum.getImg());
        }
        mBannerView.setImages(imageUrl);
        mBannerView.start();
    }

}
