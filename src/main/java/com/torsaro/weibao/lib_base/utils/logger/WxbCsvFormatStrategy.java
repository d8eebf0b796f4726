/*
 * newBuilder returns a Builder whose build wires Logger's CsvFormatStrategy to the private
 * FileLogStrategy. Every formatted line is appended to one fixed file, and the tag defaults to
 * wblogger. log is synchronized per strategy instance, so lines passing through one instance are
 * written one at a time, and the file is reopened for every line.
 */
package com.torsaro.weibao.lib_base.utils.logger;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Logger's CSV lines, written to logs.csv in the app's own files folder logger/wxb, where the log viewer lists them.
 */
public class WxbCsvFormatStrategy {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String tag = "wblogger";

        Builder(Context context) {
            this.context = context;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public FormatStrategy build() {
            // The folder sits under getFilesDir and is not created until the first line is logged.
            File folder = new File(context.getFilesDir(), "logger/wxb");
            return CsvFormatStrategy.newBuilder().tag(tag).logStrategy(new FileLogStrategy(new File(folder, "logs.csv"))).build();
        }
    }

    private static class FileLogStrategy implements LogStrategy {
        private final File file;

        FileLogStrategy(File file) {
            this.file = file;
        }

        @Override
        public synchronized void log(int priority, String tag, String message) {
            // Runs before every write. Its result is ignored, since an existing folder also
            // returns false.
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file, true)) {
                // No separator is added here; the message arrives already formatted by
                // CsvFormatStrategy.
                writer.append(message);
            } catch (IOException e) {
                // A write failure only goes to logcat, and that line is lost.
                Log.e("WxbCsvFormatStrategy", "Can't write the log file", e);
            }
        }
    }
}
