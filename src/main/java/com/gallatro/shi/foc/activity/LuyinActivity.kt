/*
 * Records microphone audio as mono 16-bit PCM at 22050 Hz into a new .wav file and shows a running
 * hh:mm:ss clock. After a successful save, it sends the file's bytes to a cloud file recognizer
 * and puts the returned text into an editor, where it can be copied, saved or shared. A tap on the
 * record button goes through checkVipAndRun, then afterVipCheck and a permission request, and then
 * toggleRecording. The recorder's StatusListener flips the recording flag that drives the timer
 * and starts recognition, and recognizeResult fills the editor. The recognizing flag decides
 * whether a save or a result is still used.
 */
package com.gallatro.shi.foc.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioFormat.CHANNEL_IN_MONO
import android.media.AudioFormat.ENCODING_PCM_16BIT
import android.media.MediaRecorder.AudioSource
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.MediaUtils
import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener
import com.gallatro.shi.foc.App
import com.gallatro.shi.foc.R
import com.gallatro.shi.foc.common.AppConfig
import com.gallatro.shi.foc.base.BaseActivity
import com.gallatro.shi.foc.entity.MyWorksModel
import com.gallatro.shi.foc.util.FileUtils
import com.gallatro.shi.foc.util.PermissionUtils
import com.gallatro.shi.foc.util.RecordFileUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.FileInputStream
import kotlinx.android.synthetic.main.fragment_sound_record.*
import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener

