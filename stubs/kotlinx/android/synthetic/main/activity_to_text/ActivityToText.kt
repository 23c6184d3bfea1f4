// Stand-in for the kotlinx.android.synthetic compiler plugin, which no longer exists: the views of
// activity_to_text.xml that ToTextActivity names, looked up by id.
package kotlinx.android.synthetic.main.activity_to_text

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.gallatro.shi.foc.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each read calls findViewById again, where the plugin cached views per activity.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.btn_play: ImageView get() = findViewById(R.id.btn_play)
val Activity.tv_start_time: TextView get() = findViewById(R.id.tv_start_time)
val Activity.seek_bar_audio: SeekBar get() = findViewById(R.id.seek_bar_audio)
val Activity.tv_end_time: TextView get() = findViewById(R.id.tv_end_time)
val Activity.ed_to_text: EditText get() = findViewById(R.id.ed_to_text)
val Activity.tv_text_length: TextView get() = findViewById(R.id.tv_text_length)
val Activity.fl_ad_container: FrameLayout get() = findViewById(R.id.fl_ad_container)
