package Main;

/** Another name for the game and UI state, g. */
public class game extends g {
}
