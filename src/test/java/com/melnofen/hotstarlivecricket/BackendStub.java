package com.melnofen.hotstarlivecricket;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * Starts the back-end stand-in (stubs/backend) as its own process, and stops it when the JVM ends. The test JVM's hosts file points the app's fixed hosts at it.
 */
public final class BackendStub {

    private static Process process;

    public static synchronized void start() throws Exception {
        if (process != null)
            return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder builder = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Dstub.ip=" + System.getProperty("stub.ip", "127.0.0.1"),
                "-Dstub.data=" + System.getProperty("stub.data", "stubs/backend/data"), "backend.BackendServer");
        builder.redirectErrorStream(true);
        process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.equals("ready"))
            System.out.println("backend: " + line);
        if (line == null)
            throw new IllegalStateException("the back-end stand-in did not start: " + process.waitFor(5, TimeUnit.SECONDS));
        Thread drain = new Thread(() -> out.lines().forEach(l -> System.out.println("backend: " + l)));
        drain.setDaemon(true);
        drain.start();
    }

    /** Stops the stand-in, so the back end does not answer; the next start() brings it back. */
    public static synchronized void stop() throws InterruptedException {
        if (process == null)
            return;
        process.destroy();
        process.waitFor();
        process = null;
    }
}
