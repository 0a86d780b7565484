package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Collects the files under a folder into the shared list. Callers clear the list before a new
 * scan; a missing folder adds nothing.
 */
public class FileScanner {
    public static ArrayList<File> files = new ArrayList<File>();

    public static void scanFolder(File folder) {
        File[] list = folder.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                scanFolder(file);
            } else {
                files.add(file);
            }
        }
    }
}
