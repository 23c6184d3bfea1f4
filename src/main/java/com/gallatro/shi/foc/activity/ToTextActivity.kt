/*
 * Plays back a chosen audio file with a seek bar and sends the whole file to the Tencent Cloud
 * file speech recognizer, putting the returned text into an editable box that can be saved as a
 * MyWorksModel. initView must find a MediaModel in the "model" extra before preparePlayer and
 * recognizeSpeech run, since both read mediaModel. playPosition, in milliseconds, is shared by the
 * play button, the seek bar, the completion listener and the lifecycle callbacks, so playback
 * resumes where it was left. The seeking flag stops the progress loop from moving the bar while
 * the user drags it, and recognizeResult arrives through the listener interface and closes the
 * loading dialog.
 */
package com.gallatro.shi.foc.activity

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar
import android.widget.Toast
import com.quexin.pickmedialib.MediaModel
import com.gallatro.shi.foc.R
import com.gallatro.shi.foc.base.BaseActivity
import com.gallatro.shi.foc.entity.MyWorksModel
import com.gallatro.shi.foc.util.AssetUtils
import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener
import kotlinx.android.synthetic.main.activity_to_text.*
import java.io.FileInputStream

class ToTextActivity : BaseActivity(), QCloudFileRecognizerListener {

    /**
     * Set in initView only after the extra is checked; reading it before that throws.
     */
    private lateinit var mediaModel: MediaModel
    private var playPosition = 0
    /**
     * True while the user's finger is on the seek bar.
     */
    private var seeking = false
    private val player = MediaPlayer()

    // 播放时每 50ms 刷新一次进度条
    private val progressHandler = object : Handler(Looper.getMainLooper()) {
        // The loop runs as tick, then a message, then handleMessage, then this runnable after 50
        // ms. It ends by itself once the player stops, so each start must call tick again.
        private val runnable = object : Runnable {
            override fun run() {
                tick()
            }
        }

        fun tick() {
            sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            if (!player.isPlaying) return
            playPosition = player.currentPosition
            if (!seeking) {
                // The bar's max is the duration, so progress is in milliseconds, the same unit as
                // currentPosition.
                seek_bar_audio.progress = playPosition
            }
            postDelayed(runnable, 50)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_to_text
    }

    @SuppressLint("SetTextI18n")
    private fun preparePlayer() {
        player.setDataSource(mediaModel.path)
        player.isLooping = false
        player.prepare()
        player.setOnPreparedListener {
            tv_end_time.text = AssetUtils.formatTime(player.duration)
            seek_bar_audio.max = player.duration
        }
        // Rewinds to 0 and restores the play icon, so the next press starts from the beginning.
        player.setOnCompletionListener {
            btn_play.setImageResource(R.mipmap.ic_play)
            playPosition = 0
            seek_bar_audio.progress = playPosition
            player.seekTo(playPosition)
        }
        btn_play.setOnClickListener {
            // Pausing stores the position. Starting seeks to the stored one, which the seek bar or
            // completion may have changed in between.
            if (player.isPlaying) {
                playPosition = player.currentPosition
                btn_play.setImageResource(R.mipmap.ic_play)
                player.pause()
            } else {
                player.seekTo(playPosition)
                btn_play.setImageResource(R.mipmap.ic_pause)
                player.start()
                progressHandler.tick()
            }
        }
        seek_bar_audio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Updates for both user drags and progress-loop changes, so the label follows
                // playback.
                tv_start_time.text = AssetUtils.formatTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                // On release the bar value becomes the position: playing audio jumps there, and
                // paused audio starts there on the next press.
                playPosition = seek_bar_audio.progress
                player.seekTo(playPosition)
            }

        })
        ed_to_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the character count of the current text, spaces included.
                tv_text_length.text = "${ed_to_text.length()}个字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun recognizeSpeech() {
        showLoading("")
        val recognizer =
                QCloudFileRecognizer(
                    "YOUR_APP_ID",
                    "YOUR_SECRET_ID",
                    "YOUR_SECRET_KEY"
                )
        recognizer.setCallback(this)
        // The file is read into a single byte array sized by available() and sent as raw data,
        // which the source type below declares.
        val file = FileInputStream(mediaModel.path)
        val bytes = ByteArray(file.available())
        file.read(bytes)
        file.close()
        val request = QCloudFileRecognitionParams.defaultRequestParams() as QCloudFileRecognitionParams
        request.setData(bytes)
        request.setSourceType(QCloudSourceType.QCloudSourceTypeData)
        request.setFilterModal(2)
        request.setFilterPunc(0)
        request.setConvertNumMode(1)
        request.setHotwordId("")
        // Results arrive later through recognizeResult, which closes the loading dialog opened
        // above.
        recognizer.recognize(request)
    }

    override fun initView() {
        topBar.setTitle("转文字")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.addRightTextButton("保存", R.id.top_bar_right_text)
                .setOnClickListener {
                    // Empty text saves nothing and shows a toast. Otherwise the if-expression
                    // saves the record before yielding the toast text, and the screen closes in
                    // both cases.
                    val content = ed_to_text.text.toString()
                    Toast.makeText(
                            context,
                            if (content.isEmpty()) "无内容可保存！" else {
                                val myWorksModel = MyWorksModel()
                                myWorksModel.content = content
                                myWorksModel.save()
                                "保存完成"
                            },
                            Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

        val model = intent.getParcelableExtra<Parcelable>("model")
        // The early return keeps preparePlayer and recognizeSpeech from reading the uninitialized
        // mediaModel.
        if (model == null || model !is MediaModel) {
            Toast.makeText(this, "音频文件有误！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        mediaModel = model

        preparePlayer()
        recognizeSpeech()

        showBanner(fl_ad_container)
    }

    override fun recognizeResult(
        recognizer: QCloudFileRecognizer?,
        requestId: Long,
        result: String?,
        status: Int,
        exception: Exception?
    ) {
        System.out.println("recognizer=$recognizer")
        System.out.println("requestId=$requestId")
        System.out.println("result=$result")
        System.out.println("status=$status")
        System.out.println("exception=$exception")
        // Status 2 fills the text box and 3 shows a failure tip; any other status leaves the
        // dialog open.
        when (status) {
            2 -> {
                dismissDialog()
                // Drops the "[start,end]" prefix of every line. For "[0:1]hello" this gives
                // "hello"; a line without one is kept whole.
                ed_to_text.setText(result!!.replace(Regex("(?m)^\\[[^\\]]*]"), ""))
            }
            3 -> {
                dismissDialog()
                showTimedTip(topBar, "转文字失败了！")
            }
        }
    }

    override fun onPause() {
        // Saves the position and shows the play icon. For example, pausing at 12000 ms makes
        // onResume seek to 12000 without restarting playback until play is pressed.
        playPosition = player.currentPosition
        btn_play.setImageResource(R.mipmap.ic_play)
        if (player.isPlaying) {
            player.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player.seekTo(playPosition)
    }

    override fun onDestroy() {
        // The progress loop is stopped first, as it reads the player.
        progressHandler.removeCallbacksAndMessages(null)
        // Runs after the progress callbacks are removed, so no queued tick reads a released
        // player.
        player.release()
        super.onDestroy()
    }

}
