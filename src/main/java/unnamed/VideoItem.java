package unnamed;

/**
 * One video file by its path, with the flag that marks it selected.
 */
public class VideoItem {
    private String path;
    private boolean selected;

    public VideoItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    /**
     * The third flag is taken for the callers that pass one; the item keeps only path and
     * selection.
     */
    public VideoItem(String path, boolean selected, boolean unused) {
        this(path, selected);
    }

    public String getPath() {
        return path;
    }
}
