package app.state;

/**
 * Items carrying an int title and an int priority.
 */
public interface TitledItem {
    int getTitle();

    int getPriority();
}
