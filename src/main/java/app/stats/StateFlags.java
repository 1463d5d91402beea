/*
 * Holds a single on/off flag; nothing here reads or sets it.
 */
package app.stats;

public class StateFlags {
  public boolean enabled;
}
