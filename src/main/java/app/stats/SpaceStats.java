package app.stats;

/**
 * One battery reading, a row of battery_details; no conversion or checking happens here.
 */
public class SpaceStats {
    public int scale;
    public int level;
    public int voltage;
    public int temperature;
}
