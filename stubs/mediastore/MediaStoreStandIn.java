/*
 * Stand-in for the device's media database (the MediaStore provider, authority "media"), which
 * Robolectric does not have. It answers from the disk itself: each video file under external
 * storage (hidden folders left out) is one row of the video table, which a scan of the file also
 * gives. Tests and the run harness register it with Robolectric.setupContentProvider; the app's
 * manifest does not.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaStoreStandIn extends ContentProvider {
    static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "datetaken", "bucket_id", "bucket_display_name"};
    static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "flv", "m4v", "ts", "mpg", "mpeg", "wmv");

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Selections of the form "column=?" joined with AND; a uri ending in a number picks that _id.
     * The order is by date taken, newest first when sortOrder says DESC.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = select(uri, selection, selectionArgs);
        final boolean descending = sortOrder != null && sortOrder.toUpperCase(Locale.ROOT).endsWith("DESC");
        Collections.sort(rows, new Comparator<Object[]>() {
            public int compare(Object[] a, Object[] b) {
                int order = Long.compare((Long) a[4], (Long) b[4]);
                return descending ? -order : order;
            }
        });
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row[column(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Deleting a row deletes its file.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Object[] row : select(uri, selection, selectionArgs)) {
            if (new File((String) row[1]).delete()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * The "scan_file" call, which Android makes to turn a file:// capture output into a content
     * uri: the file's row of the video table, under Intent.EXTRA_STREAM. Other methods are unknown.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return null;
        }
        Uri table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Bundle out = new Bundle();
        for (Object[] row : select(table, "_data=?", new String[]{arg})) {
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(table, (Long) row[0]));
        }
        return out;
    }

    /**
     * The rows the selection picks; the tables of other media (audio, images) hold none here.
     */
    private List<Object[]> select(Uri uri, String selection, String[] args) {
        List<File> files = new ArrayList<File>();
        if (uri.getPathSegments().contains("video")) {
            collect(Environment.getExternalStorageDirectory(), files);
        }
        // Ids follow the path order, so a file keeps its id while no other file comes before it.
        Collections.sort(files);
        String last = uri.getLastPathSegment();
        String idFilter = last != null && last.matches("\\d+") ? last : null;
        String[] clauses = selection == null || selection.trim().isEmpty() ? new String[0] : selection.split("(?i)\\s+and\\s+");
        List<Object[]> rows = new ArrayList<Object[]>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            File parent = file.getParentFile();
            Object[] row = {(long) (i + 1), file.getAbsolutePath(), file.getName(), file.length(), file.lastModified(),
                    parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode(), parent.getName()};
            boolean matches = idFilter == null || idFilter.equals(String.valueOf(row[0]));
            for (int c = 0; c < clauses.length && matches; c++) {
                String[] parts = clauses[c].split("=");
                if (parts.length != 2 || !parts[1].trim().equals("?")) {
                    throw new IllegalArgumentException("Unsupported selection: " + selection);
                }
                matches = String.valueOf(row[column(parts[0].trim())]).equals(args[c]);
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static int column(String name) {
        int index = Arrays.asList(COLUMNS).indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown column: " + name);
        }
        return index;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (child.isDirectory() && !name.startsWith(".")) {
                collect(child, files);
            } else if (child.isFile() && VIDEO_TYPES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                files.add(child);
            }
        }
    }
}
