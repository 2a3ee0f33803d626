// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo, not served): only the members this app calls, written for this project.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Writes the body to destFileDir/destFileName, reporting the progress on the main thread at most
 * every 300 ms and when the last byte is written; hands the File to onSuccess.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private static final long REFRESH_TIME = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        File dir = new File(destFileDir);
        // as OkGo's IOUtils.createFolder: a plain file where the folder should be is replaced by the folder
        if (dir.exists() && !dir.isDirectory()) dir.delete();
        dir.mkdirs();
        File file = new File(dir, destFileName);
        file.delete();
        long totalSize = body.contentLength();
        long currentSize = 0;
        long lastRefreshTime = 0;
        byte[] buffer = new byte[8192];
        try (InputStream bodyStream = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = bodyStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                currentSize += len;
                long now = System.currentTimeMillis();
                if (now - lastRefreshTime >= REFRESH_TIME || currentSize == totalSize) {
                    lastRefreshTime = now;
                    final Progress progress = new Progress();
                    progress.filePath = file.getAbsolutePath();
                    progress.totalSize = totalSize;
                    progress.currentSize = currentSize;
                    progress.fraction = totalSize > 0 ? currentSize * 1.0f / totalSize : 0;
                    HttpUtils.runOnUiThread(() -> downloadProgress(progress));
                }
            }
            out.flush();
        } finally {
            response.close();
        }
        return file;
    }
}
