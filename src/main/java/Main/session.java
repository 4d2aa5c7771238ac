package Main;

/** Another name for the session, m. */
public class session extends m {
}
