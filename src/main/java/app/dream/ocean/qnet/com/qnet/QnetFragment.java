/*
 * Shows the QNet video list with the same toolbar, drawer and banner-ad setup as the ocean screen,
 * only with a different title and different resource arrays. onCreateView configures the host
 * through BaseFragment, loads the banner, builds models from three parallel string arrays, and
 * passes them to YoutubeVideoAdapter with this fragment as its OnVideoItemClick. onVideoClick
 * starts YoutubePlayerActivity with the chosen id in the "video_id" extra.
 */
package app.dream.ocean.qnet.com.qnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dream.ocean.qnet.com.R;
import app.dream.ocean.qnet.com.YoutubePlayerActivity;
import app.dream.ocean.qnet.com.adapter.YoutubeVideoAdapter;
import app.dream.ocean.qnet.com.base.BaseFragment;
import app.dream.ocean.qnet.com.interfaces.OnVideoItemClick;
import app.dream.ocean.qnet.com.model.YoutubeVideoModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class QnetFragment extends BaseFragment implements OnVideoItemClick {

    private RecyclerView recyclerView;
    AdView adView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home, container, false);
        // Has to precede the other toolbar calls, because it sets the shared activity reference
        // they dereference; it already calls setupToolBar once, so the following call runs that
        // setup again.
        afterView();
        setupToolBar();
        showTitle();
        setTitle("QNet");
        // Placed after setupToolBar so the new drawer toggle binds to the toolbar of the current
        // layout.
        activity.setupDrawerLayout();
        initialiseOncreateViews(view);
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");        // initialise the mobile ads
        adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        setUpRecyclerView();
        populateRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the banner along with the view; a fresh banner is created and loaded when
        // onCreateView runs again.
        adView.destroy();
        super.onDestroyView();
    }

    private void initialiseOncreateViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void setUpRecyclerView() {
        // The list's own size does not depend on its adapter, which lets RecyclerView avoid
        // remeasuring when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void populateRecyclerView() {
        ArrayList<YoutubeVideoModel> youtubeVideoModels = generateDummyVideoList();
        YoutubeVideoAdapter adapter = new YoutubeVideoAdapter(getActivity(), youtubeVideoModels, this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Index i of the id, title and duration arrays together describes one video; for example, two
     * ids produce two models. The id array sets the count, so the other two arrays must be at
     * least as long, or the loop throws ArrayIndexOutOfBoundsException, and entries beyond that
     * count go unused.
     */
    private ArrayList<YoutubeVideoModel> generateDummyVideoList() {
        ArrayList<YoutubeVideoModel> arrayList = new ArrayList<>();
        String[] videoId = getResources().getStringArray(R.array.qnet_video_id_array);
        String[] videoTitle = getResources().getStringArray(R.array.qnet_video_title_array);
        String[] videoDuration = getResources().getStringArray(R.array.qnet_video_duration_array);

        for (int i = 0; i < videoId.length; i++) {
            YoutubeVideoModel model = new YoutubeVideoModel();
            model.setVideoId(videoId[i]);
            model.setTitle(videoTitle[i]);
            model.setDuration(videoDuration[i]);
            arrayList.add(model);
        }
        return arrayList;
    }

    @Override
    public void onVideoClick(String videoId) {
        startActivity(new Intent(getActivity(), YoutubePlayerActivity.class).putExtra("video_id", videoId));
    }
}
