/*
 * Shows the ocean video list under the shared toolbar with a banner ad, and starts a player screen
 * for a chosen video. onCreateView inflates activity_home, configures the host's toolbar, title
 * and drawer through BaseFragment, and loads the banner. It then builds one model per entry of
 * three parallel string-array resources and gives them to YoutubeVideoAdapter together with this
 * fragment as its OnVideoItemClick. onVideoClick starts YoutubePlayerActivity with the id under
 * the "video_id" extra.
 */
package app.dream.ocean.qnet.com.ocean;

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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class OceanFragment extends BaseFragment implements OnVideoItemClick {

    private RecyclerView recyclerView;
    AdView adView;
    InterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home, container, false);
        // Must come first, because it stores the host activity that the toolbar, title and drawer
        // calls below use; it also already runs setupToolBar, so the next line repeats that setup.
        afterView();
        setupToolBar();
        showTitle();
        setTitle("Ocean");
        // Runs after setupToolBar, so the toggle attaches to the toolbar found in the current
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
        // Destroys the banner together with the view; onCreateView creates and loads a new one the
        // next time the view is built.
        adView.destroy();
        super.onDestroyView();
    }

    private void initialiseOncreateViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void setUpRecyclerView() {
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // remeasuring; the list is filled once per view.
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
     * Reads the three arrays as parallel: entry i of each gives the id, title and duration of one
     * video, so three ids build three models. The loop length comes from the id array, so the
     * title and duration arrays need at least that many entries or indexing throws
     * ArrayIndexOutOfBoundsException, and any extra entries are ignored.
     */
    private ArrayList<YoutubeVideoModel> generateDummyVideoList() {
        ArrayList<YoutubeVideoModel> arrayList = new ArrayList<>();
        String[] videoId = getResources().getStringArray(R.array.ocean_video_id_array);
        String[] videoTitle = getResources().getStringArray(R.array.ocean_video_title_array);
        String[] videoDuration = getResources().getStringArray(R.array.ocean_video_duration_array);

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
