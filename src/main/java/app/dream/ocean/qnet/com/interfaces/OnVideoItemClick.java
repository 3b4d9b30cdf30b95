/*
 * Callback that hands the id of a tapped video to its listener.
 */
package app.dream.ocean.qnet.com.interfaces;

public interface OnVideoItemClick {
    void onVideoClick(String videoId);
}
