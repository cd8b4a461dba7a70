/*
 * Caches a track row's information text, time text and timeline icon for TrackListAdapter, with a
 * reference back to it.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TrackHolder {

    final TrackListAdapter adapter;
    TextView informationText;
    TextView timeText;
    ImageView timelineIcon;

    TrackHolder(TrackListAdapter adapter) {
        this.adapter = adapter;
    }
}
