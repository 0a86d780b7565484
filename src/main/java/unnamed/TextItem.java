package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One text laid on a video by the "textonvideo" job: position and size in pixels, an Android ARGB
 * colour, start and end in ms from the start of the chosen range, and a font file path (or none).
 */
public class TextItem {
    /** The texts of the next "textonvideo" job, in drawing order. */
    public static List<TextItem> items = new ArrayList<>();
    private final String text;
    private final int x, y, size, color;
    private final long startTime, endTime;
    private final String font;

    public TextItem(String text, int x, int y, int size, int color, long startTime, long endTime, String font) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
        this.startTime = startTime;
        this.endTime = endTime;
        this.font = font;
    }

    public String getText() {
        return text;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFont() {
        return font;
    }
}
