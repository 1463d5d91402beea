/*
 * Plain holder of a named group's total size and its items.
 */
package app.model;

import java.util.ArrayList;

public class CacheGroup {
    public String name;
    public long size;
    public ArrayList<CacheItem> children;
}
