package unnamed;

/**
 * A media store bucket (a folder holding videos), with the path of one video in it for the
 * thumbnail. Two folders are equal when their bucket ids are.
 */
public class VideoFolder {
    private int bucketId;
    private String name;
    private String path;
    private boolean selected;

    public VideoFolder(int bucketId, String name, String path, boolean selected) {
        this.bucketId = bucketId;
        this.name = name;
        this.path = path;
        this.selected = selected;
    }

    public int getBucketId() {
        return bucketId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VideoFolder && ((VideoFolder) other).bucketId == bucketId;
    }

    @Override
    public int hashCode() {
        return bucketId;
    }
}
