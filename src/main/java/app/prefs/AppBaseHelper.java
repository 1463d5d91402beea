package app.prefs;

/**
 * Declares no members of its own. All behaviour comes from the superclass.
 */
public abstract class AppBaseHelper extends c.n.a.b_2 {
}
