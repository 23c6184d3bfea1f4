// Stand-in for IdealRecorder's StatusListener (tech.oom.idealrecorder), which no registry serves:
// recording callbacks, all delivered on the main thread; override the ones you need.
package tech.oom.idealrecorder;

/**
 * Lacks the onRecordData and onRecordError callbacks of IdealRecorder's own listener, so errors
 * arrive only through onFileSaveFailed.
 */
public abstract class StatusListener {

    public void onStartRecording() {
    }

    public void onStopRecording() {
    }

    /** Called about every volume interval with the current loudness in dB (0 for silence). */
    public void onVoiceVolume(int volume) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onFileSaveSuccess(String fileUri) {
    }
}
