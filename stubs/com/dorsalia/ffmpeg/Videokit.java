// Stand-in for the app's native ffmpeg library, which cannot load on this JVM: it hands the same
// arguments to the machine's ffmpeg program (Debian package ffmpeg) and answers whether it exited 0.
package com.dorsalia.ffmpeg;

import java.io.File;

public class Videokit {
    private static final Videokit INSTANCE = new Videokit();

    public static Videokit getInstance() {
        return INSTANCE;
    }

    /** Runs ffmpeg with args; an interrupt of the calling thread stops ffmpeg and answers false. */
    public boolean run(String[] args) {
        String[] command = new String[args.length + 2];
        command[0] = "ffmpeg";
        command[1] = "-nostdin";
        System.arraycopy(args, 0, command, 2, args.length);
        Process process = null;
        try {
            process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .redirectOutput(new File("/dev/null"))
                    .start();
            return process.waitFor() == 0;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
