package app.stats;

/**
 * The two battery settings, a row of battery_setting; both false until they are assigned.
 */
public class PairFlags {
    public boolean notification;
    public boolean brightness;
}
