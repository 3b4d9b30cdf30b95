/*
 * Binds a list of YoutubeVideoModel to rows inflated from youtube_video_row. onCreateViewHolder
 * inflates a row and caches its two TextViews in a ViewHolder. onBindViewHolder fills them from
 * the model at that position and sets the row's click listener. getItemCount sizes the list from
 * the same ArrayList, which is kept by reference as passed to the constructor.
 */
package app.dream.ocean.qnet.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dream.ocean.qnet.com.R;
import app.dream.ocean.qnet.com.interfaces.OnVideoItemClick;
import app.dream.ocean.qnet.com.model.YoutubeVideoModel;

import java.util.ArrayList;

/**
 * Shows each video's title and duration in a row; a tap on a row passes its video id to the listener.
 */
public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<YoutubeVideoModel> videos;
    private final OnVideoItemClick onVideoItemClick;

    public YoutubeVideoAdapter(Context context, ArrayList<YoutubeVideoModel> videos, OnVideoItemClick onVideoItemClick) {
        this.context = context;
        this.videos = videos;
        this.onVideoItemClick = onVideoItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // false leaves attaching to RecyclerView, which adds the row itself; parent only supplies
        // the layout params the row is inflated with.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.youtube_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model is final so the anonymous listener can capture it. Each bind sets a fresh
        // listener, so a recycled row reports the video now bound to it, not the one it first
        // showed.
        final YoutubeVideoModel video = videos.get(position);
        holder.title.setText(video.getTitle());
        holder.duration.setText(video.getDuration());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoItemClick.onVideoClick(video.getVideoId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count follows whatever the held list contains at that moment.
        return videos.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding a recycled row does no
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView duration;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.video_title);
            duration = itemView.findViewById(R.id.video_duration);
        }
    }
}
