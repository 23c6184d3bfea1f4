// Stand-in for the kotlinx.android.synthetic compiler plugin, which no longer exists: the views of
// activity_picker_audio.xml that PickerAudioActivity names, looked up by id.
package kotlinx.android.synthetic.main.activity_picker_audio

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.shi.foc.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each read calls findViewById again, where the plugin cached views per activity.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.recycler_audio: RecyclerView get() = findViewById(R.id.recycler_audio)
val Activity.layout_empty: TextView get() = findViewById(R.id.layout_empty)
