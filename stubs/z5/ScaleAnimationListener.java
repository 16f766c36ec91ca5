// Stand-in for Glide's video decoder MediaInitializer (renamed z5.ScaleAnimationListener): points a
// MediaMetadataRetriever at its source.
package z5;

import android.media.MediaMetadataRetriever;

public interface ScaleAnimationListener {
    void setDataSource(MediaMetadataRetriever retriever, Object source);
}
