// Stand-in for FileDownloaderFinal (FileDownloaderCallback): replacement over OkHttp.
package cn.finalteam.filedownloaderfinal;

/** Download events, on the main thread; override the ones needed. onStop reports a failure. */
public class FileDownloaderCallback {

    public void onProgress(int progress, long expectedTotalLength, long totalLength, long velocity, int remainingSecond) {
    }

    public void onFinish(int totalSize, String absolutePath) {
    }

    public void onStop(int progress, long expectedTotalLength, long completedLength, int remainingSecond) {
    }
}
