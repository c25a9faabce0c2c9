// Stand-in for ALog (com.blankj): writes to the console through android.util.Log, honouring the log and console
// switches, the console filter and the global tag. The head, border and file settings are taken and not acted on.
package com.blankj;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class ALog {
    public static final int V = Log.VERBOSE, D = Log.DEBUG, I = Log.INFO, E = Log.ERROR;
    private static final Config CONFIG = new Config();

    private ALog() {
    }

    /**
     * The context is ignored here, whereas the library's init uses it to set up defaults such as
     * the log file directory.
     */
    public static Config init(Context context) {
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
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch || level < CONFIG.consoleFilter) return;
        String tag = CONFIG.globalTag;
        if (TextUtils.isEmpty(tag)) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            String cls = stack.length > 2 ? stack[2].getClassName() : "ALog"; // skip log() and the level method
            tag = cls.substring(cls.lastIndexOf('.') + 1).split("\\$")[0];
        }
        Log.println(level, tag, body(contents));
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

    public static final class Config {
        boolean logSwitch = true, consoleSwitch = true;
        String globalTag;
        int consoleFilter = V;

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
            return this;
        }

        public Config setLog2FileSwitch(boolean on) {
            return this;
        }

        public Config setDir(String dir) {
            return this;
        }

        public Config setFilePrefix(String prefix) {
            return this;
        }

        public Config setBorderSwitch(boolean on) {
            return this;
        }

        public Config setConsoleFilter(int level) {
            consoleFilter = level;
            return this;
        }

        public Config setFileFilter(int level) {
            return this;
        }

        public Config setStackDeep(int deep) {
            return this;
        }

        @Override
        public String toString() {
            // Only these four settings are reported here, whereas the library's Config text also
            // lists its head, border and file settings.
            return "switch: " + logSwitch + "\nconsole: " + consoleSwitch + "\ntag: " + (globalTag == null ? "null" : globalTag)
                    + "\nconsoleFilter: " + "VDIWEA".charAt(consoleFilter - V);
        }
    }
}
