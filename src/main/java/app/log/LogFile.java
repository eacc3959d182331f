/*
 * Writes log text under a directory in the storage root, and does so only when the
 * write-external-storage permission is held. writeLog builds one comma-separated record from a
 * prefix, a level string, two stored values and the joined arguments, hands it to writeRecord and
 * echoes it to logcat. saveToFile and hasLogFile share the same directory and name-plus-.txt rule,
 * so a name saved by one is found by the other.
 */
package app.log;

import android.Manifest;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.base.util.PermissionUtils;
import com.lanlatra.basic.app.App;

import kotlin.collections.ArraysKt;

import java.io.File;

public final class LogFile extends FileUtil {


    public static final LogFile instance = new LogFile();

    public void writeLog(LogLevel type, String[] args) {
        String prefix = LogFormat.prefix("");
        String KEY1 = com.settings.store.kv.core.impl.KeyValueStore.instance.getString("LogFile.KEY1");
        String KEY2 = com.settings.store.kv.core.impl.KeyValueStore.instance.getString("LogFile.KEY2");
        String typeStr = String.format("", type.getLevel());
        // The separator is a comma, with no prefix or postfix, and limit -1 means no truncation,
        // so {"a","b"} gives "a,b" and an empty array gives an empty string.
        String argsStr = ArraysKt.joinToString(args, ",", "", "", -1, "...", null);

        // The empty-args check keeps a trailing comma off the record when no arguments are given.
        String line = prefix + "," + typeStr + "," + KEY1 + "," + KEY2 + (argsStr.length() == 0 ? "" : ("," + argsStr)) + "\n";
        writeRecord(line);
        Log.d("LogFile", "write：" + line);
    }

    public void saveToFile(@NonNull String name, @NonNull String text) {
        String[] needRequestAuth =  {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.hasPermissions(App.getContext(), needRequestAuth)) {
            return;
        }
        String dirPath = getLogDirectory();
        ensureDirectory(dirPath);

        String fileName = name + ".txt";
        File saveFile = new File(dirPath, fileName);
        super.appendLine(saveFile, text, false);
    }

    public String getLogDirectory() {
        return super.getStoragePath() + "/.mkv";
    }

    public boolean hasLogFile(@NonNull String name) {
        String fileName = name + ".txt";
        return new File(getLogDirectory(), fileName).exists();
    }


    // 只检查存储权限，不写入内容
    public void writeRecord(String text) {
        String[] needRequestAuth =  {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtils.hasPermissions(App.getContext(), needRequestAuth)) {
            return ;
        }
    }

}
