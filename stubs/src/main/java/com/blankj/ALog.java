// Stand-in for ALog (com.blankj): writes through android.util.Log, honouring the switches, filters, global tag,
// head (caller frames), border and the optional log file set through init(Context).
package com.blankj;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ALog {
    public static final int V = Log.VERBOSE, D = Log.DEBUG, I = Log.INFO, W = Log.WARN, E = Log.ERROR, A = Log.ASSERT;
    private static final String BORDER = "════════════════════════════════════════";
    private static final Config CONFIG = new Config();

    private ALog() {
    }

    public static Config init(Context context) {
        CONFIG.dir = context.getFilesDir().getPath() + File.separator + "log";
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(D, contents);
    }

    public static void i(Object... contents) {
        log(I, contents);
    }

    public static void e(Object... contents) {
        log(E, contents);
    }

    private static void log(int level, Object... contents) {
        if (!CONFIG.logSwitch) return;
        boolean console = CONFIG.consoleSwitch && level >= CONFIG.consoleFilter;
        boolean file = CONFIG.log2FileSwitch && level >= CONFIG.fileFilter;
        if (!console && !file) return;
        StackTraceElement[] stack = new Throwable().getStackTrace();
        int first = 2; // skip log() and the public level method
        String tag = CONFIG.globalTag;
        if (TextUtils.isEmpty(tag)) {
            String cls = first < stack.length ? stack[first].getClassName() : "ALog";
            tag = cls.substring(cls.lastIndexOf('.') + 1).split("\\$")[0];
        }
        StringBuilder sb = new StringBuilder();
        if (CONFIG.logHeadSwitch) {
            sb.append("Thread: ").append(Thread.currentThread().getName());
            for (int i = first; i < Math.min(stack.length, first + CONFIG.stackDeep); i++) {
                sb.append("\n  at ").append(stack[i]);
            }
            sb.append('\n');
        }
        sb.append(body(contents));
        String msg = CONFIG.borderSwitch ? BORDER + "\n" + sb + "\n" + BORDER : sb.toString();
        if (console) Log.println(level, tag, msg);
        if (file) write(level, tag, msg);
    }

    private static String body(Object... contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return text(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) sb.append('\n');
            sb.append("args[").append(i).append("] = ").append(text(contents[i]));
        }
        return sb.toString();
    }

    private static String text(Object o) {
        if (o instanceof Throwable) return Log.getStackTraceString((Throwable) o);
        return String.valueOf(o);
    }

    private static synchronized void write(int level, String tag, String msg) {
        Date now = new Date();
        File dir = new File(CONFIG.dir);
        File file = new File(dir, CONFIG.filePrefix + "-" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt");
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + "VDIWEA".charAt(level - V) + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // a log that cannot be written is dropped
        }
    }

    public static final class Config {
        boolean logSwitch = true, consoleSwitch = true, logHeadSwitch = true, log2FileSwitch, borderSwitch = true;
        String globalTag, dir = "", filePrefix = "alog";
        int consoleFilter = V, fileFilter = V, stackDeep = 1;

        public Config setLogSwitch(boolean on) {
            logSwitch = on;
            return this;
        }

        public Config setConsoleSwitch(boolean on) {
            consoleSwitch = on;
            return this;
        }

        public Config setGlobalTag(String tag) {
            globalTag = tag;
            return this;
        }

        public Config setLogHeadSwitch(boolean on) {
            logHeadSwitch = on;
            return this;
        }

        public Config setLog2FileSwitch(boolean on) {
            log2FileSwitch = on;
            return this;
        }

        /** An empty dir keeps the default (the app's files/log). */
        public Config setDir(String dir) {
            if (!TextUtils.isEmpty(dir)) this.dir = dir;
            return this;
        }

        /** An empty prefix keeps the default "alog". */
        public Config setFilePrefix(String prefix) {
            if (!TextUtils.isEmpty(prefix)) filePrefix = prefix;
            return this;
        }

        public Config setBorderSwitch(boolean on) {
            borderSwitch = on;
            return this;
        }

        public Config setConsoleFilter(int level) {
            consoleFilter = level;
            return this;
        }

        public Config setFileFilter(int level) {
            fileFilter = level;
            return this;
        }

        public Config setStackDeep(int deep) {
            stackDeep = Math.max(1, deep);
            return this;
        }

        @Override
        public String toString() {
            return "switch: " + logSwitch + "\nconsole: " + consoleSwitch + "\ntag: " + (globalTag == null ? "null" : globalTag)
                    + "\nhead: " + logHeadSwitch + "\nfile: " + log2FileSwitch + "\ndir: " + dir + "\nfilePrefix: " + filePrefix
                    + "\nborder: " + borderSwitch + "\nconsoleFilter: " + "VDIWEA".charAt(consoleFilter - V)
                    + "\nfileFilter: " + "VDIWEA".charAt(fileFilter - V) + "\nstackDeep: " + stackDeep;
        }
    }
}
