package app.state;

/**
 * Items carrying an int title and an int icon.
 */
public interface TitledItem {
    int getTitle();

    int getIcon();
}
