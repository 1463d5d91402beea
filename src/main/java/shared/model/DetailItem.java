/*
 * Plain holder with public fields and no checks. Any field stays null or zero until set.
 */
package shared.model;

/**
 * One row of a detail list: title, subtitle and detail as text, and a number.
 */
public class DetailItem {
    public String title;
    public String subtitle;
    public String detail;
    public int value;
}
