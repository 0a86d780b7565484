package unnamed;

/**
 * One app of the maker's promotion list: its name, icon address and store link.
 */
public class AppItem {
    private final String name;
    private final String icon;
    private final String link;

    public AppItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
