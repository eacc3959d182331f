/*
 * Provides file helpers for the log code: choosing a storage root, creating a directory path, and
 * writing one text entry to a file. Write failures are printed and swallowed, so callers get no
 * signal when a write fails.
 */
package app.log;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.app.base.util.StorageUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileUtil {

    public final String getStoragePath() {
        return StorageUtils.isExternalStorageAvailable() ? Environment.getExternalStorageDirectory().getAbsolutePath() : Environment.getDataDirectory().getAbsolutePath();
    }


    // 先写入换行，再写入文本
    public final void appendLine(File saveFile, String text, boolean append) {
        BufferedWriter writer = null;
        try {
            // With append false the file is truncated first; closing in finally flushes the
            // buffer, so the text only reaches disk once close runs.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(saveFile, append)));
            writer.newLine();
            writer.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final boolean ensureDirectory(@NonNull String path) {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            return dirFile.mkdirs();
        }
        return true;
    }

}
