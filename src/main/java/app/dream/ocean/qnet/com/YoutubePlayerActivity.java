/*
 * Builds its content view in code: a WebView with JavaScript on and playback allowed without a
 * tap, loaded with the embed URL for the id that came in the intent.
 */
package app.dream.ocean.qnet.com;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the video whose id comes in the extra "video_id", on its YouTube embed page.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without this the embed page's autoplay=1 would wait for a user gesture before playing.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        setContentView(webView);
        // String concatenation turns a missing "video_id" extra into the text null inside the URL.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id") + "?autoplay=1");
    }
}
