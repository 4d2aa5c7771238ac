package unnamed;

/**
 * What a menu item, soft key or dialog button runs when chosen.
 */
public interface Action {
    void run();
}
