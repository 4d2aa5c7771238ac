package Main;

/** Another name for the session, m. */
public class midlet extends m {
}
