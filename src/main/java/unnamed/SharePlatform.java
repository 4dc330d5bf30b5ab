package unnamed;

import android.app.Activity;

import com.garvivan.forum.entity.tripartite.share.ShareVideo;
import com.garvivan.forum.entity.tripartite.share.ShareWeb;

/**
 * A platform that pages and videos can be shared to.
 */
public interface SharePlatform {
    void shareVideo(ShareVideo video, Activity activity);

    void shareWeb(ShareWeb web, Activity activity);
}