//语音识别，使用腾讯
class LuyinActivity : BaseActivity(), QCloudFileRecognizerListener {
    // 录音
    private lateinit var idealRecorder : IdealRecorder
    private lateinit var recordConfig : IdealRecorder.RecordConfig
    private var recording = false
    /**
     * afterVipCheck clears this flag before each recording. onDestroy sets it, so a save or result
     * that arrives later is ignored.
     */
    private var recognizing = false
    private var recordStartTime = 0L
    /**
     * Set to 1 when saving fails and to 2 when it succeeds.
     */
    private var recordStatus = 0
    /**
     * It starts as true, so a tap before the first permission answer is let through;
     * requestPermissions then sets the real value.
     */
    private var permissionGranted = true
    private var filePath: String? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val timerTask = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val time = SystemClock.uptimeMillis()
            // Ticks are aligned to whole seconds of uptime. For example, at time 12345 the next
            // tick is 12345 + (1000 - 345) = 13000.
            val nextTime = time + (1000 - time % 1000)
            if (recording) {
                mainHandler.postAtTime(this, nextTime)
                // The first tick of a session fixes the start time. The else branch clears it, so
                // the next session counts from zero.
                if (recordStartTime == 0L) recordStartTime = time
                // Example: 3725000 ms elapsed gives 3725 s, 62 min and 1 h, shown as 01:02:05.
                val recorderSeconds = (time - recordStartTime) / 1000
                val recorderMinutes = recorderSeconds / 60
                val recorderHours = recorderMinutes / 60
                tv_sound_record_duration.text = String.format(
                    "%02d:%02d:%02d",
                    recorderHours,
                    recorderMinutes % 60,
                    recorderSeconds % 60
                )
            } else {
                recordStartTime = 0L
            }
        }
    }

    private fun requestPermissions() {
        XXPermissions.with(this)
            .permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        permissionGranted = true
                    } else {
                        permissionGranted = false
                        Toast.makeText(activity, "获取权限失败，录音无法使用！", Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }

    private fun createRecordCallback() : StatusListener {
        return object : StatusListener() {
            override fun onStartRecording() {
                recording = true
                // Posting timerTask starts the self-rescheduling clock, which stops once recording
                // turns false.
                mainHandler.post(timerTask)
                iv_sound_record.setImageResource(R.mipmap.ic_sound_record_pause)
            }

            override fun onStopRecording() {
                recording = false
                iv_sound_record.setImageResource(R.mipmap.ic_sound_record_start)
            }

            override fun onFileSaveFailed(e: String?) {
                recordStatus = 1
                // A failed take is removed through MediaUtils and FileUtils, and no recognition
                // follows.
                MediaUtils.removeMedia(activity, filePath)
                FileUtils.deleteFile(filePath)
                Toast.makeText(activity, "录音保存失败！", Toast.LENGTH_SHORT).show()
            }

            override fun onFileSaveSuccess(path: String?) {
                recordStatus = 2
                RecordFileUtils.notifyFileSaved(activity, filePath)
                // Recognition starts only from a successful save, and not once onDestroy has set
                // recognizing.
                if (!recognizing) recognizeFile()
                Log.d("TAG", "onFileSaveSuccess: $filePath")
            }

        }
    }

    /**
     * 开始录音或停止录音
     */
    private fun toggleRecording() {
        // Without both permissions from requestPermissions, a tap only shows the dialog and
        // neither starts nor stops anything.
        if (!permissionGranted) {
            val dialog = QMUIDialog.MessageDialogBuilder(activity)
            dialog.setTitle("您未授予相关权限，录音无法使用！")
               .addAction("确定",LuyinDismissListener)
                .show()
            return

        }
        if (recording) {
            idealRecorder.stop()
        } else {
            val context = App.getContext()
            // Each new recording gets a fresh .wav path. The status callbacks read this field, so
            // it names the file of the recording in progress.
            filePath = context.getMusicDirectoryPath() + "/record_" + RecordFileUtils.generateFileName() + ".wav"
            idealRecorder.setRecordFilePath(filePath)
            idealRecorder.apply {
                setRecordConfig(recordConfig)
                // With Int.MAX_VALUE as the limit, in practice stopping is left to the button or
                // onDestroy.
                setMaxRecordTime(Int.MAX_VALUE.toLong())
                setVolumeInterval(200)
            }
            idealRecorder.setStatusListener(createRecordCallback())
            idealRecorder.start()
        }
    }

    // 语音识别
    private fun recognizeFile() {
        // 仅在状态为"1"或VIP时识别
        if (("1" != AppConfig.getVipState()) && !AppConfig.isVip){
            // Users who are not VIP keep the saved file but get no text and no loading dialog.
            return
        } else {
            showLoading("")
        }
        val recognizer =
            QCloudFileRecognizer("YOUR_APP_ID", "YOUR_SECRET_ID", "YOUR_SECRET_KEY")
        recognizer.setCallback(this)
        // The whole recording is read into memory and sent as raw data, so the request grows with
        // the length of the recording.
        val file = FileInputStream(filePath)
        val buffer = ByteArray(file.available())
        file.read(buffer)
        file.close()
        val recognitionRequest = QCloudFileRecognitionParams.defaultRequestParams() as QCloudFileRecognitionParams
        recognitionRequest.setData(buffer)
        recognitionRequest.setSourceType(QCloudSourceType.QCloudSourceTypeData)
        recognitionRequest.setFilterModal(2)
        recognitionRequest.setFilterPunc(0)
        recognitionRequest.setConvertNumMode(1)
        recognitionRequest.setHotwordId("")
        recognizer.recognize(recognitionRequest)
    }


    private fun copyText() {
        if (ed_to_text.text.isNotEmpty()) {
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", ed_to_text.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(activity, "复制成功！", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(activity, "没有可以复制的内容！", Toast.LENGTH_SHORT).show()
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_sound_record

    override fun initView() {
        topbar.setTitle("语音转文字")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        idealRecorder = IdealRecorder.getInstance()
        recordConfig = IdealRecorder.RecordConfig(
            AudioSource.MIC, 22050,
            CHANNEL_IN_MONO, ENCODING_PCM_16BIT
        )
        requestPermissions()
        iv_sound_record.setOnClickListener {
            checkVipAndRun()
        }

        //拷贝文字
        qtv_copy.setOnClickListener {
            copyText()
        }

        qtv_save.setOnClickListener {
            val content = ed_to_text.text.toString()
            if (content.isEmpty()) {
                Toast.makeText(context, "无内容可保存！", Toast.LENGTH_SHORT).show()
            } else {
                // The text is stored as a MyWorksModel record. Empty text is refused before any
                // record is created.
                val model = MyWorksModel()
                model.setContent(content)
                model.save()
                Toast.makeText(context, "保存完成", Toast.LENGTH_SHORT).show()
            }
        }

        //分享
        qtv_share.setOnClickListener {
            val content = ed_to_text.text.toString()
            if (content.isEmpty()) {
                Toast.makeText(context, "无内容分享！", Toast.LENGTH_SHORT).show()
            } else {
                FileUtils.shareText(context, content)
            }
        }
    }

    //权限
    override fun afterVipCheck() {
        super.afterVipCheck()
        // The permission request is posted to the button's queue, so it runs after the current
        // click handling returns.
        iv_sound_record.post {
            PermissionUtils.request(
                activity,
                object : PermissionUtils.Callback{
                    override fun onGranted() {
                        // Clearing recognizing here lets the save that ends this recording start
                        // recognition and show its result.
                        recognizing = false
                        toggleRecording()
                    }
                },
                "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        }
    }

    override fun recognizeResult(
        recognizer: QCloudFileRecognizer?,
        requestId: Long,
        result: String?,
        status: Int,
        exception: java.lang.Exception?
    ) {
        println("recognizer=" + recognizer)
        println("requestId=" + requestId)
        println("result=" + result)
        println("status=" + status)
        println("exception=" + exception)
        // Statuses other than 2 and 3 change nothing on screen.
        when (status) {
            // Status 2 carries text. The "[start,end]" prefix of every line is dropped; a line
            // without one is kept whole.
            2 -> if (!recognizing) {
                dismissDialog()
                // For example, "[0:0.020,0:2.380]  hello" becomes "  hello"; any spacing after the
                // bracket is kept.
                ed_to_text.setText(result!!.replace(Regex("(?m)^\\[[^\\]]*]"), ""))
            }
            3 -> {
                dismissDialog()
                showTimedTip(topbar, "转文字失败了！")
            }
        }
    }

    override fun onDestroy() {
        // A recording still running when the screen goes is stopped, so its file is saved; it is
        // not recognized, as the screen that would show the text is gone.
        recognizing = true
        if (recording) idealRecorder.stop()
        // Removing the pending tick keeps timerTask from touching views after the screen is gone.
        mainHandler.removeCallbacks(timerTask)
        super.onDestroy()
    }
}
