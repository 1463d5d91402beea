package c.w.a;

/**
 * Stand-in for the minified database handle handed to the schema callback; c.w.a.f.a implements it.
 */
public interface b_2 {
}
