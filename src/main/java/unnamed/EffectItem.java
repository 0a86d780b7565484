package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One GIF or image laid over a video by the "filter" job: the file path, position and size in
 * pixels, start and end in ms from the start of the chosen range, and rotation in degrees clockwise.
 */
public class EffectItem {
    /** The overlays of the next "filter" job, bottom first. */
    public static List<EffectItem> items = new ArrayList<>();
    private final String name;
    private final int x, y, width, height;
    private final long startTime, endTime;
    private final float rotation;

    public EffectItem(String name, int x, int y, int width, int height, long startTime, long endTime, float rotation) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rotation = rotation;
    }

    public String getName() {
        return name;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getRotation() {
        return rotation;
    }
}
