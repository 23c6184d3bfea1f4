// Stand-in for the kotlinx.android.synthetic compiler plugin, which no longer exists: the views of
// activity_local_audio.xml that LocalAudioActivity names, looked up by id.
package kotlinx.android.synthetic.main.activity_local_audio

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.shi.foc.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each read calls findViewById again, where the plugin cached views per activity.
 */
val Activity.topbar: QMUITopBarLayout get() = findViewById(R.id.topbar)
val Activity.recycler_audio: RecyclerView get() = findViewById(R.id.recycler_audio)
val Activity.layout_empty: TextView get() = findViewById(R.id.layout_empty)
val Activity.flAd: FrameLayout get() = findViewById(R.id.flAd)
